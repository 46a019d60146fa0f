// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.PictureMarkerSymbol.
package com.esri.arcgisruntime.symbology;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import org.json.JSONException;
import org.json.JSONObject;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;

public class PictureMarkerSymbol extends MarkerSymbol {
  private final String url;
  private final Bitmap bitmap;
  String imageData;
  private float width;
  private float height;

  /**
   * This stub never fetches the image at the URL, so draw paints nothing for such a symbol and its
   * width and height stay 0 until set, whereas the SDK symbol loads the picture from the URL.
   */
  public PictureMarkerSymbol(String url) {
    this.url = url;
    this.bitmap = null;
  }

  public PictureMarkerSymbol(BitmapDrawable drawable) {
    this.url = "";
    this.bitmap = drawable == null ? null : drawable.getBitmap();
    if (bitmap != null) {
      width = bitmap.getWidth();
      height = bitmap.getHeight();
    }
  }

  /** The symbol for an image, ready when returned. */
  public static ListenableFuture<PictureMarkerSymbol> createAsync(BitmapDrawable drawable) {
    return SimpleFuture.run(() -> new PictureMarkerSymbol(drawable));
  }

  public String getUrl() {
    return url;
  }

  public BitmapDrawable getImage(Resources resources) {
    return bitmap == null ? null : new BitmapDrawable(resources, bitmap);
  }

  public float getWidth() {
    return width;
  }

  public void setWidth(float width) {
    this.width = width;
  }

  public float getHeight() {
    return height;
  }

  public void setHeight(float height) {
    this.height = height;
  }

  @Override
  JSONObject json() throws JSONException {
    JSONObject o = new JSONObject().put("type", "esriPMS").put("width", width).put("height", height).put("angle", angle)
        .put("xoffset", offsetX).put("yoffset", offsetY);
    if (url != null && !url.isEmpty()) {
      o.put("url", url);
    }
    if (imageData != null) {
      o.put("imageData", imageData).put("contentType", "image/png");
    }
    return o;
  }

  @Override
  float swatchSize() {
    return Math.max(width, height) + 2;
  }

  @Override
  void draw(Canvas canvas, float cx, float cy, float scale) {
    if (bitmap != null) {
      float w = width * scale / 2;
      float h = height * scale / 2;
      canvas.drawBitmap(bitmap, null, new RectF(cx - w, cy - h, cx + w, cy + h), new Paint(Paint.FILTER_BITMAP_FLAG));
    }
  }
}
