// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.GeotriggersInfo: the geotriggers a web map defines.
package com.esri.arcgisruntime.geotriggers;

import java.util.ArrayList;
import java.util.List;

public final class GeotriggersInfo {
  private final List<Geotrigger> geotriggers = new ArrayList<>();

  public List<Geotrigger> getGeotriggers() {
    return geotriggers;
  }
}
