/*
 * Click callback that ignores the view: with camera permission granted it fires the view model's
 * navigation event, otherwise it launches SetupTrackingRunnable in the view model scope.
 */
package com.esri.fieldmaps;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

import app.dialog.host.EventKt;
import app.dialog.host.PermissionHelper;

public final class StartClickHandler extends Lambda implements Function1 {
   public final StartFragment this$0;

   public StartClickHandler(StartFragment fragment) {
      super(1);
      this.this$0 = fragment;
   }

   @Override
   public final Object invoke(Object view) {
      StartViewModel viewModel = this.this$0.getViewModel();
      // Any status other than Granted takes the launch path; viewModelScope cancels that coroutine
      // when the view model is cleared.
      if(PermissionHelper.getCameraStatus() == PermissionHelper.Status.Granted) {
         EventKt.triggerEvent(viewModel.mutableNavigateEvent);
      } else {
         BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new SetupTrackingRunnable(viewModel, null), 3, null);
      }

      return Unit.INSTANCE;
   }
}
