// Stand-in for the mapping SDK's internal SQL where-clause evaluation over in-memory features.
package com.esri.arcgisruntime.internal.data;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Evaluates the where clauses the app writes: comparisons (=, <>, !=, <, <=, >, >=), IN, NOT IN,
 * LIKE (% and _), IS [NOT] NULL, UPPER/LOWER of a field, AND, OR, NOT and parentheses; field names
 * are matched without regard to case.
 */
public final class WhereClause {
  private final List<String> tokens = new ArrayList<>();
  private int pos;
  private Map<String, Object> row;

  private WhereClause(String clause) {
    int i = 0;
    while (i < clause.length()) {
      char c = clause.charAt(i);
      if (Character.isWhitespace(c)) {
        i++;
      } else if (c == '\'') {
        StringBuilder sb = new StringBuilder("'");
        i++;
        while (i < clause.length()) {
          if (clause.charAt(i) == '\'' && i + 1 < clause.length() && clause.charAt(i + 1) == '\'') {
            sb.append('\'');
            i += 2;
          } else if (clause.charAt(i) == '\'') {
            i++;
            break;
          } else {
            sb.append(clause.charAt(i++));
          }
        }
        tokens.add(sb.toString());
      } else if ("(),".indexOf(c) >= 0) {
        tokens.add(String.valueOf(c));
        i++;
      } else if ("<>=!".indexOf(c) >= 0) {
        int j = i + 1;
        while (j < clause.length() && "<>=".indexOf(clause.charAt(j)) >= 0) {
          j++;
        }
        tokens.add(clause.substring(i, j));
        i = j;
      } else {
        int j = i;
        while (j < clause.length() && !Character.isWhitespace(clause.charAt(j)) && "(),<>=!'".indexOf(clause.charAt(j)) < 0) {
          j++;
        }
        tokens.add(clause.substring(i, j));
        i = j;
      }
    }
  }

  /** True when the row (attribute names to values) meets the clause; an empty clause meets all. */
  public static boolean matches(String clause, Map<String, Object> row) {
    if (clause == null || clause.trim().isEmpty()) {
      return true;
    }
    WhereClause w = new WhereClause(clause);
    w.row = row;
    w.pos = 0;
    return Boolean.TRUE.equals(w.or());
  }

  private String peek() {
    return pos < tokens.size() ? tokens.get(pos) : "";
  }

  private boolean accept(String keyword) {
    if (peek().equalsIgnoreCase(keyword)) {
      pos++;
      return true;
    }
    return false;
  }

  private Boolean or() {
    Boolean left = and();
    while (accept("OR")) {
      Boolean right = and();
      left = Boolean.TRUE.equals(left) || Boolean.TRUE.equals(right);
    }
    return left;
  }

  private Boolean and() {
    Boolean left = not();
    while (accept("AND")) {
      Boolean right = not();
      left = Boolean.TRUE.equals(left) && Boolean.TRUE.equals(right);
    }
    return left;
  }

  private Boolean not() {
    if (accept("NOT")) {
      // NOT turns any false operand into true, including one that was false only because a null
      // was involved. For example, NOT (a = 1) on a row where a is null: the comparison returns
      // false, so the row matches. Standard SQL uses three-valued logic instead: the comparison is
      // unknown, NOT keeps it unknown, and the row is left out.
      return !Boolean.TRUE.equals(not());
    }
    return predicate();
  }

  private Boolean predicate() {
    if (peek().equals("(")) {
      int save = pos;
      pos++;
      Boolean inner = or();
      if (accept(")")) {
        if (!isOperator(peek())) {
          return inner;
        }
      }
      pos = save;
    }
    Object left = value();
    if (accept("IS")) {
      boolean negate = accept("NOT");
      accept("NULL");
      return negate != (left == null);
    }
    boolean negate = accept("NOT");
    if (accept("IN")) {
      accept("(");
      boolean found = false;
      do {
        Object v = value();
        found |= compare(left, v) == 0;
      } while (accept(","));
      accept(")");
      return negate != found;
    }
    if (accept("LIKE")) {
      Object pattern = value();
      if (left == null || pattern == null) {
        return false;
      }
      String regex = Pattern.quote(pattern.toString()).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q");
      return negate != Pattern.compile(regex, Pattern.DOTALL).matcher(left.toString()).matches();
    }
    if (accept("BETWEEN")) {
      Object low = value();
      accept("AND");
      Object high = value();
      return negate != (left != null && compare(left, low) >= 0 && compare(left, high) <= 0);
    }
    String op = peek();
    if (!isOperator(op)) {
      return left instanceof Boolean ? (Boolean) left : left != null;
    }
    pos++;
    Object right = value();
    if (left == null || right == null) {
      return false;
    }
    int c = compare(left, right);
    switch (op) {
      case "=":
        return c == 0;
      case "<>":
      case "!=":
        return c != 0;
      case "<":
        return c < 0;
      case "<=":
        return c <= 0;
      case ">":
        return c > 0;
      default:
        return c >= 0;
    }
  }

  private static boolean isOperator(String t) {
    return t.equals("=") || t.equals("<>") || t.equals("!=") || t.equals("<") || t.equals("<=") || t.equals(">") || t.equals(">=");
  }

  private Object value() {
    String t = peek();
    pos++;
    if (t.startsWith("'")) {
      return t.substring(1);
    }
    if (t.equals("(")) {
      Object v = value();
      accept(")");
      return v;
    }
    String upper = t.toUpperCase(Locale.ROOT);
    if (upper.equals("NULL")) {
      return null;
    }
    if ((upper.equals("UPPER") || upper.equals("LOWER")) && peek().equals("(")) {
      pos++;
      Object v = value();
      accept(")");
      return v == null ? null : upper.equals("UPPER") ? v.toString().toUpperCase(Locale.ROOT) : v.toString().toLowerCase(Locale.ROOT);
    }
    if ((upper.equals("DATE") || upper.equals("TIMESTAMP")) && peek().startsWith("'")) {
      return value();
    }
    try {
      return Double.parseDouble(t);
    } catch (NumberFormatException e) {
      // a field name
    }
    for (Map.Entry<String, Object> e : row.entrySet()) {
      if (e.getKey().equalsIgnoreCase(t)) {
        return e.getValue();
      }
    }
    return null;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  static int compare(Object a, Object b) {
    if (a instanceof Calendar) {
      a = ((Calendar) a).getTimeInMillis();
    }
    if (b instanceof Calendar) {
      b = ((Calendar) b).getTimeInMillis();
    }
    if (a instanceof Date) {
      a = ((Date) a).getTime();
    }
    if (b instanceof Date) {
      b = ((Date) b).getTime();
    }
    if (a instanceof Number && b instanceof Number) {
      return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
    }
    if (a instanceof Number || b instanceof Number) {
      try {
        return Double.compare(Double.parseDouble(a.toString()), Double.parseDouble(b.toString()));
      } catch (NumberFormatException e) {
        return a.toString().compareTo(b.toString());
      }
    }
    if (a instanceof Comparable && a.getClass() == b.getClass()) {
      return ((Comparable) a).compareTo(b);
    }
    return a.toString().compareTo(b.toString());
  }

  /** Orders values the way a query's ORDER BY does: nulls first. */
  public static int order(Object a, Object b) {
    if (a == null || b == null) {
      return a == null ? (b == null ? 0 : -1) : 1;
    }
    return compare(a, b);
  }
}
