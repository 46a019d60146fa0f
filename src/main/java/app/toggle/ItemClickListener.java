package app.toggle;

import android.view.View;

/**
 * Click listener that forwards the clicked view, and the position fixed when the listener was
 * built, to an ItemCallback; an item that later moves still reports its old position.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ItemCallback callback;
    public final int position;

    public ItemClickListener(ItemCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        callback.onItemClick(v, position);
    }

    public interface ItemCallback {
        void onItemClick(View view, int position);
    }
}
