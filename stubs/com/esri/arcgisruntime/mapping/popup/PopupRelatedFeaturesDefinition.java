// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupRelatedFeaturesDefinition.
package com.esri.arcgisruntime.mapping.popup;

public final class PopupRelatedFeaturesDefinition {
  private boolean showRelatedFeatures = true;
  private final java.util.List<PopupRelatedFeaturesSortOrder> sortOrder = new java.util.ArrayList<>();

  /** Reads relatedRecordsInfo.orderByFields entries: {"field": "relationships/ID/FIELD", "order": "asc"|"desc"}. */
  void readSortOrder(org.json.JSONArray orderByFields) {
    for (int i = 0; orderByFields != null && i < orderByFields.length(); i++) {
      org.json.JSONObject o = orderByFields.optJSONObject(i);
      java.util.regex.Matcher m = java.util.regex.Pattern.compile("relationships/(\\d+)/(.+)").matcher(o.optString("field"));
      if (m.matches()) {
        sortOrder.add(new PopupRelatedFeaturesSortOrder(Long.parseLong(m.group(1)), new com.esri.arcgisruntime.data.QueryParameters.OrderBy(m.group(2),
            "desc".equalsIgnoreCase(o.optString("order")) ? com.esri.arcgisruntime.data.QueryParameters.SortOrder.DESCENDING
                : com.esri.arcgisruntime.data.QueryParameters.SortOrder.ASCENDING)));
      }
    }
  }

  public java.util.List<PopupRelatedFeaturesSortOrder> getSortOrder() {
    return sortOrder;
  }

  public boolean isShowRelatedFeatures() {
    return showRelatedFeatures;
  }

  public void setShowRelatedFeatures(boolean showRelatedFeatures) {
    this.showRelatedFeatures = showRelatedFeatures;
  }
}
