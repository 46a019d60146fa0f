/*
 * Builds one of three view models depending on which constructor created the factory, keeping that
 * constructor's argument in args and casting it back in create. The requested modelClass is never
 * consulted, so the caller has to ask for the class that matches the mode. Failures, checked ones
 * included, are rethrown unchanged through sneakyThrow.
 */
package app.editing;

import android.app.Application;

import details.state.BaseDetailsViewModel;
import app.map.MapViewModel;
import app.offline.AutoSyncManager;
import app.profile.GpsDeviceDetailViewModel;
import app.sync.SyncViewModel;
import com.esri.agsutilities.locationsettings.GpsDevice;
import popupui.PopupHistory;

public final class EditorViewModelFactory extends androidx.lifecycle.ViewModelProvider.NewInstanceFactory {

    // Which constructor was used: 0 edit feature, 1 GPS device, 2 auto sync.
    public final int mode;
    /**
     * Holds an EditorStateViewModel, a GpsDevice or a BaseDetailsViewModel according to mode. The
     * casts in create rely on that pairing.
     */
    public final Object args;
    public final Application application;

    public EditorViewModelFactory(EditorStateViewModel editFeatureSegue, Application application) {
        this.mode = 0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editFeatureSegue, "editFeatureSegue");
        this.args = editFeatureSegue;
        this.application = application;
    }


    /**
     * Unlike the other two constructors, this one does not null-check its argument.
     */
    public EditorViewModelFactory(Application application, GpsDevice gpsDevice) {
        this.mode = 1;
        this.application = application;
        this.args = gpsDevice;
    }


    public EditorViewModelFactory(Application application, BaseDetailsViewModel mapToolSegue) {
        this.mode = 2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapToolSegue, "mapToolSegue");
        this.args = mapToolSegue;
        this.application = application;
    }


    @Override
    public final androidx.lifecycle.ViewModel create(Class modelClass) {
        try {
            Application app = application;
            switch (mode) {
                case 0: {
                    EditorStateViewModel args = (EditorStateViewModel) this.args;
                    FeatureEditTask featureEditor = args.featureEditor;
                    // An editor state without a feature editor cannot produce the edit view model,
                    // so it fails with IllegalArgumentException.
                    if (featureEditor == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    InitialCollectData initialMapData = args.mapState;
                    PopupHistory attachmentHandler = args.attachmentHandler;
                    return new EditFeatureViewModel(featureEditor, initialMapData, attachmentHandler, app, kotlinx.coroutines.Dispatchers.getDefault());
                }
                case 1: {
                    GpsDevice device = (GpsDevice) args;
                    GpsDeviceDetailViewModel viewModel = new GpsDeviceDetailViewModel(app, device);
                    return viewModel;
                }
                // Any mode other than 0 or 1 lands here and treats args as the details view model
                // from the third constructor.
                default: {
                    BaseDetailsViewModel segue = (BaseDetailsViewModel) args;

                    // The manager comes from the state's auto sync live data. A null value means
                    // there is no active auto sync and leads to the exception below.
                    AutoSyncManager autoSyncManager = segue.getState().autoSyncLiveData.getValue();
                    if (autoSyncManager != null) {

                        MapViewModel mapViewModel = segue.getState();

                        SyncViewModel viewModel = new SyncViewModel(autoSyncManager, mapViewModel, app);

                        // clearState runs only after the state has been handed to the
                        // SyncViewModel constructor.
                        segue.clearState();

                        return viewModel;
                    } else {
                        // A checked Exception is thrown here. The catch below passes it through
                        // sneakyThrow, so create does not need to declare it.
                        throw new Exception("No Active Auto Sync Manager");
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally and throws the original Throwable, so callers see
            // it unwrapped. The throw keyword here only ends the method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the Throwable leaves as is,
        // whatever its type.
        throw (T) thrown;
    }
}
