// Stand-in for the mapping SDK's reading of package files (tile and map packages are zip files).
package com.esri.arcgisruntime.internal.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class PackageFiles {
  private PackageFiles() {
  }

  /** The first entry named thumbnail.* in the zip file at the path; null when there is none or the file is no zip. */
  public static byte[] thumbnail(String path) {
    try (ZipFile zip = new ZipFile(path)) {
      Enumeration<? extends ZipEntry> entries = zip.entries();
      while (entries.hasMoreElements()) {
        ZipEntry entry = entries.nextElement();
        String name = entry.getName().toLowerCase(java.util.Locale.ROOT);
        if (!entry.isDirectory() && name.substring(name.lastIndexOf('/') + 1).startsWith("thumbnail")) {
          try (InputStream in = zip.getInputStream(entry)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
              out.write(buffer, 0, n);
            }
            return out.toByteArray();
          }
        }
      }
    } catch (IOException e) {
      return null;
    }
    return null;
  }
}
