// Stand-in for the mapping SDK class com.esri.arcgisruntime.portal.PortalQueryResultSet.
package com.esri.arcgisruntime.portal;

import java.util.List;

public final class PortalQueryResultSet<T> {
  private final List<T> results;
  private final int totalResults;
  private final PortalQueryParameters queryParameters;
  private final PortalQueryParameters nextQueryParameters;

  PortalQueryResultSet(List<T> results, int totalResults, PortalQueryParameters queryParameters, PortalQueryParameters nextQueryParameters) {
    this.results = results;
    this.totalResults = totalResults;
    this.queryParameters = queryParameters;
    this.nextQueryParameters = nextQueryParameters;
  }

  public List<T> getResults() {
    return results;
  }

  public int getTotalResults() {
    return totalResults;
  }

  public PortalQueryParameters getQueryParameters() {
    return queryParameters;
  }

  public PortalQueryParameters getNextQueryParameters() {
    return nextQueryParameters;
  }
}
