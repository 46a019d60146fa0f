package bottomsheet;

import android.view.View;

/** Asks for the window insets again once the view is attached, then stops listening. */
public final class ApplyInsetsOnAttachListener implements View.OnAttachStateChangeListener {
    private final View view;
    private final View sameView;

    public ApplyInsetsOnAttachListener(View view, View sameView) {
        this.view = view;
        this.sameView = sameView;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        sameView.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
