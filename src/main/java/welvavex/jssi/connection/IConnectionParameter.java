package welvavex.jssi.connection;

/**
 * One parameter of a connection's settings (TCP/IP, Bluetooth, USB ...).
 */
public interface IConnectionParameter {

    ConnectionParameterType getConnectionParameterType();
}
