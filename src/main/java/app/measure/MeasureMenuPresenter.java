/*
 * Connects the measure tool to the host's menu and map. It inflates the undo, redo and clear
 * items, enables each one from the view model's EditHistory and measurement, and routes selections
 * into that history. Undo and redo move a command between the two stacks before replaying it,
 * while clear goes through perform as a new ClearEdit. Navigation and back both clear the overlay
 * graphics and raise the dismiss event.
 */
package app.measure;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.dialog.host.EditCommand;
import app.dialog.host.EditHistory;
import app.dialog.host.EventKt;
import app.map.MapViewModel;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.FeatureMenuProvider;
import com.esri.fieldmaps.beta.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Menu, navigation icon and map touch handling for the measure tool.
 */
public final class MeasureMenuPresenter implements FeatureMenuProvider {
    public final int iconResId = R.drawable.ic_close;
    public final MeasureViewModel viewModel;
    /**
     * Stays null, and is returned as null by getTouchListener, until setUp creates it.
     */
    public MapView.OnTouchListener touchListener;

    /**
     * mapViewModel is null-checked but not kept; the overlay is reached through
     * viewModel.mapViewModel instead.
     */
    public MeasureMenuPresenter(MeasureViewModel viewModel, MapViewModel mapViewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(mapViewModel, "mapViewModel");
        this.viewModel = viewModel;
    }

    /**
     * Sets a disabled item's icon to alpha 97 of 255 (about 38%) and restores full opacity when
     * the item is enabled; items without an icon are left alone.
     */
    public static void applyEnabledAlpha(MenuItem item) {
        android.graphics.drawable.Drawable icon = item.getIcon();
        if (icon != null) {
            icon.setAlpha(item.isEnabled() ? 255 : 97);
        }
    }

    @Override
    public final int getIconResId() {
        return iconResId;
    }

    @Override
    public final void onNavigationClick() {
        MeasureViewModel viewModel = this.viewModel;
        // Clearing the overlay removes the measured graphics before the dismiss event closes the
        // tool.
        viewModel.mapViewModel.graphicsOverlay.getGraphics().clear();
        EventKt.triggerEvent(viewModel.dismissEvent);
    }

    @Override
    public final String getToolbarTitle() {
        return null;
    }

    @Override
    public final boolean onMenuItemSelected(Context context, MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        MeasureViewModel viewModel = this.viewModel;
        // Clear, redo and undo each return true; any other id returns false so the host can handle
        // it.
        if (itemId != R.id.clear) {
            if (itemId != R.id.redo) {
                if (itemId != R.id.undo) {
                    return false;
                }
                EditHistory history = viewModel.editHistory;
                // The command is popped without a check, so this relies on onPrepareMenu having
                // disabled undo while the stack is empty.
                EditCommand command = history.undoStack.pop();
                // The command moves to the redo stack before undo runs, so a later redo replays
                // the same object. For example, adding one point and then undoing leaves the undo
                // stack empty and the redo stack holding that AddPointEdit.
                history.redoStack.add(command);
                command.undo();
            } else {
                EditHistory history = viewModel.editHistory;
                EditCommand command = history.redoStack.pop();
                history.undoStack.add(command);
                command.redo();
            }
        } else {
            // Clear goes through perform rather than the stacks directly, and ClearEdit captures
            // the current geometry first so the clear can be undone.
            ClearEdit clearEdit = new ClearEdit(viewModel);
            viewModel.editHistory.perform(clearEdit);
        }
        return true;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        MenuItem undoItem = menu.findItem(R.id.undo);
        MeasureViewModel viewModel = this.viewModel;
        if (undoItem != null) {
            // Undo and redo are enabled only while their stacks hold commands; clear is enabled
            // only when the measurement is non-null and non-empty.
            undoItem.setEnabled(!viewModel.editHistory.undoStack.isEmpty());
            applyEnabledAlpha(undoItem);
        }
        MenuItem redoItem = menu.findItem(R.id.redo);
        if (redoItem != null) {
            redoItem.setEnabled(!viewModel.editHistory.redoStack.isEmpty());
            applyEnabledAlpha(redoItem);
        }
        MenuItem clearItem = menu.findItem(R.id.clear);
        if (clearItem != null) {
            Geometry geometry = viewModel.measurement.getValue();
            clearItem.setEnabled(geometry != null && !geometry.isEmpty());
            applyEnabledAlpha(clearItem);
        }
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.measure_menu, menu);
    }

    @Override
    public final boolean onBackPressed() {
        MeasureViewModel viewModel = this.viewModel;
        viewModel.mapViewModel.graphicsOverlay.getGraphics().clear();
        EventKt.triggerEvent(viewModel.dismissEvent);
        // Back is always consumed after the same cleanup as the navigation click.
        return true;
    }

    @Override
    public final MapView.OnTouchListener getTouchListener() {
        return touchListener;
    }

    @Override
    public final void setUp(LifecycleCoroutineScope coroutineScopeImpl, Context context, BottomSheetFragment.BottomSheetController bottomSheetController, MapView mapView) {
        // A new listener replaces any from an earlier setUp; the scope and the bottom sheet
        // controller are not used.
        touchListener = new MeasureMapTouchListener(context, mapView);
    }
}
