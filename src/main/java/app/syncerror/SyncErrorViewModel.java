/*
 * View model for the sync error screen. At creation it turns its constructor arguments into four
 * fixed label and value rows: the map with its parent title and item id, the offline area title,
 * the signed-in user, and the time of failure. All labels come from string resources read through
 * the application context, while header and errorsString are stored exactly as passed in.
 */
package app.syncerror;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.esri.account.User;
import com.esri.fieldmaps.beta.R;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import app.session2.SessionManager;

import kotlin.jvm.internal.Intrinsics;

public final class SyncErrorViewModel extends AndroidViewModel {
    public final String errorsString;
    public final String header;
    public final ArrayList<SyncErrorItem> items;

    public SyncErrorViewModel(Application application, String parentTitle, String itemId, String areaTitle, String header2, String errorsString2) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(parentTitle, "parentTitle");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(areaTitle, "areaTitle");
        Intrinsics.checkNotNullParameter(header2, "header");
        Intrinsics.checkNotNullParameter(errorsString2, "errorsString");
        this.header = header2;
        this.errorsString = errorsString2;
        // The timestamp is taken once, here. It therefore shows when the view model was created
        // and stays the same for as long as the view model lives, including across configuration
        // changes.
        LocalDateTime currentDateTime = LocalDateTime.now();
        // The pattern comes from a string resource, so the date layout follows the resource chosen
        // for the active locale. A malformed pattern makes ofPattern throw
        // IllegalArgumentException.
        String currentDateFormat = getContext().getString(R.string.sync_error_sync_date_format);
        String currentDateTimeFormatted = currentDateTime.format(DateTimeFormatter.ofPattern(currentDateFormat));
        String string = getContext().getString(R.string.sync_error_map_title);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.sync_error_map_title)");
        // The map row's value is a resource format filled with the parent title and the item id,
        // in that order.
        String string2 = getContext().getString(R.string.sync_error_mapid_content, new Object[]{parentTitle, itemId});
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri\u2026ent, parentTitle, itemId)");
        String string3 = getContext().getString(R.string.sync_error_offline_area_title);
        Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.stri\u2026error_offline_area_title)");
        String string4 = getContext().getString(R.string.sync_error_user_title);
        Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.sync_error_user_title)");
        User user = SessionManager.INSTANCE.currentUser();
        String fullName = user != null ? user.fullName : null;
        // Builds the text fullName (username). With no current user, StringBuilder writes each
        // missing part as null, giving null (null).
        StringBuilder sb = new StringBuilder();
        sb.append(fullName);
        sb.append(" (");
        User user2 = SessionManager.INSTANCE.currentUser();
        sb.append((Object) (user2 != null ? user2.getUsername() : null));
        sb.append(')');
        String sb2 = sb.toString();
        String string5 = getContext().getString(R.string.sync_error_sync_failed_title);
        Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.stri\u2026_error_sync_failed_title)");
        Intrinsics.checkNotNullExpressionValue(currentDateTimeFormatted, "currentDateTimeFormatted");
        // Row order is fixed as map, offline area, user, then time of failure. Arrays.asList is
        // copied into a new ArrayList, so the list can change size.
        SyncErrorItem[] itemArray = new SyncErrorItem[4];
        itemArray[0] = new SyncErrorItem(string, string2);
        itemArray[1] = new SyncErrorItem(string3, areaTitle);
        itemArray[2] = new SyncErrorItem(string4, sb2);
        itemArray[3] = new SyncErrorItem(string5, currentDateTimeFormatted);
        this.items = new ArrayList<>(java.util.Arrays.asList(itemArray));
    }

    /**
     * Uses the application context rather than an activity context, so the view model never keeps
     * a reference to a screen that may be destroyed.
     */
    public final Context getContext() {
        Context applicationContext = getApplication().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplication<Application>().applicationContext");
        return applicationContext;
    }
}
