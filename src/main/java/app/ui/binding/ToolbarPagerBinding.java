/*
 * Binds a toolbar to a ToolbarViewModel so that its title and subtitle follow the view model's
 * title and subtitle LiveData. Bits in dirtyFlags record what changed: 0x1 for a subtitle value,
 * 0x2 for a title value, 0x4 for a new view model and 0x8 for a full invalidate. executeBindings
 * reads only the LiveData whose bits are set, and onFieldChange maps observer slot 0 to the
 * subtitle and slot 1 to the title.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.appbar.MaterialToolbar;

import audioplayer.ToolbarViewModel;

public final class ToolbarPagerBinding extends ToolbarPagerBaseBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // The view pager and snackbar area are found by id into slots 2 and 3; slot 1 is the toolbar
    // and slot 0 the root constraint layout.
    VIEW_IDS.put(R.id.viewPager, 2);
    VIEW_IDS.put(R.id.snackbar_area, 3);
  }

  // dirty flag
  public long dirtyFlags = -1L;

  public ToolbarPagerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  private ToolbarPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (MaterialToolbar) bindings[1],
        (CoordinatorLayout) bindings[3],
        (ViewPager2) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.toolbar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void setViewModel(ToolbarViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x4 falls in both the 0xd and 0xe masks, so a new view model refreshes the title and
      // subtitle together.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change arriving mid-pass sets its bit for the next
      // pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ToolbarViewModel viewModel = this.viewModel;
    String title = null;
    String subtitle = null;
    // Example: a title change sets 0x2, which passes 0xe but not 0xd, so only the title is read
    // and set, and the subtitle shown stays untouched.
    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xdL) != 0) {
        LiveData<String> subtitleData = (viewModel != null) ? viewModel.getSubtitle() : null;
        updateLiveDataRegistration(0, subtitleData);
        // A missing view model, LiveData or value gives null, which clears that text on the
        // toolbar.
        subtitle = (subtitleData != null) ? (String) subtitleData.getValue() : null;
      }
      if ((dirtyFlags & 0xeL) != 0) {
        LiveData<String> titleData = (viewModel != null) ? viewModel.getTitle() : null;
        updateLiveDataRegistration(1, titleData);
        title = (titleData != null) ? (String) titleData.getValue() : null;
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.toolbar.setSubtitle(subtitle);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.toolbar.setTitle(title);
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
      // 0x8 passes both masks, so the first pass sets both texts, to null if no view model is set
      // yet.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int index, int fieldId, Object arg) {
    switch (index) {
      case 0: return onChangeViewModelSubtitle((LiveData<String>) arg, fieldId);
      case 1: return onChangeViewModelTitle((LiveData<String>) arg, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelSubtitle(LiveData<String> ViewModelSubtitle,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle,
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
      setViewModel((ToolbarViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
