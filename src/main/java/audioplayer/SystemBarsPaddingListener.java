/*
 * Pads the view's bottom by the bottom system-bar inset, keeping its other padding, so that
 * content stays clear of the navigation bar.
 */
package audioplayer;

import android.view.View;
import android.view.WindowInsets;

import com.esri.utilities.attachments.QuickLookFragment;


public final class SystemBarsPaddingListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        int i = QuickLookFragment.START_POSITION;
        // 7 selects the system bars insets
        androidx.core.graphics.Insets systemWindowInsets = androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view).getInsets(7);
        view.setPadding(
                view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                systemWindowInsets.bottom);
        // The insets are returned unchanged, so child views still receive them.
        return windowInsets;
    }
}
