/*
 * Two-value size category: Small or Large.
 */
package app.tracking2;

public enum SizeCategory {
    Small,
    Large
}
