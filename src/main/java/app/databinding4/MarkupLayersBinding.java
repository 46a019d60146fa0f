/*
 * Binds a markup-layers panel with a close button, a title, a separator and a layers list. It
 * observes no LiveData. On a full bind it only links header scrolling between the title area and
 * the list.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.button.MaterialButton;

import helpers.AppHelpers;
import markup.MarkupLayersViewModel;

public final class MarkupLayersBinding extends BaseMarkupBinding {
  /**
   * Maps each view id to its slot in the mapBindings array. Slots 0 and 1 hold the root and the
   * title container.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.closeButton, 2);
    sViewsWithIds.put(R.id.titleTextView, 3);
    sViewsWithIds.put(R.id.separator, 4);
    sViewsWithIds.put(R.id.markupLayersRecyclerView, 5);
  }

  public long dirtyFlags = -1L;

  @SuppressWarnings({"unchecked", "UnnecessaryBoxing"})
  public MarkupLayersBinding(final DataBindingComponent bindingComponent, final View root) {
    // 6 slots: the root, the title container, and the four views listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private MarkupLayersBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(root,
        (View) bindings[4],
        (ConstraintLayout) bindings[1],
        (RecyclerView) bindings[5],
        (MaterialButton) bindings[2],
        bindingComponent);
    titleView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  public final void handleOnClear() {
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
      // Bit 0x2 is the only one executeBindings checks.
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
    if (4 == variableId) {
      MarkupLayersViewModel viewModel = (MarkupLayersViewModel) variable;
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

    // Runs on the first bind and after each invalidateAll, since only invalidateAll sets 0x2.
    if ((dirtyFlags & 0x2L) != 0) {
      AppHelpers.setupHeaderScrolling(titleView, mLayersList);
    }
  }
}
