// Stand-in for the mapping SDK class com.esri.arcgisruntime.portal.PortalUser.
package com.esri.arcgisruntime.portal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.internal.portal.PortalData;

public final class PortalUser {
  private final Portal portal;
  private final JSONObject json;

  PortalUser(Portal portal, JSONObject json) {
    this.portal = portal;
    this.json = json;
  }

  public Portal getPortal() {
    return portal;
  }

  public String getUsername() {
    return json.optString("username");
  }

  public String getFullName() {
    return json.optString("fullName");
  }

  public String getEmail() {
    return json.optString("email");
  }

  public String getUnits() {
    return json.optString("units");
  }

  public String getRole() {
    return json.optString("role");
  }

  public Calendar getCreated() {
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(json.optLong("created"));
    return c;
  }

  List<String> groupIds() {
    return PortalData.strings(json.optJSONArray("groups"));
  }

  public List<PortalGroup> getGroups() {
    List<PortalGroup> groups = new ArrayList<>();
    for (String id : groupIds()) {
      JSONObject g = PortalData.group(id);
      if (g != null) {
        groups.add(new PortalGroup(portal, g));
      }
    }
    return groups;
  }

  public List<PortalPrivilege> getPrivileges() {
    List<PortalPrivilege> list = new ArrayList<>();
    for (String p : PortalData.strings(json.optJSONArray("privileges"))) {
      list.add(new PortalPrivilege(p));
    }
    return list;
  }

  /** The user's JSON less the password. */
  public String getUnknownJson() {
    JSONObject copy = new JSONObject();
    for (java.util.Iterator<String> it = json.keys(); it.hasNext();) {
      String key = it.next();
      if (!key.equals("password")) {
        try {
          copy.put(key, json.opt(key));
        } catch (org.json.JSONException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    return copy.toString();
  }

  public ListenableFuture<byte[]> fetchThumbnailAsync() {
    return SimpleFuture.of(null);
  }
}
