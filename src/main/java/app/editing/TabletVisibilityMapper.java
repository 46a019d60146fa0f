/*
 * Maps a Boolean to whether something is shown. The result is true only when the editor can edit
 * and either the input is false or the resources mark the device as a tablet. For example, an
 * editable feature with input true on a phone gives false.
 */
package app.editing;

import com.esri.fieldmaps.beta.R;

public final class TabletVisibilityMapper<I, O> implements androidx.arch.core.util.Function {
    public final EditFeatureViewModel viewModel;

    public TabletVisibilityMapper(EditFeatureViewModel editFeatureViewModel) {
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        return Boolean.valueOf(editFeatureViewModel.editor.canEdit() && (!bool.booleanValue() || app.map.AppUtilKt.applicationResources(editFeatureViewModel).getBoolean(R.bool.isTablet)));
    }
}
