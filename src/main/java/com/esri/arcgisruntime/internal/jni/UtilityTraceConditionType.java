/*
 * Associates utility trace condition kinds with the codes 0 to 3 in declaration order. fromValue
 * reads the private code directly, since no getter is declared.
 */
package com.esri.arcgisruntime.internal.jni;


public enum UtilityTraceConditionType {

	UTILITYNETWORKATTRIBUTECOMPARISON(0),
	UTILITYCATEGORYCOMPARISON(1),
	UTILITYTRACEANDCONDITION(2),
	UTILITYTRACEORCONDITION(3),;

    private final int mValue;

	UtilityTraceConditionType(int value) {

		mValue = value;
	}

	/**
	 * For example, 2 returns UTILITYTRACEANDCONDITION and 3 returns UTILITYTRACEORCONDITION; any
	 * other code throws UnsupportedOperationException.
	 */
	public static UtilityTraceConditionType fromValue(int value) {

		UtilityTraceConditionType returnValue = null;

		for (UtilityTraceConditionType type : UtilityTraceConditionType.values()) {

			if (value == type.mValue) {

				returnValue = type;
				break;
			}
		}

		if (returnValue != null) {

			return returnValue;
		}
		else {

			throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceConditionType.values()");
		}
	}
}
