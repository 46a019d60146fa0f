/*
 * Maps relationship constraint violation kinds to the codes 0 to 2, where 0 is NONE, and resolves
 * codes back to constants with fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum RelationshipConstraintViolationType {

	NONE(0),
	CARDINALITY(1),
	ORPHANED(2),;

    private final int mValue;

    /**
     * Walks values() in order and returns the first constant whose getValue equals the argument,
     * so 2 gives ORPHANED. Because the method throws UnsupportedOperationException when nothing
     * matches, callers need no null check.
     */
    public static RelationshipConstraintViolationType fromValue(int value) {

        RelationshipConstraintViolationType returnValue = null;

        for (RelationshipConstraintViolationType type : RelationshipConstraintViolationType.values()) {

            if (value == type.getValue()) {

                returnValue = type;
                break;
            }
        }

        if (returnValue != null) {

            return returnValue;
        }
        else {

            throw new UnsupportedOperationException("Value " + value + " not found in CoreRelationshipConstraintViolationType.values()");
        }
    }

    public int getValue() {

        return mValue;
    }

    RelationshipConstraintViolationType(int value) {

        mValue = value;
    }
}
