/*
 * Holds the image, overlay image, overlay view and caption of a thumbnail item together with the
 * SelectableItem it shows, and leaves setViewModel to the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.host.SelectableItem;

public abstract class ThumbnailBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public SelectableItem viewModel;

  public final ImageView imageView;

  public final ImageView overlayImage;

  public final View overlayView;

  public final TextView captionView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ThumbnailBaseBinding(Object _bindingComponent, View _root, ImageView imageView,
      ImageView overlayImage, View overlayView, TextView captionView) {
    // The observer slot count is fixed at 3 here, so every subclass works with three LiveData
    // slots.
    super(3, _root, _bindingComponent);
    this.imageView = imageView;
    this.overlayImage = overlayImage;
    this.overlayView = overlayView;
    this.captionView = captionView;
  }

  public abstract void setViewModel(SelectableItem viewModel);
}
