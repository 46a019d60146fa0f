/*
 * An abstract data-binding class for an edit form: it keeps final references to the form's
 * toolbar, texts, divider, container and text inputs, which subclasses pass to the constructor.
 * Four further fields are aliases that point at the very same input views under the names used by
 * the TCP/IP device screen. Either name therefore reaches one view, and a change made through one
 * shows through the other. Subclasses supply setViewModel for the TCP/IP device detail view model,
 * which is stored in viewModel.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.profile.TcpIpGpsDeviceDetailViewModel;

public abstract class EditFormBinding extends ViewDataBinding {
  public final TextView counterText;
  public final ConstraintLayout container;
  public final View divider;
  public final TextView errorText;
  public final TextView helperText;
  public final TextInputEditText nameInput;
  public final TextInputEditText notesInput;
  public final TextView subtitleText;
  public final Toolbar toolbar;
  public final TextView titleText;
  public final TextInputEditText searchInput;
  public final TextInputEditText emailInput;
  /**
   * The inputs under the names the TCP/IP device screen uses. The constructor takes the views in the
   * alphabetical order of these names: antenna height, host, name, port.
   */
  public final TextInputEditText antennaHeightInputEditText;
  public final TextInputEditText hostTextInputEditText;
  public final TextInputEditText nameTextInputEditText;
  public final TextInputEditText portTextInputEditText;

  public EditFormBinding(final Object component, final View root, final TextView counterText, final TextView subtitleText, final TextInputEditText nameInput, final View divider, final TextView errorText, final ConstraintLayout container, final TextInputEditText searchInput, final TextInputEditText notesInput, final TextView titleText, final TextInputEditText emailInput, final TextView helperText, final Toolbar toolbar) {
    super(8, root, component);
    this.counterText = counterText;
    this.subtitleText = subtitleText;
    this.nameInput = nameInput;
    this.divider = divider;
    this.errorText = errorText;
    this.container = container;
    this.searchInput = searchInput;
    this.notesInput = notesInput;
    this.titleText = titleText;
    this.emailInput = emailInput;
    this.helperText = helperText;
    this.toolbar = toolbar;
    // Aliases are plain assignments, not new views, so antennaHeightInputEditText and nameInput
    // are the same object, as are host/search, name/notes and port/email.
    this.antennaHeightInputEditText = nameInput;
    this.hostTextInputEditText = searchInput;
    this.nameTextInputEditText = notesInput;
    this.portTextInputEditText = emailInput;
  }

  /**
   * Fixed to 0 by the static initializer below, it is shared by every instance.
   */
  public static final int viewModelId;

  public TcpIpGpsDeviceDetailViewModel viewModel;

  static {
    viewModelId = 0;
  }

  /**
   * Declared here so callers can hand over the view model without knowing the concrete binding
   * class.
   */
  public abstract void setViewModel(final TcpIpGpsDeviceDetailViewModel viewModel);
}
