package welvavex.jssi.connection;

/**
 * The serial number of the sensor to connect to.
 */
public interface IConnectionParameterSerialNumber extends IConnectionParameter {

    String getSerialNumber();

    void setSerialNumber(String serialNumber);
}
