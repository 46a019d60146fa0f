package velmeza;

import com.esri.fieldmaps.editing.velmeza.PopupValuePickerFragment;


public final class PopupPickerFactoryLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final androidx.fragment.app.Fragment fragment;

   /**
    * Supplies the factory from requireActivityFactory for the picker fragment, each time invoke() runs
    * rather than at construction.
    */
   public PopupPickerFactoryLambda(PopupValuePickerFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
