package com.google.android.gms.internal.clearcut;

/**
 * Stand-in for a Play services internal interface under its shrunk name (a byte-array slicer:
 * a(offset, length, bytes) returns the copied range). The app's app.favorites.ByteArrayCopier
 * implements it; nothing else in the build uses it.
 */
public interface v_2 {
    byte[] a(int offset, int length, byte[] bytes);
}
