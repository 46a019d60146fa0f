/*
 * Lists eighteen date and time format choices with the consecutive codes 0 through 17, in
 * declaration order. fromValue converts a code back to its constant; no getter is declared, so
 * mValue is read only inside the enum.
 */
package com.esri.arcgisruntime.internal.jni;


public enum DateTimeFormat {

	DAYSHORTMONTHYEAR(0),
	LONGDATE(1),
	LONGMONTHDAYYEAR(2),
	LONGMONTHYEAR(3),
	SHORTDATE(4),
	SHORTDATELE(5),
	SHORTDATELELONGTIME(6),
	SHORTDATELELONGTIME24(7),
	SHORTDATELESHORTTIME(8),
	SHORTDATELESHORTTIME24(9),
	SHORTDATELONGTIME(10),
	SHORTDATELONGTIME24(11),
	SHORTDATESHORTTIME(12),
	SHORTDATESHORTTIME24(13),
	SHORTMONTHYEAR(14),
	YEAR(15),
	LONGTIME(16),
	SHORTTIME(17),;

	private final int mValue;

	DateTimeFormat(int value) {

		mValue = value;
	}

	/**
	 * For example, 13 returns SHORTDATESHORTTIME24, and any value outside 0..17 throws
	 * UnsupportedOperationException.
	 */
	public static DateTimeFormat fromValue(int value) {

		DateTimeFormat returnValue = null;

		for (DateTimeFormat type : DateTimeFormat.values()) {

			if (value == type.mValue) {

				returnValue = type;
				break;
			}
		}

		if (returnValue != null) {

			return returnValue;
		}
		else {

			throw new UnsupportedOperationException("Value " + value + " not found in CoreDateTimeFormat.values()");
		}
	}
}
