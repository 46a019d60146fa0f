/*
 * Starts setting the servo focus distance asynchronously. The distance, the callback and this
 * object go to the constructor of a worker Thread resolved at runtime, and the thread is then
 * started. The method returns at once, and completion is reported only through the AsyncCallback.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.servofocus;

import android.view.ViewConfiguration;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiServoFocusProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.servofocus.ISsiServoFocus;
import welvavex.jssi.internal.HiddenClasses;

public abstract class SsiServoFocusBase extends SsiInterfaceBase<ISsiServoFocusProxy> implements ISsiServoFocus {

	public SsiServoFocusBase(ISensor parent) {
		super(parent);
	}
	

	/** {@inheritDoc} */
	@Override
	public void beginSetFocusDistance(final double distance, final AsyncCallback<Void> callbackMethod) {
		try {
			Thread thread;
			try {
				// The worker thread class is resolved at runtime and runs the request asynchronously.
				Object[] args = new Object[4];
				// The double is autoboxed to Double here; newInstance unboxes it for the
				// double.class parameter.
				args[3] = distance;
				// Only null fits the slot typed Void.
				args[2] = null;
				args[1] = callbackMethod;
				args[0] = this;
				// The parameter types this, callback, Void, double must line up with the four
				// array entries.
				thread = (Thread) ((Class) HiddenClasses.resolve(80
						- (ViewConfiguration.getScrollDefaultDelay() >> 16),
						(char) (41356 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
						(ViewConfiguration.getScrollDefaultDelay() >> 16) + 7300))
						.getDeclaredConstructor(SsiServoFocusBase.class, AsyncCallback.class, Void.class, double.class)
						.newInstance(args);
			} catch (Throwable e) {
				// Wrapped constructor exceptions are unwrapped so callers see the actual error.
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
		// The erased cast lets any throwable escape unchecked.
		throw (T) thrown;
	}
}
