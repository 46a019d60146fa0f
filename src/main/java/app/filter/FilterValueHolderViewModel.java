/*
 * Holds the filter and the name of the field whose values are picked; both mutable and initially
 * null.
 */
package app.filter;

import androidx.lifecycle.ViewModel;

import app.layers.LayerFilter;

public final class FilterValueHolderViewModel extends ViewModel {
    public LayerFilter filterModel;
    public String selectedFieldName;
}
