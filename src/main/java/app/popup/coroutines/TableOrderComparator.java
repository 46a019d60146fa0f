/*
 * Orders related records by where their related table appears in a given list, with tables not in
 * the list sorting after all listed ones.
 */
package app.popup.coroutines;

import app.popup.related.RelatedRecord;

import comparison.ListChecksKt;

import java.util.Comparator;
import java.util.List;

/**
 * Compares related records based on the position of their table in
 * [tableOrder]; tables that are not in the list sort last.
 *
 */
public final class TableOrderComparator<T> implements Comparator {

    public final List tableOrder;

    public TableOrderComparator(List list) {
        this.tableOrder = list;
    }

    @Override
    public final int compare(Object o, Object o2) {
        RelatedRecord a = (RelatedRecord) o;
        RelatedRecord b = (RelatedRecord) o2;
        Integer indexA = this.tableOrder.indexOf(a.relatedTable.getRelatedTable());
        // indexOf returns -1 when the table is absent, and that case becomes Integer.MAX_VALUE.
        // With order [A, B], a record for B (1) sorts before one for C (MAX_VALUE), and two
        // unlisted tables compare equal.
        Integer indexA3 = (indexA.intValue() >= 0 ? 1 : 0) != 0 ? indexA : null;
        int value = indexA3 != null ? indexA3.intValue() : Integer.MAX_VALUE;

        Integer indexB = this.tableOrder.indexOf(b.relatedTable.getRelatedTable());
        indexB = (indexB.intValue() >= 0 ? 1 : 0) != 0 ? indexB : null;
        int value2 = indexB != null ? indexB.intValue() : Integer.MAX_VALUE;
        return ListChecksKt.compare(value, value2);
    }

}
