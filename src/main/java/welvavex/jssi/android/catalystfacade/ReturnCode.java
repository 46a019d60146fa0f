package welvavex.jssi.android.catalystfacade;

/**
 * The result a facade call returns.
 */
public class ReturnCode {
    private final DriverReturnCode code;

    public ReturnCode(DriverReturnCode code) {
        this.code = code;
    }

    public DriverReturnCode getCode() {
        return code;
    }
}
