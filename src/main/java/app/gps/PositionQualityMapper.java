/*
 * Maps a position quality text to Boolean TRUE when it equals the localized poor-quality string,
 * and to FALSE for any other text.
 */
package app.gps;

import com.esri.fieldmaps.beta.R;

import app.map.AppUtilKt;

import androidx.arch.core.util.Function;

public final class PositionQualityMapper<I, O> implements Function {
   public final GpsDetailsViewModel viewModel;

   public PositionQualityMapper(GpsDetailsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object apply(Object value) {
      // A null input throws NullPointerException.
      return ((String)value).equals(AppUtilKt.getApplicationContext(this.viewModel).getString(R.string.ips_details_position_quality_poor));
   }
}
