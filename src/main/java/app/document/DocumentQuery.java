/*
 * Reads one column from the first row a content provider returns for a URI, as a string. The
 * result is null when there is no row, when the value is NULL, or when the query throws.
 */
package app.document;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public final class DocumentQuery {
    public static String queryColumn(Context context, Uri uri, String column) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // The projection names only the requested column, so index 0 below is that column.
            cursor = contentResolver.query(uri, new String[]{column}, null, null, null);
            // A null cursor fails here and is logged like any other failed query.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return null;
        } finally {
            // The finally block closes the cursor on every path, including the early returns and
            // the caught exception.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
