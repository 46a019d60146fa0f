/*
 * Holds the toolbar, snackbar area and view pager of a pager screen together with a
 * ToolbarViewModel, and inflates that screen's layout, quick_look_fragment. Two LiveData observer
 * slots are reserved, and the concrete binding uses them for the subtitle and the title.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import com.esri.fieldmaps.beta.R;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;

import audioplayer.ToolbarViewModel;

public abstract class ToolbarPagerBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public ToolbarViewModel viewModel;

  public final MaterialToolbar toolbar;

  public final CoordinatorLayout snackbarArea;

  public final ViewPager2 viewPager;

  static {
    DEFAULT_VALUE = 0;
  }

  public ToolbarPagerBaseBinding(Object _bindingComponent, View _root,
      MaterialToolbar toolbar, CoordinatorLayout snackbarArea, ViewPager2 viewPager) {
    super(2, _root, _bindingComponent);
    this.toolbar = toolbar;
    this.snackbarArea = snackbarArea;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(ToolbarViewModel viewModel);

  /**
   * Inflates through inflateInternal with no binding component; the result is cast to this base
   * type, so callers receive whichever binding the layout is mapped to.
   */
  public static ToolbarPagerBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (ToolbarPagerBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.quick_look_fragment, parent, attachToParent, null);
  }
}
