/*
 * Gives diagnostic access to the sensor. Raw get and set commands go straight to the wrapped
 * proxy. Raw-message listeners are kept by a ListenerRegistry that the constructor builds
 * reflectively from a looked-up class, whose constructor receives this SsiDiagnostics instance.
 * Listener calls rely on that registry, so construction must have succeeded before they are used.
 */
package welvavex.jssi.driver.proxydriver.interfaces.diagnostics;

import android.media.AudioTrack;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.IRawMessageListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiDiagnosticsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.diagnostics.IRawMessageListener;
import welvavex.jssi.interfaces.diagnostics.ISsiDiagnostics;
import welvavex.jssi.internal.HiddenClasses;

/**
 * Proxy driver implementation for ISsiDiagnostics.
 */
public class SsiDiagnostics extends SsiInterfaceBase<ISsiDiagnosticsProxy> implements ISsiDiagnostics {

    /**
     * Assigned once in the constructor. If construction succeeds it is non-null, and the add and
     * remove methods delegate to it.
     */
    private ListenerRegistry<IRawMessageListener, IRawMessageListenerProxy> rawMessageListenerHelper;

    /**
     * Creates SsiDiagnostics instance
     *
     * @param ssiSensor Sensor instance
     */
    public SsiDiagnostics(ISensor ssiSensor) {
        super(ssiSensor);
        // The listener helper is created reflectively from a looked-up class; a failure rethrows its underlying cause.
        try {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
            float minVolume = AudioTrack.getMinVolume();
            // Hands this to the registry while this constructor is still running. The generic cast
            // is unchecked, because type parameters are erased at runtime.
            rawMessageListenerHelper = (ListenerRegistry<IRawMessageListener, IRawMessageListenerProxy>) ((Class<?>) HiddenClasses.resolve(
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 70,
                473 - packedPositionType,
                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                .getDeclaredConstructor(SsiDiagnostics.class).newInstance(this);
        } catch (Throwable e) {
            // Unwraps InvocationTargetException so that a failure inside the registry constructor
            // propagates as itself.
            throw rethrowCause(e);
        }
    }

    /**
     * Getter for proxy
     *
     * @param self SsiDiagnostics instance
     * @return Proxy instance
     */
    public static ISsiInterfaceProxy getProxy(SsiDiagnostics self) {
        // Static accessor that exposes the inherited proxy field to other classes.
        return self.proxy;
    }

    /**
     * Getter for proxy
     *
     * @param self SsiDiagnostics instance
     * @return Proxy instance
     */
    public static ISsiInterfaceProxy getProxyCopy(SsiDiagnostics self) {
        // Returns the same proxy reference as getProxy; nothing is copied.
        return self.proxy;
    }

    @Override
    public void addRawMessageListener(IRawMessageListener rawMessageListener) {

        // Any handling of duplicate or null listeners is left to ListenerRegistry.
        rawMessageListenerHelper.add(rawMessageListener);
    }

    @Override
    public void removeRawMessageListener(IRawMessageListener rawMessageListener) {

        rawMessageListenerHelper.remove(rawMessageListener);
    }

    @Override
    public byte[] sendGetCommand(int id, byte[] param, int paramLength) {

        // Fixed 4096-byte buffer for the proxy to fill; the proxy's return value says how many
        // bytes were written.
        byte[] response = new byte[4096];
        long result = proxy.sendGetCommand(id, param, paramLength, response);
        // A zero or negative result yields null. For example, a result of 12 copies the first 12
        // bytes into a new array of length 12.
        if (result > 0) {

            int responseLength = (int)result;
            byte[] ret = new byte[responseLength];
            // A result larger than 4096 would make arraycopy throw IndexOutOfBoundsException.
            System.arraycopy(response, 0, ret, 0, responseLength);
            return ret;
        }
        return null;
    }

    @Override
    public void sendSetCommand(int id, byte[] param, int paramLength) {

        // Passed straight to the proxy; nothing is returned to the caller.
        proxy.sendSetCommand(id, param, paramLength);
    }

    /**
     * Rethrows the cause of the given throwable, or the throwable itself if it has none, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrowCause(Throwable thrown) throws E {
        // Unwraps one level of cause and throws it unchecked, as in the constructor's catch block.
        Throwable cause = thrown.getCause();
        throw (E) (cause != null ? cause : thrown);
    }
}
