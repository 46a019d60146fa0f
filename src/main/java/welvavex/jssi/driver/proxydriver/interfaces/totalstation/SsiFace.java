/*
 * Exposes instrument face control of a connected total station through its proxy, translating
 * between InstrumentFace and the proxy's face values with one static mapping table created at
 * class load. Query and change calls run on the caller's thread and convert values in both
 * directions through that table. The two begin methods build a worker thread by reflection, give
 * it this object and the callback, start it and return at once. Any throwable from the reflective
 * setup is unwrapped to its cause and rethrown unchecked via rethrow$.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiFaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.InstrumentFaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.InstrumentFaceVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.face.ISsiFace;
import welvavex.jssi.interfaces.totalstation.face.InstrumentFace;
import welvavex.jssi.internal.HiddenClasses;

/**
 * Proxy driver implementation of the ISsiFace interface
 * The proxy driver converts the "called" methods to the proxy according to the mapping tables.
 */
public class SsiFace extends SsiInterfaceBase<ISsiFaceProxy> implements ISsiFace {
    // InstrumentFace
    /**
     * @brief map table connect the InstrumentFace to the the coresponging proxy InstrumentFace value
     */
    private static final MappingTable<InstrumentFace, InstrumentFaceProxy> faceMapping;

    static {
        try {
            MappingTable table;
            try {
                // The mapping table class is resolved at runtime and created through its no-arg constructor
                char c = (char) Gravity.getAbsoluteGravity(0, 0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                table = (MappingTable) ((Class) HiddenClasses.resolve(c,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 149,
                        TextUtils.indexOf("", '0', 0) + 66)).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                // A constructor's own exception arrives wrapped by reflection, so its cause is
                // thrown when present; otherwise the lookup or instantiation failure itself is
                // thrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The table is shared by all instances; a failure above leaves the class uninitialised
            // and unusable.
            faceMapping = table;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Constructor
     *
     * @param sensor [in] Sensor Connection
     */
    public SsiFace(ISensor sensor) {
        super(sensor);
    }

    @Override
    public void changeFace() {
        // Forwarded unchanged, since neither side passes a face value and no mapping is needed.
        proxy.changeFace();
    }

    @Override
    public InstrumentFace getFace() {
        InstrumentFaceProxy face = proxy.getFace();
        // The proxy value is converted back through the same table used for inputs, so both
        // directions stay consistent.
        return faceMapping.mapValueToKey(face);
    }

    @Override
    public boolean isInstrumentFaceSupported(InstrumentFace face) {
        // The requested face is mapped to its proxy value first, so the proxy only ever receives
        // its own type.
        return proxy.isInstrumentFaceSupported(faceMapping.mapKeyToValue(face));
    }

    @Override
    public Collection<InstrumentFace> listSupportedInstrumentFaces() {
        Collection<InstrumentFace> retVal = new ArrayList<>();
        InstrumentFaceVector faceVector = proxy.listSupportedInstrumentFaces();
        // The result keeps the vector's index order; an empty vector gives an empty list rather
        // than null.
        for (int i = 0; i < faceVector.size(); ++i) {
            retVal.add(faceMapping.mapValueToKey(faceVector.get(i)));
        }
        return retVal;
    }

    @Override
    public void beginChangeFace(AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                // Worker thread that performs the call and reports to the callback
                Object[] args = new Object[3];
                // Void has no instances, so null is the only value the third constructor parameter
                // can take.
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                thread = (Thread) ((Class) HiddenClasses.resolve((char) (ViewConfiguration.getTapTimeout() >> 16),
                        280 - (ViewConfiguration.getEdgeSlop() >> 16), 65 - View.combineMeasuredStates(0, 0)))
                        .getDeclaredConstructor(SsiFace.class, AsyncCallback.class, Void.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Returns without waiting for the thread; every call creates and starts a separate
            // thread.
            thread.start();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void beginGetFace(AsyncCallback<InstrumentFace> callback) {
        try {
            Thread thread;
            try {
                // Worker thread that performs the call and reports to the callback
                Object[] args = new Object[3];
                // Null again fills the Void parameter, which can hold nothing else.
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                thread = (Thread) ((Class) HiddenClasses.resolve((char) View.MeasureSpec.makeMeasureSpec(0, 0),
                        215 - Color.argb(0, 0, 0, 0), 65 - ExpandableListView.getPackedPositionGroup(0L)))
                        .getDeclaredConstructor(SsiFace.class, AsyncCallback.class, Void.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets checked throwables escape undeclared; the declared return type
        // exists only so callers can write throw rethrow$(...).
        throw (T) thrown;
    }
}
