/*
 * Starts two requests asynchronously: reading the list of logged sessions and deleting one
 * session. Each method builds a worker Thread whose class is resolved at runtime, passes this
 * object, the callback and an extra argument to its constructor, then starts it. The begin methods
 * return once the thread has started, so results reach the caller only through the AsyncCallback.
 * Construction failures are unwrapped and rethrown unchecked.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.sessioninfo;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiSessionInfoProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.gnss.datalog.ILogSessionName;
import welvavex.jssi.interfaces.gnss.datalog.LogInfoContainer;
import welvavex.jssi.interfaces.gnss.sessioninfo.ISsiSessionInfo;
import welvavex.jssi.internal.HiddenClasses;

public abstract class SsiSessionInfoBase extends SsiInterfaceBase<ISsiSessionInfoProxy> implements ISsiSessionInfo {

	public SsiSessionInfoBase(ISensor parent) {
		super(parent);
	}
	/** {@inheritDoc} */
	@Override
	public void beginReadSessionList(final AsyncCallback<Collection<LogInfoContainer>> callbackMethod) {
		try {
			Thread thread;
			try {
				// The worker thread class is resolved at runtime and runs the request asynchronously.
				Object[] args = new Object[3];
				// The third constructor parameter is typed Void, so null is the only value that
				// fits it.
				args[2] = null;
				args[1] = callbackMethod;
				args[0] = this;
				// The constructor is found by exact parameter types, so the array order this,
				// callback, extra must match that signature.
				thread = (Thread) ((Class) HiddenClasses.resolve((char) View.getDefaultSize(0, 0),
						74 - (ViewConfiguration.getTapTimeout() >> 16),
						193 - (ViewConfiguration.getScrollBarSize() >> 8)))
						.getDeclaredConstructor(SsiSessionInfoBase.class, AsyncCallback.class, Void.class)
						.newInstance(args);
			} catch (Throwable e) {
				// Constructor.newInstance wraps an exception thrown inside the constructor in
				// InvocationTargetException, so its cause is the real error; lookup failures have
				// no cause and are rethrown as they are.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// Reached only when construction succeeded, so a failed lookup never starts anything.
			thread.start();
		} catch (Throwable thrown) {
			// Written as a throw so the compiler sees the method end here, although sneakyThrow
			// never returns.
			throw sneakyThrow(thrown);
		}
	}
	/** {@inheritDoc} */
	@Override
	public void beginDeleteSession(ILogSessionName iLogSessionName,
			AsyncCallback<Void> callbackMethod) {
		try {
			Thread thread;
			try {
				// The worker thread class is resolved at runtime and runs the request asynchronously.
				Object[] args = new Object[3];
				// The session to delete goes into the slot typed ILogSessionName.
				args[2] = iLogSessionName;
				args[1] = callbackMethod;
				args[0] = this;
				thread = (Thread) ((Class) HiddenClasses.resolve((char) ((ViewConfiguration.getPressedStateDuration()
						>> 16) + 35795), (byte) KeyEvent.getModifierMetaStateMask() + 75,
						118 - MotionEvent.axisFromString("")))
						.getDeclaredConstructor(SsiSessionInfoBase.class, AsyncCallback.class, ILogSessionName.class)
						.newInstance(args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			thread.start();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/** Rethrows any throwable without declaring it. */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable passes through unchanged
		// even when checked.
		throw (T) thrown;
	}
}
