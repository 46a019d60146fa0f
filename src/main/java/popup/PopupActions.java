package popup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The actions a popup's rows run. */
public final class PopupActions {
    private PopupActions() {
    }

    /** Runs a utility network trace configuration on the popup's feature. */
    public interface TraceConfigurationAction extends Function0<Unit> {
    }
}
