package welvavex.jssi.connection;

/**
 * Connection over TCP/IP: address, port and the communicator that carries the bytes.
 */
public interface IConnectionParameterTCPIPSettings extends IConnectionParameter {

    String getIPV4Address();

    void setIPV4Address(String address);

    int getTCPIPPort();

    void setTCPIPPort(int port);

    ICommunicator getCommunicator();

    void setCommunicator(ICommunicator communicator);
}
