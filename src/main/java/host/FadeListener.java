package host;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

/**
 * Ends the fade-out of a label (ToolbarControlsBinding's floor button): once faded, the label gets
 * its new text and fades back in.
 */
public final class FadeListener extends AnimatorListenerAdapter {
    public final TextView view;
    public final CharSequence text;

    public FadeListener(TextView view, CharSequence text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setText(text);
        view.animate().alpha(1.0F).setDuration(400L).setListener(null);
    }
}
