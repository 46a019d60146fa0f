/*
 * Builds a sync error entry from a name, a timestamp, a table name and an edit operation. At
 * construction it picks a localized message for deletes, adds and updates; the context is used
 * only for that lookup and is not kept.
 */
package app.offline;

import android.content.Context;

import com.esri.arcgisruntime.data.EditResult;
import com.esri.fieldmaps.beta.R;

/**
 * A sync error entry with a localized description of its edit operation.
 */
public final class SyncErrorItem {

    public final long timestamp;
    public final EditResult.EditOperation operation;
    public final String tableName;
    public final String message;
    public final String name;

    public SyncErrorItem(Context context, String name, long timestamp, String tableName, EditResult.EditOperation operation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.name = name;
        this.timestamp = timestamp;
        this.tableName = tableName;
        this.operation = operation;
        String message;
        // Switching on an enum throws NullPointerException when operation is null, so a non-null
        // operation is required.
        switch (operation) {
            case DELETE:
                message = context.getString(R.string.sync_error_list_deleted);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri….sync_error_list_deleted)");
                break;
            case ADD:
                message = context.getString(R.string.sync_error_list_added);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.sync_error_list_added)");
                break;
            case UPDATE:
                message = context.getString(R.string.sync_error_list_updated);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri….sync_error_list_updated)");
                break;
            // Any operation other than the three listed gets an empty message instead of a
            // resource string.
            default:
                message = "";
                break;
        }
        this.message = message;
    }

}
