/*
 * Stands in for Realm's io.realm.RealmObject: base class of the models. A managed object is a
 * generated proxy bound to a row; an unmanaged one is a plain object.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;

/**
 * Only static helpers here; Realm's class also has instance methods.
 */
public abstract class RealmObject implements RealmModel {

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObjectProxy;
    }

    /**
     * An unmanaged object is always valid; a managed one while its Realm is open and its row
     * exists.
     */
    public static <E extends RealmModel> boolean isValid(E object) {
        if (!(object instanceof RealmObjectProxy)) {
            return true;
        }
        ProxyState proxyState = ((RealmObjectProxy) object).realmGet$proxyState();
        return !proxyState.getRealm$realm().isClosed() && proxyState.getRow$realm().isAttached();
    }
}
