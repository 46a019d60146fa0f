// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ContingencyConstraintViolation.
package com.esri.arcgisruntime.data;

public class ContingencyConstraintViolation {
}
