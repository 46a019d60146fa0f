package welvavex.jssi.connection;

public interface ITCPCommunicator {

    void setIPAddress(String ip);
    void setPort(int port);
}
