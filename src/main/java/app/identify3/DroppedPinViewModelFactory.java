/*
 * Builds one of two view models, chosen by which constructor ran: selector 0 turns a
 * DroppedPinSegue into a DroppedPinViewModel, and selector 1 turns a FilterEditorHolderViewModel
 * into a FieldFilterListViewModel. The requested model class does not affect which one is built.
 * Each branch consumes its hand-off by clearing the source after building, so a second create on
 * the same source fails the null check and throws IllegalArgumentException.
 */
package app.identify3;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.util.ListenableList;

import kotlin.collections.CollectionsKt;
import app.filter.FieldFilterListViewModel;
import app.filter.FilterEditorHolderViewModel;
import app.layers.LayerFilter;
import app.map.MapViewModel;

public final class DroppedPinViewModelFactory implements ViewModelProvider.Factory {
    public final int selector;
    public final Application application;
    public final ViewModel segue;

    public DroppedPinViewModelFactory(Application application, DroppedPinSegue droppedPinSegue) {
        this.selector = 0;
        this.application = application;
        this.segue = droppedPinSegue;
    }

    public DroppedPinViewModelFactory(FilterEditorHolderViewModel filterEditorHolder, Application application) {
        this.selector = 1;
        this.segue = filterEditorHolder;
        this.application = application;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        int selector = this.selector;
        Application application = this.application;
        ViewModel segue = this.segue;
        switch (selector) {
            case 0: {
                // Needs a pin point, a MainViewModel as the segue state and at least one graphic
                // in its pin overlay; the first graphic becomes the pin's graphic.
                DroppedPinSegue pinSegue = (DroppedPinSegue) segue;
                Point point = pinSegue.pinPoint;
                if (point == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                ListenableList<Graphic> graphics = ((com.esri.fieldmaps.MainViewModel) pinSegue.getState()).getPinOverlay().getGraphics();
                Object firstGraphic = CollectionsKt.firstOrNull(graphics);
                if (firstGraphic == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                Graphic graphic = (Graphic) firstGraphic;
                MapViewModel mapViewModel = pinSegue.getState();
                DroppedPinViewModel droppedPinViewModel = new DroppedPinViewModel(application, point, graphic, mapViewModel);
                // Clearing comes last so the state is still readable above; afterwards pinPoint is
                // null, so repeating create throws.
                pinSegue.clearState();
                return droppedPinViewModel;
            }
            // Any selector other than 0 lands here, and only the second constructor sets one.
            default: {
                FilterEditorHolderViewModel filterEditorHolder = (FilterEditorHolderViewModel) segue;
                LayerFilter filterModel = filterEditorHolder.filterModel;
                if (filterModel == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                FieldFilterListViewModel fieldFilterListViewModel = new FieldFilterListViewModel(filterModel, application);
                // Setting filterModel to null makes the holder single-use until it is filled
                // again.
                filterEditorHolder.filterModel = null;
                return fieldFilterListViewModel;
            }
        }
    }

}
