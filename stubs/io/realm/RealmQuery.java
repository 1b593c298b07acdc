/*
 * Stands in for Realm's io.realm.RealmQuery: conditions on the fields of one model's table, all
 * of which a row must meet.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {

    private final BaseRealm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Predicate<Row>> conditions = new ArrayList<Predicate<Row>>();

    RealmQuery(BaseRealm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        final long column = columnIndex(fieldName, RealmFieldType.STRING);
        conditions.add(row -> Objects.equals(row.getString(column), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        final long column = columnIndex(fieldName, RealmFieldType.INTEGER);
        conditions.add(row -> value == null ? row.isNull(column) : !row.isNull(column) && row.getLong(column) == value);
        return this;
    }

    /**
     * Rows whose date is after value; a null date is never after.
     */
    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        final long column = columnIndex(fieldName, RealmFieldType.DATE);
        final long time = value.getTime();
        conditions.add(row -> !row.isNull(column) && row.getDate(column).getTime() > time);
        return this;
    }

    /**
     * Realm's RealmResults update as the table changes; these keep only the row indexes matched at
     * this call.
     */
    public RealmResults<E> findAll() {
        realm.checkIfValid();
        List<Long> found = new ArrayList<Long>();
        for (long i = 0; i < table.size(); i++) {
            if (matches(table.getUncheckedRow(i))) {
                found.add(i);
            }
        }
        return new RealmResults<E>(realm, clazz, found);
    }

    /**
     * The first matching object, or null when none matches.
     */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private boolean matches(Row row) {
        for (Predicate<Row> condition : conditions) {
            if (!condition.test(row)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Realm accepts a dotted path through linked fields; this stub looks up only this table's own
     * column names, so such a path throws.
     */
    private long columnIndex(String fieldName, RealmFieldType type) {
        long column = table.getColumnIndex(fieldName);
        if (column == Table.NO_MATCH) {
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + table.getName());
        }
        if (table.getColumnType(column) != type) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not of type " + type);
        }
        return column;
    }
}
