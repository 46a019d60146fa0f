/*
 * Abstract view-model base that passes its scope and application on to BaseItemViewModel, which
 * takes them in the reverse order.
 */
package app.locationprofile;

import android.app.Application;

import app.dialog.host.BaseItemViewModel;
import kotlinx.coroutines.CoroutineScope;

public abstract class AndroidViewModelBase extends BaseItemViewModel {
    public AndroidViewModelBase(CoroutineScope scope, Application application) {
        super(application, scope);
    }
}
