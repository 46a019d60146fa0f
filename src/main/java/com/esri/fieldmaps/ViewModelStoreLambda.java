/*
 * Returns MainActivity's ViewModelStore through a no-argument Kotlin function, reading it again
 * from the activity on each call.
 */
package com.esri.fieldmaps;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public ViewModelStoreLambda(MainActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      ViewModelStore store = this.activity.getViewModelStore();
      // Throws if the activity returns null, so a caller never receives a null store.
      Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
      return store;
   }
}
