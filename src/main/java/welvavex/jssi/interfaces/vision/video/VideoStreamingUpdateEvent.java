/*
 * Holds no fields or methods and, unlike the other events here, extends no EventObject.
 */
package welvavex.jssi.interfaces.vision.video;

public class VideoStreamingUpdateEvent {
}
