/*
 * Binds a bottom sheet container to a BottomSheetViewModel so that its constraint layout gets
 * bottom padding from the view model's spaceBottom LiveData, applied through a window-insets
 * listener. A full invalidate (0x4) also turns on outline clipping and tells the sheet's
 * BottomSheetBehavior to ignore the bottom gesture inset. A spaceBottom change (0x1, reported
 * through observer slot 0 in onFieldChange), a new view model (0x2) or a full invalidate each
 * rebuilds the insets listener with the current value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;


import java.util.WeakHashMap;

import bottomsheet.ApplyInsetsOnAttachListener;
import bottomsheet.BottomPaddingInsetsListener;
import bottomsheet.BottomSheetViewModel;

public final class BottomSheetContainerBinding extends BottomSheetBaseBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.bottom_sheet_container_view, 2);
  }

  // dirty flag
  public long dirtyFlags = -1L;

  public BottomSheetContainerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  private BottomSheetContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1,
        (ConstraintLayout) bindings[1],
        (FragmentContainerView) bindings[2]);
    this.constraintLayout.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void setViewModel(BottomSheetViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x2 lies in the 0x7 mask, so a new view model re-registers the spaceBottom observer and
      // rebuilds the insets listener.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BottomSheetViewModel viewModel = this.viewModel;
    int bottomPadding
    = 0;
    if ((dirtyFlags & 0x7L) != 0) {
      LiveData<Integer> spaceBottom = (viewModel != null) ? viewModel.spaceBottom : null;
      updateLiveDataRegistration(0, spaceBottom);
      // A missing view model, LiveData or value gives a padding of 0.
      bottomPadding = safeUnbox((spaceBottom != null) ? (Integer) spaceBottom.getValue() : null);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.constraintLayout.setClipToOutline(true);
      // BottomSheetBehavior.from throws IllegalArgumentException unless the constraint layout is a
      // direct child of a CoordinatorLayout and carries a BottomSheetBehavior, so the layout must
      // keep it in that position.
      BottomSheetBehavior.from(this.constraintLayout).setGestureInsetBottomIgnored(true);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ConstraintLayout layout = this.constraintLayout;
      // A new listener replaces the previous one and holds the padding read in this pass; for
      // example, spaceBottom changing from 0 to 48 installs a listener built with 48.
      layout.setOnApplyWindowInsetsListener(new BottomPaddingInsetsListener(bottomPadding, layout));
      // Loads the view helper class before the attach check
      // Insets are requested now only when this check passes. Otherwise the attach listener issues
      // the request later.
      if (androidx.core.view.ViewCompat.isAttachedToWindow(layout)) {
        layout.requestApplyInsets();
      } else {
        layout.addOnAttachStateChangeListener(new ApplyInsetsOnAttachListener(layout, layout));
      }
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
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int index, int fieldId, Object arg) {
    switch (index) {
      // Slot 0 is the only registered observer, so any other index returns false.
      case 0: return onChangeViewModelSpaceBottom((MutableLiveData) arg, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelSpaceBottom(MutableLiveData ViewModelSpaceBottom,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (4 == variableId) {
      setViewModel((BottomSheetViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
