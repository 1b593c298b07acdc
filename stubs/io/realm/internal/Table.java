/*
 * Stands in for Realm's io.realm.internal.Table: an in-memory table of typed, nullable columns and
 * rows of cells. Integers are kept as Long, dates as Long milliseconds, single links as the Long
 * row index of the target (null for no link), link lists as lists of target row indexes. The
 * static native* methods work on the long handles that getNativeTablePointer() and
 * nativeGetLinkView() hand out, which map back to the stand-in's tables and link lists.
 */
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Table {

    public static final long NO_MATCH = -1;
    private static final long NO_PRIMARY_KEY = -2;

    /** Handles given out for tables and link lists, by handle. */
    private static final Map<Long, Object> handles = new HashMap<Long, Object>();
    private static long lastHandle;

    private final SharedRealm sharedRealm;
    private final String name;
    private final long nativePtr;
    private final List<Column> columns = new ArrayList<Column>();
    private final List<Object[]> rows = new ArrayList<Object[]>();
    private long primaryKey = NO_PRIMARY_KEY;
    /** Raised by clear(), so that rows handed out before it know they are gone. */
    private int version;

    Table(SharedRealm sharedRealm, String name) {
        this.sharedRealm = sharedRealm;
        this.name = name;
        this.nativePtr = register(this);
    }

    static synchronized long register(Object target) {
        handles.put(++lastHandle, target);
        return lastHandle;
    }

    static synchronized Object lookup(long handle) {
        Object target = handles.get(handle);
        if (target == null) {
            throw new IllegalStateException("No table or link list for handle " + handle);
        }
        return target;
    }

    static synchronized void release(long handle) {
        handles.remove(handle);
    }

    public long getNativeTablePointer() {
        return nativePtr;
    }

    public String getName() {
        return name;
    }

    // Columns

    public long addColumn(RealmFieldType type, String name, boolean isNullable) {
        // This stub checks neither the name nor duplicates; Realm's Table refuses a column name
        // longer than 63 characters.
        columns.add(new Column(name, type, isNullable, null));
        return columns.size() - 1;
    }

    /**
     * A single link (OBJECT) may be null; a link list (LIST) is never null, only empty.
     */
    public long addColumnLink(RealmFieldType type, String name, Table target) {
        columns.add(new Column(name, type, type == RealmFieldType.OBJECT, target));
        return columns.size() - 1;
    }

    public long getColumnCount() {
        return columns.size();
    }

    public String getColumnName(long columnIndex) {
        return column(columnIndex).name;
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return column(columnIndex).type;
    }

    /**
     * A null name gives NO_MATCH in this stub, while Realm's Table throws
     * IllegalArgumentException.
     */
    public long getColumnIndex(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(columnName)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public boolean isColumnNullable(long columnIndex) {
        return column(columnIndex).nullable;
    }

    public Table getLinkTarget(long columnIndex) {
        return column(columnIndex).target;
    }

    public void addSearchIndex(long columnIndex) {
        column(columnIndex).indexed = true;
    }

    public boolean hasSearchIndex(long columnIndex) {
        return column(columnIndex).indexed;
    }

    public void setPrimaryKey(String columnName) {
        long columnIndex = getColumnIndex(columnName);
        if (columnIndex == NO_MATCH) {
            throw new IllegalArgumentException("Field '" + columnName + "' does not exist in " + name);
        }
        primaryKey = columnIndex;
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    /**
     * Same columns (name, type, nullability) in the same order.
     */
    public boolean hasSameSchema(Table other) {
        if (other.columns.size() != columns.size()) {
            return false;
        }
        for (int i = 0; i < columns.size(); i++) {
            Column mine = columns.get(i);
            Column theirs = other.columns.get(i);
            if (!mine.name.equals(theirs.name) || mine.type != theirs.type || mine.nullable != theirs.nullable) {
                return false;
            }
        }
        return true;
    }

    // Rows

    public long size() {
        return rows.size();
    }

    public UncheckedRow getUncheckedRow(long rowIndex) {
        return new UncheckedRow(this, rowIndex);
    }

    /**
     * Adds a row holding each column's empty value and the given primary key. With validation on,
     * a key that is already stored is refused.
     */
    public long addEmptyRowWithPrimaryKey(Object primaryKeyValue, boolean validation) {
        checkWritable();
        Column keyColumn = column(primaryKey);
        Object key = primaryKeyValue instanceof Number ? (Object) ((Number) primaryKeyValue).longValue() : primaryKeyValue;
        if (key == null ? !keyColumn.nullable : !(key instanceof String ? keyColumn.type == RealmFieldType.STRING : keyColumn.type == RealmFieldType.INTEGER)) {
            throw new IllegalArgumentException("Invalid primary key value '" + key + "' for " + name + "." + keyColumn.name);
        }
        if (validation && findFirst(primaryKey, key) != NO_MATCH) {
            throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        Object[] row = new Object[columns.size()];
        for (int i = 0; i < row.length; i++) {
            row[i] = columns.get(i).emptyValue();
        }
        row[(int) primaryKey] = key;
        rows.add(row);
        return rows.size() - 1;
    }

    /**
     * Drops every row. Rows and objects taken before stop being valid.
     */
    public void clear() {
        checkWritable();
        rows.clear();
        version++;
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new RealmPrimaryKeyConstraintException("Value already exists: " + value);
    }

    public long findFirstLong(long columnIndex, long value) {
        return findFirst(columnIndex, value);
    }

    public long findFirstString(long columnIndex, String value) {
        return findFirst(columnIndex, value);
    }

    public long findFirstNull(long columnIndex) {
        return findFirst(columnIndex, null);
    }

    private long findFirst(long columnIndex, Object value) {
        for (int i = 0; i < rows.size(); i++) {
            if (Objects.equals(rows.get(i)[(int) columnIndex], value)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    // Cells. isDefault marks the write of a model's default value; it matters only to Realm's
    // sync, which has no counterpart here, so it changes nothing.

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(columnIndex, rowIndex, RealmFieldType.INTEGER, value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        set(columnIndex, rowIndex, RealmFieldType.BOOLEAN, value);
    }

    public void setDouble(long columnIndex, long rowIndex, double value, boolean isDefault) {
        set(columnIndex, rowIndex, RealmFieldType.DOUBLE, value);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        set(columnIndex, rowIndex, RealmFieldType.STRING, value);
    }

    /**
     * A null date fails here with a NullPointerException; Realm's Table throws
     * IllegalArgumentException for it.
     */
    public void setDate(long columnIndex, long rowIndex, Date value, boolean isDefault) {
        set(columnIndex, rowIndex, RealmFieldType.DATE, value.getTime());
    }

    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(columnIndex, rowIndex, RealmFieldType.OBJECT, value);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        set(columnIndex, rowIndex, null, null);
    }

    /**
     * Writes one cell inside a write transaction; a value must match the column's type, and null
     * is taken only by a nullable column.
     */
    void set(long columnIndex, long rowIndex, RealmFieldType type, Object value) {
        checkWritable();
        Column column = column(columnIndex);
        if (value == null ? !column.nullable : column.type != type) {
            throw new IllegalArgumentException("Cannot set " + (value == null ? "null" : type) + " into field '"
                    + column.name + "' of type " + column.type + (column.nullable ? "" : " (required)") + " in " + name);
        }
        rows.get((int) rowIndex)[(int) columnIndex] = value;
    }

    Object get(long columnIndex, long rowIndex) {
        return rows.get((int) rowIndex)[(int) columnIndex];
    }

    @SuppressWarnings("unchecked")
    LinkView getLinkView(long columnIndex, long rowIndex) {
        return new LinkView(this, (List<Long>) get(columnIndex, rowIndex));
    }

    int getVersion() {
        return version;
    }

    void checkWritable() {
        if (!sharedRealm.isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private Column column(long columnIndex) {
        return columns.get((int) columnIndex);
    }

    // The static methods the generated insert code calls with handles.

    private static Table table(long nativeTablePtr) {
        return (Table) lookup(nativeTablePtr);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        table(nativeTablePtr).setLong(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        table(nativeTablePtr).setBoolean(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetDouble(long nativeTablePtr, long columnIndex, long rowIndex, double value, boolean isDefault) {
        table(nativeTablePtr).setDouble(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        table(nativeTablePtr).setString(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetTimestamp(long nativeTablePtr, long columnIndex, long rowIndex, long dateTimeValue, boolean isDefault) {
        table(nativeTablePtr).set(columnIndex, rowIndex, RealmFieldType.DATE, dateTimeValue);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        table(nativeTablePtr).setNull(columnIndex, rowIndex, isDefault);
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value) {
        return table(nativeTablePtr).findFirstLong(columnIndex, value);
    }

    /**
     * Hands out a handle to the row's link list; LinkView.nativeClose gives it back.
     */
    public static long nativeGetLinkView(long nativeTablePtr, long columnIndex, long rowIndex) {
        return register(table(nativeTablePtr).getLinkView(columnIndex, rowIndex));
    }

    private static final class Column {
        final String name;
        final RealmFieldType type;
        final boolean nullable;
        final Table target;
        boolean indexed;

        Column(String name, RealmFieldType type, boolean nullable, Table target) {
            this.name = name;
            this.type = type;
            this.nullable = nullable;
            this.target = target;
        }

        /**
         * What a new row holds: null where null is allowed, else zero, false, "" or the epoch; a
         * link list starts empty.
         */
        Object emptyValue() {
            if (type == RealmFieldType.LIST) {
                return new ArrayList<Long>();
            }
            if (nullable) {
                return null;
            }
            switch (type) {
                case BOOLEAN:
                    return false;
                case DOUBLE:
                    return 0.0;
                case STRING:
                    return "";
                default:
                    return 0L;
            }
        }
    }
}
