package welvavex.jssi.interfaces.gnss.rtk;

/**
 * The source of an RTK survey's correction data.
 */
public interface ICorrectionDataSource {

    CorrectionDataSourceType getType();
}
