// Stand-in for the mapping SDK's reading of map and tile services: their JSON from the stand-in portal data.
package com.esri.arcgisruntime.layers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.portal.PortalData;

final class MapServiceLayers {
  private MapServiceLayers() {
  }

  /** The whole web mercator world, the extent of a tiled service that names none. */
  static Envelope world() {
    return new Envelope(-20037508.342789244, -20037508.342789244, 20037508.342789244, 20037508.342789244, SpatialReferences.getWebMercator());
  }

  static JSONObject service(String uri) {
    return uri == null ? null : PortalData.service(uri);
  }

  static Envelope extent(JSONObject service) {
    JSONObject e = service == null ? null : service.optJSONObject("fullExtent");
    if (e == null) {
      return world();
    }
    Geometry g = Geometry.fromJson(e.toString());
    return g instanceof Envelope ? (Envelope) g : world();
  }

  /** The service's layers as sublayers, each with its URL under the service. */
  static List<ArcGISSublayer> sublayers(String uri, JSONObject service) {
    List<ArcGISSublayer> out = new ArrayList<>();
    JSONArray layers = service == null ? null : service.optJSONArray("layers");
    for (int i = 0; layers != null && i < layers.length(); i++) {
      JSONObject l = layers.optJSONObject(i);
      out.add(new ArcGISSublayer(l.optLong("id"), l.optString("name"), uri.replaceAll("/+$", "") + "/" + l.optLong("id")));
    }
    return out;
  }
}
