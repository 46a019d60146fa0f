package velmeza;

import com.esri.fieldmaps.editing.velmeza.DatePickerFragment;

import viewmodels.ViewModelFactoryHelper;

public final class DatePickerFactoryLambda extends zd.k_2 implements yd.a_2 {
   public final androidx.fragment.app.p_2 fragment;

   /**
    * Supplies the factory from requireActivityFactory for the date fragment, each time s() runs
    * rather than at construction.
    */
   public DatePickerFactoryLambda(DatePickerFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object s() {
      return ViewModelFactoryHelper.requireActivityFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
   }
}
