/*
 * Stands in for Realm's io.realm.internal.LinkView: the link list held in one cell of a table, as
 * the row indexes of its targets, in order.
 */
package io.realm.internal;

import java.util.List;

public class LinkView {

    private final Table origin;
    private final List<Long> targetRows;

    LinkView(Table origin, List<Long> targetRows) {
        this.origin = origin;
        this.targetRows = targetRows;
    }

    public long size() {
        return targetRows.size();
    }

    public long getTargetRowIndex(long pos) {
        return targetRows.get((int) pos);
    }

    public void add(long rowIndex) {
        origin.checkWritable();
        targetRows.add(rowIndex);
    }

    public void clear() {
        origin.checkWritable();
        targetRows.clear();
    }

    public static void nativeAdd(long nativeLinkViewPtr, long rowIndex) {
        ((LinkView) Table.lookup(nativeLinkViewPtr)).add(rowIndex);
    }

    public static void nativeClear(long nativeLinkViewPtr) {
        ((LinkView) Table.lookup(nativeLinkViewPtr)).clear();
    }

    /**
     * Gives back the handle that Table.nativeGetLinkView handed out.
     */
    public static void nativeClose(long nativeLinkViewPtr) {
        Table.release(nativeLinkViewPtr);
    }
}
