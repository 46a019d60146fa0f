// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.Renderer: picks a feature's symbol from its attributes.
package com.esri.arcgisruntime.symbology;

import org.json.JSONException;
import org.json.JSONObject;

import com.esri.arcgisruntime.mapping.GeoElement;

public abstract class Renderer {
  private String rotationExpression = "";
  private RotationType rotationType = RotationType.ARITHMETIC;

  public abstract Symbol getSymbol(GeoElement geoElement);

  public Symbol getSymbol(GeoElement geoElement, boolean considerScale) {
    return getSymbol(geoElement);
  }

  public String getRotationExpression() {
    return rotationExpression;
  }

  public void setRotationExpression(String rotationExpression) {
    this.rotationExpression = rotationExpression;
  }

  public RotationType getRotationType() {
    return rotationType;
  }

  public void setRotationType(RotationType rotationType) {
    this.rotationType = rotationType;
  }

  /** Reads a web map renderer (simple or unique value); null for other kinds. */
  public static Renderer fromJson(JSONObject o) throws JSONException {
    if (o == null) {
      return null;
    }
    if ("simple".equals(o.optString("type"))) {
      SimpleRenderer r = new SimpleRenderer(Symbol.fromJson(o.optJSONObject("symbol")));
      r.setLabel(o.optString("label"));
      return r;
    }
    if ("uniqueValue".equals(o.optString("type"))) {
      UniqueValueRenderer r = new UniqueValueRenderer();
      for (String key : new String[] {"field1", "field2", "field3"}) {
        if (!o.optString(key).isEmpty()) {
          r.getFieldNames().add(o.optString(key));
        }
      }
      r.setDefaultLabel(o.optString("defaultLabel"));
      r.setDefaultSymbol(o.optJSONObject("defaultSymbol") == null ? null : Symbol.fromJson(o.optJSONObject("defaultSymbol")));
      for (int i = 0; o.optJSONArray("uniqueValueInfos") != null && i < o.optJSONArray("uniqueValueInfos").length(); i++) {
        JSONObject info = o.optJSONArray("uniqueValueInfos").optJSONObject(i);
        java.util.List<Object> values = new java.util.ArrayList<>();
        for (String part : info.optString("value").split(",")) {
          values.add(part);
        }
        r.getUniqueValues().add(new UniqueValueRenderer.UniqueValue(info.optString("description"), info.optString("label"),
            Symbol.fromJson(info.optJSONObject("symbol")), values));
      }
      return r;
    }
    // Class breaks and other renderer kinds give null in this stub, while the SDK's
    // Renderer.fromJson builds those too.
    return null;
  }
}
