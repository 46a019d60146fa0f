/*
 * Holds the state of an identify screen opened from a tapped map point or graphic. The constructor
 * stores the tap inputs and requires a signed-in user. It then creates LiveData holders that start
 * at tab 0 with details hidden, and leaves the rest empty. Every State field except
 * showingDetailsState has a matching field that points at the same object, so a value set through
 * one is observed through the other. The page list is filled in a fixed order, which gives the
 * details page position 0 and the list page position 1.
 */
package app.identify3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.dialog.host.Event;
import app.identify.results.IdentifyTapState;
import app.session2.SessionManager;

import com.esri.account.User;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.fieldmaps.MainViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class IdentifyViewModel extends AndroidViewModel {

    /**
     * Map location of the tap that opened the screen; the constructor does not null-check it, so
     * it may be null.
     */
    public final Point point;

    public final Graphic graphic;

    public final MainViewModel mainViewModel;

    public final IdentifyTapState resultSegue;

    /**
     * Starts null; the constructor never assigns it.
     */
    public Point lastTappedPoint;

    public final MutableLiveData<Integer> tabIndexState;
    /**
     * Same object as tabIndexState, held as a raw type, so an observer of this field sees every
     * value set through the State field.
     */
    public final MutableLiveData tabIndex;

    public final MutableLiveData<Boolean> showingDetailsState;

    /**
     * Holds the two ResultPage singletons in the order the constructor adds them; a page's
     * position is its index in this list.
     */
    public final ArrayList resultPageList;

    public final MutableLiveData<ResultPage> resultPagesState;
    public final MutableLiveData<ResultPage> resultPagesLive;

    public final MutableLiveData<String> titleState;
    public final MutableLiveData titleLive;

    public final MutableLiveData<Event<GeoElement>> mapSelectionState;
    public final MutableLiveData mapSelectionLive;

    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData loadingLive;

    public final MutableLiveData<Graphic> selectedGraphicState;
    public final MutableLiveData selectedGraphicLive;

    public IdentifyViewModel(
            Application application,
            Point point,
            Graphic graphic,
            MainViewModel mainViewModel,
            IdentifyTapState resultSegue
    ) {
        super(application);
        // Only application and resultSegue are null-checked here; point, graphic and mainViewModel
        // are stored as given, null included.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(resultSegue, "resultSegue");
        this.point = point;
        this.graphic = graphic;
        this.mainViewModel = mainViewModel;
        this.resultSegue = resultSegue;
        // A signed-in user is a precondition: with no current user the constructor throws
        // IllegalArgumentException before any LiveData is created.
        User currentUser = SessionManager.getCurrentUser();
        if (currentUser == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        } else {
            currentUser.getUserSettings();
            // Initial tab is 0 and details start hidden; the remaining holders start with no
            // value.
            this.tabIndexState = new MutableLiveData<>(0);
            this.tabIndex = this.tabIndexState;
            this.showingDetailsState = new MutableLiveData<>(false);
            this.resultPageList = new ArrayList<>();
            this.resultPagesState = new MutableLiveData<>();
            this.resultPagesLive = this.resultPagesState;
            this.titleState = new MutableLiveData<>();
            this.titleLive = this.titleState;
            this.mapSelectionState = new MutableLiveData<>();
            this.mapSelectionLive = this.mapSelectionState;
            this.loadingState = new MutableLiveData<>();
            this.loadingLive = this.loadingState;
            // Details is added before list, so the details page sits at index 0 and the list page
            // at index 1.
            this.resultPageList.add(ResultPage.DetailsResultPage.INSTANCE);
            this.resultPageList.add(ResultPage.ListResultPage.INSTANCE);
            this.selectedGraphicState = new MutableLiveData<>();
            this.selectedGraphicLive = this.selectedGraphicState;
        }
    }
}
