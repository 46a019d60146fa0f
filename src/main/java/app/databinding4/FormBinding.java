/*
 * Declares an abstract binding for a layout with two buttons, a switch, a spinner and a text input
 * tied to a SimulatedUnitsViewModel, leaving setViewModel to subclasses.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.profile.SimulatedUnitsViewModel;

import com.google.android.material.textfield.TextInputEditText;

public abstract class FormBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Switch toggleSwitch;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final TextInputEditText inputField;

    @Nullable
    public SimulatedUnitsViewModel viewModel;

    public FormBinding(final Object _bindingComponent, @NonNull final View root, final Button firstButton, final Switch toggleSwitch, final Button secondButton, final Spinner spinner, final TextInputEditText inputField) {
        // The 2 passed to ViewDataBinding is the number of observable local field slots available
        // to the subclass.
        super(_bindingComponent, root, 2);
        this.firstButton = firstButton;
        this.toggleSwitch = toggleSwitch;
        this.secondButton = secondButton;
        this.spinner = spinner;
        this.inputField = inputField;
    }

    public abstract void setViewModel(@Nullable SimulatedUnitsViewModel viewModel);

}
