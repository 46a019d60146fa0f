// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ContingentValuesDefinition: the field groups and
// contingencies of a service layer's "contingentValues" JSON ({"fieldGroups": [{"name", "fields": [names],
// "restrictive", "contingencies": [{"id", "retired", "values": {field: {"type": "coded"|"range"|"any"|"null", ...}}}]}]}).
package com.esri.arcgisruntime.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.esri.arcgisruntime.internal.loadable.LoadableBase;

public final class ContingentValuesDefinition extends LoadableBase {
  private final FeatureTable table;
  private final JSONObject json;
  private final List<FieldGroup> fieldGroups = new ArrayList<>();

  ContingentValuesDefinition(FeatureTable table, JSONObject json) {
    this.table = table;
    this.json = json;
  }

  @Override
  protected void onLoad() {
    fieldGroups.clear();
    JSONArray groups = json == null ? null : json.optJSONArray("fieldGroups");
    for (int i = 0; groups != null && i < groups.length(); i++) {
      JSONObject g = groups.optJSONObject(i);
      List<String> fields = new ArrayList<>();
      for (int j = 0; g.optJSONArray("fields") != null && j < g.optJSONArray("fields").length(); j++) {
        fields.add(g.optJSONArray("fields").optString(j));
      }
      List<Contingency> contingencies = new ArrayList<>();
      JSONArray cs = g.optJSONArray("contingencies");
      for (int j = 0; cs != null && j < cs.length(); j++) {
        JSONObject c = cs.optJSONObject(j);
        Map<String, ContingentValue> values = new LinkedHashMap<>();
        JSONObject v = c.optJSONObject("values");
        for (String field : fields) {
          JSONObject value = v == null ? null : v.optJSONObject(field);
          values.put(field, value(field, value));
        }
        contingencies.add(new Contingency(c.optLong("id", j), c.optBoolean("retired"), values));
      }
      fieldGroups.add(new FieldGroup(g.optString("name"), fields, g.optBoolean("restrictive"), contingencies));
    }
  }

  private ContingentValue value(String field, JSONObject v) {
    String type = v == null ? "any" : v.optString("type");
    switch (type) {
      case "null":
        return new ContingentNullValue();
      case "range":
        return new ContingentRangeValue(v.opt("min"), v.opt("max"));
      case "coded": {
        Object code = v.opt("code");
        Field f = table.getField(field);
        if (f != null && f.getDomain() instanceof CodedValueDomain) {
          for (CodedValue cv : ((CodedValueDomain) f.getDomain()).getCodedValues()) {
            if (new ContingentCodedValue(cv).accepts(code)) {
              return new ContingentCodedValue(cv);
            }
          }
        }
        return new ContingentCodedValue(new CodedValue(code, String.valueOf(code)));
      }
      default:
        return new ContingentAnyValue();
    }
  }

  public List<FieldGroup> getFieldGroups() {
    return fieldGroups;
  }

  /** One violation for each group whose values match none of its active contingencies (an error if the group is restrictive). */
  List<ContingencyConstraintViolation> validate(Feature feature) {
    loadOrThrow();
    List<ContingencyConstraintViolation> out = new ArrayList<>();
    for (FieldGroup group : fieldGroups) {
      boolean matched = false;
      for (Contingency c : group.getContingencies()) {
        if (c.isRetired()) {
          continue;
        }
        boolean all = true;
        for (Map.Entry<String, ContingentValue> e : c.getValues().entrySet()) {
          if (!e.getValue().accepts(feature.getAttributes().get(e.getKey()))) {
            all = false;
            break;
          }
        }
        if (all) {
          matched = true;
          break;
        }
      }
      if (!matched && !group.getContingencies().isEmpty()) {
        out.add(new ContingencyConstraintViolation(group, group.isEditingRestrictive() ? ContingencyConstraintViolationType.ERROR : ContingencyConstraintViolationType.WARNING));
      }
    }
    return out;
  }
}
