/*
 * Pairs the two graphics rendering modes with the codes 0 and 1, exposes the code through getValue
 * and resolves it back with fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum GraphicsRenderingMode {

	DYNAMIC(0),
	STATIC(1),;

	private final int mValue;

	/**
	 * For instance, 1 resolves to STATIC, and anything besides 0 or 1 throws
	 * UnsupportedOperationException, so callers never receive null.
	 */
	public static GraphicsRenderingMode fromValue(int value) {

		GraphicsRenderingMode returnValue = null;

		for (GraphicsRenderingMode type : GraphicsRenderingMode.values()) {

			if (value == type.getValue()) {

				returnValue = type;
				break;
			}
		}

		if (returnValue != null) {

			return returnValue;
		}
		else {

			throw new UnsupportedOperationException("Value " + value + " not found in CoreGraphicsRenderingMode.values()");
		}
	}

	public int getValue() {

		return mValue;
	}

	GraphicsRenderingMode(int value) {

		mValue = value;
	}
}
