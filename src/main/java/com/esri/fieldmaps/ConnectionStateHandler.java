/*
 * Suspend lambda that maps each location-provider connection state it receives onto the main view
 * model. The connecting flag fixed at construction selects the mode. When it is false, only
 * Disconnected matters, and it fires the view model's dismiss event. When it is true, every state
 * is translated into a MainViewModel.ConnectionState2 through updateConnectionState. create copies
 * the flag and view model into a fresh instance and stores the incoming state in the state field,
 * which invokeSuspend then reads.
 */
package com.esri.fieldmaps;

import app.dialog.host.EventKt;
import app.location.LocationProvider;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.fieldmaps.MainViewModel$startLocationService$2", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class ConnectionStateHandler extends SuspendLambda implements Function2 {
    public Object state;
    public final boolean connecting;
    public final MainViewModel viewModel;

    public ConnectionStateHandler(boolean z, MainViewModel mainViewModel, Continuation<? super ConnectionStateHandler> continuation) {
        super(2, (Continuation) continuation);
        this.connecting = z;
        this.viewModel = mainViewModel;
    }

    @Override // yd.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke goes through create, so each emitted state gets its own instance. The Unit passed
        // to invokeSuspend is only the resume value.
        return ((ConnectionStateHandler) (Object) create((LocationProvider.ConnectionState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        ConnectionStateHandler connectionStateHandler = new ConnectionStateHandler(connecting, viewModel, (Continuation) completion);
        connectionStateHandler.state = obj;
        return (Continuation<Unit>) (Continuation) connectionStateHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resume value is rethrown here. Otherwise the body runs to the end
        // without suspending.
        kotlin.ResultKt.throwOnFailure(obj);
        LocationProvider.ConnectionState connectionState = (LocationProvider.ConnectionState) this.state;
        // In non-connecting mode, every state other than Disconnected is ignored and nothing is
        // updated.
        if (!connecting && connectionState == LocationProvider.ConnectionState.Disconnected) {
            EventKt.fire(viewModel.dismissEvent);
        } else if (connecting) {
            // Connecting becomes Reconnecting and Connected becomes ConnectionRestored.
            // Disconnected, Disconnecting and ConnectionLost all collapse to ConnectionLost, and
            // any other state resets to None.
            switch (connectionState) {
                case Disconnected:
                case Disconnecting:
                case ConnectionLost:
                    MainViewModel.updateConnectionState(viewModel, MainViewModel.ConnectionState2.ConnectionLost);
                    break;
                case Connecting:
                    MainViewModel.updateConnectionState(viewModel, MainViewModel.ConnectionState2.Reconnecting);
                    break;
                case Connected:
                    MainViewModel.updateConnectionState(viewModel, MainViewModel.ConnectionState2.ConnectionRestored);
                    break;
                default:
                    MainViewModel.updateConnectionState(viewModel, MainViewModel.ConnectionState2.None);
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
