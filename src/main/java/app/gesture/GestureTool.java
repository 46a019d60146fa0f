/*
 * Contract that lets GestureDispatcher give one active tool exclusive event delivery.
 */
package app.gesture;

public interface GestureTool {
    void reset();

    boolean isActive();
}
