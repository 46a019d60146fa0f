// Stand-in for the mapping SDK class com.esri.arcgisruntime.portal.PortalQueryParameters.
package com.esri.arcgisruntime.portal;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import com.esri.arcgisruntime.internal.portal.PortalData;

/**
 * A portal search. The stand-in reads terms field:value or field:"value" (id, owner, type, title,
 * group, tags, typekeywords) and free words matched in title, snippet and tags, joined by AND/OR.
 */
public final class PortalQueryParameters {
  public enum SortOrder {
    ASCENDING, DESCENDING
  }

  private static final Pattern TERM = Pattern.compile("(?:(\\w+):)?(?:\"([^\"]*)\"|(\\S+))");
  private static final Pattern TOKEN = Pattern.compile("[()]|-(?=[\\w(\"])|(?:\\w+:)?(?:\"[^\"]*\"|[^\\s()\"]+)");
  private String query = "";
  private int limit = 10;
  private int startIndex = 1;
  private String sortField = "";
  private SortOrder sortOrder = SortOrder.ASCENDING;
  private boolean canSearchPublic = true;

  public PortalQueryParameters() {
  }

  public PortalQueryParameters(String query) {
    setQuery(query);
  }

  public PortalQueryParameters(String query, int limit) {
    this(query);
    this.limit = limit;
  }

  public String getQuery() {
    return query;
  }

  public void setQuery(String query) {
    this.query = query == null ? "" : query;
  }

  public void setQueryForItemsInGroup(String groupId) {
    setQuery("group:" + groupId);
  }

  public void setQueryForItemsOwnedByUser(String username) {
    setQuery("owner:" + username);
  }

  public int getLimit() {
    return limit;
  }

  public void setLimit(int limit) {
    this.limit = limit;
  }

  public int getStartIndex() {
    return startIndex;
  }

  public void setStartIndex(int startIndex) {
    this.startIndex = startIndex;
  }

  public String getSortField() {
    return sortField;
  }

  public void setSortField(String sortField) {
    this.sortField = sortField == null ? "" : sortField;
  }

  public SortOrder getSortOrder() {
    return sortOrder;
  }

  public void setSortOrder(SortOrder sortOrder) {
    this.sortOrder = sortOrder;
  }

  public boolean isCanSearchPublic() {
    return canSearchPublic;
  }

  public void setCanSearchPublic(boolean canSearchPublic) {
    this.canSearchPublic = canSearchPublic;
  }

  PortalQueryParameters next(int nextStart) {
    PortalQueryParameters p = new PortalQueryParameters(query, limit);
    p.startIndex = nextStart;
    p.sortField = sortField;
    p.sortOrder = sortOrder;
    p.canSearchPublic = canSearchPublic;
    return p;
  }

  /** True when the item or group JSON meets the query: terms joined by AND (or a space) and OR, grouped by parentheses, a leading - negating one. */
  boolean matches(JSONObject o) {
    List<String> tokens = new ArrayList<>();
    Matcher m = TOKEN.matcher(query);
    while (m.find()) {
      tokens.add(m.group());
    }
    int[] at = {0};
    return tokens.isEmpty() || anyOf(o, tokens, at);
  }

  private static boolean anyOf(JSONObject o, List<String> tokens, int[] at) {
    boolean result = allOf(o, tokens, at);
    while (at[0] < tokens.size() && tokens.get(at[0]).equalsIgnoreCase("OR")) {
      at[0]++;
      result |= allOf(o, tokens, at);
    }
    return result;
  }

  private static boolean allOf(JSONObject o, List<String> tokens, int[] at) {
    boolean result = true;
    while (at[0] < tokens.size() && !tokens.get(at[0]).equals(")") && !tokens.get(at[0]).equalsIgnoreCase("OR")) {
      if (tokens.get(at[0]).equalsIgnoreCase("AND")) {
        at[0]++;
        continue;
      }
      result &= one(o, tokens, at);
    }
    return result;
  }

  private static boolean one(JSONObject o, List<String> tokens, int[] at) {
    String token = tokens.get(at[0]++);
    boolean negated = token.equals("-") || token.equalsIgnoreCase("NOT");
    if (negated) {
      token = tokens.get(at[0]++);
    }
    boolean result;
    if (token.equals("(")) {
      result = anyOf(o, tokens, at);
      at[0]++;
    } else {
      Matcher m = TERM.matcher(token);
      m.matches();
      String field = m.group(1) == null ? "" : m.group(1).toLowerCase(Locale.ROOT);
      result = term(o, field, (m.group(2) != null ? m.group(2) : m.group(3)).toLowerCase(Locale.ROOT));
    }
    return negated != result;
  }

  private static boolean term(JSONObject o, String field, String value) {
    switch (field) {
      case "id":
        return o.optString("id").equalsIgnoreCase(value);
      case "owner":
        return o.optString("owner").equalsIgnoreCase(value);
      case "type":
        return o.optString("type").toLowerCase(Locale.ROOT).equals(value);
      case "title":
        return o.optString("title").toLowerCase(Locale.ROOT).contains(value);
      case "group":
      case "groupid":
        return PortalData.strings(o.optJSONArray("groups")).stream().anyMatch(value::equalsIgnoreCase);
      case "tags":
        return PortalData.strings(o.optJSONArray("tags")).toString().toLowerCase(Locale.ROOT).contains(value);
      case "typekeywords":
        return PortalData.strings(o.optJSONArray("typeKeywords")).toString().toLowerCase(Locale.ROOT).contains(value);
      case "orgid":
      case "access":
        // In this stub, orgid: and access: terms always count as met, whereas a portal search
        // filters on them.
        return true;
      case "":
        String text = (o.optString("title") + " " + o.optString("snippet") + " " + o.optJSONArray("tags")).toLowerCase(Locale.ROOT);
        return value.equals("*") || text.contains(value);
      default:
        return o.optString(field).toLowerCase(Locale.ROOT).contains(value);
    }
  }

  List<JSONObject> select(List<JSONObject> all) {
    List<JSONObject> out = new ArrayList<>();
    for (JSONObject o : all) {
      if (matches(o)) {
        out.add(o);
      }
    }
    if (!sortField.isEmpty()) {
      out.sort((a, b) -> {
        Object x = a.opt(sortField), y = b.opt(sortField);
        int c = x instanceof Number && y instanceof Number ? Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue())
            : String.valueOf(x).compareToIgnoreCase(String.valueOf(y));
        return sortOrder == SortOrder.DESCENDING ? -c : c;
      });
    }
    return out;
  }
}
