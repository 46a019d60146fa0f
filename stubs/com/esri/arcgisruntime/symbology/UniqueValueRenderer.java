// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.UniqueValueRenderer: the symbol of the first
// unique value whose values equal the element's attributes in the renderer's fields, else the default symbol.
package com.esri.arcgisruntime.symbology;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.esri.arcgisruntime.mapping.GeoElement;

public class UniqueValueRenderer extends Renderer {
  public static class UniqueValue {
    private String description;
    private String label;
    private Symbol symbol;
    private final List<Object> values = new ArrayList<>();

    public UniqueValue(String description, String label, Symbol symbol, List<?> values) {
      this.description = description;
      this.label = label;
      this.symbol = symbol;
      this.values.addAll(values);
    }

    public String getDescription() {
      return description;
    }

    public String getLabel() {
      return label;
    }

    public Symbol getSymbol() {
      return symbol;
    }

    public void setSymbol(Symbol symbol) {
      this.symbol = symbol;
    }

    public List<Object> getValues() {
      return values;
    }
  }

  private final List<String> fieldNames = new ArrayList<>();
  private final List<UniqueValue> uniqueValues = new ArrayList<>();
  private String defaultLabel = "";
  private Symbol defaultSymbol;

  public UniqueValueRenderer() {
  }

  public UniqueValueRenderer(List<String> fieldNames, List<UniqueValue> uniqueValues, String defaultLabel, Symbol defaultSymbol) {
    this.fieldNames.addAll(fieldNames);
    this.uniqueValues.addAll(uniqueValues);
    this.defaultLabel = defaultLabel;
    this.defaultSymbol = defaultSymbol;
  }

  public List<String> getFieldNames() {
    return fieldNames;
  }

  public List<UniqueValue> getUniqueValues() {
    return uniqueValues;
  }

  public String getDefaultLabel() {
    return defaultLabel;
  }

  public void setDefaultLabel(String defaultLabel) {
    this.defaultLabel = defaultLabel;
  }

  public Symbol getDefaultSymbol() {
    return defaultSymbol;
  }

  public void setDefaultSymbol(Symbol defaultSymbol) {
    this.defaultSymbol = defaultSymbol;
  }

  @Override
  public Symbol getSymbol(GeoElement geoElement) {
    Map<String, Object> attributes = geoElement == null ? null : geoElement.getAttributes();
    if (attributes != null && !fieldNames.isEmpty()) {
      for (UniqueValue value : uniqueValues) {
        if (matches(value, attributes)) {
          return value.getSymbol();
        }
      }
    }
    return defaultSymbol;
  }

  private boolean matches(UniqueValue value, Map<String, Object> attributes) {
    if (value.getValues().size() < fieldNames.size()) {
      return false;
    }
    for (int i = 0; i < fieldNames.size(); i++) {
      Object actual = null;
      for (Map.Entry<String, Object> e : attributes.entrySet()) {
        if (e.getKey().equalsIgnoreCase(fieldNames.get(i))) {
          actual = e.getValue();
        }
      }
      if (!same(actual, value.getValues().get(i))) {
        return false;
      }
    }
    return true;
  }

  private static boolean same(Object a, Object b) {
    if (a == null || b == null) {
      return a == b;
    }
    if (a instanceof Number && b instanceof Number) {
      return ((Number) a).doubleValue() == ((Number) b).doubleValue();
    }
    return String.valueOf(a).equals(String.valueOf(b));
  }
}
