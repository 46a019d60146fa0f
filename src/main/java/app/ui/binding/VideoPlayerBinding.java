/*
 * Binds a media preview to a MediaPreviewViewModel. The cover image shows the view model's preview
 * drawable and is hidden when there is none, the video view is shown only while the uri LiveData
 * holds a value, and a click on the video view sends a play event. Bits in dirtyFlags record
 * changes: 0x1 for a preview value, 0x2 for a uri value, 0x4 for a new view model and 0x8 for a
 * full invalidate. Observer slot 0 serves preview and slot 1 serves uri, and executeBindings
 * applies only the parts whose bits are set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.dialog.host.Event;
import audioplayer.MediaPreviewViewModel;
import callback.ClickListener;
import com.esri.fieldmaps.beta.R;
import kotlin.Unit;

public final class VideoPlayerBinding extends VideoPlayerBaseBinding implements ClickListener.ClickCallback {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // The play image is found by id into slot 3; the cover image is slot 1, the video view slot 2
    // and the root slot 0.
    VIEW_IDS.put(R.id.playImage, 3);
  }

  // listeners
  public final ClickListener playClickListener;

  // dirty flag
  public long dirtyFlags = -1L;

  public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1],
        (ImageView) bindings[3],
        (VideoView) bindings[2]);
    this.coverImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.videoView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Listener id 1 is the only one in use, so onClick does not check the id.
    this.playClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void setViewModel(MediaPreviewViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public final void onClick(View v, int id) {
    // A click with no view model set does nothing.
    MediaPreviewViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      // setValue is allowed only on the main thread, and each click wraps Unit in a new Event.
      viewModel.playEvent.setValue(new Event<>(Unit.INSTANCE));
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MediaPreviewViewModel viewModel = this.viewModel;
    Drawable preview = null;
    int coverVisibility = 0;
    int videoVisibility = 0;
    // Example: when the preview LiveData gets a drawable, 0x1 is set and only the 0xd branch runs,
    // so the cover image receives the drawable and becomes VISIBLE while the video view keeps its
    // visibility.
    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xdL) != 0) {
        LiveData<Drawable> previewData = (viewModel != null) ? viewModel.preview : null;
        updateLiveDataRegistration(0, previewData);
        preview = (previewData != null) ? (Drawable) previewData.getValue() : null;
        // A null preview, whether from a missing view model, LiveData or value, clears the cover's
        // drawable and hides it.
        boolean noPreview = (preview == null);
        if ((dirtyFlags & 0xdL) != 0) {
          if (noPreview) {
            dirtyFlags |= 0x20L;
          } else {
            dirtyFlags |= 0x10L;
          }
        }
        coverVisibility = noPreview ? View.GONE : View.VISIBLE;
      }
      if ((dirtyFlags & 0xeL) != 0) {
        LiveData<Uri> uriData = (viewModel != null) ? viewModel.uri : null;
        updateLiveDataRegistration(1, uriData);
        Uri uri = (uriData != null) ? (Uri) uriData.getValue() : null;
        // Only whether a uri is present matters here; this binding never hands the uri itself to
        // the video view.
        boolean noUri = (uri == null);
        if ((dirtyFlags & 0xeL) != 0) {
          if (noUri) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
        videoVisibility = noUri ? View.GONE : View.VISIBLE;
      }
    }
    // The click listener goes on the video view, not the play image, and is attached only on a
    // full invalidate.
    if ((dirtyFlags & 0x8L) != 0) {
      this.videoView.setOnClickListener(this.playClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.coverImage.setImageDrawable(preview);
      this.coverImage.setVisibility(coverVisibility);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.videoView.setVisibility(videoVisibility);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x8 passes both masks, so the first pass also sets the cover and video visibility.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int index, int fieldId, Object arg) {
    switch (index) {
      case 0: return onChangeViewModelPreview((LiveData<Drawable>) arg, fieldId);
      case 1: return onChangeViewModelUri((LiveData<Uri>) arg, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelPreview(LiveData<Drawable> ViewModelPreview,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelUri(LiveData<Uri> ViewModelUri,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (4 == variableId) {
      setViewModel((MediaPreviewViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
