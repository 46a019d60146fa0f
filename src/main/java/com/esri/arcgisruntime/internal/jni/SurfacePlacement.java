/*
 * Maps surface placement modes to the codes 0 to 4, with DRAPED and DRAPEDBILLBOARDED both holding
 * 0.
 */
package com.esri.arcgisruntime.internal.jni;


public enum SurfacePlacement {

	DRAPED(0),
    DRAPEDBILLBOARDED(0),
    ABSOLUTE(1),
    RELATIVE(2),
    RELATIVETOSCENE(3),
    DRAPEDFLAT(4),;

    private final int mValue;

	/**
	 * The search stops at the first match in declaration order, so 0 always resolves to DRAPED,
	 * never DRAPEDBILLBOARDED. Unmatched codes throw UnsupportedOperationException.
	 */
	public static SurfacePlacement fromValue(int value) {

		SurfacePlacement returnValue = null;

		for (SurfacePlacement type : SurfacePlacement.values()) {

			if (value == type.getValue()) {

				returnValue = type;
				break;
			}
		}

		if (returnValue != null) {

			return returnValue;
		}
		else {

			throw new UnsupportedOperationException("Value " + value + " not found in CoreSurfacePlacement.values()");
		}
	}

	public int getValue() {

        return mValue;
    }

	SurfacePlacement(int value) {

		mValue = value;
	}
}
