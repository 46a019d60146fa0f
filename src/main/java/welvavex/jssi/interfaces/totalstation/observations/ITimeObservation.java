/*
 * A total-station observation that pairs a UTC Date with a tick count.
 */
package welvavex.jssi.interfaces.totalstation.observations;

import java.util.Date;

public interface ITimeObservation extends ITSObservation {

    Date getTimeUtc();

    long getTickCount();

}
