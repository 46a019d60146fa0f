/*
 * Holds a single memberless companion instance created during static initialization.
 */
package app.locationprofile;

public final class PickerCompanionHolder {
    public static final PickerCompanionObject Companion;

    static {
        Companion = new PickerCompanionObject();
    }

    public static final class PickerCompanionObject  {
    }
}
