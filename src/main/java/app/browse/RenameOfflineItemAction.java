/*
 * Applies a new name, given as text, to an on-demand offline map area. It clears the fragment's
 * selected item and stored dialog, logs the rename, and rewrites the area's cached info.json with
 * the new name while keeping its other fields. It then updates the in-memory title flow and tracks
 * the rename. The file step is best effort: any exception there is swallowed, so the in-memory
 * title still changes when the file is missing or unreadable.
 */
package app.browse;

import kotlinx.serialization.SerializersKt;
import androidx.lifecycle.MutableLiveData;
import app.browse2.OnDemandMapAreaBrowseItem;
import app.items.LocalItem;
import logging.Logger;
import app.offline.FavoriteCache;
import norvino.OfflineAction;
import com.esri.offline.OfflineItemInfo;
import java.io.File;
import java.security.InvalidParameterException;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RenameOfflineItemAction extends Lambda implements Function1 {
	public final BrowseFragment<BrowseViewModel> viewModel;
	public final OnDemandMapAreaBrowseItem item;

	public RenameOfflineItemAction(BrowseFragment<BrowseViewModel> arg0, OnDemandMapAreaBrowseItem arg1) {
		super(1);
		this.viewModel = arg0;
		this.item = arg1;
	}

	public final void invoke(String text) {
		Intrinsics.checkNotNullParameter(text, "text");
		BrowseFragment<BrowseViewModel> fragment = this.viewModel;
		((MutableLiveData) fragment.getViewModel().mutableSelectedItem).setValue(null);
		fragment.alertDialog = null;
		LocalItem dataItem = (LocalItem) this.item.dataItem;
		Logger.log("Renaming " + dataItem.itemId + " from " + dataItem.titleFlowAlias.getValue() + " to " + text, Logger.LogCategory.Offline);
		LocalItem localItem = (LocalItem) this.item.dataItem;
		FavoriteCache.INSTANCE.getClass();
		// Rewrites the cached info.json with the new name; failures are ignored.
		try {
			File file = FavoriteCache.downloadFolder(localItem);
			// A null download folder is turned into an exception, so the shared catch skips the
			// file rewrite.
			if (file == null) {
				throw new InvalidParameterException();
			}
			File infoFile = FilesKt.resolve(file, "info.json");
			Json json = Json.Default;
			String str = FilesKt.readText(infoFile, kotlin.text.Charsets.UTF_8);
			// Decodes the existing info so every field except the name can be carried over
			// unchanged.
			OfflineItemInfo info = (OfflineItemInfo) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(OfflineItemInfo.class)), str);
			String id = info.id;
			long fileDate = info.fileDate;
			long fileSize = info.fileSize;
			String url = info.url;
			String webmapVersion = info.webmapVersion;
			Intrinsics.checkNotNullParameter(id, "id");
			// The rebuilt OfflineItemInfo copies id, fileDate, fileSize, url and webmapVersion,
			// and puts text in the second constructor argument.
			FavoriteCache.writeInfo(new OfflineItemInfo(id, text, fileDate, fileSize, url, webmapVersion), localItem);
		} catch (Exception unused) {
		}
		// Runs after the try, so the visible title updates whether or not info.json was rewritten.
		localItem.titleFlowAlias.setValue(text);
		OfflineAction.RenameOfflineArea.track();
	}

	@Override
	public Object invoke(Object object) {
		this.invoke((String) object);
		return Unit.INSTANCE;
	}
}
