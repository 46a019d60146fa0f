package velmeza;

import java.util.List;

/**
 * Kind 0 (target first) refreshes the title when the list changes. Kind 1 (owner first) refreshes
 * the subtitle when the text changes.
 */
public final class FieldListObserver implements androidx.lifecycle.i0 {
   public final int kind;
   public final androidx.lifecycle.f0_2 target;
   public final BrowseViewModel owner;

   public FieldListObserver(androidx.lifecycle.f0_2 target, BrowseViewModel owner) {
      this.kind = 0;
      this.target = target;
      this.owner = owner;
   }

   public FieldListObserver(BrowseViewModel owner, androidx.lifecycle.f0_2 target) {
      this.kind = 1;
      this.owner = owner;
      this.target = target;
   }

   @Override
   public final void i(Object changed) {
      // Only kind matters here; the emitted list or string is cast and then ignored.
      switch (this.kind) {
         case 0: {
            List list = (List) changed;
            zd.j_2.e(this.target, "$this_apply");
            zd.j_2.e(this.owner, "this$0");
            BrowseViewModel.updateTitle(this.target, this.owner);
            return;
         }
         default: {
            String text = (String) changed;
            zd.j_2.e(this.owner, "this$0");
            zd.j_2.e(this.target, "$this_apply");
            BrowseViewModel.updateSubtitle(this.target, this.owner);
            return;
         }
      }
   }
}
