package welvavex.jssi.connection;

/**
 * Communicator for a serial port: the port, its line parameters and control lines, and the
 * events the port raises besides the received bytes.
 */
public interface ISerialCommunicator extends ICommunicator {

    int getPort();

    void setPort(int port);

    void setSerialParameter(int baudRate, int dataBits, int stopBits, char parity);

    void setBreak(boolean on);

    void setDTR(boolean on);

    void setRTS(boolean on);

    void setEventReceivedListener(IEventReceivedListener listener);
}
