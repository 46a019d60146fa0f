/*
 * Turns each RelatedResult posted to liveRecords into the LiveData the related records screen
 * reads: one list item per related record, whether a record may be added, and the prompt and
 * empty-state texts. Each derived value is a Transformations.map over recordsSource or over
 * canAddRecord, so they all recompute when a new result is posted. The static helpers read the
 * latest result from recordsSource to resolve the relationship key field, its label and whether it
 * is editable. Tapping an item runs its LaunchPopup, which resolves a popup definition for that
 * record and hands the Popup to the RelatedActions callbacks.
 */
package app.popup.related;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import solvadex.FeatureUtils;

import app.browse2.ItemStateObserver;
import app.dialog.host.ChartData;
import app.location.LocationSample;
import app.map.AppUtilKt;
import app.map.MapUtils;
import app.map.NavigationMode;
import app.session2.SessionManager;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.EmptyList;

import com.esri.account.User;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.arcgisservices.RelationshipCardinality;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.arcgisservices.RelationshipRole;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.arcgisruntime.mapping.popup.PopupSource;
import com.esri.fieldmaps.beta.R;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function1;

import talririo.TalriRioManagerCache;

import popupui.PopupHistory;


/**
 * Exposes the data used in the related records UI.
 */
public final class RelatedRecordsViewModel extends AndroidViewModel {
    public Job loadJob;
    public final boolean isEditable;
    public final RelatedTable relatedRecord;
    public final LiveData<LocationSample> liveFeature;
    public final LiveData<UnitSystem> liveUnitSystem;
    public final RelatedActions callbacks;
    public final PopupHistory userRecord;
    /**
     * The writable handle for the current result; recordsSource is the same object, and every
     * derived LiveData below depends on it.
     */
    public final MutableLiveData<RelatedResult> liveRecords;
    public final MutableLiveData recordsSource;
    public final LiveData headerText;
    public final LiveData canAddRecord;
    public final LiveData emptyMessage;
    public final String keyLabel;
    public final MutableLiveData<ChartData> detailsSource;
    public final MutableLiveData detailsLive;
    public final MediatorLiveData messageLive;
    public final LiveData emptyLive;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData loadingLive;

    /**
     * liveRecords starts with no value, and a mapped LiveData emits only after its source has one,
     * so none of the derived values exist until a result is posted and observed.
     */
    public RelatedRecordsViewModel(Application application, boolean isEditable, RelatedTable relatedRecord,
            LiveData<LocationSample> liveFeature, LiveData<UnitSystem> liveUnitSystem, RelatedActions callbacks,
            PopupHistory userRecord) {
        super(application);
        this.isEditable = isEditable;
        this.relatedRecord = relatedRecord;
        this.liveFeature = liveFeature;
        this.liveUnitSystem = liveUnitSystem;
        this.callbacks = callbacks;
        this.userRecord = userRecord;
        liveRecords = new MutableLiveData<>();
        recordsSource = liveRecords;
        // A null result maps to an empty list. Otherwise each record becomes one item, and each
        // item gets a LaunchPopup bound to its own record. Geometry is checked once per result, so
        // all items are GeoFeatureElementItem when the table has geometry and all are
        // RelatedFeatureElementItem when it does not.
        headerText = Transformations.map(recordsSource, new Function1<Object, Object>() {
            @Override
            public final Object invoke(Object o) {
                RelatedResult result = (RelatedResult) o;
                if (result == null) {
                    return EmptyList.INSTANCE;
                }
                boolean hasGeometry = result.featureTable.hasGeometry();
                ArrayList records = result.records;
                // Sized to the record count; collectionSizeOrDefault falls back to 10 only for a
                // non-Collection.
                ArrayList items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(records, 10));
                for (ArcGISFeature record : (ArrayList<ArcGISFeature>) records) {
                    RelatedRecordsViewModel viewModel = RelatedRecordsViewModel.this;
                    LaunchPopup launchPopup = new LaunchPopup(viewModel, record);
                    // expressionManagerCache throws IllegalArgumentException when there is no
                    // signed-in user or no cache, so a non-empty result cannot be mapped without
                    // one; an empty record list never reaches this call.
                    items.add(hasGeometry
                            ? new GeoFeatureElementItem(ViewModelKt.getViewModelScope(viewModel), application,
                                    expressionManagerCache(viewModel), record, launchPopup)
                            : new RelatedFeatureElementItem(ViewModelKt.getViewModelScope(viewModel), application,
                                    expressionManagerCache(viewModel), record, launchPopup));
                }
                return items;
            }
        });
        // True only when a result exists, the view model was created editable, the table is
        // editable and allows adds, and the relationship's role is ORIGIN. Example: ORIGIN and
        // ONE_TO_ONE with one existing record gives false, and with none gives true; ONE_TO_MANY
        // with five records gives true; a DESTINATION role always gives false.
        canAddRecord = Transformations.map(recordsSource, new Function1<Object, Object>() {
            @Override
            public final Object invoke(Object o) {
                RelatedResult result = (RelatedResult) o;
                boolean canAdd = false;
                if (result != null && RelatedRecordsViewModel.this.isEditable) {
                    FeatureTable featureTable = result.featureTable;
                    if (featureTable.isEditable() && featureTable.canAdd()) {
                        RelationshipInfo relationship = result.relationship;
                        if (relationship.getRole() == RelationshipRole.ORIGIN) {
                            // a one-to-one relationship accepts a single related record only
                            canAdd = !(relationship.getCardinality() == RelationshipCardinality.ONE_TO_ONE
                                    && !result.records.isEmpty());
                        }
                    }
                }
                return canAdd;
            }
        });
        // Returns an empty string when no record can be added. Otherwise, if the feature lacks a
        // related key while the key field is editable, the prompt names the key field label
        // upper-cased with Locale.ROOT, so "Asset id" becomes "ASSET ID" in any device language.
        // In all other cases the generic add title is used.
        emptyMessage = Transformations.map(canAddRecord, new Function1<Object, Object>() {
            @Override
            public final Object invoke(Object o) {
                if (!(Boolean) o) {
                    return "";
                }
                RelatedRecordsViewModel viewModel = RelatedRecordsViewModel.this;
                if (!viewModel.hasRelatedKey() && hasEditableKey(viewModel)) {
                    return AppUtilKt.getApplicationResources(viewModel).getString(R.string.enter_related_primary_key_format,
                            keyFieldLabel(viewModel).toUpperCase(Locale.ROOT));
                }
                return AppUtilKt.getApplicationResources(viewModel).getString(R.string.add_related_record_title);
            }
        });
        // Computed once from the constructor's relatedRecord, not from later results; emptyLive
        // treats an empty label as no name and then shows no empty-list message.
        keyLabel = MapUtils.getRelationshipName(relatedRecord);
        detailsSource = new MutableLiveData<>();
        detailsLive = detailsSource;
        // ItemStateObserver receives the mediator itself, the view model and the application, and
        // runs on each recordsSource change; no other source is attached to messageLive here.
        MediatorLiveData mediator = new MediatorLiveData<>();
        mediator.addSource(recordsSource, new ItemStateObserver(this, mediator, application));
        messageLive = mediator;
        // Null unless a record can be added. In that case, a missing related key with an editable
        // key field gives the key prompt, which names keyLabel and the key field label. Otherwise
        // the empty-list message appears only when a result exists, its records are empty and
        // keyLabel is non-empty; every other case returns null.
        emptyLive = Transformations.map(canAddRecord, new Function1<Object, Object>() {
            @Override
            public final Object invoke(Object o) {
                if ((Boolean) o) {
                    RelatedRecordsViewModel viewModel = RelatedRecordsViewModel.this;
                    boolean hasRelatedKey = viewModel.hasRelatedKey();
                    String label = viewModel.keyLabel;
                    if (!hasRelatedKey && hasEditableKey(viewModel)) {
                        return AppUtilKt.getApplicationResources(viewModel).getString(
                                R.string.enter_related_primary_key_message_format, label, keyFieldLabel(viewModel));
                    }
                    RelatedResult result = (RelatedResult) viewModel.recordsSource.getValue();
                    ArrayList records;
                    boolean isEmpty = result != null && (records = result.records) != null && records.isEmpty();
                    if (isEmpty && label.length() > 0) {
                        return AppUtilKt.getApplicationResources(viewModel).getString(
                                R.string.empty_related_list_message_format, label);
                    }
                }
                return null;
            }
        });
        // Starts as FALSE rather than unset, so observers of loadingLive, which is the same
        // object, get a value at once.
        loadingState = new MutableLiveData<>(Boolean.FALSE);
        loadingLive = loadingState;
    }

    /**
     * Returns "" when there is no result. Otherwise the first popup field of the feature's table
     * whose name matches the relationship key field, ignoring case, supplies the label; if no
     * field matches or the label is null, the raw key field name is used. Example: key field
     * "assetid" with a field "AssetID" labelled "Asset ID" gives "Asset ID"; with no such field it
     * gives "assetid".
     */
    public static final String keyFieldLabel(RelatedRecordsViewModel viewModel) {
        RelatedResult result = (RelatedResult) viewModel.recordsSource.getValue();
        if (result == null) {
            return "";
        }
        List<PopupField> fields = result.feature.getFeatureTable().getPopupDefinition().getFields();
        RelationshipInfo relationship = result.relationship;
        PopupField field = null;
        for (PopupField candidate : fields) {
            if (kotlin.text.StringsKt.equals(candidate.getFieldName(), relationship.getKeyField(), true)) {
                field = candidate;
                break;
            }
        }
        // prefer the popup label of the key field, else the key field itself
        String label = field != null ? field.getLabel() : null;
        if (label == null) {
            label = relationship.getKeyField();
        }
        return label;
    }

    /**
     * Ignores its argument and reads the current session user; a missing user or a user without a
     * cache throws IllegalArgumentException instead of returning null.
     */
    public static final TalriRioManagerCache expressionManagerCache(RelatedRecordsViewModel viewModel) {
        User user = SessionManager.currentUser();
        TalriRioManagerCache cache = user != null ? user.getTalriRioManagerCache() : null;
        if (cache == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return cache;
    }

    /**
     * Returns false when there is no result; otherwise asks the related table, not the feature's
     * own table, whether the field named by the relationship key is editable.
     */
    public static final boolean hasEditableKey(RelatedRecordsViewModel viewModel) {
        RelatedResult result = (RelatedResult) viewModel.recordsSource.getValue();
        if (result == null) {
            return false;
        }
        String keyField = result.relationship.getKeyField();
        return result.relatedTable.getField(keyField).isEditable();
    }

    /**
     * Returns false until a result exists; after that, FeatureUtils decides from the result's
     * feature and relationship.
     */
    public final boolean hasRelatedKey() {
        RelatedResult result = (RelatedResult) recordsSource.getValue();
        if (result == null) {
            return false;
        }
        return FeatureUtils.hasRelatedKey(result.feature, result.relationship);
    }

    /** Shows the popup of one related record. */
    public static final class LaunchPopup extends Lambda<Unit> implements Function0<Unit> {
        public final RelatedRecordsViewModel viewModel;
        public final ArcGISFeature record;

        public LaunchPopup(RelatedRecordsViewModel viewModel, ArcGISFeature record) {
            super(0);
            this.viewModel = viewModel;
            this.record = record;
        }

        @Override
        public final Unit invoke() {
            // A layer that is a PopupSource with a definition takes priority over the table. A
            // layer of another type, or one with no definition, falls back to the table. With no
            // table at all, the definition stays null and is passed to Popup as it is.
            RelatedRecordsViewModel owner = viewModel;
            // the popup definition of the related record, from its layer first, else from its table
            FeatureTable featureTable = record.getFeatureTable();
            Layer layer = featureTable != null ? featureTable.getLayer() : null;
            PopupSource source = layer instanceof PopupSource ? (PopupSource) layer : null;
            PopupDefinition definition = null;
            PopupDefinition popupDefinition;
            if (source != null && (popupDefinition = source.getPopupDefinition()) != null) {
                definition = popupDefinition;
            } else {
                FeatureTable table = record.getFeatureTable();
                if (table != null) {
                    definition = table.getPopupDefinition();
                }
            }
            Popup popup = new Popup(record, definition);
            // Every record's popup is shown with the same popup history, the view model's
            // userRecord.
            owner.callbacks.showPopup(popup, owner.userRecord);
            return Unit.INSTANCE;
        }
    }

    /** Actions required to support related records. */
    public interface RelatedActions {
        /**
         * Show the given popup.
         * @param popup the popup
         * @param userRecord the popup history
         */
        void showPopup(Popup popup, PopupHistory userRecord);

        void addRecord(ArcGISFeature feature, RelationshipInfo relationship, boolean editable, PopupHistory userRecord);

        void editRecord(ArcGISFeature feature, NavigationMode mode);

        void showElement(GeoElement element);
    }
}
