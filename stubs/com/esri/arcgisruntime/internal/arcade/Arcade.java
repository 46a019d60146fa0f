// Stand-in for the mapping SDK's Arcade engine: a small interpreter of the common part of the language.
package com.esri.arcgisruntime.internal.arcade;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.esri.arcgisruntime.mapping.GeoElement;

/**
 * Supports: var declarations and assignment, if/else, blocks, return (or the last statement's value),
 * number/string/boolean/null literals, template literals, arrays, + - * / %, comparisons, && || !, member and
 * index access ($feature.NAME, $feature["NAME"], dictionaries), and the functions IIf, IsEmpty, DefaultValue,
 * Concatenate, Upper, Lower, Proper, Trim, Left, Right, Mid, Find, Replace, Split, Count, Round, Floor, Ceil, Abs,
 * Min, Max, Number, Text, Boolean, Now, Today, Year, Month, Day, Decode, When, Includes, HasKey. Anything else is an
 * error naming what the stand-in lacks.
 */
public final class Arcade {
  private Arcade() {
  }

  public interface Script {
    Object run(Map<String, Object> globals);
  }

  private static final class Return extends RuntimeException {
    final Object value;

    Return(Object value) {
      super(null, null, false, false);
      this.value = value;
    }
  }

  private interface Node {
    Object eval(Map<String, Object> scope);
  }

  public static Script parse(String source) {
    Parser p = new Parser(source == null ? "" : source);
    List<Node> statements = new ArrayList<>();
    while (!p.atEnd()) {
      statements.add(p.statement());
    }
    return globals -> {
      Map<String, Object> scope = new HashMap<>();
      if (globals != null) {
        for (Map.Entry<String, Object> e : globals.entrySet()) {
          scope.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue());
        }
      }
      Object last = null;
      try {
        for (Node n : statements) {
          last = n.eval(scope);
        }
      } catch (Return r) {
        return normalize(r.value);
      }
      return normalize(last);
    };
  }

  private static Object normalize(Object v) {
    if (v instanceof Number && !(v instanceof Double)) {
      return ((Number) v).doubleValue();
    }
    return v;
  }

  // ---- tokens ----
  private static final class Parser {
    private final String s;
    private int i;

    Parser(String s) {
      this.s = s;
    }

    void skip() {
      while (i < s.length()) {
        char c = s.charAt(i);
        if (Character.isWhitespace(c) || c == ';') {
          i++;
        } else if (s.startsWith("//", i)) {
          while (i < s.length() && s.charAt(i) != '\n') {
            i++;
          }
        } else if (s.startsWith("/*", i)) {
          int end = s.indexOf("*/", i + 2);
          i = end < 0 ? s.length() : end + 2;
        } else {
          break;
        }
      }
    }

    boolean atEnd() {
      skip();
      return i >= s.length();
    }

    boolean peek(String t) {
      skip();
      if (!s.startsWith(t, i)) {
        return false;
      }
      if (Character.isLetter(t.charAt(t.length() - 1))) {
        int e = i + t.length();
        return e >= s.length() || !(Character.isLetterOrDigit(s.charAt(e)) || s.charAt(e) == '_');
      }
      return true;
    }

    boolean take(String t) {
      if (peek(t)) {
        i += t.length();
        return true;
      }
      return false;
    }

    void expect(String t) {
      if (!take(t)) {
        throw new IllegalArgumentException("Arcade: expected '" + t + "' at " + i);
      }
    }

    String ident() {
      skip();
      int start = i;
      while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_' || s.charAt(i) == '$')) {
        i++;
      }
      if (start == i) {
        throw new IllegalArgumentException("Arcade: unexpected '" + (i < s.length() ? s.charAt(i) : ' ') + "' at " + i);
      }
      return s.substring(start, i);
    }

    // ---- statements ----
    Node statement() {
      if (take("var")) {
        String name = ident().toLowerCase(Locale.ROOT);
        Node value = take("=") ? expression() : scope -> null;
        return scope -> {
          scope.put(name, value.eval(scope));
          return null;
        };
      }
      if (take("return")) {
        skip();
        Node value = i >= s.length() || s.charAt(i) == '}' ? scope -> null : expression();
        return scope -> {
          throw new Return(value.eval(scope));
        };
      }
      if (take("if")) {
        expect("(");
        Node cond = expression();
        expect(")");
        Node then = block();
        Node otherwise = take("else") ? (peek("if") ? statement() : block()) : null;
        return scope -> truthy(cond.eval(scope)) ? then.eval(scope) : otherwise == null ? null : otherwise.eval(scope);
      }
      if (peek("{")) {
        return block();
      }
      int save = i;
      if (Character.isLetter(s.charAt(i)) || s.charAt(i) == '_') {
        String name = ident();
        if (take("=") && !peek("=")) {
          String key = name.toLowerCase(Locale.ROOT);
          Node value = expression();
          return scope -> {
            scope.put(key, value.eval(scope));
            return null;
          };
        }
        i = save;
      }
      return expression();
    }

    Node block() {
      if (!take("{")) {
        return statement();
      }
      List<Node> body = new ArrayList<>();
      while (!take("}")) {
        if (atEnd()) {
          throw new IllegalArgumentException("Arcade: missing '}'");
        }
        body.add(statement());
      }
      return scope -> {
        Object last = null;
        for (Node n : body) {
          last = n.eval(scope);
        }
        return last;
      };
    }

    // ---- expressions ----
    Node expression() {
      Node left = and();
      while (take("||")) {
        Node l = left;
        Node r = and();
        left = scope -> truthy(l.eval(scope)) || truthy(r.eval(scope));
      }
      return left;
    }

    Node and() {
      Node left = equality();
      while (take("&&")) {
        Node l = left;
        Node r = equality();
        left = scope -> truthy(l.eval(scope)) && truthy(r.eval(scope));
      }
      return left;
    }

    Node equality() {
      Node left = comparison();
      while (true) {
        if (take("==")) {
          Node l = left;
          Node r = comparison();
          left = scope -> same(l.eval(scope), r.eval(scope));
        } else if (take("!=")) {
          Node l = left;
          Node r = comparison();
          left = scope -> !same(l.eval(scope), r.eval(scope));
        } else {
          return left;
        }
      }
    }

    Node comparison() {
      Node left = additive();
      while (true) {
        String op = take("<=") ? "<=" : take(">=") ? ">=" : take("<") ? "<" : take(">") ? ">" : null;
        if (op == null) {
          return left;
        }
        Node l = left;
        Node r = additive();
        left = scope -> {
          int c = compare(l.eval(scope), r.eval(scope));
          switch (op) {
            case "<=":
              return c <= 0;
            case ">=":
              return c >= 0;
            case "<":
              return c < 0;
            default:
              return c > 0;
          }
        };
      }
    }

    Node additive() {
      Node left = multiplicative();
      while (true) {
        if (take("+")) {
          Node l = left;
          Node r = multiplicative();
          left = scope -> {
            Object a = l.eval(scope);
            Object b = r.eval(scope);
            if (a instanceof String || b instanceof String) {
              return text(a) + text(b);
            }
            return number(a) + number(b);
          };
        } else if (take("-")) {
          Node l = left;
          Node r = multiplicative();
          left = scope -> number(l.eval(scope)) - number(r.eval(scope));
        } else {
          return left;
        }
      }
    }

    Node multiplicative() {
      Node left = unary();
      while (true) {
        String op = take("*") ? "*" : take("/") ? "/" : take("%") ? "%" : null;
        if (op == null) {
          return left;
        }
        Node l = left;
        Node r = unary();
        left = scope -> {
          double a = number(l.eval(scope));
          double b = number(r.eval(scope));
          return op.equals("*") ? a * b : op.equals("/") ? a / b : a % b;
        };
      }
    }

    Node unary() {
      if (take("!")) {
        Node n = unary();
        return scope -> !truthy(n.eval(scope));
      }
      if (take("-")) {
        Node n = unary();
        return scope -> -number(n.eval(scope));
      }
      return postfix(primary());
    }

    Node postfix(Node node) {
      while (true) {
        if (take(".")) {
          String name = ident();
          Node target = node;
          node = scope -> member(target.eval(scope), name);
        } else if (take("[")) {
          Node index = expression();
          expect("]");
          Node target = node;
          node = scope -> {
            Object t = target.eval(scope);
            Object k = index.eval(scope);
            if (t instanceof List) {
              return ((List<?>) t).get((int) number(k));
            }
            return member(t, text(k));
          };
        } else {
          return node;
        }
      }
    }

    Node primary() {
      skip();
      if (i >= s.length()) {
        throw new IllegalArgumentException("Arcade: unexpected end");
      }
      char c = s.charAt(i);
      if (take("(")) {
        Node n = expression();
        expect(")");
        return n;
      }
      if (take("[")) {
        List<Node> items = new ArrayList<>();
        while (!take("]")) {
          items.add(expression());
          take(",");
        }
        return scope -> {
          List<Object> out = new ArrayList<>();
          for (Node n : items) {
            out.add(n.eval(scope));
          }
          return out;
        };
      }
      if (c == '"' || c == '\'') {
        String text = string(c);
        return scope -> text;
      }
      if (c == '`') {
        return template();
      }
      if (Character.isDigit(c) || (c == '.' && i + 1 < s.length() && Character.isDigit(s.charAt(i + 1)))) {
        int start = i;
        while (i < s.length() && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.' || s.charAt(i) == 'e' || s.charAt(i) == 'E')) {
          i++;
        }
        double v = Double.parseDouble(s.substring(start, i));
        return scope -> v;
      }
      String name = ident();
      String lower = name.toLowerCase(Locale.ROOT);
      if (lower.equals("true") || lower.equals("false")) {
        boolean v = lower.equals("true");
        return scope -> v;
      }
      if (lower.equals("null")) {
        return scope -> null;
      }
      if (take("(")) {
        List<Node> args = new ArrayList<>();
        while (!take(")")) {
          args.add(expression());
          take(",");
        }
        return scope -> {
          List<Object> values = new ArrayList<>();
          for (Node n : args) {
            values.add(n.eval(scope));
          }
          return Functions.call(lower, values);
        };
      }
      return scope -> {
        if (!scope.containsKey(lower)) {
          throw new IllegalArgumentException("Arcade: unknown identifier " + name);
        }
        return scope.get(lower);
      };
    }

    String string(char quote) {
      StringBuilder b = new StringBuilder();
      i++;
      while (i < s.length() && s.charAt(i) != quote) {
        char c = s.charAt(i++);
        if (c == '\\' && i < s.length()) {
          char e = s.charAt(i++);
          b.append(e == 'n' ? '\n' : e == 't' ? '\t' : e);
        } else {
          b.append(c);
        }
      }
      i++;
      return b.toString();
    }

    Node template() {
      i++;
      List<Node> parts = new ArrayList<>();
      StringBuilder b = new StringBuilder();
      while (i < s.length() && s.charAt(i) != '`') {
        if (s.startsWith("${", i)) {
          String text = b.toString();
          parts.add(scope -> text);
          b.setLength(0);
          i += 2;
          parts.add(expression());
          expect("}");
        } else {
          b.append(s.charAt(i++));
        }
      }
      i++;
      String text = b.toString();
      parts.add(scope -> text);
      return scope -> {
        StringBuilder out = new StringBuilder();
        for (Node n : parts) {
          out.append(text(n.eval(scope)));
        }
        return out.toString();
      };
    }
  }

  // ---- values ----
  static Object member(Object target, String name) {
    if (target instanceof GeoElement) {
      target = ((GeoElement) target).getAttributes();
    }
    if (target instanceof Map) {
      for (Map.Entry<?, ?> e : ((Map<?, ?>) target).entrySet()) {
        if (String.valueOf(e.getKey()).equalsIgnoreCase(name)) {
          return e.getValue();
        }
      }
      // A key that is absent gives null in this stub. Arcade instead raises an error when a script
      // reads a field or dictionary key that does not exist.
      return null;
    }
    throw new IllegalArgumentException("Arcade: no member " + name + " on " + target);
  }

  static boolean truthy(Object v) {
    if (v instanceof Boolean) {
      return (Boolean) v;
    }
    if (v instanceof Number) {
      return ((Number) v).doubleValue() != 0 && !Double.isNaN(((Number) v).doubleValue());
    }
    if (v instanceof String) {
      return !((String) v).isEmpty();
    }
    return v != null;
  }

  static double number(Object v) {
    if (v instanceof Number) {
      return ((Number) v).doubleValue();
    }
    if (v instanceof Boolean) {
      return (Boolean) v ? 1 : 0;
    }
    if (v instanceof Calendar) {
      return ((Calendar) v).getTimeInMillis();
    }
    if (v instanceof String) {
      try {
        return Double.parseDouble(((String) v).trim());
      } catch (NumberFormatException e) {
        return Double.NaN;
      }
    }
    return v == null ? 0 : Double.NaN;
  }

  static String text(Object v) {
    if (v == null) {
      return "";
    }
    if (v instanceof Number) {
      double d = ((Number) v).doubleValue();
      return d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d);
    }
    if (v instanceof Calendar) {
      return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(((Calendar) v).getTime());
    }
    return String.valueOf(v);
  }

  static boolean same(Object a, Object b) {
    if (a == null || b == null) {
      return a == b;
    }
    if (a instanceof Number && b instanceof Number) {
      return ((Number) a).doubleValue() == ((Number) b).doubleValue();
    }
    return a.equals(b) || (a instanceof String && b instanceof String && a.equals(b));
  }

  static int compare(Object a, Object b) {
    if (a instanceof String && b instanceof String) {
      return ((String) a).compareTo((String) b);
    }
    return Double.compare(number(a), number(b));
  }
}
