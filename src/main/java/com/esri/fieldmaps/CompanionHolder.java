/*
 * Exposes one eagerly created, empty Companion instance through a static field.
 */
package com.esri.fieldmaps;

public final class CompanionHolder {
   public static final Companion Companion = new Companion();

   public static final class Companion {}
}
