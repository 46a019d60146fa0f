/*
 * Abstract base of the floor details panel binding. It holds the level, action button and facility
 * views given by a subclass, plus the view model field. inflate returns whatever binding
 * inflateInternal builds for floor_details_fragment, cast to this base type.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the floor details panel binding: level name, action button and facility name views, and the floor details view model.
 */
public abstract class StatusBaseBinding extends ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView levelView;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final com.google.android.material.textview.MaterialTextView facilityView;
    @Nullable
    public melriria.details.FloorDetailsViewModel viewModel;

    public StatusBaseBinding(Object bindingComponent, View root, com.google.android.material.textview.MaterialTextView levelView, com.google.android.material.button.MaterialButton actionButton, com.google.android.material.textview.MaterialTextView facilityView) {
        // Reserves two local field slots, which a subclass can use to register observed values.
        super(2, root, bindingComponent);
        this.levelView = levelView;
        this.actionButton = actionButton;
        this.facilityView = facilityView;
    }

    /**
     * Each subclass decides how the view model reaches the three views.
     */
    public abstract void setViewModel(@Nullable melriria.details.FloorDetailsViewModel value);

    /** Inflates layout/floor_details_fragment.xml and binds it. */
    public static StatusBaseBinding inflate(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return (StatusBaseBinding) ViewDataBinding.inflateInternal(inflater, com.esri.fieldmaps.beta.R.layout.floor_details_fragment, parent, attachToParent, null);
    }
}
