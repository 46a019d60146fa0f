/*
 * Handles a Surface future on behalf of a ProcessingSurface: success closes the processor's
 * surfaceOutput under the processor's lock without using the delivered surface, and failure only
 * logs a warning.
 */
package app.callbacks;

import android.view.Surface;

import app.futures.FutureCallback;

public final class SurfaceFutureCallback  implements FutureCallback {

  public final ProcessingSurface processor;

  public SurfaceFutureCallback(ProcessingSurface processingSurface){
    processor = processingSurface;
  }


  @Override
  public final void onSuccess(Object result){
    Surface surface = (Surface) result;
    synchronized(processor.lock){
      processor.surfaceOutput.close();
    }
  }

  @Override
  public final void onFailure(Throwable throwable){
    ContextProvider.warn("ProcessingSurfaceTextur", "Failed to extract Listenable<Surface>.", throwable);
  }
}
