/*
 * One-argument function that stores a Date's millisecond time in FavoriteCache as the last sync
 * time for the view model's mapId. A null Date is ignored, and Unit is returned either way.
 */
package app.map;

import app.offline.FavoriteCache;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveTimeAction extends Lambda implements Function1 {
    public final MapViewModel viewModel;

    public SaveTimeAction(MapViewModel mapViewModel) {
        super(1);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Date date = (Date) obj;
        if (date != null) {
            FavoriteCache.setLastSyncTime(this.viewModel.mapId, date.getTime());
        }
        return Unit.INSTANCE;
    }
}
