/*
 * Holds the view references for a list panel layout: title, footer, action button, divider, list
 * and container. It also holds a MultiVelmeZaViewModel, which subclasses apply through the
 * abstract setViewModel.
 */
package app.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.editmultiple.MultiVelmeZaViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ListPanelBinding extends ViewDataBinding {
   /**
    * This is always 0 and is never read in this class.
    */
   public static final int defaultIndex;
   public final MaterialButton actionButton;
   public final ConstraintLayout container;
   public final View divider;
   public final MaterialTextView footerView;
   public MultiVelmeZaViewModel viewModel;
   public final RecyclerView recyclerView2;
   public final MaterialTextView titleView2;

   static {
      defaultIndex = 0;
   }

   /**
    * Parameters arrive in a different order from the fields, so callers must follow this signature
    * and not the field order.
    */
   public ListPanelBinding(View root, View divider, ConstraintLayout container, RecyclerView recyclerView, MaterialButton actionButton, MaterialTextView titleView, MaterialTextView footerView, Object bindingComponent) {
      super(1, root, bindingComponent);
      this.recyclerView2 = recyclerView;
      this.titleView2 = titleView;
      this.container = container;
      this.actionButton = actionButton;
      this.divider = divider;
      this.footerView = footerView;
   }

   public abstract void setViewModel(MultiVelmeZaViewModel viewModel);
}
