// Stand-in for the mapping SDK class com.esri.arcgisruntime.portal.PortalFolder.
package com.esri.arcgisruntime.portal;

public final class PortalFolder {
  private final String folderId;
  private final String title;

  PortalFolder(String folderId, String title) {
    this.folderId = folderId;
    this.title = title;
  }

  public String getFolderId() {
    return folderId;
  }

  public String getTitle() {
    return title;
  }
}
