/*
 * Associates relationship roles with the codes -1 to 1, UNKNOWN being -1. fromValue converts a
 * code back by reading the private code directly.
 */
package com.esri.arcgisruntime.internal.jni;


public enum RelationshipRole2 {

	UNKNOWN(-1),
	DESTINATION(0),
	ORIGIN(1),;

    private final int mValue;

    RelationshipRole2(int value) {

        mValue = value;
    }

    /**
     * For example, 0 returns DESTINATION and 1 returns ORIGIN; any code outside -1..1 throws
     * UnsupportedOperationException.
     */
    public static RelationshipRole2 fromValue(int value) {

        RelationshipRole2 returnValue = null;

        for (RelationshipRole2 type : RelationshipRole2.values()) {

            if (value == type.mValue) {

                returnValue = type;
                break;
            }
        }

        if (returnValue != null) {

            return returnValue;
        }
        else {

            throw new UnsupportedOperationException("Value " + value + " not found in CoreRelationshipRole.values()");
        }
    }
}
