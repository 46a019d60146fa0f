package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to ProfileViewModel.showProfile, run when the profile row is tapped.
 */
public final class ProfileClickHandler extends FunctionReferenceImpl implements Function0 {
   public ProfileClickHandler(Object receiver) {
      super(0, receiver, ProfileViewModel.class, "showProfile", "showProfile()V", 0);
   }

   @Override
   public final Object invoke() {
      ((ProfileViewModel) this.receiver).showProfile();
      return Unit.INSTANCE;
   }
}
