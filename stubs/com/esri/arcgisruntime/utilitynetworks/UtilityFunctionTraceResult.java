// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityFunctionTraceResult: the stand-in's
// traces compute no network attribute functions, so there are no outputs.
package com.esri.arcgisruntime.utilitynetworks;

import java.util.Collections;
import java.util.List;

public final class UtilityFunctionTraceResult extends UtilityTraceResult {
  /** One function's result. */
  public static final class Output {
    private final Function function;
    private final Object result;

    Output(Function function, Object result) {
      this.function = function;
      this.result = result;
    }

    public Function getFunction() {
      return function;
    }

    public Object getResult() {
      return result;
    }
  }

  /** A function over a network attribute. */
  public static final class Function {
    private final Attribute networkAttribute;

    Function(Attribute networkAttribute) {
      this.networkAttribute = networkAttribute;
    }

    public Attribute getNetworkAttribute() {
      return networkAttribute;
    }
  }

  /** A network attribute. */
  public static final class Attribute {
    private final String name;

    Attribute(String name) {
      this.name = name;
    }

    public String getName() {
      return name;
    }
  }

  public List<Output> getFunctionOutputs() {
    return Collections.emptyList();
  }
}
