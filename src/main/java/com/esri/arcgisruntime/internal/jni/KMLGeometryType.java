/*
 * Associates KML geometry kinds with the codes -1 to 3, where -1 is UNKNOWN; only fromValue reads
 * the private code.
 */
package com.esri.arcgisruntime.internal.jni;


public enum KMLGeometryType {

	UNKNOWN(-1),
	POINT(0),
	POLYLINE(1),
	POLYGON(2),
	MODEL(3),;

	private final int mValue;

	KMLGeometryType(int value) {

		mValue = value;
	}

	/**
	 * For example, 3 returns MODEL, while a code such as 4 matches nothing and throws
	 * UnsupportedOperationException.
	 */
	public static KMLGeometryType fromValue(int value) {

		KMLGeometryType returnValue = null;

		for (KMLGeometryType type : KMLGeometryType.values()) {

			if (value == type.mValue) {

				returnValue = type;
				break;
			}
		}

		if (returnValue != null) {

			return returnValue;
		}
		else {

			throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLGeometryType.values()");
		}
	}
}
