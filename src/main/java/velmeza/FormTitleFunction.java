/*
 * Maps a Boolean to a form title. TRUE formats the field's label into the required-fields string
 * resource, and FALSE returns the bare label.
 */
package velmeza;

import android.app.Application;
import android.content.Context;

import com.esri.fieldmaps.beta.R;

public final class FormTitleFunction<I, O> implements androidx.arch.core.util.Function {
   public final AttributePopupField attributePopupField;
   public final Context context;

   public FormTitleFunction(Application application, AttributePopupField attributePopupField) {
      this.context = application;
      this.attributePopupField = attributePopupField;
   }

   @Override
   public final Object apply(Object value) {
      // Unboxing throws NullPointerException if the source emits null, so the source must hold a
      // value.
      boolean containsRequired = (Boolean) value;
      String title;
      if (containsRequired) {
         Object[] args = new Object[]{this.attributePopupField.getLabel()};
         title = this.context.getString(R.string.feature_form_title_contains_required_fields, args);
      } else {
         title = this.attributePopupField.getLabel();
      }
      return title;
   }
}
