// Stand-in for the mapping SDK class com.esri.arcgisruntime.ArcGISRuntimeEnvironment.
package com.esri.arcgisruntime;

import java.util.ArrayList;
import java.util.List;

/** Keeps the licence strings it is given; the stand-in grants no licence level from them. */
public final class ArcGISRuntimeEnvironment {
  private static String licenseKey;
  private static final List<String> extensionLicenses = new ArrayList<>();
  private static String apiKey = "";

  private ArcGISRuntimeEnvironment() {
  }

  public static void setLicense(String licenseKey, List<String> extensions) {
    ArcGISRuntimeEnvironment.licenseKey = licenseKey;
    extensionLicenses.clear();
    if (extensions != null) {
      extensionLicenses.addAll(extensions);
    }
  }

  public static void setLicense(String licenseKey) {
    setLicense(licenseKey, null);
  }

  public static String getLicenseKey() {
    return licenseKey;
  }

  public static void setApiKey(String key) {
    apiKey = key == null ? "" : key;
  }

  public static String getApiKey() {
    return apiKey;
  }
}
