package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;

/**
 * Resets the dialog state: query becomes empty, so a reopened dialog starts blank.
 */
public final class PromptForProfileNameClearHandler extends zd.k_2 implements yd.a_2 {
    public final TransformationPickerFragment fragment;

    public PromptForProfileNameClearHandler(TransformationPickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        int DEFAULT_INDEX = TransformationPickerFragment.DEFAULT_INDEX;

        TransformationPickerViewModel viewModel = fragment.getPickerViewModel();
        viewModel.getClass();
        viewModel.query = "";

        // loading is handed false here as well, whatever its value was.
        fragment.getPickerViewModel().loading.k(false);
        return od.q_2.a;
    }
}
