/*
 * Function reference bound to a ProfileViewModel receiver; invoking it calls showTroubleshooting
 * on that receiver and returns Unit.
 */
package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TroubleshootingAction extends FunctionReferenceImpl implements Function0 {
   public TroubleshootingAction(Object receiver) {
      // The receiver is cast only at invoke, so a non-ProfileViewModel receiver fails there.
      super(0, receiver, ProfileViewModel.class, "showTroubleshooting", "showTroubleshooting()V", 0);
   }

   @Override
   public final Object invoke() {
      ((ProfileViewModel) this.receiver).showTroubleshooting();
      return Unit.INSTANCE;
   }
}
