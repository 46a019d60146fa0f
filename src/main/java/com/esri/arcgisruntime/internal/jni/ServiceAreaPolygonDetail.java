/*
 * Maps service area polygon detail levels to the codes 0 to 2, from GENERALIZED to HIGH, with
 * getValue and fromValue as the conversions.
 */
package com.esri.arcgisruntime.internal.jni;


public enum ServiceAreaPolygonDetail {

	GENERALIZED(0),
	STANDARD(1),
	HIGH(2),;

    private final int mValue;

	/**
	 * For example, 2 returns HIGH, while a code such as 3 matches no constant and throws
	 * UnsupportedOperationException.
	 */
	public static ServiceAreaPolygonDetail fromValue(int value) {

		ServiceAreaPolygonDetail returnValue = null;

		for (ServiceAreaPolygonDetail type : ServiceAreaPolygonDetail.values()) {

			if (value == type.getValue()) {

				returnValue = type;
				break;
			}
		}

		if (returnValue != null) {

			return returnValue;
		}
		else {

			throw new UnsupportedOperationException("Value " + value + " not found in CoreServiceAreaPolygonDetail.values()");
		}
	}

	public int getValue() {

        return mValue;
    }

	ServiceAreaPolygonDetail(int value) {

		mValue = value;
	}
}
