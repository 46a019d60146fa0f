// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.MobileMapPackage: an offline map folder as the
// stand-in's offline map task writes it: package.json ({"item", "maps": [web map JSON], "expiration", "locator"}) with
// the geodatabase files its maps name.
package com.esri.arcgisruntime.mapping;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.esri.arcgisruntime.internal.loadable.LoadableBase;
import com.esri.arcgisruntime.tasks.geocode.LocatorTask;

public final class MobileMapPackage extends LoadableBase {
  public static final String PACKAGE_FILE = "package.json";

  private final String path;
  private final List<ArcGISMap> maps = new ArrayList<>();
  private Expiration expiration;
  private LocatorTask locatorTask;
  private PackageItem item;

  public MobileMapPackage(String path) {
    this.path = path;
  }

  @Override
  protected void onLoad() throws Exception {
    File folder = new File(path);
    if (folder.isFile()) {
      folder = unpack(folder);
    }
    File file = new File(folder, PACKAGE_FILE);
    if (!file.isFile()) {
      throw new IllegalStateException("Not a mobile map package: " + path);
    }
    JSONObject o = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    item = new PackageItem(o.optJSONObject("item"));
    maps.clear();
    JSONArray array = o.optJSONArray("maps");
    for (int i = 0; array != null && i < array.length(); i++) {
      maps.add(new ArcGISMap(array.getJSONObject(i), folder, item));
    }
    expiration = o.optJSONObject("expiration") == null ? null : new Expiration(o.optJSONObject("expiration"));
    locatorTask = o.optString("locator").isEmpty() ? null : new LocatorTask(new File(folder, o.optString("locator")).getPath());
  }

  /** A package file (a zip of the folder) is unpacked next to it once, and read from there. */
  private static File unpack(File zipFile) throws java.io.IOException {
    File folder = new File(zipFile.getPath() + "_unpacked");
    if (!new File(folder, PACKAGE_FILE).isFile()) {
      try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(zipFile)) {
        for (java.util.Enumeration<? extends java.util.zip.ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
          java.util.zip.ZipEntry entry = e.nextElement();
          File out = new File(folder, entry.getName());
          if (!out.getCanonicalPath().startsWith(folder.getCanonicalPath())) {
            continue;
          }
          if (entry.isDirectory()) {
            out.mkdirs();
          } else {
            out.getParentFile().mkdirs();
            try (java.io.InputStream in = zip.getInputStream(entry)) {
              Files.copy(in, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
          }
        }
      }
    }
    return folder;
  }

  public String getPath() {
    return path;
  }

  public List<ArcGISMap> getMaps() {
    return Collections.unmodifiableList(maps);
  }

  public Expiration getExpiration() {
    return expiration;
  }

  public LocatorTask getLocatorTask() {
    return locatorTask;
  }

  public Item getItem() {
    return item;
  }

  /**
   * Has an empty body in this stub, while the SDK's close releases the resources and file locks
   * the loaded package holds.
   */
  public void close() {
  }

  /** The item a package describes itself with. */
  static final class PackageItem extends Item {
    PackageItem(JSONObject o) {
      if (o != null) {
        itemId = o.optString("id");
        title = o.optString("title");
        name = title;
        snippet = o.optString("snippet");
        description = o.optString("description");
        modified = calendar(o.optLong("modified"));
        created = calendar(o.optLong("created"));
        typeKeywords.addAll(com.esri.arcgisruntime.internal.portal.PortalData.strings(o.optJSONArray("typeKeywords")));
      }
    }

    @Override
    protected void onLoad() {
    }
  }
}
