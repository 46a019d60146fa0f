/*
 * Holds one shared, memberless Companion instance in a static field.
 */
package app.editmultiple;

public final class FormFactoryCompanionHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
