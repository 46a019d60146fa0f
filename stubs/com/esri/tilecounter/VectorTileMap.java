// Stand-in for the tile counting library com.esri.tilecounter (not served by any registry): a vector tile service's
// tile map, the quadtree {"index": [...]} telling which tiles exist (1: this tile and all below it, 0: none, a list
// of four: the upper left, upper right, lower left and lower right quarters).
package com.esri.tilecounter;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VectorTileMap {
  private final Object index;

  public VectorTileMap(byte[] json) {
    try {
      index = new JSONObject(new String(json, StandardCharsets.UTF_8)).get("index");
    } catch (org.json.JSONException e) {
      throw new IllegalArgumentException("not a tile map", e);
    }
  }

  /** Whether the tile at the level, row and column exists. */
  public boolean hasTile(int level, long row, long column) {
    Object node = index;
    for (int depth = 0; depth < level; depth++) {
      if (!(node instanceof JSONArray)) {
        break;
      }
      int shift = level - depth - 1;
      int quarter = (int) (((row >> shift) & 1) * 2 + ((column >> shift) & 1));
      node = ((JSONArray) node).opt(quarter);
    }
    if (node instanceof JSONArray) {
      return true;
    }
    return node instanceof Number && ((Number) node).intValue() != 0;
  }
}
