/*
 * Binds a barcode scanner screen to a BarcodeScannerViewModel. The flash button's icon follows the
 * view model's flashLight LiveData and its visibility follows showFlashlight, while clicks on the
 * close and flash buttons are routed back to the view model through onClick. Each change is
 * recorded as a bit in dirtyFlags: 0x1 for a flashLight value, 0x2 for a showFlashlight value, 0x4
 * for a new view model and 0x8 for a full invalidate. executeBindings applies those bits after
 * requestRebind, and LiveData changes reach it through onFieldChange via observer slots 0 and 1,
 * which executeBindings itself registers.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.dialog.host.EventKt;
import barcode.scan.BarcodeScannerViewModel;
import callback.ClickListener;
import com.esri.fieldmaps.beta.R;
import com.esri.utilities.barcodescanner.ViewfinderView;
import androidx.appcompat.content.res.AppCompatResources;

public final class BarcodeScannerBinding extends BarcodeScannerBaseBinding implements ClickListener.ClickCallback {
  /**
   * Maps the two views located by id to slots 3 and 4 of the array built by mapBindings; the casts
   * in the private constructor depend on these slot numbers.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.barcode_camera_view, 3);
    VIEW_IDS.put(R.id.barcode_viewfinder_view, 4);
  }

  // listeners
  public final ClickListener closeClickListener;

  /**
   * Both listeners forward to onClick with the id given at construction: 1 for close, 2 for flash.
   */
  public final ClickListener flashClickListener;

  // dirty flag
  public long dirtyFlags = -1L;

  public BarcodeScannerBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects five views from root, and the private constructor casts each slot to a
    // fixed view type, so the layout must supply those types at those positions.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
  }

  private BarcodeScannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (PreviewView) bindings[3],
        (AppCompatImageButton) bindings[1],
        (AppCompatImageButton) bindings[2],
        (ViewfinderView) bindings[4],
        (ConstraintLayout) bindings[0]);
    // Clears the tags the layout used to locate these views, leaving their tag fields free; the
    // root then keeps this binding so it can be found from the view.
    this.closeButton.setTag(null);
    this.flashButton.setTag(null);
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.flashClickListener = new ClickListener(this, 2);
    this.closeClickListener = new ClickListener(this, 1);
    // Sets only the 0x8 bit and schedules a rebind. Because 0x8 lies inside both the 0xd and 0xe
    // masks, the first pass also sets the icon and visibility, and it alone attaches the click
    // listeners and tooltips.
    invalidateAll();
  }

  @Override
  public final void setViewModel(BarcodeScannerViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x4 is inside both masks, so a new view model re-reads both LiveData sources and
      // re-registers slots 0 and 1, but it does not re-attach the listeners, which depend on 0x8
      // alone.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public final void onClick(View v, int id) {
    if (id == 1) {
      BarcodeScannerViewModel viewModel = this.viewModel;
      if (viewModel != null) {
        // The scan result is cleared first, and the close event is fired after it.
        viewModel.setScanResult(null);
        EventKt.triggerEvent(viewModel.getCloseEvent());
      }
    } else if (id == 2) {
      BarcodeScannerViewModel viewModel = this.viewModel;
      if (viewModel != null) {
        // A flashLight with no value yet makes the tap a no-op; otherwise the inverted state is
        // posted, but only while showFlashlight is exactly TRUE. Example: flashLight true and
        // showFlashlight true posts false, while showFlashlight null posts nothing.
        Boolean flashLight = viewModel.getFlashLight().getValue();
        if (flashLight != null) {
          boolean flashOn = flashLight;
          if (Boolean.TRUE.equals(viewModel.getShowFlashlight().getValue())) {
            EventKt.postEvent(viewModel.getFlashLightEvent(), (!(flashOn)));
          }
        }
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copies and clears the flags under the lock, so a change that lands while views are being
    // updated sets its bit again and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BarcodeScannerViewModel viewModel = this.viewModel;
    Drawable flashDrawable = null;
    int flashVisibility = 0;
    // Example: with only 0x2 set (showFlashlight changed), the 0xd test fails and the 0xe test
    // passes, so just the visibility is recomputed and the icon is left as it is.
    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xdL) != 0) {
        LiveData<Boolean> flashLight = (viewModel != null) ? viewModel.getFlashLight() : null;
        updateLiveDataRegistration(0, flashLight);
        // safeUnbox turns a missing view model, LiveData or value into false, so the flash-off
        // icon is shown in each of those cases.
        boolean flashOn = safeUnbox((flashLight != null) ? (Boolean) flashLight.getValue() : null);
        if ((dirtyFlags & 0xdL) != 0)
        {
          if(flashOn)
          {
            dirtyFlags |= 0x20L;
          }
          else
          {
            dirtyFlags |= 0x10L;
          }
        }
        flashDrawable = AppCompatResources.getDrawable(this.flashButton.getContext(), flashOn
            ? R.drawable.ic_flash_on_white
            : R.drawable.ic_flash_off_white);
      }
      if ((dirtyFlags & 0xeL) != 0) {
        LiveData<Boolean> showFlashlight = (viewModel != null) ? viewModel.getShowFlashlight() : null;
        updateLiveDataRegistration(1, showFlashlight);
        // Likewise a missing view model, LiveData or value gives false here, which makes the flash
        // button GONE.
        boolean flashlightShown = safeUnbox((showFlashlight != null) ? (Boolean) showFlashlight.getValue() : null);
        if ((dirtyFlags & 0xeL) != 0) {
          if (flashlightShown) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
        flashVisibility = flashlightShown ? View.VISIBLE : View.GONE;
      }
    }
    // Each tooltip copies its button's content description, read once per full invalidate.
    if ((dirtyFlags & 0x8L) != 0) {
      this.closeButton.setOnClickListener(this.closeClickListener);
      androidx.appcompat.widget.TooltipCompat.setTooltipText(this.closeButton, this.closeButton.getContentDescription());
      this.flashButton.setOnClickListener(this.flashClickListener);
      androidx.appcompat.widget.TooltipCompat.setTooltipText(this.flashButton, this.flashButton.getContentDescription());
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.flashButton.setVisibility(flashVisibility);
    }
    if ((dirtyFlags & 0xdL) != 0) this.flashButton.setImageDrawable(flashDrawable);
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
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int index, int fieldId, Object arg) {
    switch (index) {
      case 0: return onChangeViewModelFlashLight((LiveData<Boolean>) arg, fieldId);
      case 1: return onChangeViewModelShowFlashlight((LiveData<Boolean>) arg, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelFlashLight(LiveData<Boolean> ViewModelFlashLight,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelShowFlashlight(LiveData<Boolean> ViewModelShowFlashlight,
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
      setViewModel((BarcodeScannerViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public static BarcodeScannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (BarcodeScannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.barcode_scanner_fragment, parent, attachToParent, null);
  }
}
