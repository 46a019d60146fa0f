package welvavex.jssi.connection;

/**
 * Connection over Wi-Fi: address, port and the communicator that carries the bytes.
 */
public interface IConnectionParameterWifiSettings extends IConnectionParameter {

    ICommunicator getCommunicator();
    String getIPV4Address();
    int getTCPIPPort();
    void setCommunicator(ICommunicator communicator);
    void setIPV4Address(String IPV4Address);
    void setTCPIPPort(int value);
}
