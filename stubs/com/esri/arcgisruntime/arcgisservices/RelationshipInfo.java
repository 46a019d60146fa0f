// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcgisservices.RelationshipInfo.
package com.esri.arcgisruntime.arcgisservices;

import org.json.JSONObject;

public final class RelationshipInfo {
  private final long id;
  private final String name;
  private final long relatedTableId;
  private final String keyField;
  private final RelationshipRole role;
  private final RelationshipCardinality cardinality;

  RelationshipInfo(long id, String name, long relatedTableId, String keyField, RelationshipRole role, RelationshipCardinality cardinality) {
    this.id = id;
    this.name = name;
    this.relatedTableId = relatedTableId;
    this.keyField = keyField;
    this.role = role;
    this.cardinality = cardinality;
  }

  public static RelationshipInfo fromJson(JSONObject o) {
    String card = o.optString("cardinality");
    return new RelationshipInfo(o.optLong("id"), o.optString("name"), o.optLong("relatedTableId"), o.optString("keyField"),
        "esriRelRoleDestination".equals(o.optString("role")) ? RelationshipRole.DESTINATION : RelationshipRole.ORIGIN,
        card.endsWith("OneToOne") ? RelationshipCardinality.ONE_TO_ONE : card.endsWith("ManyToMany") ? RelationshipCardinality.MANY_TO_MANY
            : RelationshipCardinality.ONE_TO_MANY);
  }

  public long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public long getRelatedTableId() {
    return relatedTableId;
  }

  public String getKeyField() {
    return keyField;
  }

  public RelationshipRole getRole() {
    return role;
  }

  public RelationshipCardinality getCardinality() {
    return cardinality;
  }
}
