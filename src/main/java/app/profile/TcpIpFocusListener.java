/*
 * Focus listener for the TCP/IP device details screen that drives the view model's hostValid flag.
 */
package app.profile;

import android.view.View;

import com.esri.fieldmaps.profile.TcpIpGpsDeviceDetailsFragment;

public final class TcpIpFocusListener implements View.OnFocusChangeListener {
   public final TcpIpGpsDeviceDetailsFragment this$0;

   public TcpIpFocusListener(TcpIpGpsDeviceDetailsFragment fragment) {
      this.this$0 = fragment;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      TcpIpGpsDeviceDetailsFragment fragment = this.this$0;
      if (hasFocus) {
         fragment.getViewModel().hostValid.setValue(Boolean.FALSE);
      } else {
         // On focus loss hostValid becomes the negation of validateHost(), so a host that
         // validates sets false; gaining focus sets false too.
         fragment.getViewModel().hostValid.setValue(!fragment.getViewModel().validateHost());
      }
   }
}
