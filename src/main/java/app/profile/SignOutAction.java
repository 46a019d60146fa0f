package app.profile;

import app.session2.SessionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Although it references showSignOutPrompt, invoking it calls SessionManager.INSTANCE.requestSignOut
 * directly and never uses the receiver.
 */
public final class SignOutAction extends FunctionReferenceImpl implements Function0 {
   public SignOutAction(Object receiver) {
      super(0, receiver, ProfileViewModel.class, "showSignOutPrompt", "showSignOutPrompt()V", 0);
   }

   @Override
   public final Object invoke() {
      SessionManager.INSTANCE.requestSignOut();
      return Unit.INSTANCE;
   }
}
