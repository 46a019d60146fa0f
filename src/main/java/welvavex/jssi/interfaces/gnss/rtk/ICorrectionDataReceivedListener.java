/*
 * Callback that takes a CorrectionDataReceivedEvent, which carries a byte count.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public interface ICorrectionDataReceivedListener {

    void onDataReceived(CorrectionDataReceivedEvent event);
}
