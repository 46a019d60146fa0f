/*
 * Pairs the two service area cutoff geometry shapes, rings and disks, with the codes 0 and 1, and
 * converts in both directions through getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum ServiceAreaPolygonCutoffGeometry {

	RINGS(0),
	DISKS(1),;

    private final int mValue;

	/**
	 * For example, 1 returns DISKS. Any code other than 0 or 1 throws
	 * UnsupportedOperationException, so the result is never null.
	 */
	public static ServiceAreaPolygonCutoffGeometry fromValue(int value) {

		ServiceAreaPolygonCutoffGeometry returnValue = null;

		for (ServiceAreaPolygonCutoffGeometry type : ServiceAreaPolygonCutoffGeometry.values()) {

			if (value == type.getValue()) {

				returnValue = type;
				break;
			}
		}

		if (returnValue != null) {

			return returnValue;
		}
		else {

			throw new UnsupportedOperationException("Value " + value + " not found in CoreServiceAreaPolygonCutoffGeometry.values()");
		}
	}

	public int getValue() {

        return mValue;
    }

	ServiceAreaPolygonCutoffGeometry(int value) {

		mValue = value;
	}
}
