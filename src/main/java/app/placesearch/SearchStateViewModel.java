/*
 * Extends BaseDetailsViewModel with a search-query state flow that starts out as null.
 */
package app.placesearch;

import app.challenge.FieldMapsUtils;

import details.state.BaseDetailsViewModel;

public final class SearchStateViewModel extends BaseDetailsViewModel {
    public final kotlinx.coroutines.flow.MutableStateFlow<String> searchQuery = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
}
