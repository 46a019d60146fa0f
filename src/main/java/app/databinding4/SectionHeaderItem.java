/*
 * Holds the nine views of the location sharing screen and its TrackingSettingsViewModel for a
 * concrete subclass that binds them. The constructor only stores the views it is handed and
 * reserves observable slots in the base class.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import app.profile.TrackingSettingsViewModel;

/**
 * The views of location_sharing_and_alerts_fragment.xml the location sharing screen binds, and
 * its view model; LocationSharingAndAlertsFragmentBinding binds them.
 */
public abstract class SectionHeaderItem extends ViewDataBinding {
    public final MaterialTextView descriptionText;
    public final SwitchMaterial toggleSwitch;
    public final View divider;
    public final LinearLayout lastKnownLocationGroup;
    public final MaterialTextView lastKnownLocationText;
    public final Toolbar toolbar;
    public final ImageView uploadIcon;
    public final MaterialTextView messageText;
    public final MaterialTextView statusText;

    /**
     * Writing this field directly requests no rebind; setViewModel is abstract, so storing and
     * rebinding are up to the subclass.
     */
    public TrackingSettingsViewModel viewModel;

    /**
     * Arguments are assigned by position and several share a type (four are MaterialTextView), so
     * swapped arguments still compile but bind the wrong views.
     */
    public SectionHeaderItem(Object bindingComponent, View root, MaterialTextView descriptionText,
            SwitchMaterial toggleSwitch, View divider, LinearLayout lastKnownLocationGroup,
            MaterialTextView lastKnownLocationText, Toolbar toolbar, ImageView uploadIcon,
            MaterialTextView messageText, MaterialTextView statusText) {
        // Eight observable slots, so a subclass's registration indexes must lie between 0 and 7.
        super(8, root, bindingComponent);
        this.descriptionText = descriptionText;
        this.toggleSwitch = toggleSwitch;
        this.divider = divider;
        this.lastKnownLocationGroup = lastKnownLocationGroup;
        this.lastKnownLocationText = lastKnownLocationText;
        this.toolbar = toolbar;
        this.uploadIcon = uploadIcon;
        this.messageText = messageText;
        this.statusText = statusText;
    }

    public abstract void setViewModel(TrackingSettingsViewModel viewModel);
}
