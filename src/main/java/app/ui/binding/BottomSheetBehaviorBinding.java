/*
 * Binds a bottom sheet layout whose only bound effect is to turn on outline clipping for its
 * fragment container, once per full invalidate. It observes no LiveData, so onFieldChange always
 * reports no change, and setViewModel only stores the view model without scheduling a rebind. The
 * single dirty bit in use is 0x2, which invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.esri.fieldmaps.beta.R;

import bottomsheet.BottomSheetViewModel;

public final class BottomSheetBehaviorBinding extends BottomSheetBaseBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Slot 2 of the mapped array is the constraint layout found by id; slot 1 is the fragment
    // container and slot 0 the coordinator root.
    VIEW_IDS.put(R.id.bottom_sheet_behavior_layout, 2);
  }

  // dirty flag
  public long dirtyFlags = -1L;

  public BottomSheetBehaviorBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  private BottomSheetBehaviorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ConstraintLayout) bindings[2],
        (FragmentContainerView) bindings[1]);
    this.containerView.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void setViewModel(BottomSheetViewModel viewModel) {
    // Storing the view model sets no dirty bit, because no binding step here reads it.
    this.viewModel = viewModel;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Runs only after invalidateAll; later setViewModel calls never reach this line.
    if ((dirtyFlags & 0x2L) != 0) {
      this.containerView.setClipToOutline(true);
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
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int index, int fieldId, Object arg) {
    // The binding registers no observer slots, so no change is ever reported.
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
