/*
 * Plain ViewModel used as a hand-off holder for a MainViewModel and a feature list;
 * MultiVelmeZaViewModelFactory reads both and then sets them to null.
 */
package app.editmultiple;

import androidx.lifecycle.ViewModel;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.fieldmaps.MainViewModel;

import java.util.List;

public final class MultiVelmeZaSegue extends ViewModel {
    public MainViewModel formModel;
    public List<ArcGISFeature> features;
}
