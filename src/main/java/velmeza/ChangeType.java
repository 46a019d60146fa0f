/*
 * Two constants recording whether a value was left as is or modified.
 */
package velmeza;

public enum ChangeType {
    Unmodified,
    Modified
}
