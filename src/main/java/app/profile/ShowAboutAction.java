/*
 * Function reference bound to a ProfileViewModel receiver; invoking it calls showAbout on that
 * receiver and returns Unit.
 */
package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShowAboutAction extends FunctionReferenceImpl implements Function0 {
   public ShowAboutAction(Object receiver) {
      // The receiver is cast only at invoke, so a non-ProfileViewModel receiver fails there.
      super(0, receiver, ProfileViewModel.class, "showAbout", "showAbout()V", 0);
   }

   @Override
   public final Object invoke() {
      ((ProfileViewModel) this.receiver).showAbout();
      return Unit.INSTANCE;
   }
}
