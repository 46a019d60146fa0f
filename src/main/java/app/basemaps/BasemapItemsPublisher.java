/*
 * Serves as the coroutine body for one basemap list. The constructor keeps the LiveData, the list,
 * the view model and the application. invoke, called with a scope and a continuation, passes them
 * all to publishBasemapItems.
 */
package app.basemaps;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;

import app.offline.BasemapInfo;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Started for each new basemap list: runs publishBasemapItems, which turns the list into rows
 * (FindItemsContinuation) and publishes them to the list's LiveData.
 */
public final class BasemapItemsPublisher implements Function2<Object, Object, Object> {
    public final MediatorLiveData liveData;
    public final List<? extends BasemapInfo> items;
    public final BasemapItemModel viewModel;
    public final Application application;

    /**
     * The continuation passed here is not stored; the one given to invoke is the one used.
     */
    public BasemapItemsPublisher(MediatorLiveData liveData, List<? extends BasemapInfo> items, BasemapItemModel viewModel, Application application, Continuation continuation) {
        this.liveData = liveData;
        this.items = items;
        this.viewModel = viewModel;
        this.application = application;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // viewModel is passed twice, as the extension receiver and as an argument, matching
        // publishBasemapItems' parameters; the scope is not passed on.
        return BasemapItemsPublisherKt.publishBasemapItems(viewModel, liveData, (List) items, viewModel, application, (Continuation) continuation);
    }
}
