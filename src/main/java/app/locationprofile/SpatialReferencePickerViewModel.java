/*
 * Base view model for the spatial reference pickers. It lazily loads the geographic and projected
 * item lists from the geogcs.json and projcs.json assets, decoding each as a JSON list of
 * SpatialReferenceItem with unknown keys ignored, then sorting by wkid.
 * createSpatialReferenceListItem wraps an item in a row view model and collects that row's events
 * in the view model scope, posting the item to mutableSelectedItem each time. Subclasses supply
 * getSectionItems and react to filterText.
 */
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

abstract public class SpatialReferencePickerViewModel extends AndroidViewModel {

    public static final SpatialReferenceViewModelCompanion Companion = new SpatialReferenceViewModelCompanion();

    /**
     * Each list is loaded on its first getValue and cached after that. The default lazy mode is
     * synchronized, so concurrent first access still loads only once.
     */
    public final kotlin.Lazy<List<SpatialReferenceItem>> lazyProjectedItems;
    public final kotlin.Lazy<List<SpatialReferenceItem>> lazyGeographicItems;
    /**
     * This has no value until a subclass or the view sets one.
     */
    public final MutableLiveData<String> filterText = new MutableLiveData<>();
    /** Set by the done item of pickers that can finish the profile at their step. */
    public final MutableLiveData<Boolean> doneRequested = new MutableLiveData<>(false);
    /** The name typed into the profile-name prompt. */
    public String profileName = "";
    /** Whether the profile-name prompt shows. */
    public final MutableLiveData<Boolean> showNamePrompt = new MutableLiveData<>(false);
    public final MutableLiveData<Event<SpatialReferenceItem>> mutableSelectedItem;
    /**
     * This is the same LiveData as mutableSelectedItem under a read-facing name.
     */
    public final MutableLiveData<Event<SpatialReferenceItem>> selectedItem;

    public SpatialReferencePickerViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        // No asset is opened here; reading waits until the first getValue.
        this.lazyGeographicItems = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            public final Object invoke() {
                return loadItemsFromAsset(SpatialReferencePickerViewModel.this, "geogcs.json");
            }
        });
        this.lazyProjectedItems = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return loadItemsFromAsset(SpatialReferencePickerViewModel.this, "projcs.json");
            }
        });
        this.mutableSelectedItem = new MutableLiveData<>();
        this.selectedItem = this.mutableSelectedItem;
    }

    /**
     * Reads the named asset as text, decodes it into SpatialReferenceItem objects and returns them
     * sorted by ascending wkid, while a null read gives an empty list. Any exception, whether an
     * IOException from open or a decoding error, reaches the caller unchanged. Example: entries
     * with wkid 4326 then 4269 come back as 4269, 4326.
     */
    public static final List loadItemsFromAsset(SpatialReferencePickerViewModel viewModel, String fileName) {
        try {
            AssetManager assets = viewModel.getApplication().getAssets();
            InputStream input = assets.open(fileName);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(input, "getApplication<Applicati…>().assets.open(fileName)");
            String readAsString = AppUtils.readAsString(input);
            List itemList;
            if (readAsString != null) {
                // A new Json is built on each call from the defaults with ignoreUnknownKeys on, so
                // extra fields in the asset do not fail decoding.
                kotlinx.serialization.json.Json json = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, JsonOptionsConfigurator.instance);
                kotlinx.serialization.KSerializer type = kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(SpatialReferenceItem.Companion.serializer());
                // sortedWith returns a new list with a stable sort, so entries with equal wkids
                // keep their file order.
                List items = kotlin.collections.CollectionsKt.sortedWith((Iterable) (List) json.decodeFromString(type, readAsString), new SpatialReferenceItemComparator<>());
                itemList = items;
            } else {
                itemList = kotlin.collections.EmptyList.INSTANCE;
            }
            return itemList;
        } catch (Throwable error) {
            // rethrowUnchecked never returns; writing throw lets the catch end without a return
            // value.
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Builds a row view model for one item and starts collecting its events in the view model
     * scope, and every event posts this item as the current selection.
     */
    public final SpatialReferenceItemViewModel createSpatialReferenceListItem(SpatialReferenceItem spatialReferenceItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spatialReferenceItem, "spatialReferenceItem");
        SpatialReferenceItemViewModel item = new SpatialReferenceItemViewModel(
                AppUtils.getViewModelScope(this),
                getApplication(),
                spatialReferenceItem
        );
        // Publishes the item as the selection whenever its event fires
        final class SpatialReferenceSelectionLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            SpatialReferenceSelectionLambda(kotlin.coroutines.Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Object invoke(Object event, Object completion) {
                // Each invoke creates a fresh lambda and runs it. The event argument itself is not
                // kept; only the captured spatialReferenceItem is posted.
                return ((SpatialReferenceSelectionLambda) (Object) create((Event) event, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SpatialReferenceSelectionLambda((kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // A failed resume result is rethrown before anything is posted.
                kotlin.ResultKt.throwOnFailure(result);
                EventKt.postEvent(mutableSelectedItem, spatialReferenceItem);
                return kotlin.Unit.INSTANCE;
            }
        }
        MapUtils.launchLiveDataCollection(item.events, AppUtils.getViewModelScope(this), new SpatialReferenceSelectionLambda(null));
        return item;
    }

    /**
     * Each picker implements this to provide the section headers and rows that it shows.
     */
    abstract public LiveData<List<AndroidViewModelBase>> getSectionItems();

    // Lets checked exceptions pass through without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown as it is, checked or not.
        throw (T) thrown;
    }

    public static final class SpatialReferenceViewModelCompanion {

    }
}
