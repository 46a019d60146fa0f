/*
 * Three possible outcomes of an edit: no changes, changes made, or cancelled.
 */
package velmeza;

public enum ChangeStatus {
    NoChanges,
    Changes,
    Cancelled
}
