// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.TextSymbol.
package com.esri.arcgisruntime.symbology;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.json.JSONException;
import org.json.JSONObject;

public class TextSymbol extends MarkerSymbol {
  public enum HorizontalAlignment {
    LEFT("left"), CENTER("center"), RIGHT("right"), JUSTIFY("justify");

    final String json;

    HorizontalAlignment(String json) {
      this.json = json;
    }

    static HorizontalAlignment of(String json) {
      for (HorizontalAlignment a : values()) {
        if (a.json.equals(json)) {
          return a;
        }
      }
      return CENTER;
    }
  }

  public enum VerticalAlignment {
    TOP("top"), MIDDLE("middle"), BASELINE("baseline"), BOTTOM("bottom");

    final String json;

    VerticalAlignment(String json) {
      this.json = json;
    }

    static VerticalAlignment of(String json) {
      for (VerticalAlignment a : values()) {
        if (a.json.equals(json)) {
          return a;
        }
      }
      return MIDDLE;
    }
  }

  private float size;
  private String text;
  private int color;
  private HorizontalAlignment horizontalAlignment;
  private VerticalAlignment verticalAlignment;

  public TextSymbol(float size, String text, int color, HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment) {
    this.size = size;
    this.text = text;
    this.color = color;
    this.horizontalAlignment = horizontalAlignment;
    this.verticalAlignment = verticalAlignment;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public float getSize() {
    return size;
  }

  public int getColor() {
    return color;
  }

  @Override
  JSONObject json() throws JSONException {
    // Only the font size goes into the font object here, because this stub keeps no font family,
    // weight, style or halo, which the SDK's TextSymbol does keep and write.
    return new JSONObject().put("type", "esriTS").put("text", text).put("color", color(color))
        .put("horizontalAlignment", horizontalAlignment.json).put("verticalAlignment", verticalAlignment.json)
        .put("angle", angle).put("xoffset", offsetX).put("yoffset", offsetY).put("font", new JSONObject().put("size", size));
  }

  @Override
  float swatchSize() {
    return size * Math.max(1, text == null ? 1 : text.length()) * 0.6f + 4;
  }

  @Override
  void draw(Canvas canvas, float cx, float cy, float scale) {
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(color);
    paint.setTextSize(size * scale);
    paint.setTextAlign(Paint.Align.CENTER);
    canvas.drawText(text == null ? "" : text, cx, cy + size * scale / 3, paint);
  }
}
