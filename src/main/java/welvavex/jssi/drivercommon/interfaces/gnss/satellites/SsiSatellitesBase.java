package welvavex.jssi.drivercommon.interfaces.gnss.satellites;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.gnss.satellites.ISatellite;
import welvavex.jssi.interfaces.gnss.satellites.ISatelliteUpdateListener;
import welvavex.jssi.interfaces.gnss.satellites.ISsiSatellites;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteContainer;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteMask;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteMaskParameterType;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteType;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteUpdateEvent;
import welvavex.jssi.internal.HiddenClasses;

/**
 * Provides satellites functionality.
 */
public abstract class SsiSatellitesBase implements ISsiSatellites {
  /**
   * Guarded by its own monitor in add, remove and notify. Duplicates are kept, so a listener added
   * twice is notified twice.
   */
  private Collection<ISatelliteUpdateListener> satelliteUpdateListeners;
  
  /**
   * Initializes a new instance of the {@link SsiSatellitesBase} class.
   */
  public SsiSatellitesBase(){
    satelliteUpdateListeners = new ArrayList<>();
  }

  /**
   * Checks if the satellite mask parameter type is supported.
   * @param satelliteMaskParameterType the satellite mask parameter type.
   * @return true, if {@link SatelliteMaskParameterType} is in the collection of satellite mask parameter types.
   */
  @Override
  public boolean isSupported(SatelliteMaskParameterType satelliteMaskParameterType) {
    // Queries the list on every call. Membership follows the returned collection's contains.
    return listSupportedSatelliteMaskParameterTypes().contains(satelliteMaskParameterType);
  }

  /**
   * Checks if the satellite type is supported.
   * @param satelliteType the satellite type.
   * @return true, if {@link SatelliteType} is in the collection of satellite types
   * @throws IllegalAccessException NoSuchFieldException
   */
  @Override
  public boolean isSupported(SatelliteType satelliteType)throws IllegalAccessException, NoSuchFieldException {
    return listSupportedSatelliteTypes().contains(satelliteType);
  }

  /**
   * Adds the satellite update listener.
   * @param listener for listening to the updates
   */
  @Override
  public void addSatelliteUpdateListener(ISatelliteUpdateListener listener){
    synchronized (satelliteUpdateListeners) {
      satelliteUpdateListeners.add(listener);
    }
  }

  /**
   * Removes the satellite update listener.
   * @param listener for listening to the updates
   */
  @Override
  public void removeSatelliteUpdateListener(ISatelliteUpdateListener listener) {
    synchronized (satelliteUpdateListeners) {
      satelliteUpdateListeners.remove(listener);
    }
  }

  /**
   * Notifies the satellite update listeners.
   */
  public void notifySatelliteUpdate(SatelliteContainer satelliteContainer){
    // The lock is held while listeners run, so add or remove on other threads waits until every
    // listener returns. A listener that adds or removes on this thread re-enters the lock; the
    // loop runs over a copy, so such a change takes effect from the next notification.
    synchronized (satelliteUpdateListeners){
      for(ISatelliteUpdateListener listener :new ArrayList<>(satelliteUpdateListeners)){
        // A new event is built per listener, each wrapping the same container.
        listener.onSatelliteUpdate((new SatelliteUpdateEvent(this, satelliteContainer)));
      }
    }
  }

  /**
   * Begins an asynchronous operation to retrieve the satellite mask.
   * @param callback The callback.
   */
  @Override
  public void beginGetSatelliteMask(final AsyncCallback<SatelliteMask> callback) {
    try {
      // The worker thread class is resolved at runtime
      Thread thread;
      try {
        // The third slot is null because the constructor's last parameter is Void.
        Object[] args = new Object[3];
        args[2] = null;
        args[1] = callback;
        args[0] = this;
        thread = (Thread) ((Class) HiddenClasses.resolve(373
            - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
            (char) (AndroidCharacter.getMirror('0') - 48), (ViewConfiguration.getScrollBarSize() >> 8) + 72))
            .getDeclaredConstructor(SsiSatellitesBase.class, AsyncCallback.class, Void.class)
            .newInstance(args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // The callback is handed to the thread; this method returns as soon as the thread starts.
      thread.start();
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  /**
   * Begins an asynchronous operation to reset the satellite tracking.
   * @param callback The callback.
   */
  @Override
  public void beginResetSatelliteTracking(final AsyncCallback<Void> callback) {
    try {
      Thread thread;
      try {
        Object[] args = new Object[3];
        args[2] = null;
        args[1] = callback;
        args[0] = this;
        float minVolume = AudioTrack.getMinVolume();
        float pointLength = PointF.length(0.0F, 0.0F);
        float otherPointLength = PointF.length(0.0F, 0.0F);
        thread = (Thread) ((Class) HiddenClasses.resolve((minVolume > 0.0F ? 1
            : minVolume == 0.0F ? 0 : -1) + 661, (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
            (otherPointLength > 0.0F ? 1 : otherPointLength == 0.0F ? 0 : -1) + 72))
            .getDeclaredConstructor(SsiSatellitesBase.class, AsyncCallback.class, Void.class)
            .newInstance(args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      thread.start();
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  /**
   * Begins an asynchronous operation to enable or disable the given satellite.
   * @param satellite The satellite.
   * @param enabled True, if the satellite shall be enabled.
   * @param callback The callback.
   */
  @Override
  public void beginSetSatelliteEnabled(final ISatellite satellite, final boolean enabled, final AsyncCallback<Void> callback) {
    try {
      // The request holding satellite and flag is created and filled by reflection
      Object request;
      try {
        // The request's constructor takes only the owner. The satellite and the flag are written
        // to its fields afterwards.
        Object[] args = {this};
        request = ((Class) HiddenClasses.resolve(286 - Color.blue(0),
            (char) (AndroidCharacter.getMirror('0') - 48),
            87 - (ViewConfiguration.getLongPressTimeout() >> 16)))
            .getDeclaredConstructor(SsiSatellitesBase.class).newInstance(args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      ((Class) HiddenClasses.resolve(285 - android.os.Process.getGidForName(""),
          (char) View.MeasureSpec.getSize(0), 87 - Color.argb(0, 0, 0, 0))).getField("ApplicationId$1")
          .set(request, satellite);
      // The field writes above and below sit outside the inner try blocks. A NoSuchFieldException
      // or IllegalAccessException from them skips the cause unwrapping and goes straight to
      // rethrowUnchecked. The flag is written with setBoolean, so its field must be a primitive
      // boolean; a Boolean field makes it throw IllegalArgumentException.
      int offset = 286 - Gravity.getAbsoluteGravity(0, 0);
      char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      ((Class) HiddenClasses.resolve(offset, key,
          (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 86)).getField("ApplicationId")
          .setBoolean(request, enabled);
      // Both fields are written before the thread is built and started. Thread.start makes those
      // writes visible to the new thread.
      Thread thread;
      try {
        // Order: owner, callback, the filled request. The third parameter type is the request
        // class resolved again, so both lookups must yield the same class.
        Object[] args = new Object[3];
        args[2] = request;
        args[1] = callback;
        args[0] = this;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        thread = (Thread) ((Class) HiddenClasses.resolve(590
            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
            (char) Gravity.getAbsoluteGravity(0, 0), 120 - AndroidCharacter.getMirror('0')))
            .getDeclaredConstructor(SsiSatellitesBase.class, AsyncCallback.class,
            (Class) HiddenClasses.resolve((ViewConfiguration.getScrollDefaultDelay() >> 16) + 286,
            (char) (-1 - TextUtils.indexOf("", '0')), 87 - KeyEvent.keyCodeFromString(""))).newInstance(args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      thread.start();
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  /**
   * Begins an asynchronous operation to set the satellite mask.
   * @param mask The satellite mask.
   * @param callback The callback.
   */
  @Override
  public void beginSetSatelliteMask(final SatelliteMask mask, final AsyncCallback<Void> callback) {
    try {
      Thread thread;
      try {
        Object[] args = new Object[3];
        // The mask fills the third slot, matching the SatelliteMask parameter.
        args[2] = mask;
        args[1] = callback;
        args[0] = this;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        thread = (Thread) ((Class) HiddenClasses.resolve(215
            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
            (char) (ViewConfiguration.getWindowTouchSlop() >> 8), TextUtils.indexOf("", "", 0) + 72))
            .getDeclaredConstructor(SsiSatellitesBase.class, AsyncCallback.class, SatelliteMask.class)
            .newInstance(args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      thread.start();
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  /**
   * Begins an asynchronous operation to start satellite data streaming.
   * @param callback The callback.
   */
  @Override
  public void beginStartSatelliteStreaming(final AsyncCallback<Void> callback) {
    try {
      Thread thread;
      try {
        Object[] args = new Object[3];
        // The constructor's last parameter is Void, so only null fits.
        args[2] = null;
        args[1] = callback;
        args[0] = this;
        int offset = 445 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        char key = (char) (64294 - TextUtils.lastIndexOf("", '0'));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        thread = (Thread) ((Class) HiddenClasses.resolve(offset, key,
            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 71))
            .getDeclaredConstructor(SsiSatellitesBase.class, AsyncCallback.class, Void.class)
            .newInstance(args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      thread.start();
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  /**
   * Begins an asynchronous operation to stop satellite data streaming.
   * @param callback The callback.
   */
  @Override
  public void beginStopSatelliteStreaming(final AsyncCallback<Void> callback) {
    try {
      Thread thread;
      try {
        Object[] args = new Object[3];
        // The constructor's last parameter is Void, so only null fits.
        args[2] = null;
        args[1] = callback;
        args[0] = this;
        int offset = TextUtils.lastIndexOf("", '0', 0) + 518;
        long uptimeMillis = SystemClock.uptimeMillis();
        float minVolume = AudioTrack.getMinVolume();
        thread = (Thread) ((Class) HiddenClasses.resolve(offset,
            (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 72))
            .getDeclaredConstructor(SsiSatellitesBase.class, AsyncCallback.class, Void.class)
            .newInstance(args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      thread.start();
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast is erased at runtime, so the original throwable is thrown unchanged. Callers write
    // throw only to satisfy the compiler.
    throw (T) thrown;
  }
}
