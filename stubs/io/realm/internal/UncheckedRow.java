/*
 * Stands in for Realm's io.realm.internal.UncheckedRow: a row of a stand-in Table, by index.
 */
package io.realm.internal;

import java.util.Date;

public class UncheckedRow implements Row {

    private final Table table;
    private final long index;
    private final int tableVersion;

    UncheckedRow(Table table, long index) {
        this.table = table;
        this.index = index;
        this.tableVersion = table.getVersion();
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public long getIndex() {
        return index;
    }

    @Override
    public boolean isAttached() {
        return tableVersion == table.getVersion() && index < table.size();
    }

    /**
     * The row index, after checking that the row still exists.
     */
    private long attachedIndex() {
        // Every getter and setter runs this check and throws once the row is detached; Realm's
        // UncheckedRow does no such check and reads the native row directly.
        if (!isAttached()) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
        return index;
    }

    private Object get(long columnIndex) {
        return table.get(columnIndex, attachedIndex());
    }

    @Override
    public boolean isNull(long columnIndex) {
        return get(columnIndex) == null;
    }

    @Override
    public long getLong(long columnIndex) {
        return (Long) get(columnIndex);
    }

    @Override
    public boolean getBoolean(long columnIndex) {
        return (Boolean) get(columnIndex);
    }

    @Override
    public double getDouble(long columnIndex) {
        return (Double) get(columnIndex);
    }

    @Override
    public String getString(long columnIndex) {
        return (String) get(columnIndex);
    }

    @Override
    public Date getDate(long columnIndex) {
        return new Date((Long) get(columnIndex));
    }

    @Override
    public LinkView getLinkList(long columnIndex) {
        return table.getLinkView(columnIndex, attachedIndex());
    }

    @Override
    public boolean isNullLink(long columnIndex) {
        return get(columnIndex) == null;
    }

    @Override
    public long getLink(long columnIndex) {
        return (Long) get(columnIndex);
    }

    @Override
    public void setLong(long columnIndex, long value) {
        table.setLong(columnIndex, attachedIndex(), value, false);
    }

    @Override
    public void setBoolean(long columnIndex, boolean value) {
        table.setBoolean(columnIndex, attachedIndex(), value, false);
    }

    @Override
    public void setDouble(long columnIndex, double value) {
        table.setDouble(columnIndex, attachedIndex(), value, false);
    }

    @Override
    public void setString(long columnIndex, String value) {
        table.setString(columnIndex, attachedIndex(), value, false);
    }

    @Override
    public void setDate(long columnIndex, Date date) {
        table.setDate(columnIndex, attachedIndex(), date, false);
    }

    @Override
    public void setNull(long columnIndex) {
        table.setNull(columnIndex, attachedIndex(), false);
    }

    @Override
    public void setLink(long columnIndex, long value) {
        table.setLink(columnIndex, attachedIndex(), value, false);
    }

    @Override
    public void nullifyLink(long columnIndex) {
        table.setNull(columnIndex, attachedIndex(), false);
    }
}
