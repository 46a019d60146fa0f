/*
 * A long-click listener that returns true, so every long click is consumed with no action.
 */
package app.dialog.host;

import android.view.View;

public final class LongClickConsumer implements View.OnLongClickListener {

    public boolean onLongClick(@SuppressWarnings("unused") View v) {
        return true;
    }
}
