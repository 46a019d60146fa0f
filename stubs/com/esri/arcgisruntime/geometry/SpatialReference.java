// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.SpatialReference.
package com.esri.arcgisruntime.geometry;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpatialReference {
  private final int wkid;
  private final String wkText;

  private SpatialReference(int wkid, String wkText) {
    this.wkid = wkid;
    this.wkText = wkText;
  }

  public static SpatialReference create(int wkid) {
    return new SpatialReference(wkid == 102100 || wkid == 900913 ? 3857 : wkid, "");
  }

  public static SpatialReference create(String wkText) {
    return new SpatialReference(0, wkText);
  }

  public static SpatialReference fromJson(String json) {
    try {
      JSONObject o = new JSONObject(json);
      int wkid = o.optInt("latestWkid", o.optInt("wkid", 0));
      return wkid != 0 ? create(wkid) : create(o.optString("wkt", ""));
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }

  public String toJson() {
    return toJsonObject().toString();
  }

  JSONObject toJsonObject() {
    try {
      JSONObject o = new JSONObject();
      if (wkid != 0) {
        o.put("wkid", wkid == 3857 ? 102100 : wkid);
        o.put("latestWkid", wkid);
      } else {
        o.put("wkt", wkText);
      }
      return o;
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  public int getWkid() {
    return wkid;
  }

  public String getWKText() {
    return wkText;
  }

  /** Geographic for WGS84 and the other plain geographic codes (4000-4999), projected otherwise. */
  public boolean isGeographic() {
    // This stub decides only by the wkid range, so a reference made from well-known text (wkid 0)
    // always counts as projected; the SDK judges by the coordinate system itself.
    return wkid >= 4000 && wkid < 5000;
  }

  public boolean isProjected() {
    return !isGeographic();
  }

  public Unit getUnit() {
    // This stub always gives degrees or meters, while the SDK gives the reference's own unit, such
    // as feet for a system defined in feet.
    return isGeographic() ? new AngularUnit(AngularUnitId.DEGREES) : new LinearUnit(LinearUnitId.METERS);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof SpatialReference)) {
      return false;
    }
    SpatialReference other = (SpatialReference) o;
    return wkid == other.wkid && (wkid != 0 || wkText.equals(other.wkText));
  }

  @Override
  public int hashCode() {
    return wkid != 0 ? wkid : wkText.hashCode();
  }

  @Override
  public String toString() {
    return "SpatialReference(" + (wkid != 0 ? wkid : wkText) + ")";
  }
}
