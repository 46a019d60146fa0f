/*
 * Completes a CameraX initialization future: success sets the completer to null. Failure logs the
 * error, tears down the failed holder under CameraXHolder.lock by starting a shutdown future
 * through ListenerAdapter, then passes the exception to the completer.
 */
package app.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.futures.FutureCallback;

public final class InitCallback implements FutureCallback {

  public final CallbackToFutureAdapter.Completer callback;

  public final CameraXHolder camera;

  public InitCallback(CameraXHolder camera, CallbackToFutureAdapter.Completer callback){
    this.callback = callback;
    this.camera = camera;
  }

  @Override
  public final void onSuccess(Object result){
    Void ignored = (Void) result;
    callback.set(null);
  }

  @Override
  public final void onFailure(Throwable tr){
    ContextProvider.error("CameraX", "CameraX initialize() failed", tr);
    synchronized(CameraXHolder.lock){
      CameraXHolder instance = CameraXHolder.instance;
      // The identity check means only the holder that failed is cleared; a different current
      // instance is left in place and no shutdown is started.
      if(instance == camera && instance != null){
        CameraXHolder.instance = null;
        CameraXHolder.shutdownFuture = CallbackToFutureAdapter.getFuture(new ListenerAdapter(instance, 0));
      }
    }
    callback.setException(tr);
  }
}
