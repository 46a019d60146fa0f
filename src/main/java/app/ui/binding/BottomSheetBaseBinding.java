/*
 * Holds the two views shared by the bottom sheet bindings and the BottomSheetViewModel they are
 * bound to, leaving setViewModel to each subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import bottomsheet.BottomSheetViewModel;

public abstract class BottomSheetBaseBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final FragmentContainerView containerView;

  public BottomSheetViewModel viewModel;

  /**
   * _localFieldCount is the number of LiveData observer slots the subclass uses: 0 for the
   * behavior binding and 1 for the container binding.
   */
  public BottomSheetBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, FragmentContainerView containerView) {
    super(_localFieldCount, _root, _bindingComponent);
    this.constraintLayout = constraintLayout;
    this.containerView = containerView;
  }

  public abstract void setViewModel(BottomSheetViewModel viewModel);
}
