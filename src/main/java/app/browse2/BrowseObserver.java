/*
 * Forwards LiveData changes to one of several screens, chosen by an integer kind that is fixed at
 * construction. Each kind casts owner and target to a specific pair of types and pushes the change
 * into them. Kinds 4 and 15 feed a new list to a fragment's adapter, kind 6 refreshes a
 * radio-button view model's title, kind 9 replaces a status text, and any other kind does nothing.
 * Kind 15 also rebuilds the popup details action sheet and records where the first action row
 * sits.
 */
package app.browse2;

import app.search2.ActionSheetItem;
import app.search2.OverflowPolicy;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.ListAdapter;

import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.editmultiple.EditMultipleFragment;






import velmeza.RadioButtonsViewModel;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;





import app.popup.coroutines.PopupActionItem;
import app.popup.coroutines.PopupDetailsFragment;
import app.popup.coroutines.PopupItem;
import app.popup.coroutines.PopupLayoutItem;
import app.popup.coroutines.PopupMenuLambda;
import app.popup.coroutines.ViewClickLambda;

import app.popup.related.RelatedRecord;



import app.locationprofile.DatumTransformationItem;

public final class BrowseObserver implements Observer {
    /**
     * Selects the branch in onChanged; owner and target must have the types that branch casts them
     * to, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object owner;

    public BrowseObserver(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    /**
     * Sets the same fields as the other constructor but takes its arguments in a different order,
     * for a view-model owner that feeds a MediatorLiveData.
     */
    public BrowseObserver(ViewModel owner, MediatorLiveData target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object owner = this.owner;
        Object target = this.target;
        // Each kind pairs a different owner with the live data it refreshes.
        switch (kind) {
            case 4: {
                ListAdapter adapter = (EditMultipleFragment.ItemsAdapter) target;
                Fragment fragment = (EditMultipleFragment) owner;
                List list = (List) value;
                int defaultValue = EditMultipleFragment.DEFAULT_VALUE;
                adapter.submitList(list);
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // The options menu is rebuilt after every list change; a fragment that is not
                    // attached to an activity skips this.
                    activity.invalidateOptionsMenu();
                }
                return;
            }
            case 6: {
                MediatorLiveData mediator = (MediatorLiveData) target;
                RadioButtonsViewModel viewModel = (RadioButtonsViewModel) owner;
                String text = (String) value;
                // The title is rebuilt from the view model's state rather than from the value
                // passed in.
                RadioButtonsViewModel.updateTitle(mediator, viewModel);
                return;
            }
            case 9: {
                MutableLiveData liveData = (MediatorLiveData) target;
                DatumTransformationItem item = (DatumTransformationItem) owner;
                DatumTransformationItem.DatumTransformationStatus status = (DatumTransformationItem.DatumTransformationStatus) value;
                // The status text is recomputed from the item itself, not from the status value
                // passed in.
                liveData.setValue(DatumTransformationItem.getStatusText(item));
                return;
            }
            case 15: {
                ListAdapter adapter = (PopupDetailsFragment.DetailsAdapter) target;
                PopupDetailsFragment fragment = (PopupDetailsFragment) owner;
                List list = (List) value;
                int defaultIndex = PopupDetailsFragment.DEFAULT_INDEX;
                // The adapter gets the full list; the steps below only derive the action sheet and
                // the scroll position from it.
                adapter.submitList(list);
                ArrayList popupItems = new ArrayList<>();
                // Only PopupItem rows can become sheet entries.
                for (Object element : (Iterable) list) {
                    if (element instanceof PopupItem) {
                        popupItems.add(element);
                    }
                }
                ArrayList<ActionSheetItem> actions = new ArrayList<>();
                ArrayList relatedItems = new ArrayList<>();
                for (Object element : popupItems) {
                    if (element instanceof RelatedRecord) {
                        relatedItems.add(element);
                    }
                }
                l1:{
                    // All related records collapse into one sheet entry, which opens a menu that
                    // lists them.
                    if (!relatedItems.isEmpty()) {
                        Context context = fragment.getContext();
                        // Without a context the whole sheet update is skipped, action entries
                        // included, and the earlier sheet items stay in place.
                        if (context == null) {
                            break l1;
                        }
                        String string = context.getString(R.string.related_title);
                        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_related);
                        PopupMenuLambda menu = new PopupMenuLambda(relatedItems, context, fragment);
                        actions.add(new ActionSheetItem(string, drawable, null, null, null, menu, 60));
                    }
                    // Each non-related popup item that is a PopupActionItem then gets its own
                    // entry, in list order and after the related entry.
                    ArrayList others = new ArrayList<>();
                    for (Object element : popupItems) {
                        Object current;
                        Object candidate = current = element;
                        if (!((PopupItem) current instanceof RelatedRecord)) {
                            others.add(candidate);
                        }
                    }
                    ArrayList actionItems = new ArrayList<>();
                    for (PopupItem entry : (ArrayList<PopupItem>) others) {
                        PopupActionItem action;
                        if (entry instanceof PopupActionItem) {
                            action = (PopupActionItem) entry;
                        } else {
                            action = null;
                        }
                        if (action != null) {
                            actionItems.add(action);
                        }
                    }
                    for (PopupActionItem action : (ArrayList<PopupActionItem>) actionItems) {
                        String title = action.title;
                        Drawable icon = action.icon;
                        OverflowPolicy overflow = action.overflowPreference;
                        String subtitle = action.subtitle;
                        String description = action.getTitle();
                        LiveData<Boolean> enabled = action.enabled;
                        ViewClickLambda onClick = new ViewClickLambda(action);
                        actions.add(new ActionSheetItem(title, icon, overflow, subtitle, description, enabled, onClick));
                    }
                    // The sheet items are replaced rather than merged, so entries from an earlier
                    // list disappear.
                    fragment.getSheetViewModel().sheetItems.setValue(actions);
                }
                // Finds the index of the first PopupActionItem in the full list, counting every
                // row: [layout, layout, action] gives 2, and a list with no action rows gives -1,
                // which is stored as null. Every element must be a PopupLayoutItem, or the cast
                // throws.
                Iterator iterator = list.iterator();
                int i = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        i = -1;
                        break;
                    }
                    if ((PopupLayoutItem) iterator.next() instanceof PopupActionItem) {
                        break;
                    }
                    i++;
                }
                fragment.lastPosition = i >= 0 ? Integer.valueOf(i) : null;
                // Visibility is updated now, and again from the recycler view's message queue so
                // that it also runs after work already queued on that view.
                fragment.updateDetailsVisibility();
                View view = fragment.detailsRecyclerView;
                // Reaching this point before detailsRecyclerView is assigned throws
                // UninitializedPropertyAccessException.
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("detailsRecyclerView");
                    throw null;
                }
                view.post(fragment::updateDetailsVisibility);
                return;
            }
        }
    }
}
