package callback;

import android.widget.CompoundButton;

/**
 * A binding's checked-change listener for one compound button: the change goes to the binding's
 * onCheckedChanged with the sourceId fixed at construction, which tells the binding which button
 * changed.
 */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckedCallback callback;
    public final int sourceId;

    public CheckedListener(CheckedCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback.onCheckedChanged(sourceId, isChecked);
    }

    public interface CheckedCallback {
        void onCheckedChanged(int sourceId, boolean isChecked);
    }
}
