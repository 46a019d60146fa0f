// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.FenceGeotrigger: notifies when the feed's
// position enters or leaves the (buffered) features of a fence table.
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.data.FeatureTable;

public final class FenceGeotrigger extends Geotrigger {
  private final FeatureTable fenceTable;
  private final String whereClause;
  private final double bufferDistance;
  private final FenceRuleType ruleType;
  private final String messageExpression;

  public FenceGeotrigger(String id, String name, GeotriggerFeed feed, FeatureTable fenceTable, String whereClause, double bufferDistance,
      FenceRuleType ruleType, String messageExpression) {
    super(id, name, feed);
    this.fenceTable = fenceTable;
    this.whereClause = whereClause;
    this.bufferDistance = bufferDistance;
    this.ruleType = ruleType;
    this.messageExpression = messageExpression;
  }

  public FeatureTable getFenceTable() {
    return fenceTable;
  }

  public String getWhereClause() {
    return whereClause;
  }

  public double getBufferDistance() {
    return bufferDistance;
  }

  public FenceRuleType getRuleType() {
    return ruleType;
  }

  public String getMessageExpression() {
    return messageExpression;
  }
}
