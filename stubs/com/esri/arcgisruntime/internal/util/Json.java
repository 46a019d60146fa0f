// Stand-in helper: JSON values as the plain maps and lists the SDK hands out for unknown web map properties.
package com.esri.arcgisruntime.internal.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Json {
  private Json() {
  }

  public static Map<String, Object> toMap(JSONObject o) {
    Map<String, Object> map = new LinkedHashMap<>();
    if (o == null) {
      return map;
    }
    for (Iterator<String> it = o.keys(); it.hasNext(); ) {
      String key = it.next();
      map.put(key, value(o.opt(key)));
    }
    return map;
  }

  public static List<Object> toList(JSONArray a) {
    List<Object> list = new ArrayList<>();
    for (int i = 0; a != null && i < a.length(); i++) {
      list.add(value(a.opt(i)));
    }
    return list;
  }

  private static Object value(Object v) {
    if (v instanceof JSONObject) {
      return toMap((JSONObject) v);
    }
    if (v instanceof JSONArray) {
      return toList((JSONArray) v);
    }
    return v == JSONObject.NULL ? null : v;
  }
}
