package welvavex.jssi.connection;

/**
 * The PUK that unlocks the sensor.
 */
public interface IConnectionParameterPuk extends IConnectionParameter {

    String getPuk();

    void setPuk(String puk);
}
