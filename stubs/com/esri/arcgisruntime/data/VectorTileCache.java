// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.VectorTileCache: a vector tile package file on the device.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.util.PackageFiles;

public class VectorTileCache {
  private final String path;

  public VectorTileCache(String path) {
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
