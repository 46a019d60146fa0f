/*
 * Abstract base for electronic bubble drivers implementing ISsiElectronicBubble; it declares no
 * fields and overrides no methods.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.electronicbubble;

import java.util.ArrayList;

import welvavex.jssi.interfaces.gnss.electronicbubble.ISsiElectronicBubble;

public abstract class SsiElectronicBubbleBase implements ISsiElectronicBubble {

    public SsiElectronicBubbleBase() {
        new ArrayList<>();
        new ArrayList<>();
    }
}
