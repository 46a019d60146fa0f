package velmeza;

import com.esri.fieldmaps.editing.velmeza.DatePickerFragment;

/**
 * Zero-argument function. The fragment is only read when invoke() is called, not when the function is
 * built.
 */
public final class DatePickerActivityLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final androidx.fragment.app.Fragment fragment;

   public DatePickerActivityLambda(DatePickerFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
   }
}
