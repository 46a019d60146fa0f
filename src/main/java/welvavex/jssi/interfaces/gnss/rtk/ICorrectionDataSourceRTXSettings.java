package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Correction data from the RTX service.
 */
public interface ICorrectionDataSourceRTXSettings extends ICorrectionDataSource {
}
