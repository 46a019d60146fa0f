// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ServiceGeodatabase: the feature service a service
// feature table belongs to.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.loadable.LoadableBase;
import com.esri.arcgisruntime.internal.portal.PortalData;

public final class ServiceGeodatabase extends LoadableBase {
  private final String uri;

  public ServiceGeodatabase(String uri) {
    this.uri = uri;
  }

  @Override
  protected void onLoad() {
    if (PortalData.service(uri) == null) {
      throw new IllegalStateException("No feature service at " + uri);
    }
  }

  public String getUri() {
    return uri;
  }

  /** Whether the service's data is branch versioned (its metadata's supportsBranchVersioning). */
  public boolean supportsBranchVersioning() {
    org.json.JSONObject service = PortalData.service(uri);
    return service != null && service.optBoolean("supportsBranchVersioning");
  }
}
