/*
 * Shows the title of a location-alert status item in a text view. Setting the item with variable
 * id 2 sets bit 0x1, and invalidateAll sets 0x2. executeBindings writes the title whenever either
 * bit is pending. The image and the separator are mapped but get no bound values.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.esri.fieldmaps.beta.R;

import app.gps.LocationAlertsStatusItem;

public final class StatusTextBinding extends BaseStatusBinding {
  /**
   * Maps the image and separator ids to slots 2 and 3. Slots 0 and 1 hold the root and the status
   * text.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.status_image, 2);
    sViewsWithIds.put(R.id.bottom_separator, 3);
  }

  public long dirtyFlags = -1L;

  @SuppressWarnings({"unchecked", "UnnecessaryBoxing"})
  public StatusTextBinding(final DataBindingComponent bindingComponent, final View root) {
    // 4 slots: 0 is the root layout, 1 the status text, 2 the image and 3 the separator.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private StatusTextBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root,
        (View) bindings[3],
        (ImageView) bindings[2],
        (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((TextView) statusText).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0L)
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int id, final int field, final Object value) {
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      // Stores the item and sets 0x1, so the next bind rewrites the title.
      mViewModel = (LocationAlertsStatusItem) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(2);
      requestRebind();
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LocationAlertsStatusItem viewModel = (LocationAlertsStatusItem) mViewModel;
    String viewModelLabel = null;

    // A null item leaves the label null, and setText then clears the text.
    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
          viewModelLabel = viewModel.title;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText((TextView) statusText, viewModelLabel);
    }
  }
}
