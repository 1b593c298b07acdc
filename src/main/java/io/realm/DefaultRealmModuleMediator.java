/*
 * Routes schema and object operations for four model classes to their matching proxy classes by
 * comparing the given Class against each model in turn. The set of supported classes is built once
 * in a static block and returned unchanged by getModelClasses. Every public dispatch method runs
 * the same equality chain and throws a RealmException for any class outside that chain.
 * newInstance fills the shared object context before it constructs a proxy. copyOrUpdate and
 * createDetachedCopy first work out the model class from the object itself, because a managed
 * object's runtime class is its proxy.
 */
package io.realm;

import com.melnelio.conseil_prono.models.Analyse;
import com.melnelio.conseil_prono.models.Author;
import com.melnelio.conseil_prono.models.Bet;
import com.melnelio.conseil_prono.models.User;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The module mediator that a Realm build generates into the app: Realm knows no model class and
 * reaches each one (Analyse, Author, Bet, User) only through here, which hands it to its proxy.
 */
class DefaultRealmModuleMediator {

    /**
     * Holds exactly the four models matched below; it is wrapped as unmodifiable, so callers of
     * getModelClasses cannot add or remove entries.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static {
        // A HashSet keeps no insertion order, so code that walks getModelClasses must not rely on
        // the order of the adds below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(Analyse.class);
        modelClasses.add(Author.class);
        modelClasses.add(Bet.class);
        modelClasses.add(User.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Matching uses equals on the exact Class, so a subclass of a model, proxies included, falls
     * through to the exception; callers must pass the model class itself.
     */
    public Table createTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        if (clazz.equals(Analyse.class)) {
            return AnalyseRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(Author.class)) {
            return AuthorRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(Bet.class)) {
            return BetRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(User.class)) {
            return UserRealmProxy.initTable(sharedRealm);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * allowExtraColumns goes to the proxy unchanged; the ColumnInfo it returns is the same type
     * that newInstance accepts as its columnInfo argument.
     */
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (clazz.equals(Analyse.class)) {
            return AnalyseRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Author.class)) {
            return AuthorRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Bet.class)) {
            return BetRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(User.class)) {
            return UserRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The name comes from the proxy's static getTableName, not from anything derived from the
     * class here.
     */
    public String getTableName(Class<? extends RealmModel> clazz) {
        if (clazz.equals(Analyse.class)) {
            return AnalyseRealmProxy.getTableName();
        } else if (clazz.equals(Author.class)) {
            return AuthorRealmProxy.getTableName();
        } else if (clazz.equals(Bet.class)) {
            return BetRealmProxy.getTableName();
        } else if (clazz.equals(User.class)) {
            return UserRealmProxy.getTableName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * A proxy bound to the row. The proxy's constructor reads its Realm, row and column info from
     * BaseRealm.objectContext, which is set just before and cleared just after.
     */
    public <E extends RealmModel> E newInstance(Class<E> clazz, BaseRealm baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched before the try, so the finally block can clear it even when an
        // unsupported class throws after set has run.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set(baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            if (clazz.equals(Analyse.class)) {
                return clazz.cast(new AnalyseRealmProxy());
            } else if (clazz.equals(Author.class)) {
                return clazz.cast(new AuthorRealmProxy());
            } else if (clazz.equals(Bet.class)) {
                return clazz.cast(new BetRealmProxy());
            } else if (clazz.equals(User.class)) {
                return clazz.cast(new UserRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally keeps this realm, row and column info from staying in the
            // context after the call, whether construction succeeded or threw.
            objectContext.clear();
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object is a proxy, whose superclass is the model class.
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // An unmanaged Bet resolves to Bet.class, and a BetRealmProxy also resolves to Bet.class
        // through getSuperclass, so both reach BetRealmProxy.copyOrUpdate with the same update
        // flag and cache.
        if (clazz.equals(Analyse.class)) {
            return clazz.cast(AnalyseRealmProxy.copyOrUpdate(realm, (Analyse) obj, update, cache));
        } else if (clazz.equals(Author.class)) {
            return clazz.cast(AuthorRealmProxy.copyOrUpdate(realm, (Author) obj, update, cache));
        } else if (clazz.equals(Bet.class)) {
            return clazz.cast(BetRealmProxy.copyOrUpdate(realm, (Bet) obj, update, cache));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(UserRealmProxy.copyOrUpdate(realm, (User) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike copyOrUpdate, this always takes the superclass, so realmObject is expected to be
        // a proxy; an unmanaged model object resolves to its own superclass and, unless that
        // superclass is one of the four models, ends in the exception.
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(Analyse.class)) {
            // The root object is passed with current depth 0, together with the caller's maxDepth
            // and cache.
            return clazz.cast(AnalyseRealmProxy.createDetachedCopy((Analyse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Author.class)) {
            return clazz.cast(AuthorRealmProxy.createDetachedCopy((Author) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Bet.class)) {
            return clazz.cast(BetRealmProxy.createDetachedCopy((Bet) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(UserRealmProxy.createDetachedCopy((User) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The exception is returned rather than thrown, so each dispatch method writes throw at the
     * call site and still satisfies the compiler's return checks; the message starts with
     * Class.toString, for example "class Foo is not part of the schema for this Realm."
     */
    private static RealmException getMissingProxyClassException(Class<?> clazz) {
        return new RealmException(clazz + " is not part of the schema for this Realm.");
    }
}
