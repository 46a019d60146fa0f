/*
 * Maps an upload-pending Boolean to a string resource id: true gives upload_now and false
 * nothing_to_upload; a null input fails on unboxing.
 */
package app.profile;

import androidx.arch.core.util.Function;

import com.esri.fieldmaps.beta.R;

public final class UploadLabelMapper<I, O> implements Function {
   @Override
   public final Object apply(Object uploadPending) {
      return ((Boolean) uploadPending).booleanValue() ? R.string.upload_now : R.string.nothing_to_upload;
   }
}
