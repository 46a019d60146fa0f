// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.SimpleLineSymbol.
package com.esri.arcgisruntime.symbology;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleLineSymbol extends Symbol {
  public enum Style {
    DASH("esriSLSDash"), DASH_DOT("esriSLSDashDot"), DASH_DOT_DOT("esriSLSDashDotDot"), DOT("esriSLSDot"), NULL("esriSLSNull"), SOLID("esriSLSSolid");

    final String json;

    Style(String json) {
      this.json = json;
    }

    static Style of(String json) {
      for (Style s : values()) {
        if (s.json.equals(json)) {
          return s;
        }
      }
      return SOLID;
    }
  }

  private Style style;
  private int color;
  private float width;
  JSONObject markerJson;

  public SimpleLineSymbol(Style style, int color, float width) {
    this.style = style;
    this.color = color;
    this.width = width;
  }

  public Style getStyle() {
    return style;
  }

  public void setStyle(Style style) {
    this.style = style;
  }

  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public float getWidth() {
    return width;
  }

  public void setWidth(float width) {
    this.width = width;
  }

  @Override
  JSONObject json() throws JSONException {
    JSONObject o = new JSONObject().put("type", "esriSLS").put("style", style.json).put("color", color(color)).put("width", width);
    if (markerJson != null) {
      o.put("marker", markerJson);
    }
    return o;
  }

  @Override
  void draw(Canvas canvas, float cx, float cy, float scale) {
    if (style == Style.NULL) {
      return;
    }
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(color);
    paint.setStrokeWidth(width * scale);
    // DASH_DOT and DASH_DOT_DOT get the same plain pattern as DASH here: dashes four stroke widths
    // long with gaps of two. The SDK draws dots between the dashes for those styles.
    if (style != Style.SOLID) {
      float w = Math.max(1, width * scale);
      paint.setPathEffect(new DashPathEffect(style == Style.DOT ? new float[] {w, w * 2} : new float[] {w * 4, w * 2}, 0));
    }
    float half = swatchSize() * scale / 2 - 1;
    canvas.drawLine(cx - half, cy, cx + half, cy, paint);
  }
}
