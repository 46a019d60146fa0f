/*
 * Installs an option code on a sensor either by blocking on the proxy or by building a worker
 * Thread through HiddenClasses and starting it. The worker gets this instance, the callback and
 * the code, in that order, through reflection.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.optioncode;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiOptionCodeProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.gnss.optioncode.ISsiOptionCode;
import welvavex.jssi.internal.HiddenClasses;

public class SsiOptionCode extends SsiInterfaceBase<ISsiOptionCodeProxy> implements ISsiOptionCode {
    public SsiOptionCode(ISensor sensor) {
        super(sensor);
    }

    @Override
    public void beginInstallOptionCode(String optionCode, AsyncCallback<Void> instance) {
        try {
            Thread thread;
            try {
                // Worker thread class is resolved by its encoded name and started asynchronously
                Object[] os = new Object[3];
                // The slots follow the constructor's parameter order (SsiOptionCode,
                // AsyncCallback, String); any mismatch makes newInstance fail.
                os[2] = optionCode;
                os[1] = instance;
                os[0] = this;
                int i = 74 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int i1 = View.MeasureSpec.getSize(0) + 1783;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                thread = (Thread) ((Class) HiddenClasses.resolve(i, i1,
                        (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 32068)))
                        .getDeclaredConstructor(SsiOptionCode.class, AsyncCallback.class, String.class).newInstance(os);
            } catch (Throwable e) {
                // Reflection wraps a constructor's own exception, for example in an
                // InvocationTargetException, so its cause is thrown instead; a throwable without a
                // cause is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The method returns once the thread starts, without waiting for it to finish.
            thread.start();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void installOptionCode(String str) {
        // Blocks on the proxy inherited from SsiInterfaceBase.
        proxy.installOptionCode(str);
    }

    /**
     * The cast erases to Throwable, so any throwable, checked ones included, leaves unchanged; the
     * RuntimeException return type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
