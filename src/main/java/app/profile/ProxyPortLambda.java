/*
 * On a text-change event, parses the proxy port, publishes it to live data, persists it, and then
 * re-applies the proxy settings.
 */
package app.profile;

import app.dialog.DetailsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.settings2.AppSettings;

public final class ProxyPortLambda extends Lambda implements Function1 {
    public final AppSettingsViewModel viewModel;

    public ProxyPortLambda(AppSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object event) {
        DetailsEvent type = (DetailsEvent) event;
        Intrinsics.checkNotNullParameter(type, "type");
        if (type instanceof DetailsEvent.TextChanged) {
            // Parsing gives "8080" → 8080; "", "80a" or a number beyond the int range all give
            // null.
            Integer it = kotlin.text.StringsKt.toIntOrNull(((DetailsEvent.TextChanged) type).value);
            this.viewModel.proxyPort.setValue(it);
            // A null port is stored as -1, since an int preference cannot hold null.
            AppSettings.getPreferences().edit()
                    .putInt("setting_proxy_port", it != null ? it.intValue() : -1)
                    .apply();
            this.viewModel.applyProxySettings();
        }

        return Unit.INSTANCE;
    }
}
