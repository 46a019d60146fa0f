package welvavex.jssi.connection;

public interface IConnectionParameterWifiSettings {

    ICommunicator getCommunicator();
    String getIPV4Address();
    int getTCPIPPort();
    void setCommunicator(ICommunicator communicator);
    void setIPV4Address(String IPV4Address);
    void setTCPIPPort(int value);
}
