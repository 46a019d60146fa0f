package welvavex.jssi.connection;

import welvavex.jssi.internal.SerialMessageReceivedListenerAdapter;

import welvavex.jssi.internal.EventReceivedListenerAdapter;

public interface ISerialCommunicator {

    boolean cancelConnect();

    boolean connect();

    boolean disconnect();

    int getPort();

    void pushMessage(byte[] arg0);

    void setBreak(boolean arg0);

    void setDTR(boolean arg0);

    void setEventReceivedListener(EventReceivedListenerAdapter arg0);

    void setMessageReceivedListener(SerialMessageReceivedListenerAdapter arg0);

    void setPort(int arg0);

    void setRTS(boolean arg0);

    void setSerialParameter(int arg0, int arg1, int arg2, char arg3);
}
