/*
 * A browse view model for one portal group. It hands the base class a single group section, the
 * group's current title and the picker view model, then starts the base observations. As a
 * PortalResolver it answers every URL by scheduling navigation to the map list and reporting that
 * it could not handle the URL itself.
 */
package app.browse;

import android.app.Application;

import app.items.GroupItem;
import app.map.support.HandlerResult;
import app.map.support.PortalResolver;
import app.map.support.PortalView;
import app.portal.GroupSectionItem;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class GroupBrowseViewModel extends BrowseViewModel implements PortalResolver {
    public GroupBrowseViewModel(Application application, GroupItem group, PickerViewModel browseSegue) {
        // Java requires super first, so group's fields are read before the null checks below; a
        // null group fails here with NullPointerException.
        super(application, CollectionsKt.listOf(new GroupSectionItem(group.portalGroup)), (String) group.titleFlow.getValue(), browseSegue);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(browseSegue, "browseSegue");
        // Called last, after every argument has been checked.
        initObservations();
    }

    @Override // app.map.support.PortalResolver
    public final Object resolve(String str, PortalView portalView, Continuation<? super HandlerResult> continuation) {
        // withContext runs the job on the default dispatcher. As a scoped builder, it resumes only
        // after the navigation the job launches has also completed.
        return BuildersKt.withContext(Dispatchers.getDefault(), new UrlSchemeBrowseJob(portalView, null), continuation);
    }
}
