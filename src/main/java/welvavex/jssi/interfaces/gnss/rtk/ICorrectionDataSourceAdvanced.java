package welvavex.jssi.interfaces.gnss.rtk;

import java.util.Collection;

/**
 * A correction data source whose data format can be chosen.
 */
public interface ICorrectionDataSourceAdvanced extends ICorrectionDataSource {

    Collection<CorrectionDataFormat> listSupportedCorrectionDataFormats();

    CorrectionDataFormat getDataFormat();
}
