/*
 * Defers CameraX initialization by one hop: run reads the holder's context and submits a
 * CameraInitTask, built from the holder, that context, the executor, the completer and the
 * timestamp, to the stored executor. The completer and timestamp pass through unchanged.
 */
package app.callbacks;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class ExecuteTask implements Runnable {

  public final CameraXHolder camera;

  public final Executor executor;

  public final long timestamp;

  public final CallbackToFutureAdapter.Completer callback;

  public ExecuteTask(CameraXHolder camera,
                     Executor executor,
                     long timestamp,
                     CallbackToFutureAdapter.Completer callback){
    this.camera = camera;
    this.executor = executor;
    this.timestamp = timestamp;
    this.callback = callback;
  }

  @Override
  public final void run(){
    Executor executor = this.executor;
    long timestamp = this.timestamp;
    CallbackToFutureAdapter.Completer callback = this.callback;
    CameraXHolder camera = this.camera;
    Context context = camera.context;
    // The same executor both runs the new task and is passed into it, so no work beyond this
    // hand-off happens on the calling thread.
    executor.execute(new CameraInitTask(camera, context, executor, callback, timestamp));
  }
}
