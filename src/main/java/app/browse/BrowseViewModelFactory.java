/*
 * Builds view models for ViewModelProvider from inputs fixed at construction. The constructor used
 * sets kind, and kind decides what create returns: a MapListViewModel built from a picker segue
 * and a map id, or an IdentifyViewModel built from a dropped-pin segue and an identify tap state.
 * The segue and args fields hold those inputs without their types, and create casts them back
 * according to kind. The requested model class is never read, so the result depends only on the
 * constructor used.
 */
package app.browse;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.identify.results.IdentifyTapState;
import app.identify3.DroppedPinSegue;
import app.identify3.IdentifyViewModel;
import app.map.MapViewModel;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.util.ListenableList;
import com.esri.fieldmaps.MainViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BrowseViewModelFactory implements ViewModelProvider.Factory {
	// 0 builds a MapListViewModel, 1 builds an IdentifyViewModel.
	public final int kind;
	public final Application application;
	/**
	 * Either a PickerViewModel (kind 0) or a DroppedPinSegue (kind 1); create casts it back by
	 * kind.
	 */
	public final ViewModel segue;
	/**
	 * Either the map id String (kind 0) or the IdentifyTapState (kind 1).
	 */
	public final Object args;

	/**
	 * mapId is stored without a null check, unlike browseSegue.
	 */
	public BrowseViewModelFactory(Application application, PickerViewModel browseSegue, String mapId) {
		this.kind = 0;
		Intrinsics.checkNotNullParameter(browseSegue, "browseSegue");
		this.application = application;
		this.segue = (ViewModel) browseSegue;
		this.args = (Object) mapId;
	}

	public BrowseViewModelFactory(Application application, DroppedPinSegue droppedPinSegue, IdentifyTapState identifyResultSegue) {
		this.kind = 1;
		Intrinsics.checkNotNullParameter(droppedPinSegue, "droppedPinSegue");
		Intrinsics.checkNotNullParameter(identifyResultSegue, "identifyResultSegue");
		this.application = application;
		this.segue = (ViewModel) droppedPinSegue;
		this.args = (Object) identifyResultSegue;
	}

	@Override
	public final ViewModel create(Class modelClass) {
		// Any kind other than 0 takes the identify branch.
		int i = this.kind;
		Object mapId = this.args;
		ViewModel browseSegue = this.segue;
		switch (i) {
		case 0: {
			PickerViewModel segue = (PickerViewModel) browseSegue;
			String id = (String) mapId;
			Application application = this.application;
			return new MapListViewModel(application, segue, id);
		}
		default: {
			Application application = this.application;
			DroppedPinSegue droppedPinSegue = (DroppedPinSegue) browseSegue;
			Point pinPoint = droppedPinSegue.pinPoint;
			// Three values are required before anything is built: the pin point, the first pin
			// graphic and a MainViewModel state. If any of them is missing, create throws
			// IllegalArgumentException.
			if (pinPoint == null) {
				throw new IllegalArgumentException("Required value was null.");
			}
			ListenableList<Graphic> graphics = droppedPinSegue.getState().pinGraphicsOverlay.getGraphics();
			Intrinsics.checkNotNullExpressionValue(graphics, "droppedPinSegue.mapViewM\u2026nGraphicsOverlay.graphics");
			// Only the first graphic of the overlay is passed on, and an empty overlay counts as
			// missing.
			Object firstGraphic = CollectionsKt.firstOrNull(graphics);
			if (firstGraphic == null) {
				throw new IllegalArgumentException("Required value was null.");
			}
			Graphic graphic = (Graphic) firstGraphic;
			MapViewModel mapViewModel = droppedPinSegue.getState();
			// The segue's map state must be a MainViewModel; any other MapViewModel subtype is
			// treated like null.
			MainViewModel mainViewModel = mapViewModel instanceof MainViewModel ? (MainViewModel) mapViewModel : null;
			if (mainViewModel == null) {
				throw new IllegalArgumentException("Required value was null.");
			}
			IdentifyTapState identifyResultSegue = (IdentifyTapState) mapId;
			IdentifyViewModel identifyViewModel = new IdentifyViewModel(application, pinPoint, graphic, mainViewModel, identifyResultSegue);
			// Seeds tabIndexState with the segue's selectedIndex before the model is handed back.
			int selectedIndex = droppedPinSegue.selectedIndex;
			identifyViewModel.tabIndexState.setValue(selectedIndex);
			return identifyViewModel;
		}
		}
	}
}
