/*
 * Maps a Boolean to the template picker's subtitle. True yields a message: the no-visible-layers
 * text when the filter text is unset or empty, and otherwise the no-results text formatted with
 * the current filter. False yields null, meaning no subtitle text.
 */
package app.editing;

import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.beta.R;

import app.text.Formats;
import kotlin.jvm.internal.Intrinsics;

public final class PickerSubtitleMapper<I, O> implements Function {
    public final FeatureTemplatePickerViewModel viewModel;

    public PickerSubtitleMapper(FeatureTemplatePickerViewModel featureTemplatePickerViewModel) {
        this.viewModel = featureTemplatePickerViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        String subtitle;
        // Unboxing a null input throws NullPointerException, so the source must emit only true or
        // false.
        if ((Boolean) obj) {
            FeatureTemplatePickerViewModel featureTemplatePickerViewModel = this.viewModel;
            Context applicationContext = featureTemplatePickerViewModel.application.getApplicationContext();
            LiveData liveData = featureTemplatePickerViewModel.filterText;
            CharSequence charSequence = (CharSequence) liveData.getValue();
            if (charSequence == null || charSequence.length() == 0) {
                subtitle = applicationContext.getString(R.string.template_picker_no_visible_layers_subtitle);
                Intrinsics.checkNotNullExpressionValue(subtitle, "{\n            context.ge\u2026ayers_subtitle)\n        }");
            } else {
                String string = applicationContext.getString(R.string.template_picker_no_results_subtitle);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026cker_no_results_subtitle)");
                // The filter is read again from the LiveData and passed as the one argument of the
                // no-results format string.
                subtitle = Formats.format(new Object[]{liveData.getValue()}, 1, string, "format(format, *args)");
            }
        } else {
            subtitle = null;
        }
        return subtitle;
    }
}
