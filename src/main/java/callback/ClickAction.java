package callback;

/**
 * A binding's action for a text field's end icon: running it calls the binding's onEndIconClick.
 */
public final class ClickAction implements Runnable {
    public final EndIconClickCallback callback;

    public ClickAction(EndIconClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onEndIconClick();
    }

    public interface EndIconClickCallback {
        void onEndIconClick();
    }
}
