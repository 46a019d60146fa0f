package callback;

import android.view.View;

/**
 * A binding's click listener for one view: the click goes to the binding's onClick with the
 * sourceId fixed at construction, which tells the binding which view was clicked.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int sourceId;

    public ClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(View v) {
        callback.onClick(v, sourceId);
    }

    public interface ClickCallback {
        void onClick(View view, int sourceId);
    }
}
