package callback;

import android.view.View;

/**
 * A binding's focus listener for one view: the focus change goes to the binding's onFocusChange.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final FocusStateCallback callback;

    public FocusChangeListener(FocusStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        callback.onFocusChange(v, hasFocus);
    }

    public interface FocusStateCallback {
        void onFocusChange(View view, boolean hasFocus);
    }
}
