// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.MultilayerPolylineSymbol: stroke layers drawn in order.
package com.esri.arcgisruntime.symbology;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultilayerPolylineSymbol extends Symbol {
  private final List<SolidStrokeSymbolLayer> symbolLayers = new ArrayList<>();

  public MultilayerPolylineSymbol(List<SolidStrokeSymbolLayer> symbolLayers) {
    this.symbolLayers.addAll(symbolLayers);
  }

  public List<SolidStrokeSymbolLayer> getSymbolLayers() {
    return symbolLayers;
  }

  @Override
  JSONObject json() throws JSONException {
    JSONArray layers = new JSONArray();
    for (SolidStrokeSymbolLayer l : symbolLayers) {
      layers.put(new JSONObject().put("type", "CIMSolidStroke").put("width", l.getWidth()).put("color", color(l.getColor())));
    }
    return new JSONObject().put("type", "CIMSymbolReference").put("symbol", new JSONObject().put("type", "CIMLineSymbol").put("symbolLayers", layers));
  }

  @Override
  void draw(Canvas canvas, float cx, float cy, float scale) {
    float half = swatchSize() * scale / 2 - 1;
    for (SolidStrokeSymbolLayer l : symbolLayers) {
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(l.getColor());
      paint.setStrokeWidth((float) l.getWidth() * scale);
      for (DashGeometricEffect e : l.getGeometricEffects()) {
        float[] intervals = new float[e.getDashTemplate().size() - e.getDashTemplate().size() % 2];
        for (int i = 0; i < intervals.length; i++) {
          intervals[i] = e.getDashTemplate().get(i).floatValue() * scale;
        }
        if (intervals.length > 0) {
          paint.setPathEffect(new DashPathEffect(intervals, 0));
        }
      }
      canvas.drawLine(cx - half, cy, cx + half, cy, paint);
    }
  }
}
