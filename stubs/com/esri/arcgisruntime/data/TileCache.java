// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.TileCache: a tile package file on the device.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.util.PackageFiles;

public class TileCache {
  private final String path;

  public TileCache(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }

  /** The package's thumbnail image, when the package (a zip file) holds one. */
  public byte[] getThumbnail() {
    return PackageFiles.thumbnail(path);
  }
}
