/*
 * Single callback with no arguments or result, signalled through onUpdate.
 */
package app.tracking2;

public interface UpdateCallback {
    void onUpdate();
}
