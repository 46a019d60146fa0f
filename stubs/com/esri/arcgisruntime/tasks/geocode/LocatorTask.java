// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.geocode.LocatorTask: finds places in the stand-in
// portal data's geocode.json ([{"label", "x", "y" (WGS84), "score", "type", ...}]), or in a package's locator file of
// the same form.
package com.esri.arcgisruntime.tasks.geocode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.internal.loadable.LoadableBase;
import com.esri.arcgisruntime.internal.portal.PortalData;

public class LocatorTask extends LoadableBase {
  private final String uri;
  private final List<GeocodeResult> places = new ArrayList<>();

  public LocatorTask(String uri) {
    this.uri = uri;
  }

  @Override
  protected void onLoad() throws Exception {
    File file = new File(uri);
    List<JSONObject> entries = new ArrayList<>();
    if (file.isFile()) {
      JSONArray a = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
      for (int i = 0; i < a.length(); i++) {
        entries.add(a.getJSONObject(i));
      }
    } else {
      entries.addAll(PortalData.list("geocode.json"));
    }
    List<GeocodeResult> loaded = new ArrayList<>();
    for (JSONObject o : entries) {
      Map<String, Object> attributes = new LinkedHashMap<>();
      for (Iterator<String> it = o.keys(); it.hasNext(); ) {
        String key = it.next();
        attributes.put(key, o.opt(key));
      }
      attributes.put("Match_addr", o.optString("label"));
      attributes.put("Addr_type", o.optString("type"));
      loaded.add(new GeocodeResult(o.optString("label"), new Point(o.optDouble("x"), o.optDouble("y"), SpatialReferences.getWgs84()), o.optDouble("score", 100),
          attributes));
    }
    synchronized (places) {
      places.clear();
      places.addAll(loaded);
    }
  }

  /** The places, once loaded; searches on several threads wait for the one load. */
  private List<GeocodeResult> loadedPlaces() {
    synchronized (places) {
      loadOrThrow();
      return new ArrayList<>(places);
    }
  }

  public String getUri() {
    return uri;
  }

  /** The places whose label holds every word of the text, best score first. */
  public ListenableFuture<List<GeocodeResult>> geocodeAsync(String searchText) {
    return SimpleFuture.run(() -> {
      List<GeocodeResult> out = new ArrayList<>();
      for (GeocodeResult r : loadedPlaces()) {
        if (matches(r.getLabel(), searchText)) {
          out.add(r);
        }
      }
      out.sort((a, b) -> Double.compare(b.getScore(), a.getScore()));
      return out;
    });
  }

  /** The place a suggestion names. */
  public ListenableFuture<List<GeocodeResult>> geocodeAsync(SuggestResult suggestResult) {
    return geocodeAsync(suggestResult.getLabel());
  }

  public ListenableFuture<List<SuggestResult>> suggestAsync(String searchText) {
    return SimpleFuture.run(() -> {
      List<SuggestResult> out = new ArrayList<>();
      for (GeocodeResult r : geocodeAsync(searchText).get()) {
        out.add(new SuggestResult(r.getLabel(), false));
      }
      return out;
    });
  }

  /** The nearest place to the point. */
  public ListenableFuture<List<GeocodeResult>> reverseGeocodeAsync(Point location) {
    return SimpleFuture.run(() -> {
      Point p = (Point) GeometryEngine.project(location, SpatialReferences.getWgs84());
      GeocodeResult best = null;
      double bestDistance = Double.POSITIVE_INFINITY;
      for (GeocodeResult r : loadedPlaces()) {
        // Distance is a straight line in WGS84 degrees and no search radius applies, so the
        // nearest place comes back however far away it is, unlike the SDK, whose reverse geocoding
        // searches only within a maximum distance.
        double d = Math.hypot(r.getDisplayLocation().getX() - p.getX(), r.getDisplayLocation().getY() - p.getY());
        if (d < bestDistance) {
          best = r;
          bestDistance = d;
        }
      }
      List<GeocodeResult> out = new ArrayList<>();
      if (best != null) {
        out.add(best);
      }
      return out;
    });
  }

  private static boolean matches(String label, String text) {
    String l = label.toLowerCase(Locale.ROOT);
    for (String word : text.toLowerCase(Locale.ROOT).trim().split("[\\s,]+")) {
      if (!word.isEmpty() && !l.contains(word)) {
        return false;
      }
    }
    return true;
  }
}
