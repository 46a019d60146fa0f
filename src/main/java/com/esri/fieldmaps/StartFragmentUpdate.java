/*
 * Deferred UI update that shows a PortalDescriptor's url in the start screen's status text,
 * fetching the view model from the fragment only when invoked.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.map.support.PortalDescriptor;

public final class StartFragmentUpdate extends Lambda implements Function0 {
   public final StartFragment fragment;
   public final PortalDescriptor update;

   public StartFragmentUpdate(StartFragment fragment, PortalDescriptor update) {
      super(0);
      this.fragment = fragment;
      this.update = update;
   }

   @Override
   public final Object invoke() {
      // update must be non-null by this point, or reading url throws NullPointerException.
      this.fragment.getViewModel().getStatusText().setValue(this.update.url);
      return Unit.INSTANCE;
   }
}
