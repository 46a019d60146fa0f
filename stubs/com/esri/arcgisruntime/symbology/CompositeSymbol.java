// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.CompositeSymbol: symbols drawn in list order.
package com.esri.arcgisruntime.symbology;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Canvas;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompositeSymbol extends Symbol {
  private final List<Symbol> symbols = new ArrayList<>();

  public CompositeSymbol() {
  }

  public CompositeSymbol(Iterable<? extends Symbol> symbols) {
    for (Symbol s : symbols) {
      this.symbols.add(s);
    }
  }

  public List<Symbol> getSymbols() {
    return symbols;
  }

  @Override
  JSONObject json() throws JSONException {
    JSONArray parts = new JSONArray();
    for (Symbol s : symbols) {
      parts.put(s.json());
    }
    return new JSONObject().put("type", "CIMSymbolReference").put("symbols", parts);
  }

  @Override
  float swatchSize() {
    float max = 1;
    for (Symbol s : symbols) {
      max = Math.max(max, s.swatchSize());
    }
    return max;
  }

  @Override
  void draw(Canvas canvas, float cx, float cy, float scale) {
    for (Symbol s : symbols) {
      s.draw(canvas, cx, cy, scale);
    }
  }
}
