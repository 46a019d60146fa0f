// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.Field.
package com.esri.arcgisruntime.data;

import org.json.JSONObject;

public final class Field {
  public enum Type {
    SHORT, INTEGER, LONG, FLOAT, DOUBLE, TEXT, DATE, OID, GLOBALID, GUID, BLOB, GEOMETRY, RASTER, XML, UNKNOWN
  }

  private final String name;
  private final String alias;
  private final Type fieldType;
  private final boolean editable;
  private final boolean nullable;
  private final int length;
  private final Domain domain;

  public Field(String name, String alias, Type fieldType, boolean editable, boolean nullable, int length, Domain domain) {
    this.name = name;
    this.alias = alias == null || alias.isEmpty() ? name : alias;
    this.fieldType = fieldType;
    this.editable = editable;
    this.nullable = nullable;
    this.length = length;
    this.domain = domain;
  }

  static Field fromJson(JSONObject o) {
    return new Field(o.optString("name"), o.optString("alias"), typeOf(o.optString("type")), o.optBoolean("editable", true),
        o.optBoolean("nullable", true), o.optInt("length", 0), Domain.fromJson(o.optJSONObject("domain")));
  }

  static Type typeOf(String esriType) {
    switch (esriType) {
      case "esriFieldTypeSmallInteger":
        return Type.SHORT;
      case "esriFieldTypeInteger":
        return Type.INTEGER;
      case "esriFieldTypeBigInteger":
        return Type.LONG;
      case "esriFieldTypeSingle":
        return Type.FLOAT;
      case "esriFieldTypeDouble":
        return Type.DOUBLE;
      case "esriFieldTypeString":
        return Type.TEXT;
      case "esriFieldTypeDate":
        return Type.DATE;
      case "esriFieldTypeOID":
        return Type.OID;
      case "esriFieldTypeGlobalID":
        return Type.GLOBALID;
      case "esriFieldTypeGUID":
        return Type.GUID;
      case "esriFieldTypeBlob":
        return Type.BLOB;
      case "esriFieldTypeGeometry":
        return Type.GEOMETRY;
      case "esriFieldTypeRaster":
        return Type.RASTER;
      case "esriFieldTypeXML":
        return Type.XML;
      default:
        return Type.UNKNOWN;
    }
  }

  public String getName() {
    return name;
  }

  public String getAlias() {
    return alias;
  }

  public Type getFieldType() {
    return fieldType;
  }

  public boolean isEditable() {
    return editable;
  }

  public boolean isNullable() {
    return nullable;
  }

  public int getLength() {
    return length;
  }

  public Domain getDomain() {
    return domain;
  }

  @Override
  public String toString() {
    return name;
  }
}
