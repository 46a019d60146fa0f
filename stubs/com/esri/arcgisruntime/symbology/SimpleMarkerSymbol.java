// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.SimpleMarkerSymbol.
package com.esri.arcgisruntime.symbology;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleMarkerSymbol extends MarkerSymbol {
  public enum Style {
    CIRCLE("esriSMSCircle"), CROSS("esriSMSCross"), DIAMOND("esriSMSDiamond"), SQUARE("esriSMSSquare"), TRIANGLE("esriSMSTriangle"), X("esriSMSX");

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
      return CIRCLE;
    }
  }

  private Style style;
  private int color;
  private float size;
  private SimpleLineSymbol outline;

  public SimpleMarkerSymbol(Style style, int color, float size) {
    this.style = style;
    this.color = color;
    this.size = size;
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

  public float getSize() {
    return size;
  }

  public void setSize(float size) {
    this.size = size;
  }

  public SimpleLineSymbol getOutline() {
    return outline;
  }

  public void setOutline(SimpleLineSymbol outline) {
    this.outline = outline;
  }

  @Override
  JSONObject json() throws JSONException {
    JSONObject o = new JSONObject().put("type", "esriSMS").put("style", style.json).put("color", color(color)).put("size", size)
        .put("angle", angle).put("xoffset", offsetX).put("yoffset", offsetY);
    if (outline != null) {
      o.put("outline", outline.json());
    }
    return o;
  }

  @Override
  float swatchSize() {
    return size + (outline == null ? 0 : outline.getWidth() * 2) + 2;
  }

  @Override
  void draw(Canvas canvas, float cx, float cy, float scale) {
    float r = size * scale / 2;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(color);
    Path path = shape(cx, cy, r);
    canvas.drawPath(path, paint);
    if (outline != null) {
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(outline.getColor());
      paint.setStrokeWidth(outline.getWidth() * scale);
      canvas.drawPath(path, paint);
    }
  }

  private Path shape(float cx, float cy, float r) {
    Path p = new Path();
    switch (style) {
      case SQUARE:
        p.addRect(cx - r, cy - r, cx + r, cy + r, Path.Direction.CW);
        break;
      case DIAMOND:
        p.moveTo(cx, cy - r);
        p.lineTo(cx + r, cy);
        p.lineTo(cx, cy + r);
        p.lineTo(cx - r, cy);
        p.close();
        break;
      case TRIANGLE:
        p.moveTo(cx, cy - r);
        p.lineTo(cx + r, cy + r);
        p.lineTo(cx - r, cy + r);
        p.close();
        break;
      case CROSS:
        p.addRect(cx - r, cy - r / 4, cx + r, cy + r / 4, Path.Direction.CW);
        p.addRect(cx - r / 4, cy - r, cx + r / 4, cy + r, Path.Direction.CW);
        break;
      case X:
        p.moveTo(cx - r, cy - r);
        p.lineTo(cx + r, cy + r);
        p.moveTo(cx + r, cy - r);
        p.lineTo(cx - r, cy + r);
        break;
      default:
        p.addCircle(cx, cy, r, Path.Direction.CW);
    }
    return p;
  }
}
