package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.settings.UserSettingsViewModel;

/**
 * The views of smart_rendering_item.xml (the row, its switch and title) and the user settings
 * view model whose smart rendering setting the switch shows; SwitchBinding binds them.
 */
public abstract class SwitchItemBinding extends ViewDataBinding {
    public final View container;
    public final View switchView;
    public final TextView title;

    public UserSettingsViewModel viewModel;

    public SwitchItemBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container,
            SwitchMaterial switchView, TextView title) {
        super(1, root, bindingComponent);
        this.container = container;
        this.switchView = switchView;
        this.title = title;
    }
}
