/*
 * A factory that picks what to build from type rather than from the requested class. Type 0 builds
 * a GPS device list model from an Application, type 1 a single-choice dialog model from its args,
 * and any other value a dialog request model from a DialogRequest. The one-argument constructor is
 * shorthand for type 0.
 */
package app.profile;

import android.app.Application;

import app.dialog.DialogRequest;
import app.dialog.DialogRequestViewModel;
import app.dialog.SingleChoiceDialogArgs;
import app.dialog.SingleChoiceDialogViewModel;

public final class ViewModelFactory extends androidx.lifecycle.ViewModelProvider.NewInstanceFactory {
    public final int type;
    public final Object argument;

    public ViewModelFactory(Application application) {
        super();
        this.type = 0;
        this.argument = application;
    }

    public ViewModelFactory(Object argument, int type) {
        super();
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final androidx.lifecycle.ViewModel create(Class modelClass) {
        switch (this.type) {
            // Every type other than 0 or 1 lands here; an argument that is not a DialogRequest
            // throws ClassCastException.
            default: {
                DialogRequest request = (DialogRequest) argument;
                // The cast lets null through, so a null argument is rejected here.
                if (request == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return new DialogRequestViewModel(request);
            }

            case 1: {
                SingleChoiceDialogArgs args = (SingleChoiceDialogArgs) argument;
                if (args == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return new SingleChoiceDialogViewModel(args);
            }

            case 0: {
                // There is no null check in this branch, so a null Application is passed to the
                // constructor as it is.
                Application application = (Application) argument;
                return new GpsDeviceListViewModel(application);
            }
        }
    }
}
