package welvavex.jssi.interfaces.gnss.rtk;

public interface ILinkParameterExternalCorrectionDataSettings {

    void inputCorrectionData(byte[] arg0, int arg1);
}
