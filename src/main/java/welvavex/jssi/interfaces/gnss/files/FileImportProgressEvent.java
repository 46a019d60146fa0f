/*
 * Immutable event that carries one integer progress value for a file import.
 */
package welvavex.jssi.interfaces.gnss.files;

import java.util.EventObject;

/**
 * Progress of a receiver file import, in percent.
 */
public class FileImportProgressEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    private final int percentProgress;

    /**
     * The value is stored unchecked, so nothing here keeps it within 0 to 100.
     */
    public FileImportProgressEvent(Object source, int percentProgress) {
        super(source);
        this.percentProgress = percentProgress;
    }

    public int getPercentProgress() {
        return percentProgress;
    }
}
