/*
 * Relays LiveData changes to one of two static BrowseViewModel methods, passing the mediator and
 * the view model. Kind picks the method and is set only by the order of the constructor's
 * arguments.
 */
package velmeza;

import java.util.List;

public final class FieldListObserver implements androidx.lifecycle.Observer {
   public final int kind;
   public final androidx.lifecycle.MediatorLiveData target;
   public final BrowseViewModel owner;

   /**
    * Order (target, owner) gives kind 0, where a List emission calls updateTitle.
    */
   public FieldListObserver(androidx.lifecycle.MediatorLiveData target, BrowseViewModel owner) {
      this.kind = 0;
      this.target = target;
      this.owner = owner;
   }

   /**
    * Order (owner, target) gives kind 1, handled by the default branch, where a String emission
    * calls updateSubtitle.
    */
   public FieldListObserver(BrowseViewModel owner, androidx.lifecycle.MediatorLiveData target) {
      this.kind = 1;
      this.owner = owner;
      this.target = target;
   }

   @Override
   public final void onChanged(Object changed) {
      switch (this.kind) {
         case 0: {
            List list = (List) changed;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.target, "$this_apply");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "this$0");
            BrowseViewModel.updateTitle(this.target, this.owner);
            return;
         }
         default: {
            String text = (String) changed;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.target, "$this_apply");
            BrowseViewModel.updateSubtitle(this.target, this.owner);
            return;
         }
      }
   }
}
