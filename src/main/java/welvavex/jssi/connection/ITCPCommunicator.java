package welvavex.jssi.connection;

/**
 * A communicator that reaches its sensor at a TCP address and port.
 */
public interface ITCPCommunicator {

    void setIPAddress(String ip);

    void setPort(int port);
}
