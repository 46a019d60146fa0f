package app.navigator;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the arcgis-navigator:// link that opens the Navigator app with a route: one stop
 * parameter per stop ("lat,long"), the last stop's name and the start's name when given.
 */
public final class NavigatorUriBuilder {
    private final List<RouteStop> stops = new ArrayList<>();
    private String startName;
    private String endName;

    public NavigatorUriBuilder addStop(RouteStop stop) {
        stops.add(stop);
        return this;
    }

    public NavigatorUriBuilder setStartName(String startName) {
        this.startName = startName;
        return this;
    }

    public NavigatorUriBuilder setEndName(String endName) {
        this.endName = endName;
        return this;
    }

    public Uri buildUri() {
        Uri.Builder builder = new Uri.Builder().scheme("arcgis-navigator").authority("");
        for (RouteStop stop : stops) {
            builder.appendQueryParameter("stop", stop.latitude + "," + stop.longitude);
        }
        if (endName != null && !endName.isEmpty()) {
            builder.appendQueryParameter("stopname", endName);
        }
        if (startName != null && !startName.isEmpty()) {
            builder.appendQueryParameter("startname", startName);
        }
        return builder.build();
    }
}
