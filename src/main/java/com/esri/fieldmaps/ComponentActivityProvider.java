/*
 * Gives MainActivity's default CreationExtras through a no-argument Kotlin function, reading them
 * from the activity on each call with no null check on the result.
 */
package com.esri.fieldmaps;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComponentActivityProvider extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public ComponentActivityProvider(MainActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      return this.activity.getDefaultViewModelCreationExtras();
   }
}
