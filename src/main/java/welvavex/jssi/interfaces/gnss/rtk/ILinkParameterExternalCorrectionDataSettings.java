package welvavex.jssi.interfaces.gnss.rtk;

/**
 * A link whose correction data the application feeds in itself.
 */
public interface ILinkParameterExternalCorrectionDataSettings extends ILinkParameter {

    /** Passes the first length bytes of data to the receiver. */
    void inputCorrectionData(byte[] data, int length);
}
