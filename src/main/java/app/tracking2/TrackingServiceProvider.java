/*
 * Two constructors fill the same two untyped fields differently. One stores providers of a context
 * and of tracking data. The other stores a tracks table and a new TracksStore built from it and a
 * lines table, while the no-argument constructor leaves both null. get requires the first form: it
 * casts both fields to providers and builds a TrackingComponent from the Context and TrackingData
 * they return.
 */
package app.tracking2;

import android.content.Context;

import app.components.TrackingComponent;
import app.components.TrackingData;
import app.di.DataProvider;

/**
 * Serves two roles: a provider of the [TrackingComponent], or a holder of the tracks table and
 * its store.
 */
public final class TrackingServiceProvider implements x9.b_2 {
    public Object contextProvider;
    public Object dataProvider;

    public TrackingServiceProvider(x9.c_2 contextProvider, DataProvider dataProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
    }

    public TrackingServiceProvider(TracksTable tracksTable, LinesTable linesTable) {
        this.contextProvider = tracksTable;
        this.dataProvider = new TracksStore(tracksTable, linesTable);
    }

    public TrackingServiceProvider() {
    }

    @Override
    public final Object get() {
        Context context = (Context) ((nd.a_2) this.contextProvider).get();
        Object data = ((nd.a_2) this.dataProvider).get();
        return new TrackingComponent(context, (TrackingData) data);
    }
}
