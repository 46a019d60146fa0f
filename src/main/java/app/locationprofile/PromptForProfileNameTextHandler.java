/*
 * Text-change callback for the profile-name dialog. It stores each edit in the picker view model's
 * query, which PromptForProfileNameContinuation passes as the dialog's starting text.
 */
package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;

public final class PromptForProfileNameTextHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TransformationPickerFragment fragment;

    public PromptForProfileNameTextHandler(TransformationPickerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        String it = (String) value;
        // Rejects null text with an exception.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "text");
        TransformationPickerViewModel viewModel = fragment.getPickerViewModel();
        // getClass throws NullPointerException if the picker view model is null.
        viewModel.getClass();
        viewModel.query = it;
        return kotlin.Unit.INSTANCE;
    }
}
