/*
 * Base for receiver file access. Concrete drivers supply the synchronous read, import, cancel and
 * delete operations, and this class adds the asynchronous begin* variants and import progress
 * notification. Each begin* method looks up a Thread subclass at run time through HiddenClasses
 * and builds it by reflection with this object, the caller's callback and the operation's
 * argument. It then starts the thread and returns without waiting. Only the import path first
 * wraps fileInfo and filePath in a separately resolved request object. Listeners registered
 * through add and remove are notified by notifyFileImportProgress, which passes a percentage to
 * each of them.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.files;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.files.FileImportProgressEvent;
import welvavex.jssi.interfaces.gnss.files.IFileImportProgressListener;
import welvavex.jssi.interfaces.gnss.files.IReceiverFileInfo;
import welvavex.jssi.interfaces.gnss.files.ISsiReceiverFiles;
import welvavex.jssi.interfaces.gnss.files.ReceiverFileListContainer;
import welvavex.jssi.internal.HiddenClasses;

public abstract class SsiReceiverFilesBase implements ISsiReceiverFiles {
  /**
   * Synchronous operations that each concrete driver must implement.
   */
  @Override
  public abstract ReceiverFileListContainer readFileList();
  @Override
  public abstract void importFile(IReceiverFileInfo fileInfo, String filePath);
  @Override
  public abstract void cancelImport();
  @Override
  public abstract void deleteFile(IReceiverFileInfo fileInfo);

  /**
   * Registered progress listeners, kept in the order they were added. add does not check for
   * duplicates, so a listener added twice is notified twice per update, and each remove call drops
   * only its first occurrence.
   */
  private ArrayList<IFileImportProgressListener> fileImportProgressListeners = new ArrayList<>();

  /**
   * Each listener gets its own event instance. Adding or removing a listener from inside a
   * callback takes effect from the next notification, as the loop runs over a copy.
   */
  public void notifyFileImportProgress(int percentProgress) {
    //cycle through listeners and notify
    for (IFileImportProgressListener listener : new ArrayList<>(fileImportProgressListeners)) {
      FileImportProgressEvent eventArgs = new FileImportProgressEvent(this, percentProgress);
      listener.onFileImportProgress(eventArgs);
    }
  }

  /**
   * Construction happens in two steps. First a request object is built from this, fileInfo and
   * filePath, and then the worker thread is built from this, callback and that request. The
   * thread's constructor takes the request's class as its third parameter type, which is why that
   * class is resolved a second time inside getDeclaredConstructor.
   */
  @Override
  public void beginImportFile(final IReceiverFileInfo fileInfo, final String filePath, final AsyncCallback<Void> callback) {
    try {
      // The request and worker thread classes are resolved at runtime
      Object request;
      try {
        // The slots follow the constructor's parameter order: this, then fileInfo, then filePath.
        Object[] args = new Object[3];
        args[2] = filePath;
        args[1] = fileInfo;
        args[0] = this;
        request = ((Class) HiddenClasses.resolve((char) (48917 - Color.red(0)),
            KeyEvent.keyCodeFromString("") + 82, 614 - (ViewConfiguration.getPressedStateDuration() >> 16)))
            .getDeclaredConstructor(SsiReceiverFilesBase.class, IReceiverFileInfo.class, String.class)
            .newInstance(args);
      } catch (Throwable e) {
        // Reflection wraps an exception thrown by the constructor itself, so its cause is rethrown
        // to surface the original error. Lookup failures that carry no cause are rethrown
        // unchanged.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      Thread workerThread;
      try {
        Object[] args = new Object[3];
        args[2] = request;
        args[1] = callback;
        args[0] = this;
        workerThread = (Thread) ((Class) HiddenClasses.resolve((char) (16211 - Drawable.resolveOpacity(0, 0)),
            70 - Drawable.resolveOpacity(0, 0), TextUtils.indexOf("", '0', 0) + 545))
            .getDeclaredConstructor(SsiReceiverFilesBase.class, AsyncCallback.class,
            (Class) HiddenClasses.resolve((char) (48917 - TextUtils.indexOf("", "", 0)),
            82 - KeyEvent.normalizeMetaState(0), TextUtils.indexOf("", "", 0, 0) + 614)).newInstance(args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // start returns once the thread is launched, so this method gives no result itself. Any
      // outcome reaches the caller only through the callback handed to the worker.
      workerThread.start();
    } catch (Throwable undeclared) {
      // Checked exceptions from reflection, or from a rethrown cause, leave this method as they
      // are, neither wrapped nor declared.
      throw rethrowUnchecked(undeclared);
    }
  }

  @Override
  public void	beginCancelImport(final AsyncCallback<Void> callback) {
    try {
      // The worker thread class is resolved at runtime
      Thread workerThread;
      try {
        Object[] args = new Object[3];
        // The third constructor parameter is typed Void, so null is the only value that can be
        // passed.
        args[2] = null;
        args[1] = callback;
        args[0] = this;
        workerThread = (Thread) ((Class) HiddenClasses.resolve(69
            - ExpandableListView.getPackedPositionChild(0L), (char) KeyEvent.normalizeMetaState(0),
            TextUtils.getOffsetAfter("", 0)))
            .getDeclaredConstructor(SsiReceiverFilesBase.class, AsyncCallback.class, Void.class)
            .newInstance(args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      workerThread.start();
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  @Override
  public void	beginReadFileList(final AsyncCallback<ReceiverFileListContainer> callback) {
    try {
      Thread workerThread;
      try {
        Object[] args = new Object[3];
        args[2] = null;
        args[1] = callback;
        args[0] = this;
        workerThread = (Thread) ((Class) HiddenClasses.resolve(70 - (KeyEvent.getMaxKeyCode() >> 16),
            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
            140 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
            .getDeclaredConstructor(SsiReceiverFilesBase.class, AsyncCallback.class, Void.class)
            .newInstance(args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      workerThread.start();
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  @Override
  public void	beginDeleteFile(final IReceiverFileInfo fileInfo, final AsyncCallback<Void> callback) {
    try {
      Thread workerThread;
      try {
        Object[] args = new Object[3];
        args[2] = fileInfo;
        args[1] = callback;
        args[0] = this;
        workerThread = (Thread) ((Class) HiddenClasses.resolve(70
            - (ViewConfiguration.getWindowTouchSlop() >> 8),
            (char) (15887 - (ViewConfiguration.getScrollBarSize() >> 8)),
            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 70))
            .getDeclaredConstructor(SsiReceiverFilesBase.class, AsyncCallback.class,
            IReceiverFileInfo.class).newInstance(args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      workerThread.start();
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  @Override
  public void addFileImportProgressListener(IFileImportProgressListener listener) {
    fileImportProgressListeners.add(listener);
  }

  @Override
  public void removeFileImportProgressListener(IFileImportProgressListener listener) {
    fileImportProgressListeners.remove(listener);
  }

  @Override
  public SsiInterfaceType getInterfaceType() {
    return SsiInterfaceType.SsiReceiverFiles;
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable passes through without being
    // declared. The RuntimeException return type only lets callers write throw
    // rethrowUnchecked(...) so that the compiler sees the branch end.
    throw (T) thrown;
  }
}
