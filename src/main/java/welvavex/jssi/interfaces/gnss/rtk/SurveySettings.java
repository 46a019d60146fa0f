package welvavex.jssi.interfaces.gnss.rtk;

import java.util.Collection;

/**
 * What an RTK survey is started with: the link, the correction data source and the features.
 */
public class SurveySettings {
    private final ILinkParameter linkParameter;
    private final ICorrectionDataSource correctionDataSource;
    private final Collection<IRTKFeature> features;

    public SurveySettings(ILinkParameter linkParameter, ICorrectionDataSource correctionDataSource,
            Collection<IRTKFeature> features) {
        this.linkParameter = linkParameter;
        this.correctionDataSource = correctionDataSource;
        this.features = features;
    }

    public ILinkParameter getLinkParameter() {
        return linkParameter;
    }

    public ICorrectionDataSource getCorrectionDataSource() {
        return correctionDataSource;
    }

    /** Null when the survey uses no optional features. */
    public Collection<IRTKFeature> getFeatures() {
        return features;
    }
}
