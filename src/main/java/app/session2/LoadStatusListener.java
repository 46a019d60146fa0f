/*
 * Reacts to load-status changes for either a user's portal or a set of floor layers, depending on
 * the kind fixed at construction. For a user, a successful load copies profile data from the
 * portal's PortalUser and PortalInfo into the User. It then starts a PortalLoadedAction in the
 * user's coroutine scope and publishes the new status. For a floor picker, it asks the view model
 * to rebuild once no floor layer is left unloaded.
 */
package app.session2;

import kotlinx.coroutines.BuildersKt;

import app.floors.MelriRiaViewModel;
import app.settings.units.MeasurementUnit;
import app.settings2.AppSettings2;

import com.esri.account.User;
import com.esri.account.UserPortalPrivilege;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.portal.PortalInfo;
import com.esri.arcgisruntime.portal.PortalPrivilege;
import com.esri.arcgisruntime.portal.PortalUser;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Kind 0 expects a User and copies portal data into it; any other kind expects a
 * MelriRiaViewModel.
 */
public final class LoadStatusListener implements LoadStatusChangedListener {
	public final int kind;
	public final Object target;

	public LoadStatusListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void loadStatusChanged(LoadStatusChangedEvent loadStatusChangedEvent) {
		// 0 == USER
		// other == FLOOR PICKER
		int kind = this.kind;
		Object target = this.target;
		switch(kind) {
			case 0: {
				if(loadStatusChangedEvent.getNewLoadStatus() == LoadStatus.LOADED) {
					final PortalUser user = ((User)target).getPortal().getUser();
					// With no portal user, the profile fields keep their current values, but the
					// portal version, the follow-up action and the status update still run.
					if(user != null) {
						final String username = user.getUsername();
						String username2;
						// A null portal value keeps what the User already has; the full name below
						// uses the same fallback.
						if(username == null) {
							username2 = ((User)target).getUsername();
						}
						else {
							username2 = username;
						}
						((User)target).setUsername(username2);
						final String fullName = user.getFullName();
						String fullName2;
						if(fullName == null) {
							fullName2 = ((User)target).fullName;
						}
						else {
							fullName2 = fullName;
						}
						((User)target).fullName = fullName2;
						final Map<String, Object> unknownJson = user.getUnknownJson();
						Integer level = null;
						Object value;
						if(unknownJson != null) {
							value = unknownJson.get("level");
						}
						else {
							value = null;
						}
						String s;
						// Only a string counts: "3" becomes 3, "abc" becomes null through
						// toIntOrNull, and a numeric or missing value also gives null, which
						// overwrites any earlier level.
						if(value instanceof String) {
							s = (String)value;
						}
						else {
							s = null;
						}
						if(s != null) {
							level = StringsKt.toIntOrNull(s);
						}
						((User)target).setUserLevel(level);
						final List<PortalPrivilege> privileges = user.getPrivileges();
						final Iterable<PortalPrivilege> iterable = privileges;
						// Each portal privilege is wrapped in a UserPortalPrivilege and the new
						// list replaces the user's privileges; the default of 10 only sizes the
						// list when the source size is unknown.
						final ArrayList<UserPortalPrivilege> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
						for(final PortalPrivilege portalPrivilege : iterable) {
							collection.add(new UserPortalPrivilege(portalPrivilege));
						}
						((User)target).setPrivileges(collection);
						final UnitSystem units = user.getUnits();
						if(units != null) {
							final AppSettings2 userSettings = ((User)target).getUserSettings();
							userSettings.setMeasurementUnit(MeasurementUnit.MeasurementUnitConverter.fromUnitSystem(units));
						}
					}
					final PortalInfo portalInfo = ((User)target).getPortal().getPortalInfo();
					String currentVersion;
					if(portalInfo != null) {
						currentVersion = portalInfo.getCurrentVersion();
					}
					else {
						currentVersion = null;
					}
					((User)target).setPortalVersion(currentVersion);
					BuildersKt.launch(((User)target).scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PortalLoadedAction((User)target, null));
				}
				// The status is published for every change, not only LOADED, and after the fields
				// above are set, so an observer that sees LOADED finds them filled; the launched
				// action may still be running.
				final LoadStatus newLoadStatus = loadStatusChangedEvent.getNewLoadStatus();
				((User)target).getLoadStatus().setValue(newLoadStatus);

				return;
			}
			default: {
				final Iterable<FeatureLayer> floorLayers = (Iterable) ((MelriRiaViewModel)target).getFloorLayers();
				final boolean isCollection = floorLayers instanceof Collection;
				// reload only once every floor layer is loaded
				boolean allLoaded = true;
				// An empty collection skips the loop and leaves allLoaded true, so reloadManager
				// still runs; an iterable that is not a Collection is always walked.
				if(!isCollection || !((Collection)floorLayers).isEmpty()) {
					final Iterator<FeatureLayer> iterator = floorLayers.iterator();
					while(iterator.hasNext()) {
						if(iterator.next().getLoadStatus() != LoadStatus.LOADED) {
							allLoaded = false;
							break;
						}
					}
				}
				if(allLoaded) {
					((MelriRiaViewModel)target).reloadManager();
				}
				return;
			}

		}
	}
}
