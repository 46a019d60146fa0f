// Stand-in for the mapping SDK class com.esri.arcgisruntime.security.SharedPreferencesCredentialPersistence.
package com.esri.arcgisruntime.security;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Keeps user-name/password and token credentials in the app's shared preferences as JSON. */
public final class SharedPreferencesCredentialPersistence extends CredentialPersistence {
  private final SharedPreferences preferences;

  public SharedPreferencesCredentialPersistence(Context context) {
    preferences = context.getSharedPreferences("arcgis_credentials", Context.MODE_PRIVATE);
  }

  @Override
  public void save(Map<String, Credential> credentials) {
    SharedPreferences.Editor editor = preferences.edit().clear();
    try {
      for (Map.Entry<String, Credential> e : credentials.entrySet()) {
        JSONObject o = new JSONObject();
        Credential c = e.getValue();
        if (c instanceof UserCredential) {
          o.put("type", "user").put("username", c.getUsername()).put("password", ((UserCredential) c).getPassword());
        } else if (c instanceof OAuthTokenCredential) {
          OAuthTokenCredential t = (OAuthTokenCredential) c;
          o.put("type", "oauth").put("username", t.getUsername()).put("accessToken", t.getAccessToken())
              .put("refreshToken", t.getRefreshToken());
        } else {
          continue;
        }
        editor.putString(e.getKey(), o.toString());
      }
    } catch (JSONException ex) {
      throw new IllegalStateException(ex);
    }
    editor.apply();
  }

  @Override
  public Map<String, Credential> load() {
    Map<String, Credential> map = new HashMap<>();
    for (Map.Entry<String, ?> e : preferences.getAll().entrySet()) {
      try {
        JSONObject o = new JSONObject(String.valueOf(e.getValue()));
        if ("user".equals(o.optString("type"))) {
          map.put(e.getKey(), new UserCredential(o.optString("username"), o.optString("password")));
        } else {
          map.put(e.getKey(), new OAuthTokenCredential(o.optString("username"), o.optString("accessToken"), o.optString("refreshToken")));
        }
      } catch (JSONException ex) {
        // an entry not written by this class is skipped
      }
    }
    return map;
  }

  @Override
  public void clear() {
    preferences.edit().clear().apply();
  }
}
