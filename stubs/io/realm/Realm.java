/*
 * Stands in for Realm's io.realm.Realm (Realm Java 3.x): the entry point. One in-memory store per
 * process (see SharedRealm), shared by every instance; models are reached only through
 * DefaultRealmModuleMediator. As with Realm, getDefaultInstance hands out one instance per thread,
 * counting opens, and close() closes it when every open is matched.
 */
package io.realm;

import android.content.Context;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public final class Realm extends BaseRealm {

    private static SharedRealm store;
    private static final ThreadLocal<Realm> threadInstance = new ThreadLocal<Realm>();

    private int openCount;

    private Realm(SharedRealm sharedRealm) {
        super(sharedRealm);
    }

    /**
     * Sets up the store, named default.realm under the app's files folder (nothing is written
     * there). Called again, it keeps the store and what it holds.
     */
    public static synchronized void init(Context context) {
        // A null context fails here with a NullPointerException; Realm's init throws
        // IllegalArgumentException for it.
        if (store == null) {
            store = new SharedRealm(new File(context.getFilesDir(), "default.realm").getPath());
        }
    }

    public static synchronized Realm getDefaultInstance() {
        if (store == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Realm realm = threadInstance.get();
        if (realm == null) {
            realm = new Realm(store);
            threadInstance.set(realm);
        }
        realm.openCount++;
        return realm;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        checkIfValid();
        if (--openCount == 0) {
            closed = true;
            threadInstance.remove();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    /**
     * Copies an unmanaged object, and the objects it links to, into new rows; a primary key that
     * is already stored is refused.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValid();
        return mediator.copyOrUpdate(this, object, false, new HashMap<RealmModel, RealmObjectProxy>());
    }

    /**
     * Like copyToRealm, but an object whose primary key is already stored updates that row.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        return mediator.copyOrUpdate(this, object, true, new HashMap<RealmModel, RealmObjectProxy>());
    }

    /**
     * An unmanaged copy of a managed object and of everything it links to.
     */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        return mediator.createDetachedCopy(realmObject, Integer.MAX_VALUE, new HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>());
    }

    /**
     * Removes every stored object; objects read before stop being valid.
     */
    public void deleteAll() {
        checkIfValid();
        for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
            getTable(clazz).clear();
        }
    }

    /**
     * Adds a row with the given primary key and returns its managed object. acceptDefaultValue
     * lets the model's constructor write its default values into the row, except for
     * excludeFields.
     */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIfValid();
        long rowIndex = getTable(clazz).addEmptyRowWithPrimaryKey(primaryKeyValue, true);
        return get(clazz, rowIndex, acceptDefaultValue, excludeFields);
    }
}
