/*
 * Common shape of every legend row: a title, an optional icon, and a nesting depth.
 */
package app.legend;

import android.graphics.Bitmap;

public interface LegendEntry {
    String getTitle();

    Bitmap getIcon();

    int getIndent();
}
