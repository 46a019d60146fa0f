/*
 * Drives the toolbar, back handling and submit action for editing several features at once, all on
 * behalf of one MultiVelmeZaViewModel. setUp must run before getToolbarTitle, because setUp
 * supplies the title as well as the map touch listener and the sheet controller. Choosing submit
 * first makes every related list item display its validation errors, then collects the items whose
 * values are invalid. If any are invalid, it reports how many and the first one's label; otherwise
 * it stamps the save time, fires the submit event and launches the submit coroutine. Back and the
 * close icon both end in viewModel.close unless the expanded sheet consumes back.
 */
package app.editmultiple;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LiveData;

import app.dialog.host.EventKt;
import app.util.AppUtils;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.FeatureMenuProvider;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import velmeza.AttributeListItem;
import velmeza.AttributePopupField;
import velmeza.TextBoxListItemViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

public final class EditMultipleBottomSheetHandler implements FeatureMenuProvider {
    /**
     * Null until setUp runs; onBackPressed checks for null before using it.
     */
    public BottomSheetFragment.BottomSheetController bottomSheet;
    public final int navigationIconRes;
    public final MultiVelmeZaViewModel viewModel;
    /**
     * Null until setUp runs, so getTouchListener returns null before then.
     */
    public MapView.OnTouchListener touchListener;
    public String toolbarTitle;

    public EditMultipleBottomSheetHandler(MultiVelmeZaViewModel multiVelmeZaViewModel) {
        Intrinsics.checkNotNullParameter(multiVelmeZaViewModel, "viewModel");
        this.viewModel = multiVelmeZaViewModel;
        this.navigationIconRes = R.drawable.ic_close;
    }

    @Override
    public final boolean onMenuItemSelected(Context context, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only the submit item is handled here; any other item returns false, which reports it as
        // not consumed.
        if (menuItem.getItemId() != R.id.submit) {
            return false;
        }
        boolean canSubmit = false;
        MultiVelmeZaViewModel multiVelmeZaViewModel = this.viewModel;
        LiveData relatedListHolder = multiVelmeZaViewModel.getRelatedListHolder();
        List list = (List) relatedListHolder.getValue();
        if (list != null) {
            Iterator it = list.iterator();
            // Every item is asked to show its errors, valid or not, before the filter below
            // decides whether submission is blocked.
            while (it.hasNext()) {
                ((TextBoxListItemViewModel) it.next()).displayValidationErrors();
            }
        }
        // The LiveData is read again here; if it holds null at this point the invalid list is null
        // too and submission goes ahead.
        List list2 = (List) relatedListHolder.getValue();
        // Items that did not pass validation
        ArrayList list3;
        if (list2 != null) {
            list3 = new ArrayList();
            for (Object listItem : list2) {
                if (!((TextBoxListItemViewModel) listItem).isValueValid()) {
                    list3.add(listItem);
                }
            }
        } else {
            list3 = null;
        }
        if (list3 != null && !list3.isEmpty()) {
            int size = list3.size();
            // Picks the plural form from the invalid count and also formats that count into the
            // text, so with three invalid items both the quantity and the argument are 3.
            String quantityString = multiVelmeZaViewModel.getApplication().getResources().getQuantityString(R.plurals.failed_attribute_count_format, size, new Object[]{Integer.valueOf(size)});
            Intrinsics.checkNotNullExpressionValue(quantityString, "getApplication<Applicati…validFields\n            )");
            // The list is non-empty here, so firstInvalid is found; the label stays null only when
            // that item has no attribute field.
            AttributeListItem firstInvalid = (TextBoxListItemViewModel) CollectionsKt.firstOrNull(list3);
            AttributePopupField item2;
            String inputLabel;
            if (firstInvalid != null && (item2 = firstInvalid.item) != null) {
                inputLabel = item2.getLabel();
            } else {
                inputLabel = null;
            }
            multiVelmeZaViewModel.showSubmitFailed(quantityString, inputLabel);
        } else {
            canSubmit = true;
        }
        if (canSubmit) {
            MainViewModel mainViewModel = multiVelmeZaViewModel.getMainViewModel();
            mainViewModel.getClass();
            // The save time is set before the submit event fires and before the coroutine is
            // launched, so both run after the new time is recorded.
            mainViewModel.lastSaveTime = System.currentTimeMillis();
            EventKt.triggerEvent(app.editing.EditFeatureLinksKt.getSubmitEvent(mainViewModel));
            // Launched in the view model's own scope, so the submit work is bound to that view
            // model's lifetime rather than to this handler.
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(multiVelmeZaViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitFormCoroutine(multiVelmeZaViewModel, null));
        }
        // Reported as handled even when validation failed, because the submit item was the one
        // acted on.
        return true;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
    }

    @Override
    public final int getIconResId() {
        return this.navigationIconRes;
    }

    @Override
    public final void onNavigationClick() {
        this.viewModel.close();
    }

    @Override
    public final String getToolbarTitle() {
        String str = this.toolbarTitle;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbarTitle");
        throw null;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        menuInflater.inflate(R.menu.edit_feature_menu, menu);
    }

    @Override
    public final boolean onBackPressed() {
        BottomSheetFragment.BottomSheetController bottomSheet = this.bottomSheet;
        boolean handled = false;
        // Only an expanded sheet gets the chance to consume back by cycling its state.
        if ((bottomSheet != null && bottomSheet.getSheetState() == BottomSheetBehavior.STATE_EXPANDED) && (bottomSheet = this.bottomSheet) != null) {
            handled = bottomSheet.cycleSheetState();
        }
        // A missing or non-expanded sheet, or a cycle that returns false, closes the view model
        // instead; back is always reported as consumed.
        if (!handled) {
            this.viewModel.close();
        }
        return true;
    }

    @Override
    public final MapView.OnTouchListener getTouchListener() {
        return this.touchListener;
    }

    @Override
    public final void setUp(LifecycleCoroutineScope lifecycleCoroutineScopeImpl, Context context, BottomSheetFragment.BottomSheetController bottomSheetController, MapView mapView) {
        String string = context.getString(R.string.edit_multiple);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.edit_multiple)");
        this.toolbarTitle = string;
        // A new listener is made on each setUp; its overrides keep single taps and long presses
        // from reaching the default map handling.
        this.touchListener = new EditMultipleTouchListener(context, mapView);
        this.bottomSheet = bottomSheetController;
    }
}
