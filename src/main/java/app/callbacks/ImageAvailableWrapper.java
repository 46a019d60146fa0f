/*
 * Adapts an image-available listener so the callback reports the owning ImageReaderWrapper rather
 * than the delegate reader that fired it; ImageReaderWrapper.setOnImageAvailableListener installs
 * it on the delegate.
 */
package app.callbacks;

import androidx.camera.core.impl.ImageReaderProxy;

public final class ImageAvailableWrapper implements ImageReaderProxy.OnImageAvailableListener {

  public final ImageReaderWrapper owner;

  public final ImageReaderProxy.OnImageAvailableListener listener;

  public ImageAvailableWrapper(ImageReaderWrapper owner, ImageReaderProxy.OnImageAvailableListener listener){
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public final void onImageAvailable(ImageReaderProxy imageReader){
    ImageReaderWrapper owner = this.owner;
    listener.onImageAvailable(owner);
  }
}
