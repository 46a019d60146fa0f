/*
 * Defers an insets pass until a view reaches a window. Once attachView is attached, this listener
 * unregisters itself and asks insetsView to dispatch window insets again.
 */
package app.ui.util;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class AttachInsetsListener implements View.OnAttachStateChangeListener {
    public final View attachView;
    public final View insetsView;

    public AttachInsetsListener(ViewGroup viewGroup, ViewGroup viewGroup2) {
        this.attachView = viewGroup;
        this.insetsView = viewGroup2;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Removing itself first makes this fire only once, so later detach and re-attach cycles do
        // not request insets again.
        this.attachView.removeOnAttachStateChangeListener(this);
        this.insetsView.requestApplyInsets();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
