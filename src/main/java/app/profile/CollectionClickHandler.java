/*
 * Wraps ProfileViewModel.showCollectionSettings as a no-argument Kotlin function bound to one view
 * model, so a settings row can hold it as a Function0.
 */
package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to ProfileViewModel.showCollectionSettings, run when the collection row is tapped.
 */
public final class CollectionClickHandler extends FunctionReferenceImpl implements Function0 {
   public CollectionClickHandler(Object receiver) {
      super(0, receiver, ProfileViewModel.class, "showCollectionSettings", "showCollectionSettings()V", 0);
   }

   @Override
   public final Object invoke() {
      ((ProfileViewModel) this.receiver).showCollectionSettings();
      // Function0 has to return a value, so Unit stands for none.
      return Unit.INSTANCE;
   }
}
