/*
 * On a text-change event, stores the new proxy host in live data and in preferences, then
 * re-applies the proxy settings. Every other event type is ignored.
 */
package app.profile;

import app.dialog.DetailsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.settings2.AppSettings;

public final class ProxyHostLambda extends Lambda implements Function1 {
    public final AppSettingsViewModel viewModel;

    public ProxyHostLambda(AppSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object event) {
        DetailsEvent type = (DetailsEvent) event;
        Intrinsics.checkNotNullParameter(type, "type");
        if (type instanceof DetailsEvent.TextChanged) {
            DetailsEvent.TextChanged changed = (DetailsEvent.TextChanged) type;
            String value = changed.value;
            // The live data gets the raw text, including an empty string, while the preference
            // gets null for empty text.
            this.viewModel.proxyHost.setValue(value);
            String proxyHost = app.util.AppUtilsExtensionsKt.nullIfEmpty(value);
            // Putting a null string removes the key. apply updates the in-memory preferences at
            // once and writes to disk later, so applyProxySettings sees the new value.
            AppSettings.getPreferences().edit()
                    .putString("setting_proxy_host", proxyHost)
                    .apply();
            this.viewModel.applyProxySettings();
        }

        return Unit.INSTANCE;
    }
}
