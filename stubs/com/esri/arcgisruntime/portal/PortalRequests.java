// Stand-in for the portal's REST endpoints the app calls directly: answers from the stand-in portal data.
package com.esri.arcgisruntime.portal;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.arcgisruntime.io.HttpResponseException;

/**
 * Answers: .../portals/self/subscriptionInfo (portal.json "subscriptionInfo"); .../content/items/ID/resources/NAME
 * (the file resources/ID/NAME in the data folder); .../content/items/ID/share|unshare?groups=G (adds or removes the
 * group on the item, in memory); a feature service or layer URL (its JSON without the features). Anything else is
 * a 404.
 */
final class PortalRequests {
  private static final Pattern RESOURCE = Pattern.compile("/content/items/([^/?]+)/resources/([^?]+)");
  private static final Pattern SHARE = Pattern.compile("/content/items/([^/?]+)/(share|unshare)\\?.*groups=([^&]+)");

  private PortalRequests() {
  }

  static String answer(Portal portal, String url, boolean post) throws Exception {
    if (url.matches(".*/sharing/rest(/portals/self)?/?(\\?.*)?$")) {
      return selfInfo();
    }
    if (url.contains("/portals/self/subscriptionInfo")) {
      JSONObject info = PortalData.portal().optJSONObject("subscriptionInfo");
      return (info == null ? new JSONObject() : info).toString();
    }
    Matcher m = RESOURCE.matcher(url);
    if (m.find()) {
      File file = new File(PortalData.folder(), "resources/" + m.group(1) + "/" + m.group(2));
      if (!file.isFile()) {
        throw new HttpResponseException(404, "Resource does not exist or is inaccessible.");
      }
      return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
    m = SHARE.matcher(url);
    if (m.find() && post) {
      JSONObject item = PortalData.item(m.group(1));
      if (item == null) {
        throw new HttpResponseException(404, "Item does not exist or is inaccessible.");
      }
      JSONArray groups = item.optJSONArray("groups") == null ? new JSONArray() : item.getJSONArray("groups");
      JSONArray updated = new JSONArray();
      for (int i = 0; i < groups.length(); i++) {
        if (!groups.optString(i).equals(m.group(3))) {
          updated.put(groups.optString(i));
        }
      }
      if (m.group(2).equals("share")) {
        updated.put(m.group(3));
      }
      item.put("groups", updated);
      return new JSONObject().put("itemId", m.group(1)).put("notSharedWith", new JSONArray()).toString();
    }
    JSONObject layer = url.matches(".*/(FeatureServer|MapServer)/\\d+/?(\\?.*)?$") ? PortalData.serviceLayer(url) : null;
    JSONObject service = layer != null ? layer : PortalData.service(url);
    if (service != null) {
      JSONObject copy = new JSONObject(service.toString());
      copy.remove("features");
      if (layer == null && copy.optJSONArray("layers") != null) {
        for (int i = 0; i < copy.getJSONArray("layers").length(); i++) {
          copy.getJSONArray("layers").getJSONObject(i).remove("features");
        }
      }
      return copy.toString();
    }
    throw new HttpResponseException(404, "Not found: " + url);
  }

  /** sharing/rest and sharing/rest/portals/self: the portal's access and version from portal.json. */
  static String selfInfo() throws Exception {
    JSONObject portal = PortalData.portal();
    JSONObject o = new JSONObject();
    o.put("access", portal.optString("access", "public"));
    o.put("currentVersion", portal.optString("currentVersion", "11.1"));
    return o.toString();
  }
}
