/*
 * Holds the layer filter being edited; mutable and initially null.
 */
package app.filter;

import androidx.lifecycle.ViewModel;

import app.layers.LayerFilter;

public final class FilterEditorHolderViewModel extends ViewModel {
    public LayerFilter filterModel;
}
