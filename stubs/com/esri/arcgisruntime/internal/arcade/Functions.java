// Stand-in for the mapping SDK's Arcade engine: the built-in functions the stand-in knows.
package com.esri.arcgisruntime.internal.arcade;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Functions {
  private Functions() {
  }

  static Object call(String name, List<Object> a) {
    switch (name) {
      case "iif":
        return Arcade.truthy(arg(a, 0)) ? arg(a, 1) : arg(a, 2);
      case "isempty": {
        Object v = arg(a, 0);
        return v == null || (v instanceof String && ((String) v).isEmpty());
      }
      case "defaultvalue": {
        Object v = arg(a, 0);
        return v == null || (v instanceof String && ((String) v).isEmpty()) ? arg(a, 1) : v;
      }
      case "concatenate": {
        List<Object> values = a.size() == 1 && a.get(0) instanceof List ? list(a.get(0)) : a.subList(0, Math.min(a.size(), a.size() > 1 && a.get(0) instanceof List ? 1 : a.size()));
        // Only the separator is read, so Concatenate's optional third format argument, which
        // Arcade applies to the values, has no effect in this stub.
        String sep = a.size() > 1 && a.get(0) instanceof List ? Arcade.text(a.get(1)) : "";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
          if (i > 0) {
            b.append(sep);
          }
          b.append(Arcade.text(values.get(i)));
        }
        return b.toString();
      }
      case "upper":
        return Arcade.text(arg(a, 0)).toUpperCase(Locale.ROOT);
      case "lower":
        return Arcade.text(arg(a, 0)).toLowerCase(Locale.ROOT);
      case "proper": {
        StringBuilder b = new StringBuilder();
        boolean start = true;
        // Every word is capitalised here whatever the second argument says, while Arcade's Proper
        // also takes an option to capitalise only the first word.
        for (char c : Arcade.text(arg(a, 0)).toCharArray()) {
          b.append(start ? Character.toUpperCase(c) : Character.toLowerCase(c));
          start = Character.isWhitespace(c);
        }
        return b.toString();
      }
      case "trim":
        return Arcade.text(arg(a, 0)).trim();
      case "left": {
        String s = Arcade.text(arg(a, 0));
        return s.substring(0, Math.max(0, Math.min(s.length(), (int) Arcade.number(arg(a, 1)))));
      }
      case "right": {
        String s = Arcade.text(arg(a, 0));
        int n = Math.max(0, Math.min(s.length(), (int) Arcade.number(arg(a, 1))));
        return s.substring(s.length() - n);
      }
      case "mid": {
        String s = Arcade.text(arg(a, 0));
        int start = Math.max(0, Math.min(s.length(), (int) Arcade.number(arg(a, 1))));
        int count = a.size() > 2 ? (int) Arcade.number(arg(a, 2)) : s.length();
        return s.substring(start, Math.min(s.length(), start + Math.max(0, count)));
      }
      case "find":
        return (double) Arcade.text(arg(a, 1)).indexOf(Arcade.text(arg(a, 0)), a.size() > 2 ? (int) Arcade.number(arg(a, 2)) : 0);
      case "replace":
        return Arcade.text(arg(a, 0)).replace(Arcade.text(arg(a, 1)), Arcade.text(arg(a, 2)));
      case "split": {
        List<Object> out = new ArrayList<>();
        // Split's optional limit and remove-empty arguments are ignored here, though Arcade
        // honours both.
        for (String part : Arcade.text(arg(a, 0)).split(java.util.regex.Pattern.quote(Arcade.text(arg(a, 1))), -1)) {
          out.add(part);
        }
        return out;
      }
      case "count": {
        Object v = arg(a, 0);
        return (double) (v instanceof Collection ? ((Collection<?>) v).size() : v instanceof Map ? ((Map<?, ?>) v).size() : Arcade.text(v).length());
      }
      case "includes":
        return list(arg(a, 0)).stream().anyMatch(x -> Arcade.same(x, arg(a, 1)));
      case "haskey":
        return arg(a, 0) instanceof Map && ((Map<?, ?>) arg(a, 0)).keySet().stream().anyMatch(k -> String.valueOf(k).equalsIgnoreCase(Arcade.text(arg(a, 1))))
            || arg(a, 0) instanceof com.esri.arcgisruntime.mapping.GeoElement
            && ((com.esri.arcgisruntime.mapping.GeoElement) arg(a, 0)).getAttributes().keySet().stream().anyMatch(k -> k.equalsIgnoreCase(Arcade.text(arg(a, 1))));
      case "round": {
        double places = a.size() > 1 ? Arcade.number(arg(a, 1)) : 0;
        double f = Math.pow(10, places);
        return Math.round(Arcade.number(arg(a, 0)) * f) / f;
      }
      case "floor":
        return Math.floor(Arcade.number(arg(a, 0)));
      case "ceil":
        return Math.ceil(Arcade.number(arg(a, 0)));
      case "abs":
        return Math.abs(Arcade.number(arg(a, 0)));
      case "min":
      case "max": {
        List<Object> values = a.size() == 1 ? list(a.get(0)) : a;
        double best = name.equals("min") ? Double.POSITIVE_INFINITY : Double.NEGATIVE_INFINITY;
        for (Object v : values) {
          best = name.equals("min") ? Math.min(best, Arcade.number(v)) : Math.max(best, Arcade.number(v));
        }
        return best;
      }
      case "number":
        // A format pattern passed as a second argument is ignored here, unlike Arcade's Number,
        // which parses the text with it.
        return Arcade.number(arg(a, 0));
      case "text":
        // A second format argument is ignored here, so numbers and dates are never formatted the
        // way Arcade's Text formats them.
        return Arcade.text(arg(a, 0));
      case "boolean":
        return Arcade.truthy(arg(a, 0));
      case "now":
        return Calendar.getInstance();
      case "today": {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
      }
      case "year":
        return (double) calendar(arg(a, 0)).get(Calendar.YEAR);
      case "month":
        return (double) calendar(arg(a, 0)).get(Calendar.MONTH);
      case "day":
        return (double) calendar(arg(a, 0)).get(Calendar.DAY_OF_MONTH);
      case "decode": {
        Object v = arg(a, 0);
        int n = a.size();
        for (int i = 1; i + 1 < n; i += 2) {
          if (Arcade.same(v, a.get(i))) {
            return a.get(i + 1);
          }
        }
        return n % 2 == 0 ? a.get(n - 1) : null;
      }
      case "when": {
        int n = a.size();
        for (int i = 0; i + 1 < n; i += 2) {
          if (Arcade.truthy(a.get(i))) {
            return a.get(i + 1);
          }
        }
        return n % 2 == 1 ? a.get(n - 1) : null;
      }
      default:
        throw new IllegalArgumentException("Arcade: the stand-in has no function " + name);
    }
  }

  private static Object arg(List<Object> a, int i) {
    return i < a.size() ? a.get(i) : null;
  }

  @SuppressWarnings("unchecked")
  private static List<Object> list(Object v) {
    return v instanceof List ? (List<Object>) v : new ArrayList<>();
  }

  private static Calendar calendar(Object v) {
    if (v instanceof Calendar) {
      return (Calendar) v;
    }
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis((long) Arcade.number(v));
    return c;
  }
}
