/*
 * Holds references to a toolbar, a divider and a list, and observes no local fields. bindContent
 * is left to subclasses. A GPS device list view model can be attached with setViewModel.
 */
package app.databinding4;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBinding extends ViewDataBinding {
   public static final int defaultIndex;
   public final View divider;
   public final RecyclerView recyclerView;
   public final Toolbar toolbar;

   static {
      // This is always 0 and is never read in this class.
      defaultIndex = 0;
   }

   public ToolbarListBinding(View root, View divider, Toolbar toolbar, RecyclerView recyclerView, Object bindingComponent) {
      super(0, root, bindingComponent);
      this.recyclerView = recyclerView;
      this.divider = divider;
      this.toolbar = toolbar;
   }

   public abstract void bindContent();

   /** The GPS device list's view model (location_provider_fragment). */
   public app.profile.GpsDeviceListViewModel viewModel;

   /**
    * This only assigns the field. It sets no dirty flag and requests no rebind, so views built
    * from it do not refresh here.
    */
   public void setViewModel(app.profile.GpsDeviceListViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
