/*
 * Maps seven renderer classification methods to the codes 0 to 6 in declaration order. fromValue
 * converts back, and no public getter exposes the code.
 */
package com.esri.arcgisruntime.internal.jni;


public enum RendererClassificationMethod {

	DEFINEDINTERVAL(0),
	EQUALINTERVAL(1),
	GEOMETRICALINTERVAL(2),
	NATURALBREAKS(3),
	QUANTILE(4),
	STANDARDDEVIATION(5),
	MANUAL(6),;

	private final int mValue;

    RendererClassificationMethod(int value) {

        mValue = value;
    }

	/**
	 * For example, 3 yields NATURALBREAKS and 6 yields MANUAL; anything outside 0..6 throws
	 * UnsupportedOperationException instead of returning null.
	 */
	public static RendererClassificationMethod fromValue(int value) {

		RendererClassificationMethod returnValue = null;

		for (RendererClassificationMethod type : RendererClassificationMethod.values()) {

			if (value == type.mValue) {

				returnValue = type;
				break;
			}
		}

		if (returnValue != null) {

			return returnValue;
		}
		else {

			throw new UnsupportedOperationException("Value " + value + " not found in CoreRendererClassificationMethod.values()");
		}
	}
}
