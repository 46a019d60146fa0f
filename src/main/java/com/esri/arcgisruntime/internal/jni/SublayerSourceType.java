/*
 * Associates sublayer source kinds with the codes -1 to 4, with UNKNOWN as -1, and converts a code
 * back to its constant in fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum SublayerSourceType {

	UNKNOWN(-1),
	MAPSUBLAYERSOURCE(0),
	TABLEQUERYSUBLAYERSOURCE(1),
	TABLEJOINSUBLAYERSOURCE(2),
	TABLESUBLAYERSOURCE(3),
	RASTERSUBLAYERSOURCE(4),;

	private final int mValue;

	SublayerSourceType(int value) {

		mValue = value;
	}

	/**
	 * For example, 2 returns TABLEJOINSUBLAYERSOURCE. -1 resolves to UNKNOWN like any listed code,
	 * and only unlisted codes throw UnsupportedOperationException.
	 */
	public static SublayerSourceType fromValue(int value) {

		SublayerSourceType returnValue = null;

		for (SublayerSourceType type : SublayerSourceType.values()) {

			if (value == type.mValue) {

				returnValue = type;
				break;
			}
		}

		if (returnValue != null) {

			return returnValue;
		}
		else {

			throw new UnsupportedOperationException("Value " + value + " not found in CoreSublayerSourceType.values()");
		}
	}
}
