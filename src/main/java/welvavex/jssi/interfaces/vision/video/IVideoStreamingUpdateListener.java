package welvavex.jssi.interfaces.vision.video;

/// <summary>
/// Callback Interface for VideoStreamingUpdateEvent.
/// </summary>
public interface IVideoStreamingUpdateListener {
  public void videoStreamingUpdate(VideoStreamingUpdateEvent videoStreamingUpdateEvent);
}
