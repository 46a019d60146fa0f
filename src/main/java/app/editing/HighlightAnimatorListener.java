/*
 * Fades a highlight over a fixed list of TextInputEditText fields. On each animation frame, it
 * applies the highlight color to every field's background tint, using the animator's current value
 * as the alpha. The color, fragment and list are fixed at construction.
 */
package app.editing;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;

import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

public final class HighlightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public HighlightAnimatorListener(Color highlightColor, EditFeatureFragment fragment, ArrayList textViews) {
        super();
        this.highlightColor = highlightColor;
        this.fragment = fragment;
        this.textViews = textViews;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        EditFeatureFragment fragment=this.fragment;
        List textViews=this.textViews;
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float alpha = animatedValue instanceof Float ? (Float) animatedValue : null;
        // A value that is not a Float counts as 0. Example: 0.5f gives the highlight color at half
        // alpha.
        float f = alpha != null ? alpha : 0f;
        ColorStateList valueOf = null;
        // An alpha of exactly 0 sets a null tint list, which removes the tint rather than drawing
        // a transparent color.
        if (f != 0f) {
            Color newColor=Color.valueOf(highlightColor.red(),highlightColor.green(),highlightColor.blue(),f);
            // When fragment.getContext() is null, the tint is cleared.
            if (fragment.getContext()!=null)
                valueOf=ColorStateList.valueOf(newColor.toArgb());
        }
        // The list is cast unchecked, so an element that is not a TextInputEditText throws
        // ClassCastException here.
        for (TextInputEditText editText : (List<TextInputEditText>) textViews) {
            editText.setBackgroundTintList(valueOf);
        }
    }
    public final Color highlightColor;
    public final List textViews;
    public final EditFeatureFragment fragment;
}
