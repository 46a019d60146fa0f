/*
 * Relays changes from a LiveData source to a TextBoxListItemViewModel. Each change calls one of
 * three static methods of that class with the mediator, the attribute field and the view model.
 * The method is fixed at construction by kind, and kind is chosen only by the order of the
 * constructor's arguments, so swapping arguments at a call site changes the behaviour without any
 * compile error.
 */
package velmeza;

public final class AttributePopupObserver implements androidx.lifecycle.Observer {
   public final int kind;
   public final androidx.lifecycle.MediatorLiveData value;
   public final TextBoxListItemViewModel field;
   public final AttributePopupField owner;

   /**
    * Argument order (value, field, owner) selects kind 1, which routes Boolean emissions to
    * updateDisplayValue.
    */
   public AttributePopupObserver(androidx.lifecycle.MediatorLiveData value, TextBoxListItemViewModel field, AttributePopupField owner) {
      this.kind = 1;
      this.value = value;
      this.field = field;
      this.owner = owner;
   }

   /**
    * Order (owner, value, field) selects kind 2, which the switch handles in its default branch.
    */
   public AttributePopupObserver(AttributePopupField owner, androidx.lifecycle.MediatorLiveData value, TextBoxListItemViewModel field) {
      this.kind = 2;
      this.owner = owner;
      this.value = value;
      this.field = field;
   }

   /**
    * Order (field, value, owner) selects kind 0, which routes String emissions to
    * updateDisplayAction.
    */
   public AttributePopupObserver(TextBoxListItemViewModel field, androidx.lifecycle.MediatorLiveData value, AttributePopupField owner) {
      this.kind = 0;
      this.field = field;
      this.value = value;
      this.owner = owner;
   }

   @Override
   public final void onChanged(Object changed) {
      // Each branch checks that its three references are non-null before delegating, so a missing
      // one throws before the view model is reached.
      switch (this.kind) {
         case 0: {
            String text = (String) changed;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.field, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.value, "$this_apply");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "$attributePopupField");
            TextBoxListItemViewModel.updateDisplayAction(this.value, this.owner, this.field);
            return;
         }
         case 1: {
            Boolean flag = (Boolean) changed;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.value, "$this_apply");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.field, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "$attributePopupField");
            TextBoxListItemViewModel.updateDisplayValue(this.value, this.owner, this.field);
            return;
         }
         default: {
            Boolean flag = (Boolean) changed;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "$attributePopupField");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.value, "$this_apply");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.field, "this$0");
            TextBoxListItemViewModel.updateHelperText(this.value, this.owner, this.field);
            return;
         }
      }
   }
}
