/*
 * Lists the supported client apps, each with an id string, and maps each to a license type:
 * Collector and Tracker use App licensing, while FieldMaps and LocationSharing use
 * UserEntitlement.
 */
package app.session2;

import kotlin.NoWhenBranchMatchedException;

public enum ClientApp {
	Collector("arcgiscollectorandroid"),
	FieldMaps("fieldmaps"),
	LocationSharing("locsharing"),
	Tracker("TrackerMobileAndroid");
	
	private final String id;

	ClientApp(String id) {
		this.id = id;
	}

	public final String getId() {
		return this.id;
	}

	public final LicenseType getLicenseType() {
		switch(this) {
			case Collector:
				return LicenseType.App;
			case FieldMaps:
				return LicenseType.UserEntitlement;
			case LocationSharing:
				return LicenseType.UserEntitlement;
			case Tracker:
				return LicenseType.App;
			default:
				throw new NoWhenBranchMatchedException();
		}
		
	}
}
