package app.locationprofile;

/**
 * Resumption frame for updateLocationProfilesFromMdm.
 */
public final class MdmUpdateContinuation extends sd.c_2 {
    public Object result;
    public int labelIndex;
    public MdmLocationProfilesHandler mdmHandler;
    public final MdmLocationProfilesHandler handler;

    public MdmUpdateContinuation(MdmLocationProfilesHandler handler, qd.d_2<? super MdmUpdateContinuation> continuation) {
        super((qd.d_2) continuation);
        this.handler = handler;
    }

    @Override
    public final Object y(Object value) {
        this.result = value;
        // The sign bit marks the re-entry as a resumption, and all of the method's other arguments
        // are passed as null.
        this.labelIndex |= Integer.MIN_VALUE;
        return handler.updateLocationProfilesFromMdm(null, null, null, null, null, this);
    }
}
