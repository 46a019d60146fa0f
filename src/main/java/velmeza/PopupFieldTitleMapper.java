/*
 * Maps a Boolean flag to a field's title. When the flag is true and the field's value is valid,
 * the label is placed into the required-fields title string; otherwise the bare label is returned.
 * The class serves both as an androidx Function and as a Kotlin Function1.
 */
package velmeza;

import android.app.Application;
import android.content.Context;

import androidx.arch.core.util.Function;

import com.esri.fieldmaps.beta.R;

public final class PopupFieldTitleMapper<I, O> implements Function, kotlin.jvm.functions.Function1<Object, Object> {
    public final AttributePopupField $field;
    public final Context $context;

    public PopupFieldTitleMapper(Application application, AttributePopupField attributePopupField) {
        this.$field = attributePopupField;
        this.$context = application;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object input) {
        boolean flag;
        // Unboxing throws if input is null, so the source must emit a non-null Boolean.
        flag = (Boolean) input;
        AttributePopupField field = this.$field;
        String title = flag && field.isValueValid()
                    ? this.$context.getString(R.string.feature_form_title_contains_required_fields, field.getLabel())
                    : field.getLabel();
        return title;
    }

    /** The same mapping for LiveData's map (which takes a Kotlin function). */
    @Override
    public final Object invoke(Object input) {
        return apply(input);
    }
}
