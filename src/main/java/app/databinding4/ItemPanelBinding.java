/*
 * Holds the view references for the edit-multiple panel layout: title, subtitle, footer, divider,
 * list and container. The layout is set up through the abstract setViewModel that subclasses
 * implement. inflate builds the layout with no parent and returns the binding that data binding
 * creates for it.
 */
package app.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.editmultiple.EditMultipleViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemPanelBinding extends ViewDataBinding {
   /**
    * This is always 0 and is never read in this class.
    */
   public static final int defaultIndex;
   public final ConstraintLayout container;
   public final View divider;
   public final MaterialTextView footerView;
   public EditMultipleViewModel viewModel;
   public final RecyclerView recyclerView;
   public final MaterialTextView subtitleView;
   public final MaterialTextView titleView;

   static {
      defaultIndex = 0;
   }

   public ItemPanelBinding(Object bindingComponent, View root, MaterialTextView titleView, RecyclerView recyclerView, ConstraintLayout container, MaterialTextView subtitleView, View divider, MaterialTextView footerView) {
      // The constant 3 and the component are handed to ViewDataBinding unchanged, together with
      // the root view.
      super(3, root, bindingComponent);
      this.titleView = titleView;
      this.recyclerView = recyclerView;
      this.container = container;
      this.subtitleView = subtitleView;
      this.divider = divider;
      this.footerView = footerView;
   }

   public abstract void setViewModel(EditMultipleViewModel viewModel);

   /** Inflates layout/edit_multiple_fragment.xml with no parent. */
   public static ItemPanelBinding inflate(android.view.LayoutInflater inflater) {
      // Passing a null parent with attach set to false leaves the returned root unattached. The
      // cast throws ClassCastException if the binding generated for that layout is not an
      // ItemPanelBinding.
      return (ItemPanelBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.esri.fieldmaps.beta.R.layout.edit_multiple_fragment, null, false, null);
   }
}
