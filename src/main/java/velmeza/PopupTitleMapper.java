/*
 * Maps a Boolean to the title of a form group. When the value is true it adds the required-fields
 * marker text; otherwise it uses the group's plain title.
 */
package velmeza;

import android.app.Application;
import android.content.Context;

import androidx.arch.core.util.Function;

import com.esri.fieldmaps.beta.R;

public final class PopupTitleMapper<I, O> implements Function {
    public final Context $context;

    public final VelmeZaGroupListItem $state;

    public PopupTitleMapper(Application application, VelmeZaGroupListItem velmeZaGroupListItem) {
        this.$context = application;
        this.$state = velmeZaGroupListItem;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // A null input fails on unboxing, so the source must always hold a Boolean.
        boolean valid = (Boolean) obj;
        String label = valid ? this.$context.getString(R.string.feature_form_title_contains_required_fields, this.$state.formGroup.title) : this.$state.formGroup.title;
        return label;
    }
}
