/*
 * Abstract binding for a layout made of a content view, a toolbar and a RecyclerView, tied to a
 * ProfileViewModel. Subclasses supply setViewModel and the binding logic. The base is created with
 * zero local fields, since nothing here observes LiveData.
 */
package app.databinding4;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.ProfileViewModel;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public final View contentView;

  public final Toolbar toolbar;

  public final RecyclerView recyclerView;

  public ProfileViewModel viewModel;

  public ToolbarRecyclerBinding(final View _root, final View contentView, final Toolbar toolbar,
      final RecyclerView recyclerView, final Object _bindingComponent) {
    // 0 matches LOCAL_FIELD_COUNT, the number of observed local fields.
    super(0, _root, _bindingComponent);
    this.contentView = contentView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(final ProfileViewModel viewmodel);
}
