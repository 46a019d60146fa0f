/*
 * Supplies MainActivity's default ViewModelProvider.Factory through a no-argument Kotlin function,
 * asking the activity again on every call instead of keeping the factory.
 */
package com.esri.fieldmaps;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public ActivityViewModelFactoryProvider(MainActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
      // Throws if the activity returns null, so a caller always gets a factory back.
      Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
      return factory;
   }
}
