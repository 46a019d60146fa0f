/*
 * Puts a sync of a map area behind connectivity and cellular rules. It stops early when
 * ensureConnected returns true, then decides whether syncing may proceed. Sync is always allowed
 * on Wi-Fi; off Wi-Fi it is allowed only when a signed-in user's syncOnCellularFlow is true. If
 * sync is not allowed, a confirm dialog is posted to mutableConfirmDialog; otherwise SyncLambda is
 * launched for the area's SyncableItem in the view model scope.
 */
package app.browse;

import kotlinx.coroutines.BuildersKt;
import android.content.Context;
import android.content.res.Resources;
import app.browse2.MapAreaBrowseItem;
import app.dialog.AlertDialogData;
import app.dialog.host.EventKt;
import app.items.SyncableItem;
import app.map.AppUtilKt;
import app.session2.SessionManager;
import app.util.AppUtils;
import com.esri.account.User;
import com.esri.fieldmaps.beta.R;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncCellularCheckAction extends Lambda implements Function0 {
	public final MapAreasViewModel viewModel;
	public final MapAreaBrowseItem<?> item;

	public SyncCellularCheckAction(MapAreasViewModel arg0, MapAreaBrowseItem<?> arg1) {
		super(0);
		this.viewModel = arg0;
		this.item = arg1;
	}

	@Override
	public final Object invoke() {
		MapAreasViewModel mMapAreasViewModel = this.viewModel;
		// ensureConnected is given the sync error title; a true result ends the action with no
		// dialog and no sync.
		if (mMapAreasViewModel.ensureConnected(R.string.sync_error_title)) {
			return Unit.INSTANCE;
		}
		Context context = mMapAreasViewModel.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "context");
		// Starts true, so Wi-Fi alone allows the sync, and only the off-Wi-Fi path can clear it.
		// For example, on cellular with no user it becomes false, while on cellular with the
		// setting true it stays true.
		boolean hasNetworkAndNotCellular = true;
		if (!AppUtils.isOnWifi(context)) {
			SessionManager.INSTANCE.getClass();
			User user = SessionManager.INSTANCE.currentUser();
			if (user == null) {
				hasNetworkAndNotCellular = false;
			} else {
				StateFlow cellularAllowedFlow = user.getUserSettings().syncOnCellularFlow;
				// A missing flow counts as not allowed.
				hasNetworkAndNotCellular = cellularAllowedFlow != null && (Boolean) cellularAllowedFlow.getValue();
			}
		}
		if (!hasNetworkAndNotCellular) {
			String string = this.viewModel.getContext().getString(R.string.cant_sync_on_cellular_title);
			String str = this.viewModel.getContext().getString(R.string.cant_sync_or_update_on_cellular_message);
			Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.stri\u2026date_on_cellular_message)");
			String str2 = str;
			Resources resources = AppUtilKt.applicationResources(this.viewModel);
			String positiveText = resources.getString(R.string.cant_sync_or_download_on_cellular_positive_button_title);
			resources = AppUtilKt.applicationResources(this.viewModel);
			String negativeText = resources.getString(R.string.cancel);
			MapAreasViewModel mapAreasViewModel = this.viewModel;
			// The dialog's handler, CancelPendingDownloadAction, only resets the picker callbacks
			// on Positive and never starts a sync itself.
			AlertDialogData dialog = new AlertDialogData(string, str2, positiveText, negativeText, false, false, new CancelPendingDownloadAction(mapAreasViewModel), 112);
			EventKt.postEvent(this.viewModel.mutableConfirmDialog, dialog);
		}
		// The flag is not changed after the dialog check, so each call does exactly one of posting
		// the dialog and launching the sync.
		if (hasNetworkAndNotCellular) {
			MapAreaBrowseItem<?> item2 = this.item;
			SyncableItem syncableItem = (SyncableItem) item2.dataItem;
			Intrinsics.checkNotNullParameter(syncableItem, "mapArea");
			// Launched with the default start mode, so the sync is scheduled at once and this
			// method returns without waiting for it.
			BuildersKt.launch(AppUtils.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SyncLambda(this.viewModel, syncableItem, null));
		}
		return Unit.INSTANCE;
	}
}
