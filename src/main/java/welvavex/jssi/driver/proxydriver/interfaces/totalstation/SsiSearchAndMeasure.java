/*
 * Adds no behaviour: it is SsiMeasurement offered under ISsiSearchAndMeasure, passing the sensor
 * straight through.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.observations.ISsiSearchAndMeasure;

public class SsiSearchAndMeasure extends SsiMeasurement implements ISsiSearchAndMeasure {
    public SsiSearchAndMeasure(ISensor sensor) {
        super(sensor);
    }
}
