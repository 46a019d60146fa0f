package welvavex.jssi.connection;

public interface IMessageReceivedListener {

    void onMessageReceived(byte[] arg0, int arg1);
}
