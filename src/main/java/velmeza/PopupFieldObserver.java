/*
 * Relays LiveData changes to one of four static TextBoxListItemViewModel methods, passing the
 * mediator, the attribute field and the view model. Kind 0 sends Boolean emissions to
 * computeValue, 1 sends String to computeSpannable, and 2 sends FieldType to updateAction. Any
 * other kind, including 3, sends Boolean to computeHelper.
 */
package velmeza;

public final class PopupFieldObserver implements androidx.lifecycle.Observer {
   public final int kind;
   public final androidx.lifecycle.MediatorLiveData value;
   public final TextBoxListItemViewModel owner;
   public final AttributePopupField attributePopupField;

   /**
    * This is the only constructor that takes kind explicitly, so it is the only way to build kinds
    * 1 and 2. A value outside 0 to 3 lands in the default branch.
    */
   public PopupFieldObserver(androidx.lifecycle.MediatorLiveData value, TextBoxListItemViewModel owner, AttributePopupField attributePopupField, int kind) {
      this.kind = kind;
      this.value = value;
      this.owner = owner;
      this.attributePopupField = attributePopupField;
   }

   /**
    * Order (field, value, owner) fixes kind 3.
    */
   public PopupFieldObserver(AttributePopupField attributePopupField, androidx.lifecycle.MediatorLiveData value, TextBoxListItemViewModel owner) {
      this.kind = 3;
      this.attributePopupField = attributePopupField;
      this.value = value;
      this.owner = owner;
   }

   /**
    * Order (owner, value, field) fixes kind 0, the same as passing 0 to the first constructor.
    */
   public PopupFieldObserver(TextBoxListItemViewModel owner, androidx.lifecycle.MediatorLiveData value, AttributePopupField attributePopupField) {
      this.kind = 0;
      this.owner = owner;
      this.value = value;
      this.attributePopupField = attributePopupField;
   }

   @Override
   public final void onChanged(Object changed) {
      // Every branch checks that its three references are non-null before delegating, so a missing
      // one throws before the view model is reached.
      switch (this.kind) {
         case 0: {
            Boolean flag = (Boolean) changed;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.value, "$this_apply");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.attributePopupField, "$attributePopupField");
            TextBoxListItemViewModel.computeValue(this.value, this.attributePopupField, this.owner);
            return;
         }
         case 1: {
            String text = (String) changed;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.value, "$this_apply");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.attributePopupField, "$attributePopupField");
            TextBoxListItemViewModel.computeSpannable(this.value, this.attributePopupField, this.owner);
            return;
         }
         case 2: {
            FieldType type = (FieldType) changed;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.value, "$this_apply");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.attributePopupField, "$attributePopupField");
            TextBoxListItemViewModel.updateAction(this.value, this.attributePopupField, this.owner);
            return;
         }
         default: {
            Boolean flag = (Boolean) changed;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.attributePopupField, "$attributePopupField");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.value, "$this_apply");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "this$0");
            TextBoxListItemViewModel.computeHelper(this.value, this.attributePopupField, this.owner);
            return;
         }
      }
   }
}
