package app.popup.coroutines;

import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.PopupDetailsFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

    public final PopupDetailsFragmentBinding binding;
    public final ConstraintLayout view;

    public ScrollChangeListener(PopupDetailsFragmentBinding popupDetailsBinding, ConstraintLayout constraintLayout) {
        this.binding = popupDetailsBinding;
        this.view = constraintLayout;
    }

    /**
     * Runs on every scroll change. The view is pressed whenever content lies above the visible
     * area and cleared once the scroll reaches the top.
     */
    @Override
    public final void onScrollChanged() {
        PopupDetailsFragmentBinding popupDetailsBinding = this.binding;
        Intrinsics.checkNotNullParameter(popupDetailsBinding, "$binding");

        /*
        * boolean canScrollVertically (int direction)
        *
        * Check if the view can be scrolled vertically in a certain direction.
        * Parameters
        *
        * direction:
        * Int: Negative to check scrolling up, positive to check scrolling down.
        *
        * Returns
        * Boolean: true if this view can be scrolled in the specified direction, false otherwise.
        */
        boolean canScrollUp = popupDetailsBinding.scrollView.canScrollVertically(-1);

        ConstraintLayout view = this.view;
        // With no view, only the scroll check runs and nothing changes.
        if (view != null) {
            /*
            * void setPressed (boolean pressed)
            * Sets the pressed state for this view.
            * Parameters
            *
            * pressed:
            * Boolean: Pass true to set the View's internal state to "pressed", or false to reverts
            * the View's internal state from a previously set "pressed" state.
            * */
            view.setPressed(canScrollUp);
        }
    }
}
