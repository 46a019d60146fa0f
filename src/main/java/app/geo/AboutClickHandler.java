/*
 * Holds six untyped slots and, acting as a RemoteCall, registers a task callback with a service
 * client when accept runs. The five-argument constructor fills the slots with a source, target,
 * listener, request and callback handle, and leaves cache null. accept casts each slot back to a
 * concrete type and wraps the CompletionSource and a new ChainedCallback in a TaskCallback. It
 * then copies the source's tag onto the request and registers all three under the client's
 * registry lock. RequestFilter reads the same six slots as other types, so a slot's meaning
 * depends on who filled it.
 */
package app.geo;

import app.api.CallbackHandle;
import app.api.RemoteCall;
import app.callback.CallListener;
import app.callback.CallSource;
import app.callback.CallTarget;
import app.callback.ChainedCallback;
import app.callback.TargetCallback;
import app.callback.TaskCallback;
import app.client.ServiceApi;
import app.service.ServiceClient;
import app.service.ServiceRequest;
import app.tasks.CompletionSource;

public final class AboutClickHandler implements RemoteCall {
    public Object source;
    public Object target;
    public Object listener;
    public Object cache;
    public Object state;
    public Object handler;

    public AboutClickHandler() {
    }

    public AboutClickHandler(CallSource callSource, CallTarget callTarget, CallListener callListener, ServiceRequest serviceRequest, CallbackHandle callbackHandle) {
        this.source = callSource;
        this.target = callTarget;
        this.listener = callListener;
        this.cache = null;
        this.state = serviceRequest;
        this.handler = callbackHandle;
    }

    @Override
    public final void accept(ServiceApi.Client client, Object obj) {
        CallSource callSource = (CallSource) this.source;
        TargetCallback targetCallback = (TargetCallback) this.target;
        CallListener callListener = (CallListener) this.listener;
        ChainedCallback previous = (ChainedCallback) this.cache;
        ServiceRequest request = (ServiceRequest) this.state;
        CallbackHandle callbackHandle = (CallbackHandle) this.handler;
        ServiceClient serviceClient = (ServiceClient) client;
        CompletionSource completionSource = (CompletionSource) obj;
        // Throws NullPointerException when source is null, before any callback is built or
        // registered.
        callSource.getClass();
        TaskCallback taskCallback = new TaskCallback(completionSource, new ChainedCallback(callSource, targetCallback, callListener, previous));
        // The tag is copied before registration, so the registered request already carries it.
        request.tag = callSource.tag;
        // Registration holds the registry's monitor, which serializes it with any other code that
        // locks the same registry.
        synchronized (serviceClient.registry) {
            serviceClient.registry.register(request, callbackHandle, taskCallback);
        }
    }
}
