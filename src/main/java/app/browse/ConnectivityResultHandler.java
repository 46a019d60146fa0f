/*
 * A one-argument callback taking a dialog ButtonType that re-checks the device's network
 * transports, stores the result in the view model's isConnected, and then calls
 * onNoConnectionRefresh.
 */
package app.browse;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.dialog.ButtonType;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectivityResultHandler extends Lambda implements Function1 {
    public final BrowseViewModel viewModel;

    public ConnectivityResultHandler(BrowseViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object button) {
        // The button is only checked for null; every button triggers the same re-check.
        Intrinsics.checkNotNullParameter((ButtonType) button, "it");
        MutableLiveData<Boolean> connectedState = this.viewModel.isConnected;
        Context context = this.viewModel.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // LiveData.setValue throws IllegalStateException off the main thread, so this handler must
        // be invoked there.
        connectedState.setValue(AppUtils.hasAnyNetworkTransport(context));
        this.viewModel.onNoConnectionRefresh();
        return Unit.INSTANCE;
    }
}
