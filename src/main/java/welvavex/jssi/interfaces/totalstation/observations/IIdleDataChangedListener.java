/*
 * Callback for IdleDataChangedEvent, registered through ISsiIdleData.addIdleDataChangedListener.
 */
package welvavex.jssi.interfaces.totalstation.observations;

import java.util.EventListener;

public interface IIdleDataChangedListener extends EventListener {
	void onIdleDataChanged(IdleDataChangedEvent evt);
}
