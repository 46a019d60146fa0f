/*
 * Holds the cover image, play image and video view of a media preview screen together with its
 * MediaPreviewViewModel, and inflates that screen's layout, media_preview_fragment. Two LiveData
 * observer slots are reserved for the concrete binding.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;
import com.esri.fieldmaps.beta.R;

import audioplayer.MediaPreviewViewModel;

public abstract class VideoPlayerBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public MediaPreviewViewModel viewModel;

  public final ImageView coverImage;

  public final ImageView playImage;

  public final VideoView videoView;

  /** coverImage and videoView under the names the preview fragment reads. */
  public final ImageView imagePreview;

  /**
   * Both aliases point at the same view objects as coverImage and videoView, so a change made
   * through either name affects one view.
   */
  public final VideoView videoPreview;

  static {
    DEFAULT_VALUE = 0;
  }

  public VideoPlayerBaseBinding(Object _bindingComponent, View _root, ImageView coverImage,
      ImageView playImage, VideoView videoView) {
    super(2, _root, _bindingComponent);
    this.coverImage = coverImage;
    this.playImage = playImage;
    this.videoView = videoView;
    this.imagePreview = coverImage;
    this.videoPreview = videoView;
  }

  public abstract void setViewModel(MediaPreviewViewModel viewModel);

  public static VideoPlayerBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (VideoPlayerBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_preview_fragment, parent, attachToParent, null);
  }
}
