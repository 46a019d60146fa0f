/*
 * Clear action for the profile-name dialog. It empties the picker view model's query and sets its
 * loading flag to false.
 */
package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;

public final class PromptForProfileNameClearHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final TransformationPickerFragment fragment;

    public PromptForProfileNameClearHandler(TransformationPickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        TransformationPickerViewModel viewModel = fragment.getPickerViewModel();
        // getClass throws NullPointerException here if the picker view model is null, before the
        // field write.
        viewModel.getClass();
        viewModel.query = "";

        fragment.getPickerViewModel().setLoading(false);
        return kotlin.Unit.INSTANCE;
    }
}
