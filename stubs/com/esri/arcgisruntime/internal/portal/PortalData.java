// Stand-in for the mapping SDK's servers: reads the stand-in portal's plain JSON files.
package com.esri.arcgisruntime.internal.portal;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in portal and its feature services answer from JSON files in one folder: portal.json,
 * users.json, groups.json, items.json, webmaps/ITEMID.json, services/NAME.json (feature service
 * layers with their features) and geocode.json. The folder is the system property
 * {@value #PROPERTY}, else the environment variable {@value #ENV}, else stubs/portal-data found
 * from the working folder upwards. Edits made through the stand-in stay in memory.
 */
public final class PortalData {
  public static final String PROPERTY = "fieldmaps.portal.data";
  public static final String ENV = "FIELDMAPS_PORTAL_DATA";
  private static final Pattern SERVICE = Pattern.compile("/(?:rest/)?services/([^/]+)/(?:FeatureServer|MapServer)(?:/(\\d+))?");
  private static final Map<String, Object> cache = new HashMap<>();

  private PortalData() {
  }

  public static File folder() {
    String configured = System.getProperty(PROPERTY);
    if (configured == null || configured.isEmpty()) {
      configured = System.getenv(ENV);
    }
    if (configured != null && !configured.isEmpty()) {
      return new File(configured);
    }
    for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
      File candidate = new File(dir, "stubs/portal-data");
      if (candidate.isDirectory()) {
        return candidate;
      }
    }
    return new File("stubs/portal-data");
  }

  /** The parsed file (a JSONObject or JSONArray), read once and then kept; null when missing. */
  public static synchronized Object read(String relativePath) {
    File file = new File(folder(), relativePath);
    String key = file.getAbsolutePath();
    if (cache.containsKey(key)) {
      return cache.get(key);
    }
    Object value = null;
    if (file.isFile()) {
      try {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        value = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text);
      } catch (IOException | JSONException e) {
        throw new IllegalStateException("Cannot read " + file + ": " + e.getMessage(), e);
      }
    }
    cache.put(key, value);
    return value;
  }

  public static synchronized void reset() {
    cache.clear();
  }

  public static JSONObject object(String relativePath) {
    Object o = read(relativePath);
    return o instanceof JSONObject ? (JSONObject) o : null;
  }

  public static List<JSONObject> list(String relativePath) {
    List<JSONObject> out = new ArrayList<>();
    Object o = read(relativePath);
    if (o instanceof JSONArray) {
      JSONArray a = (JSONArray) o;
      for (int i = 0; i < a.length(); i++) {
        out.add(a.optJSONObject(i));
      }
    }
    return out;
  }

  public static JSONObject portal() {
    JSONObject o = object("portal.json");
    return o == null ? new JSONObject() : o;
  }

  public static JSONObject user(String username) {
    for (JSONObject u : list("users.json")) {
      if (u.optString("username").equalsIgnoreCase(String.valueOf(username))) {
        return u;
      }
    }
    return null;
  }

  /** True when the user exists and the password is the one on file. */
  public static boolean checkPassword(String username, String password) {
    JSONObject u = user(username);
    return u != null && u.optString("password").equals(password);
  }

  public static JSONObject group(String id) {
    return byId(list("groups.json"), id);
  }

  public static List<JSONObject> groups() {
    return list("groups.json");
  }

  public static List<JSONObject> items() {
    return list("items.json");
  }

  public static JSONObject item(String id) {
    return byId(items(), id);
  }

  public static JSONObject webMap(String itemId) {
    return object("webmaps/" + itemId + ".json");
  }

  private static JSONObject byId(List<JSONObject> list, String id) {
    for (JSONObject o : list) {
      if (o.optString("id").equals(id)) {
        return o;
      }
    }
    return null;
  }

  /** A feature service's JSON from any URL naming .../services/NAME/FeatureServer. */
  public static JSONObject service(String url) {
    Matcher m = SERVICE.matcher(String.valueOf(url));
    return m.find() ? object("services/" + m.group(1) + ".json") : null;
  }

  /** The layer a URL .../services/NAME/FeatureServer/ID names (layer 0 when no id is given). */
  public static JSONObject serviceLayer(String url) {
    JSONObject service = service(url);
    if (service == null) {
      return null;
    }
    Matcher m = SERVICE.matcher(url);
    m.find();
    int id = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
    JSONArray layers = service.optJSONArray("layers");
    for (int i = 0; layers != null && i < layers.length(); i++) {
      if (layers.optJSONObject(i).optInt("id") == id) {
        return layers.optJSONObject(i);
      }
    }
    return null;
  }

  public static List<String> strings(JSONArray array) {
    List<String> out = new ArrayList<>();
    for (int i = 0; array != null && i < array.length(); i++) {
      out.add(array.optString(i));
    }
    return out;
  }

  /** Adds an item to this session's items (items.json as read, kept in memory only). */
  public static synchronized void addItem(JSONObject item) {
    Object o = read("items.json");
    if (!(o instanceof JSONArray)) {
      o = new JSONArray();
      cache.put(new File(folder(), "items.json").getAbsolutePath(), o);
    }
    ((JSONArray) o).put(item);
  }
}
