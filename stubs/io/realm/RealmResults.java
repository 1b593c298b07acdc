/*
 * Stands in for Realm's io.realm.RealmResults: the rows a query found, in table order, read as
 * managed objects. The rows are those found when findAll ran.
 */
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final BaseRealm realm;
    private final Class<E> clazz;
    private final List<Long> rowIndexes;

    RealmResults(BaseRealm realm, Class<E> clazz, List<Long> rowIndexes) {
        this.realm = realm;
        this.clazz = clazz;
        this.rowIndexes = rowIndexes;
    }

    @Override
    public int size() {
        realm.checkIfValid();
        return rowIndexes.size();
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        return realm.get(clazz, rowIndexes.get(location), false, Collections.<String>emptyList());
    }

    public E first() {
        if (size() == 0) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }
}
