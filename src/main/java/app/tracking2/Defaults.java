/*
 * Holds a shared boxed Boolean default whose value is false.
 */
package app.tracking2;

public final class Defaults
{
     public static final Boolean DEFAULT_FLAG = false;
}
