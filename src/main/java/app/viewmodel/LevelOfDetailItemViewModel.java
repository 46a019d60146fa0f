/*
 * One row of the level-of-detail picker list. It holds a level of detail, a selected flag as
 * LiveData, a scroll event stream and a title resolved once from the app's resources.
 * LevelOfDetailViewModel observes each row's event stream and updates every row's selected flag
 * when one fires.
 */
package app.viewmodel;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.beta.R;

import app.dialog.host.BaseItemViewModel;
import app.dialog.host.Event;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class LevelOfDetailItemViewModel extends BaseItemViewModel implements MapListItem {
    public final LevelOfDetail2 levelOfDetail;
    /**
     * Same object as scrollEvent, exposed without its type; this is the field the list view model
     * observes.
     */
    public final MutableLiveData scrollEventView;
    public final MutableLiveData<Boolean> selected;
    public final MutableLiveData<Event<Unit>> scrollEvent = new MutableLiveData<>();
    public final String title;

    public LevelOfDetailItemViewModel(LevelOfDetail2 levelOfDetail2, boolean z, boolean z2, CoroutineScope coroutineScope, Application application) {
        super(application, coroutineScope);
        Intrinsics.checkNotNullParameter(levelOfDetail2, "levelOfDetail");
        this.levelOfDetail = levelOfDetail2;
        this.selected = new MutableLiveData<>(Boolean.valueOf(z2));
        this.scrollEventView = this.scrollEvent;
        Resources resources = application.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // The title is computed once, from the first-row flag and the current resources, and is
        // not refreshed afterwards.
        this.title = levelOfDetail2.getTitle(resources, z);
    }

    @Override
    public final Integer getItemType() {
        // Every row of this kind reports type 2.
        return 2;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.level_of_detail_item;
    }
}
