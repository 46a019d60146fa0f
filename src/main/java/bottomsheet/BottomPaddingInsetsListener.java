/*
 * Keeps a view's bottom padding equal to the system bars' bottom inset plus a fixed extra,
 * recomputed on each insets dispatch. For example, a 48 px bar with bottomPadding 16 gives 64 px.
 */
package bottomsheet;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

/** Pads a view's bottom by the system bars' bottom inset plus a fixed padding. */
public final class BottomPaddingInsetsListener implements View.OnApplyWindowInsetsListener {
    private final int bottomPadding;
    private final View view;

    public BottomPaddingInsetsListener(int bottomPadding, View view) {
        this.bottomPadding = bottomPadding;
        this.view = view;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        int inset = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), inset + bottomPadding);
        // The insets are passed on unconsumed, so other views still receive them.
        return insets;
    }
}
