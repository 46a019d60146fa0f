/*
 * Wraps ProfileViewModel.showOffsetSettingPrompt as a no-argument Kotlin function bound to one
 * view model, so a settings row can hold it as a Function0.
 */
package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to ProfileViewModel.showOffsetSettingPrompt, run when the offset row is tapped.
 */
public final class OffsetClickHandler extends FunctionReferenceImpl implements Function0 {
   public OffsetClickHandler(Object receiver) {
      super(0, receiver, ProfileViewModel.class, "showOffsetSettingPrompt", "showOffsetSettingPrompt()V", 0);
   }

   @Override
   public final Object invoke() {
      ((ProfileViewModel) this.receiver).showOffsetSettingPrompt();
      // Function0 has to return a value, so Unit stands for none.
      return Unit.INSTANCE;
   }
}
