// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.Domain.
package com.esri.arcgisruntime.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class Domain {
  private final String name;

  Domain(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  static Domain fromJson(JSONObject o) {
    if (o == null) {
      return null;
    }
    if ("codedValue".equals(o.optString("type"))) {
      List<CodedValue> values = new ArrayList<>();
      JSONArray array = o.optJSONArray("codedValues");
      for (int i = 0; array != null && i < array.length(); i++) {
        JSONObject v = array.optJSONObject(i);
        values.add(new CodedValue(v.opt("code"), v.optString("name")));
      }
      return new CodedValueDomain(o.optString("name"), values);
    }
    if ("range".equals(o.optString("type"))) {
      JSONArray range = o.optJSONArray("range");
      return new RangeDomain(o.optString("name"), range == null ? null : range.opt(0), range == null ? null : range.opt(1));
    }
    return null;
  }
}
