// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.Symbol: symbols as plain values with
// their web map JSON and a small swatch drawn with android.graphics.
package com.esri.arcgisruntime.symbology;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;

public abstract class Symbol {
  /** The symbol as web map JSON. */
  abstract JSONObject json() throws JSONException;

  /** Draws the symbol centred on (cx, cy); sizes are multiplied by scale. */
  abstract void draw(Canvas canvas, float cx, float cy, float scale);

  /** The size the swatch needs, in points, before scaling. */
  float swatchSize() {
    return 20f;
  }

  public String toJson() {
    try {
      return json().toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Reads a web map symbol (esriSMS, esriSLS, esriSFS, esriTS, esriPMS). */
  public static Symbol fromJson(String json) {
    try {
      return fromJson(new JSONObject(json));
    } catch (JSONException e) {
      throw new IllegalArgumentException("Invalid symbol JSON: " + e.getMessage(), e);
    }
  }

  static Symbol fromJson(JSONObject o) throws JSONException {
    if (o == null) {
      return null;
    }
    String type = o.optString("type");
    int color = color(o.optJSONArray("color"));
    switch (type) {
      case "esriSMS": {
        SimpleMarkerSymbol s = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.of(o.optString("style")), color, (float) o.optDouble("size", 8));
        s.setAngle((float) o.optDouble("angle", 0));
        s.setOffsetX((float) o.optDouble("xoffset", 0));
        s.setOffsetY((float) o.optDouble("yoffset", 0));
        JSONObject outline = o.optJSONObject("outline");
        if (outline != null) {
          outline.put("type", "esriSLS");
          s.setOutline((SimpleLineSymbol) fromJson(outline));
        }
        return s;
      }
      case "esriSLS": {
        SimpleLineSymbol s = new SimpleLineSymbol(SimpleLineSymbol.Style.of(o.optString("style")), color, (float) o.optDouble("width", 1));
        JSONObject marker = o.optJSONObject("marker");
        if (marker != null) {
          s.markerJson = marker;
        }
        return s;
      }
      case "esriSFS": {
        JSONObject outline = o.optJSONObject("outline");
        if (outline != null) {
          outline.put("type", "esriSLS");
        }
        return new SimpleFillSymbol(SimpleFillSymbol.Style.of(o.optString("style")), color, outline == null ? null : (SimpleLineSymbol) fromJson(outline));
      }
      case "esriTS": {
        JSONObject font = o.optJSONObject("font");
        return new TextSymbol((float) (font == null ? 10 : font.optDouble("size", 10)), o.optString("text"), color,
            TextSymbol.HorizontalAlignment.of(o.optString("horizontalAlignment")), TextSymbol.VerticalAlignment.of(o.optString("verticalAlignment")));
      }
      case "esriPMS": {
        PictureMarkerSymbol s = new PictureMarkerSymbol(o.optString("url"));
        s.imageData = o.optString("imageData", null);
        s.setWidth((float) o.optDouble("width", 0));
        s.setHeight((float) o.optDouble("height", 0));
        s.setOffsetX((float) o.optDouble("xoffset", 0));
        s.setOffsetY((float) o.optDouble("yoffset", 0));
        return s;
      }
      default:
        // Only these five web map symbol types are read here, and any other type throws
        // IllegalArgumentException; the SDK's Symbol.fromJson also reads further kinds, such as
        // picture fill symbols.
        throw new IllegalArgumentException("Unsupported symbol type: " + type);
    }
  }

  /** A swatch of the symbol on the given background colour. */
  public ListenableFuture<Bitmap> createSwatchAsync(int backgroundColor, float screenScale) {
    return SimpleFuture.run(() -> swatch(backgroundColor, screenScale));
  }

  public ListenableFuture<Bitmap> createSwatchAsync(Context context, int backgroundColor) {
    float density = context == null ? 1f : context.getResources().getDisplayMetrics().density;
    return createSwatchAsync(backgroundColor, density);
  }

  Bitmap swatch(int backgroundColor, float scale) {
    int side = Math.max(1, Math.round(swatchSize() * scale));
    Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(backgroundColor);
    draw(canvas, side / 2f, side / 2f, scale);
    return bitmap;
  }

  static int color(JSONArray rgba) {
    if (rgba == null || rgba.length() < 3) {
      return 0;
    }
    int a = rgba.length() > 3 ? rgba.optInt(3, 255) : 255;
    return (a << 24) | (rgba.optInt(0) << 16) | (rgba.optInt(1) << 8) | rgba.optInt(2);
  }

  static JSONArray color(int argb) {
    return new JSONArray().put((argb >> 16) & 0xff).put((argb >> 8) & 0xff).put(argb & 0xff).put((argb >>> 24) & 0xff);
  }
}
