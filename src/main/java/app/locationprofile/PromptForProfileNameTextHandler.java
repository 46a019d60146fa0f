package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;

/**
 * Keeps the picker's query equal to the dialog text, so a reopened dialog is prefilled with what
 * was typed.
 */
public final class PromptForProfileNameTextHandler extends zd.k_2 implements yd.l_2 {
    public final TransformationPickerFragment fragment;

    public PromptForProfileNameTextHandler(TransformationPickerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object j(Object value) {
        String it = (String) value;
        zd.j_2.e(it, "text");
        TransformationPickerViewModel viewModel = fragment.getPickerViewModel();
        viewModel.getClass();
        viewModel.query = it;
        return od.q_2.a;
    }
}
