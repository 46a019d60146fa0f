package welvavex.jssi.interfaces.gnss.rtk;

/**
 * The formats correction data can come in.
 */
public enum CorrectionDataFormat {
}
