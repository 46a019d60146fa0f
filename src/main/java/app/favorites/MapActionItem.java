/*
 * One action item class serving two menu entries chosen by constructor: deleting a favorite (kind
 * 0) or opening the compass on a geometry (kind 1). target and payload hold different types for
 * each kind and perform casts them back by kind, so kind must always agree with what the same
 * constructor stored.
 */
package app.favorites;

import android.content.Context;

import actions.ActionItem;
import app.search2.OverflowPolicy;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.fieldmaps.beta.R;

import app.compass.CompassNavigationViewModel;

import app.maptools.EditEvent;

import app.util.AppUtils;

import app.model.FavoriteItem;

import kotlin.jvm.internal.Intrinsics;

public final class MapActionItem extends ActionItem {
    // 0: delete a favorite, 1: open the compass for a geometry
    public final int kind;
    /**
     * Kind 0 holds the FavoriteItem, kind 1 the CompassNavigationViewModel.
     */
    public final Object target;
    /**
     * Kind 0 holds the remove callback, kind 1 the Geometry to navigate to.
     */
    public final Object payload;

    public MapActionItem(FavoriteItem favoriteItem, kotlin.jvm.functions.Function1<? super FavoriteItem, kotlin.Unit> removeFavorite, Context context) {
        // Uses OverflowPolicy.None, unlike the compass entry's IfPresent.
        super(context.getString(R.string.favorites_delete_action), AppUtils.getTintedDrawable(context, R.drawable.ic_round_delete_outline_24), OverflowPolicy.None);
        this.kind = 0;
        Intrinsics.checkNotNullParameter(favoriteItem, "favoriteItem");
        this.target = favoriteItem;
        this.payload = removeFavorite;
    }

    @Override
    public final void perform(Context context) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                ((kotlin.jvm.functions.Function1) this.payload).invoke((FavoriteItem) this.target);
                return;
            // Any kind other than 0 takes the compass path, which matches because only 0 and 1 are
            // ever assigned.
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                CompassNavigationViewModel compassViewModel = (CompassNavigationViewModel) this.target;
                // The geometry is set before the edit trigger is raised, so anything reacting to
                // the trigger can already read the new geometry.
                compassViewModel.compassGeometry.setValue((Geometry) this.payload);
                compassViewModel.geometryEditTrigger.setValue(Boolean.TRUE);
                EditEvent.Compass.track();
                return;
        }
    }

    public MapActionItem(CompassNavigationViewModel compassViewModel, Geometry geometry, Context context) {
        super(context.getString(R.string.compass), AppUtils.getTintedDrawable(context, R.drawable.compass_action_icon), OverflowPolicy.IfPresent);
        this.kind = 1;
        Intrinsics.checkNotNullParameter(compassViewModel, "compassNavigationViewModel");
        Intrinsics.checkNotNullParameter(geometry, "geometry");
        this.target = compassViewModel;
        this.payload = geometry;
    }
}
