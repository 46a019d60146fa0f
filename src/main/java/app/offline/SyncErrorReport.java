/*
 * Groups sync error items under a title and renders them as text once, at construction.
 */
package app.offline;

import com.esri.arcgisruntime.data.EditResult;

import java.util.ArrayList;

public final class SyncErrorReport {

    /**
     * The constructor does not set this field, so it starts null.
     */
    public EditResult.EditOperation editOperation;
    public final String title;
    public final Iterable<SyncErrorItem> errors;
    public final String text;

    public SyncErrorReport(String title, ArrayList<SyncErrorItem> errors) {
        this.title = title;
        // The list is held as given, but text is computed only here, so later changes to the list
        // leave text as it was.
        this.errors = errors;
        // One line per error, followed by a trailing line break
        text = kotlin.collections.CollectionsKt.joinToString(errors, "\n", "", "", -1, "...", new EditResultMessageFunction(this)).concat("\n");
    }
}
