/*
 * Toggles MainFragment's location target view around an animation. When show is true, the view
 * becomes visible as the animation starts. When it is false, the view is hidden only after the
 * animation ends, so the view stays on screen for the whole run either way.
 */
package com.esri.fieldmaps;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class MainFragmentLocationAnimator extends AnimatorListenerAdapter {
    /**
     * A boxed Boolean that both callbacks unbox, so a null value throws NullPointerException when
     * the animation starts.
     */
    public final Boolean show;
    public final MainFragment fragment;

    public MainFragmentLocationAnimator(MainFragment mainFragment, Boolean show) {
        this.show = show;
        this.fragment = mainFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Boolean show = this.show;
        boolean visible = show.booleanValue();
        MainFragment mainFragment = this.fragment;
        if (!visible) {
            View targetView = mainFragment.locationTargetView;
            targetView.setVisibility(View.GONE);
        }
        // Hands isAnimating a fixed false once the run ends.
        mainFragment.getViewModel().isAnimating.setValue(Boolean.FALSE);
        super.onAnimationEnd(animator);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Boolean show = this.show;
        if (show.booleanValue()) {
            View targetView = fragment.locationTargetView;
            targetView.setVisibility(View.VISIBLE);
        }
        super.onAnimationStart(animator);
    }
}
