/*
 * Function reference to ProfileViewModel.showCellularDataSettings, bound to a receiver given at
 * construction; invoking it calls that method on the receiver and returns Unit.
 */
package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CellularSettingsAction extends FunctionReferenceImpl implements Function0 {
   public CellularSettingsAction(Object receiver) {
      // The receiver is cast to ProfileViewModel only at invoke, so a receiver of another type
      // fails there with ClassCastException.
      super(0, receiver, ProfileViewModel.class, "showCellularDataSettings", "showCellularDataSettings()V", 0);
   }

   @Override
   public final Object invoke() {
      ((ProfileViewModel) this.receiver).showCellularDataSettings();
      return Unit.INSTANCE;
   }
}
