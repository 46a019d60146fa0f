package velmeza;

import com.esri.fieldmaps.editing.velmeza.PopupValuePickerFragment;

import viewmodels.ViewModelFactoryHelper;

public final class PopupPickerFactoryLambda extends zd.k_2 implements yd.a_2 {
   public final androidx.fragment.app.p_2 fragment;

   /**
    * Supplies the factory from requireActivityFactory for the picker fragment, each time s() runs
    * rather than at construction.
    */
   public PopupPickerFactoryLambda(PopupValuePickerFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object s() {
      return ViewModelFactoryHelper.requireActivityFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
   }
}
