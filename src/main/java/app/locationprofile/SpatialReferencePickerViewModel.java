package app.locationprofile;

import android.app.Application;
import android.content.res.AssetManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.profile.locationprofile.SpatialReferenceItem;

import app.dialog.host.Event;
import app.dialog.host.EventKt;
import app.map.MapUtils;
import app.util.AppUtils;

import java.io.InputStream;
import java.util.List;

/**
 * Base for spatial reference pickers. It holds the two asset lists, the filter text and the
 * selection event, and subclasses decide how getSectionItems groups rows.
 */
abstract public class SpatialReferencePickerViewModel extends AndroidViewModel {

    public static final SpatialReferenceViewModelCompanion Companion = new SpatialReferenceViewModelCompanion();

    public final od.m_2<List<SpatialReferenceItem>> lazyProjectedItems;
    public final od.m_2<List<SpatialReferenceItem>> lazyGeographicItems;
    public final MutableLiveData<String> filterText = new MutableLiveData<>();
    public final MutableLiveData<Event<SpatialReferenceItem>> mutableSelectedItem;
    public final MutableLiveData<Event<SpatialReferenceItem>> selectedItem;

    public SpatialReferencePickerViewModel(Application application) {
        super(application);
        zd.j_2.e(application, "application");
        // Geographic entries come only from geogcs.json and projected entries only from
        // projcs.json; each supplier reads its file when run.
        this.lazyGeographicItems = new od.m_2<>(new yd.a_2() {
            public final Object s() {
                return loadItemsFromAsset(SpatialReferencePickerViewModel.this, "geogcs.json");
            }
        });
        this.lazyProjectedItems = new od.m_2<>(new yd.a_2() {
            @Override
            public final Object s() {
                return loadItemsFromAsset(SpatialReferencePickerViewModel.this, "projcs.json");
            }
        });
        this.mutableSelectedItem = new MutableLiveData<>();
        // selectedItem is the same object as mutableSelectedItem; consumers observe it, and only
        // row events post to it.
        this.selectedItem = this.mutableSelectedItem;
    }

    /**
     * Reads a JSON array of SpatialReferenceItem from an asset and returns it ordered by wkid. A
     * null read skips parsing entirely.
     */
    public static final List loadItemsFromAsset(SpatialReferencePickerViewModel viewModel, String fileName) {
        try {
            AssetManager assets = viewModel.d_4.getAssets();
            InputStream input = assets.open(fileName);
            zd.j_2.d(input, "getApplication<Applicati…>().assets.open(fileName)");
            String readAsString = AppUtils.readAsString(input);
            List itemList;
            if (readAsString != null) {
                qe.a_2 json = za.f6_2.a(JsonOptionsConfigurator.instance);
                int typeProjectionFlag = fe.j_2.c;
                zd.b0_2 type = zd.y_2.c(fe.j_2.a_2.a(zd.y_2.d(SpatialReferenceItem.class)));
                // Ordered with SpatialReferenceItemComparator, so only wkid decides the position.
                List items = pd.r_2.N1((Iterable) (List) json.b(a2.n0_2.A(json.b, type), readAsString), new SpatialReferenceItemComparator<>());
                itemList = items;
            } else {
                itemList = pd.t_2.a;
            }
            return itemList;
        } catch (Throwable error) {
            // A missing asset or a parse failure is rethrown as the original throwable, unwrapped.
            // rethrowUnchecked never returns; the throw only satisfies the compiler.
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Builds a row and subscribes to its event in the view model scope, so the subscription lasts
     * as long as that scope.
     */
    public final SpatialReferenceItemViewModel createSpatialReferenceListItem(SpatialReferenceItem spatialReferenceItem) {
        zd.j_2.e(spatialReferenceItem, "spatialReferenceItem");
        SpatialReferenceItemViewModel item = new SpatialReferenceItemViewModel(
                AppUtils.getViewModelScope(this),
                d_4,
                spatialReferenceItem
        );
        // Publishes the item as the selection whenever its event fires
        final class SpatialReferenceSelectionLambda extends sd.i_2 implements yd.p_2 {
            SpatialReferenceSelectionLambda(qd.d_2 continuation) {
                super(2, continuation);
            }

            @Override
            public final Object p(Object param1, Object param2) {
                return ((SpatialReferenceSelectionLambda) (Object) u((Event) param1, (qd.d_2) param2)).y(od.q_2.a);
            }

            @Override
            public final qd.d_2<od.q_2> u(Object value, qd.d_2<?> continuation) {
                return (qd.d_2<od.q_2>) (qd.d_2) new SpatialReferenceSelectionLambda((qd.d_2) continuation);
            }

            @Override
            public final Object y(Object result) {
                rd.a_2 suspended = rd.a_2.COROUTINE_SUSPENDED;
                androidx.activity.k_2.N(result);
                // The captured spatialReferenceItem is posted, not the event's own payload.
                EventKt.postEvent(mutableSelectedItem, spatialReferenceItem);
                return od.q_2.a;
            }
        }
        MapUtils.launchLiveDataCollection(item.event, AppUtils.getViewModelScope(this), new SpatialReferenceSelectionLambda(null));
        return item;
    }

    abstract public LiveData<List<AndroidViewModelBase>> getSectionItems();

    // Lets checked exceptions pass through without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Empty holder; no static members live here.
     */
    public static final class SpatialReferenceViewModelCompanion {

    }
}
