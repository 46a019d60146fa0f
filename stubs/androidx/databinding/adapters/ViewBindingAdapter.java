// Stand-in for androidx.databinding.adapters.ViewBindingAdapter (databinding-adapters is not
// served by Maven Central): a click listener together with whether the view is clickable, and a
// dimension rounded to whole pixels.
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {

    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }

    /** A dimension in pixels as a whole pixel size, rounded; at least 1 when not zero. */
    public static int pixelsToDimensionPixelSize(float pixels) {
        int result = (int) (pixels + 0.5f);
        if (result != 0) {
            return result;
        } else if (pixels == 0) {
            return 0;
        } else {
            return pixels > 0 ? 1 : -1;
        }
    }
}
