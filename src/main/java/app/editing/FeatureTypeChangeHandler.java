/*
 * Maps the button chosen for a feature type change to an action on the edit view model with the
 * stored template. Positive changes the type and keeps the current values. Negative changes the
 * type and resets the values to the template defaults. Cancel discards the edit. Any other button
 * does nothing.
 */
package app.editing;

import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.mapping.popup.PopupManager;

import app.dialog.ButtonType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("Convert2Lambda")
public final class FeatureTypeChangeHandler extends Lambda
    implements Function1 {

    public final EditViewModel editor;
    public final FeatureTemplate template;

    public FeatureTypeChangeHandler(
        EditViewModel editor,
        FeatureTemplate template
    ) {
        super(1);
        this.editor = editor;
        this.template = template;
    }

    @Override
    public Object invoke(Object p1) {
        ButtonType type = (ButtonType) p1;
        Intrinsics.checkNotNullParameter(type, "type");
        FeatureTemplate template = this.template;
        EditViewModel editor = this.editor;
        switch (type) {
            // Negative still applies the new type; only the existing values are given up.
            case Negative:
                editor.changeFeatureType(
                    template,
                    PopupManager.FeatureTypeChangeMode
                        .RESET_TO_DEFAULTS);
                break;
            // Cancel leaves the feature type unchanged and goes to the editor's discard path
            // instead.
            case Cancel:
                editor.onDiscard();
                break;
            case Positive:
                editor.changeFeatureType(
                    template,
                    PopupManager.FeatureTypeChangeMode
                        .KEEP_VALUES);
            // Positive falls through to this case, which only breaks, so no second action runs.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
