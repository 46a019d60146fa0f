package welvavex.jssi.interfaces.gnss.rtk;

import java.util.EventObject;

/**
 * Correction data has reached the receiver: the number of bytes.
 */
public class CorrectionDataReceivedEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    private final int length;

    public CorrectionDataReceivedEvent(Object source, int length) {
        super(source);
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
