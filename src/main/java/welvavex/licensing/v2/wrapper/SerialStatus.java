package welvavex.licensing.v2.wrapper;

/**
 * State of a serial-number based licence, in the native engine's order.
 */
public enum SerialStatus {
    Unknown,
    Valid,
    Invalid,
    Expired;

    public static SerialStatus fromValue(int value) {
        SerialStatus[] values = values();
        return (value >= 0 && value < values.length) ? values[value] : Unknown;
    }
}
