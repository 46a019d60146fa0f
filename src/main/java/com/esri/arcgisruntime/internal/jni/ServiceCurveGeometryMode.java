/*
 * Maps curve geometry modes for services to the codes 0 to 2 and resolves codes back to constants
 * through fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum ServiceCurveGeometryMode {

	DENSIFYCURVES(0),
	FETCHCURVES(1),
	TRUECURVECLIENT(2),;

    private final int mValue;

	/**
	 * Searches linearly by getValue, so 1 returns FETCHCURVES; any code outside 0..2 throws
	 * UnsupportedOperationException rather than returning null.
	 */
	public static ServiceCurveGeometryMode fromValue(int value) {

		ServiceCurveGeometryMode returnValue = null;

		for (ServiceCurveGeometryMode type : ServiceCurveGeometryMode.values()) {

			if (value == type.getValue()) {

				returnValue = type;
				break;
			}
		}

		if (returnValue != null) {

			return returnValue;
		}
		else {

			throw new UnsupportedOperationException("Value " + value + " not found in CoreServiceCurveGeometryMode.values()");
		}
	}

	public int getValue() {

        return mValue;
    }

	ServiceCurveGeometryMode(int value) {

		mValue = value;
	}
}
