/*
 * Routes LiveData change notifications to one handler, picked by the kind code fixed at
 * construction. In kinds 1, 9, 10, 12 and 17 the emitted value is only cast. The new state is
 * recomputed from the captured object and pushed into the mediator held as receiver. Kind 13 is
 * the one branch that uses the emitted value: it merges the emitted list with the fragment's known
 * features and submits the result to an adapter. A receiver, captured object or emitted value of
 * the wrong type makes the cast in its branch throw ClassCastException.
 */
package app.browse;

import android.text.SpannableString;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.esri.fieldmaps.sync.SyncFragment;

import java.util.Collection;
import java.util.List;

import app.util.AppUtils;
import app.items.DownloadableItem;
import app.items.SyncableItem;
import app.locationprofile.DatumTransformationItem;
import app.popup.coroutines.PopupDescriptionItem;
import velmeza.AttributePopupField;
import velmeza.SwitchListItemViewModel;

// One observer class shared by many LiveData sources; "kind" selects which captured pair is updated.
public final class ChangeObserver implements Observer {
    /**
     * Chooses the branch in onChanged; it must match the types stored in receiver and captured.
     */
    public final int kind;
    /**
     * Output side: the mediator that gets the new value, or for kind 13 the fragment whose view
     * model is read.
     */
    public final Object receiver;
    /**
     * Input side: the object whose current state is read to build the output.
     */
    public final Object captured;

    public ChangeObserver(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.captured = obj2;
    }

    /**
     * The argument order differs from the field order: the view model becomes captured, the
     * mediator becomes receiver, and kind comes last.
     */
    public ChangeObserver(ViewModel viewModel, MediatorLiveData mediator, int i) {
        this.kind = i;
        this.captured = viewModel;
        this.receiver = mediator;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kinds other than 1, 9, 10, 12, 13 and 17 fall through the switch, so the notification is
        // ignored.
        switch (this.kind) {
            case 1: {
                MutableLiveData liveData = (MediatorLiveData) this.receiver;
                SyncableItem syncableItem = (SyncableItem) this.captured;
                DownloadableItem.DownloadState downloadState = (DownloadableItem.DownloadState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(syncableItem, "$dataItem");
                // Reads the item's current state flow rather than the emitted state. The result is
                // true when the item is DOWNLOADING or isSyncing() reports true, and false
                // otherwise.
                liveData.setValue(syncableItem.stateFlow.getValue() == DownloadableItem.DownloadState.DOWNLOADING || syncableItem.isSyncing());
                break;
            }
            case 9: {
                MutableLiveData liveData = (MediatorLiveData) this.receiver;
                AttributePopupField attributePopupField = (AttributePopupField) this.captured;
                String text = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
                // The placeholder is rebuilt as a fresh SpannableString on each text change,
                // whatever the new text is.
                liveData.setValue(new SpannableString(attributePopupField.getPlaceholderText()));
                break;
            }
            case 10: {
                MediatorLiveData mediator = (MediatorLiveData) this.receiver;
                SwitchListItemViewModel switchListItemViewModel = (SwitchListItemViewModel) this.captured;
                String text = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchListItemViewModel, "this$0");
                // The static helper gets the mediator itself and decides the title value, so
                // nothing is set here directly.
                SwitchListItemViewModel.resolveTitle(mediator, switchListItemViewModel);
                break;
            }
            case 12: {
                MutableLiveData liveData = (MediatorLiveData) this.receiver;
                DatumTransformationItem datumTransformationItem = (DatumTransformationItem) this.captured;
                Integer number = (Integer) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(datumTransformationItem, "this$0");
                // The percent comes from the item; the emitted Integer is not used.
                liveData.setValue(DatumTransformationItem.getProgressPercent(datumTransformationItem));
                break;
            }
            case 13: {
                SyncFragment syncFragment = (SyncFragment) this.receiver;
                SyncFragment.SyncInfoAdapter syncInfoAdapter = (SyncFragment.SyncInfoAdapter) this.captured;
                List features = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(syncFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(syncInfoAdapter, "$editedFeaturesAdapter");
                // Reads the view model's current known features at notification time, so later
                // changes to them show up only on the next emission.
                Collection collection = (Collection) AppUtils.getValueOrNull(syncFragment.getViewModel().knownFeatures);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(features, "features");
                // The emitted features come first and the known ones are appended, with no removal
                // of duplicates. For example [a, b] plus [b, c] submits [a, b, b, c].
                syncInfoAdapter.submitList(kotlin.collections.CollectionsKt.plus((Iterable) features, collection));
                break;
            }
            case 17: {
                MutableLiveData liveData = (MediatorLiveData) this.receiver;
                PopupDescriptionItem popupDescriptionItem = (PopupDescriptionItem) this.captured;
                Boolean value = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupDescriptionItem, "this$0");
                // The loading flag is derived from the item; the emitted Boolean is not used.
                liveData.setValue(PopupDescriptionItem.isLoading(popupDescriptionItem));
                break;
            }
        }
    }
}
