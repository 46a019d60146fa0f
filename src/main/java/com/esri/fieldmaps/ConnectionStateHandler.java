package com.esri.fieldmaps;

import app.dialog.host.EventKt;
import app.location.LocationProvider;
import od.Unit;
import qd.Continuation;
import rd.CoroutineSingletons;
import sd.DebugMetadata;
import sd.SuspendLambda;
import yd.Function2;

/**
 * Handles each connection state emitted by the location provider. connecting is fixed at
 * construction and picks one of two behaviours for every state.
 */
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
    public final Object p(Object obj, Object obj2) {
        return ((ConnectionStateHandler) (Object) u((LocationProvider.ConnectionState) obj, (Continuation) obj2)).y(Unit.a);
    }

    @Override
    public final Continuation<Unit> u(Object obj, Continuation<?> completion) {
        ConnectionStateHandler connectionStateHandler = new ConnectionStateHandler(connecting, viewModel, (Continuation) completion);
        connectionStateHandler.state = obj;
        return (Continuation<Unit>) (Continuation) connectionStateHandler;
    }

    @Override
    public final Object y(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.activity.k_2.N(obj);
        LocationProvider.ConnectionState connectionState = (LocationProvider.ConnectionState) this.state;
        // When not connecting, only Disconnected fires dismissEvent. Every other state is ignored.
        if (!connecting && connectionState == LocationProvider.ConnectionState.Disconnected) {
            EventKt.fire(viewModel.dismissEvent);
        } else if (connecting) {
            // While connecting, Disconnected, Disconnecting and ConnectionLost all map to
            // ConnectionLost. Connecting maps to Reconnecting, Connected maps to
            // ConnectionRestored, and any other state maps to None.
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
        return Unit.a;
    }
}
