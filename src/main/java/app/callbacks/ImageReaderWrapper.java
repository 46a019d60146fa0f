package app.callbacks;

import android.view.Surface;

import androidx.camera.core.impl.ImageReaderProxy;

import java.util.concurrent.Executor;

public final class ImageReaderWrapper implements ImageReaderProxy {

  public final ImageReaderProxy delegate;

  public final Surface surface;

  /**
   * Guards openCount, closed and every delegate call. wrapImage takes this lock again while a or e
   * already hold it, which Java monitors allow.
   */
  public final Object lock = new Object();

  public ImageReaderWrapper(ImageReaderProxy delegate){
    this.delegate = delegate;
    surface = delegate.getSurface();
  }

  
  /**
   * Counts images handed out and not yet closed. Incremented in wrapImage, decremented by
   * closeListener.
   */
  public volatile int openCount = 0;

  public volatile boolean closed = false;

  public final ImageCloseListener closeListener = new ImageCloseListener(this);

  /**
     * Wrap an Image with our own Image. We track the number of open images so we don't close the underlying ImageReader until all images have been closed.
     * @param image The CameraX image to wrap.
     * @return Our instance of the wrapped image, or null if the input image was null.*/
  public final TrackedImage wrapImage(LocationProviderManager image){
    TrackedImage trackedImage;
    // A null image returns before the count changes, so only real images are tracked.
    synchronized(lock){
      if(image == null){
        return null;
      }
      openCount+=1;
      trackedImage = new TrackedImage(image);
      ImageCloseListener listener = closeListener;
      synchronized(trackedImage){
        // Every wrapped image shares the single closeListener, so each close decrements the same
        // counter.
        trackedImage.closeListeners.add(listener);
      }
    }
    return trackedImage;
  }


  @Override
  public final LocationProviderManager a(){
    synchronized(lock){
      // Images from a and e are both wrapped, so each one adds to openCount.
      return wrapImage(delegate.a());
    }
  }

  @Override
  public final void b(){
    synchronized(lock){
      delegate.b();
    }
  }

  @Override
  public final void close(){
    synchronized(lock){
      Surface surface = this.surface;
      // Releases the surface taken at construction before closing the delegate.
      if(surface!=null){
        surface.release();
      }
      delegate.close();
    }
  }
  
  @Override
  public final int d(){
    synchronized(lock){
      return delegate.d();
    }
  }

  @Override
  public final LocationProviderManager e(){
    synchronized(lock){
      return wrapImage(delegate.e());
    }
  }

  @Override
  public final void setOnImageAvailableListener(ImageReaderProxy.OnImageAvailableListener listener, Executor executor){
    synchronized(lock){
      delegate.setOnImageAvailableListener(new ImageAvailableWrapper(this, listener), executor);
    }
  }

  @Override
  public final Surface getSurface(){
    synchronized(lock){
      return delegate.getSurface();
    }
  }
}
