package com.esri.arcgisruntime.internal.jni;

import androidx.emoji2.text.k_2;

public enum ServiceCurveGeometryMode {

	DENSIFYCURVES(0),
	FETCHCURVES(1),
	TRUECURVECLIENT(2),;

    private final int mValue;

	/**
	 * Returns the first constant, in declaration order, whose code matches.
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

			// Codes outside 0 to 2 throw rather than yield null.
			throw new UnsupportedOperationException(k_2.b("Value ", value, " not found in CoreServiceCurveGeometryMode.values()"));
		}
	}

	public int getValue() {

        return mValue;
    }

	ServiceCurveGeometryMode(int value) {

		mValue = value;
	}
}
