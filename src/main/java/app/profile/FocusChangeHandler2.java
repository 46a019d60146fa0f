/*
 * Focus listener whose behaviour is chosen by kind: for 0 it drives the TCP/IP details view
 * model's portValid flag as focus enters and leaves, and for any other kind it schedules a
 * SwitchRunnable on the view.
 */
package app.profile;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.TcpIpGpsDeviceDetailsFragment;

import app.dispatch.SwitchRunnable;

public final class FocusChangeHandler2 implements View.OnFocusChangeListener {
   /**
    * Kind 0 casts fragment to TcpIpGpsDeviceDetailsFragment, so pairing it with any other fragment
    * throws ClassCastException on the first focus change.
    */
   public final int kind;
   public final Fragment fragment;

   public FocusChangeHandler2(int kind, Fragment fragment) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      int kind = this.kind;
      Fragment fragment = this.fragment;
      switch (kind) {
         case 0: {
            TcpIpGpsDeviceDetailsFragment detailsFragment = (TcpIpGpsDeviceDetailsFragment) fragment;
            if (hasFocus) {
               detailsFragment.getViewModel().portValid.setValue(Boolean.FALSE);
            } else {
               // On focus loss portValid becomes the negation of validatePort(): a port that
               // validates gives false and one that fails gives true. Gaining focus sets it to
               // false.
               detailsFragment.getViewModel().portValid.setValue(!detailsFragment.getViewModel().validatePort());
            }
            return;
         }
         default:
            // Runs the deferred action one second after the view gains focus.
            if (hasFocus) {
               view.postDelayed(new SwitchRunnable(8, fragment, view), 1000L);
            }
            return;
      }
   }
}
