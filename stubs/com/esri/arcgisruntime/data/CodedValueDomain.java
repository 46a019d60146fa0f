// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.CodedValueDomain.
package com.esri.arcgisruntime.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CodedValueDomain extends Domain {
  private final List<CodedValue> codedValues;

  public CodedValueDomain(String name, List<CodedValue> codedValues) {
    super(name);
    this.codedValues = Collections.unmodifiableList(new ArrayList<>(codedValues));
  }

  public List<CodedValue> getCodedValues() {
    return codedValues;
  }
}
