/*
 * Dialog handler that cancels the pending download work for the captured LocalItem through the
 * current user's MapDownloader when Positive is pressed. With no signed-in user or no session
 * downloader, it returns quietly; other buttons do nothing.
 */
package app.browse;

import android.content.Context;
import app.dialog.ButtonType;
import app.items.LocalItem;
import offline.download.MapDownloader;
import app.session2.SessionManager;
import com.esri.account.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveItemAfterConfirmAction extends Lambda implements Function1 {
	public final BrowseViewModel viewModel;
	public final LocalItem item;

	public SaveItemAfterConfirmAction(BrowseViewModel arg0, LocalItem arg1) {
		super(1);
		this.viewModel = arg0;
		this.item = arg1;
	}

	public final void invoke(ButtonType type) {
		Intrinsics.checkNotNullParameter(type, "type");
		if (type == ButtonType.Positive) {
			SessionManager.INSTANCE.getClass();
			User user = SessionManager.INSTANCE.currentUser();
			if (user == null) {
				return;
			}
			MapDownloader mapDownloader = user.session;
			if (mapDownloader == null) {
				return;
			}
			Context context = this.viewModel.getContext();
			Intrinsics.checkNotNullExpressionValue(context, "context");
			// Cancellation uses the view model's context, which is checked for null just before.
			mapDownloader.cancelWork(context, this.item);
		}
	}

	@Override
	public Object invoke(Object object) {
		this.invoke((ButtonType) object);
		return Unit.INSTANCE;
	}
}
