/*
 * Stands in for Realm's io.realm.RealmList: unmanaged, a plain list; managed, the link list of a
 * row (a LinkView), whose items are read as managed objects.
 */
package io.realm;

import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only size, get, add and clear are overridden, so set, remove and add at an index throw
 * UnsupportedOperationException from AbstractList, while Realm's RealmList supports them.
 */
public class RealmList<E extends RealmModel> extends AbstractList<E> {

    private final Class<E> clazz;
    private final LinkView linkView;
    private final BaseRealm realm;
    private final List<E> unmanagedList;

    public RealmList() {
        this.clazz = null;
        this.linkView = null;
        this.realm = null;
        this.unmanagedList = new ArrayList<E>();
    }

    RealmList(Class<E> clazz, LinkView linkView, BaseRealm realm) {
        this.clazz = clazz;
        this.linkView = linkView;
        this.realm = realm;
        this.unmanagedList = null;
    }

    public boolean isManaged() {
        return realm != null;
    }

    @Override
    public int size() {
        if (!isManaged()) {
            return unmanagedList.size();
        }
        realm.checkIfValid();
        return (int) linkView.size();
    }

    @Override
    public E get(int location) {
        if (!isManaged()) {
            return unmanagedList.get(location);
        }
        realm.checkIfValid();
        return realm.get(clazz, linkView.getTargetRowIndex(location), false, Collections.<String>emptyList());
    }

    /**
     * A managed list takes only managed objects of its own Realm.
     */
    @Override
    public boolean add(E object) {
        if (!isManaged()) {
            return unmanagedList.add(object);
        }
        realm.checkIfValid();
        // Realm copies an unmanaged object into the Realm and links the copy; this stub throws for
        // it instead.
        if (!(object instanceof RealmObjectProxy) || ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != realm) {
            throw new IllegalArgumentException("Only managed objects of this Realm can be added to a managed RealmList.");
        }
        linkView.add(((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
        return true;
    }

    @Override
    public void clear() {
        if (!isManaged()) {
            unmanagedList.clear();
            return;
        }
        realm.checkIfValid();
        linkView.clear();
    }
}
