package welvavex.jssi.connection;

/**
 * Connection over Bluetooth: the device's hardware address and the communicator that carries the
 * bytes.
 */
public interface IConnectionParameterBluetoothSettings extends IConnectionParameter {

    String getAddress();

    void setAddress(String address);

    ICommunicator getCommunicator();

    void setCommunicator(ICommunicator communicator);
}
