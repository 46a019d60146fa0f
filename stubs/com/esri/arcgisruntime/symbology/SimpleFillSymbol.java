// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.SimpleFillSymbol.
package com.esri.arcgisruntime.symbology;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleFillSymbol extends Symbol {
  public enum Style {
    BACKWARD_DIAGONAL("esriSFSBackwardDiagonal"), CROSS("esriSFSCross"), DIAGONAL_CROSS("esriSFSDiagonalCross"), FORWARD_DIAGONAL("esriSFSForwardDiagonal"),
    HORIZONTAL("esriSFSHorizontal"), NULL("esriSFSNull"), SOLID("esriSFSSolid"), VERTICAL("esriSFSVertical");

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
  private Symbol outline;

  public SimpleFillSymbol(Style style, int color, Symbol outline) {
    this.style = style;
    this.color = color;
    this.outline = outline;
  }

  public Style getStyle() {
    return style;
  }

  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public Symbol getOutline() {
    return outline;
  }

  public void setOutline(Symbol outline) {
    this.outline = outline;
  }

  @Override
  JSONObject json() throws JSONException {
    JSONObject o = new JSONObject().put("type", "esriSFS").put("style", style.json).put("color", color(color));
    if (outline != null) {
      o.put("outline", outline.json());
    }
    return o;
  }

  @Override
  void draw(Canvas canvas, float cx, float cy, float scale) {
    float half = swatchSize() * scale / 2 - 2 * scale;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Every style but NULL is painted as one solid block here, so hatch styles such as CROSS or
    // HORIZONTAL look like SOLID, unlike the SDK, which draws their hatch lines.
    if (style != Style.NULL) {
      paint.setColor(color);
      canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
    }
    if (outline instanceof SimpleLineSymbol) {
      SimpleLineSymbol line = (SimpleLineSymbol) outline;
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(line.getColor());
      paint.setStrokeWidth(line.getWidth() * scale);
      canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
    } else if (outline != null) {
      outline.draw(canvas, cx, cy, scale);
    }
  }
}
