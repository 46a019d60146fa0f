/*
 * Backs the location profile list screen. It reads the signed-in user's profile flow, derives the
 * active profile and two lists of inactive profiles, and wraps each profile in a
 * LocationProfileListItem whose events are routed back here. Item message events go to
 * checkAndSelectProfile, which either activates the profile in the user settings or posts a
 * mismatch or download event instead. Item view-state events go to showProfileMenu, which posts a
 * popup menu. Screens observe the paired event fields, and a user must be signed in before
 * construction.
 */
package app.locationprofile;

import android.app.Application;
import android.view.View;

import com.esri.account.User;
import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.fieldmaps.beta.R;

import app.dialog.host.Event;
import app.dialog.host.EventKt;
import app.dialog.host.PopupMenuDialog;
import app.map.AppUtilKt;
import app.session2.SessionManager;
import app.settings2.AppSettings2;
import app.utils.MapUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class LocationProfilesViewModel extends androidx.lifecycle.AndroidViewModel {

  /** Spatial reference that profiles are checked against before they are activated. */
  public SpatialReference spatialReference;

  /** Settings of the signed-in user. */
  public final AppSettings2 profileRepository;

  /** Flow of the user's location profiles. */
  public final kotlinx.coroutines.flow.StateFlow profilesFlow;

  /** LiveData of the active profile, or null. */
  public final androidx.lifecycle.LiveData defaultProfile;

  /** Whether any of the profiles is managed (isMdm). */
  public final boolean allEditable;

  /** Popup menu event. */
  public final androidx.lifecycle.MutableLiveData<Event<PopupMenuDialog>> popupMenuEvent;
  public final androidx.lifecycle.MutableLiveData popupMenu;

  /** Emits the profile whose details item was chosen. */
  public final androidx.lifecycle.MutableLiveData<Event<LocationProfile>> selectEvent;
  public final androidx.lifecycle.MutableLiveData select;

  /**
   * Posted by addProfile and carries no payload.
   */
  public final androidx.lifecycle.MutableLiveData<Event<kotlin.Unit>> renameEvent;
  public final androidx.lifecycle.MutableLiveData rename;

  public final androidx.lifecycle.MutableLiveData<Event<LocationProfile>> deleteEvent;
  public final androidx.lifecycle.MutableLiveData delete;

  /** Raised when the profile's transformation lacks projection engine files. */
  public final androidx.lifecycle.MutableLiveData<Event<kotlin.Unit>> downloadEvent;
  public final androidx.lifecycle.MutableLiveData download;

  /** Mismatch event: emits the profile with a spatial reference mismatch. */
  public final androidx.lifecycle.MutableLiveData<Event<LocationProfile>> mismatchEvent;
  public final androidx.lifecycle.MutableLiveData mismatch;

  /** List item for the active profile, or null. */
  public final androidx.lifecycle.LiveData defaultItem;

  /** List items for the inactive profiles that are not managed (isMdm). */
  public final androidx.lifecycle.LiveData standardItems;

  /** List items for the inactive profiles that are managed (isMdm), sorted by name. */
  public final androidx.lifecycle.LiveData customItems;

  /**
   * Construction order matters: defaultProfile and the two filtered lists must exist before the
   * item mappings that are built on them.
   */
  public LocationProfilesViewModel(Application application, SpatialReference sr) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    // May be null, and then every profile passes the spatial reference check in
    // checkAndSelectProfile.
    this.spatialReference = sr;

    // Throws IllegalArgumentException when no user is signed in, so the view model can only be
    // built after sign-in.
    User user = SessionManager.INSTANCE.getCurrentUser();
    if (user == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    this.profileRepository = user.getUserSettings();

    // Each of the three asLiveData calls below makes its own LiveData over this flow, so each
    // derived value collects the flow independently.
    this.profilesFlow = profileRepository.locationProfilesFlow;

    // Maps each list emission to its active profile; defaultItem is built on top of this mapping.
    androidx.lifecycle.LiveData defaultProfile = androidx.lifecycle.Transformations.map(
      androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.profilesFlow),
      new kotlin.jvm.functions.Function1() {
        @Override
        public final Object invoke(Object obj) {
          List profiles = (List) obj;
          // Returns the first profile whose isActive is set, or null when none is; for example, [A
          // inactive, B active, C active] gives B.
          Iterator it = ((Iterable) profiles).iterator();
          Object result = null;
          while (true) {
            if (it.hasNext()) {
              Object profile = it.next();
              if (!((LocationProfile) profile).isActive) {
                continue;
              }
              result = profile;
            }
            // Reached either right after an active profile is stored, or when the iterator runs
            // out with result still null.
            break;
          }
          return (LocationProfile) result;
        }
      }
    );
    this.defaultProfile = defaultProfile;

    boolean allEditable;
    // allEditable is a one-time snapshot of the flow's current value, taken at construction, so
    // later emissions do not change it. An empty list gives false, as does a list where no profile
    // isMdm.
    Iterable<LocationProfile> profilesList = (Iterable<LocationProfile>) this.profilesFlow.getValue();
    if (!(profilesList instanceof Collection) || !((Collection) profilesList).isEmpty()) {
      allEditable = false;
      for (LocationProfile profile : profilesList) {
        if (profile.isMdm()) {
          allEditable = true;
          break;
        }
      }
    } else {
      allEditable = false;
    }
    this.allEditable = allEditable;

    // Both lists are rebuilt from the whole profile list on every emission. Together they hold
    // every inactive profile exactly once, split by isMdm.
    androidx.lifecycle.LiveData standardProfiles = androidx.lifecycle.Transformations.map(
      androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.profilesFlow),
      new kotlin.jvm.functions.Function1() {
        @Override
        public final Object invoke(Object obj) {
          ArrayList list = new ArrayList();
          for (Object element : (Iterable) (List) obj) {
            LocationProfile profile = (LocationProfile) element;
            // Active profiles appear in neither list, because defaultProfile picks the first of
            // them.
            if (!profile.isActive && !profile.isMdm()) {
              list.add(element);
            }
          }
          return list;
        }
      }
    );

    androidx.lifecycle.LiveData customProfiles = androidx.lifecycle.Transformations.map(
      androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.profilesFlow),
      new kotlin.jvm.functions.Function1() {
        @Override
        public final Object invoke(Object obj) {
          ArrayList list = new ArrayList();
          for (Object element : (Iterable) (List) obj) {
            LocationProfile profile = (LocationProfile) element;
            if (!profile.isActive && profile.isMdm()) {
              list.add(element);
            }
          }
          return list;
        }
      }
    );

    this.popupMenuEvent = new androidx.lifecycle.MutableLiveData<>();
    // Both fields hold the same instance, so a post through popupMenuEvent reaches observers of
    // popupMenu. The select, rename, delete, download and mismatch pairs are aliased the same way.
    this.popupMenu = this.popupMenuEvent;

    this.selectEvent = new androidx.lifecycle.MutableLiveData<>();
    this.select = this.selectEvent;

    this.renameEvent = new androidx.lifecycle.MutableLiveData<>();
    this.rename = this.renameEvent;

    this.deleteEvent = new androidx.lifecycle.MutableLiveData<>();
    this.delete = this.deleteEvent;

    this.downloadEvent = new androidx.lifecycle.MutableLiveData<>();
    this.download = this.downloadEvent;

    this.mismatchEvent = new androidx.lifecycle.MutableLiveData<>();
    this.mismatch = this.mismatchEvent;

    // Recomputed on each change of defaultProfile; a null profile maps to a null item.
    this.defaultItem = androidx.lifecycle.Transformations.map(
      defaultProfile,
      new kotlin.jvm.functions.Function1() {
        @Override
        public final Object invoke(Object obj) {
          LocationProfile profile = (LocationProfile) obj;
          LocationProfileListItem item = null;
          if (profile != null) {
            LocationProfileListItem listItem = new LocationProfileListItem(androidx.lifecycle.ViewModelKt.getViewModelScope(LocationProfilesViewModel.this), LocationProfilesViewModel.this.getApplication(), profile);
            // The active item listens only to viewState, which opens its menu. Its message events
            // never reach checkAndSelectProfile, so the already active profile is not re-activated
            // from its own item.
            EventKt.observeEventIn(
              listItem.viewState,
              androidx.lifecycle.ViewModelKt.getViewModelScope(LocationProfilesViewModel.this),
              new kotlin.jvm.functions.Function1() {
                @Override
                public final Object invoke(Object value) {
                  View view = (View) value;
                  kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                  LocationProfilesViewModel.showProfileMenu(LocationProfilesViewModel.this, view, profile);
                  return kotlin.Unit.INSTANCE;
                }
              }
            );
            item = listItem;
          }
          return item;
        }
      }
    );

    // Keeps the flow's order, because no sort is applied here. Every emission creates new items
    // and registers new observers in the view model scope.
    this.standardItems = androidx.lifecycle.Transformations.map(
      standardProfiles,
      new kotlin.jvm.functions.Function1() {
        @Override
        public final Object invoke(Object obj) {
          List profiles = (List) obj;
          // Presizes the list from the source size, falling back to 10 when the source is not a
          // Collection.
          ArrayList list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(profiles, 10));
          Iterator it = profiles.iterator();
          while (it.hasNext()) {
            LocationProfile profile = (LocationProfile) it.next();
            LocationProfileListItem item = new LocationProfileListItem(androidx.lifecycle.ViewModelKt.getViewModelScope(LocationProfilesViewModel.this), LocationProfilesViewModel.this.getApplication(), profile);
            // A message event on the item asks to make that profile active, going through the
            // spatial reference and projection file checks.
            EventKt.observeEventIn(
              item.message,
              androidx.lifecycle.ViewModelKt.getViewModelScope(LocationProfilesViewModel.this),
              new kotlin.jvm.functions.Function1() {
                @Override
                public final Object invoke(Object value) {
                  kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) value, "it");
                  LocationProfilesViewModel.checkAndSelectProfile(LocationProfilesViewModel.this, profile);
                  return kotlin.Unit.INSTANCE;
                }
              }
            );
            // A viewState event carries the anchor View for the profile's popup menu.
            EventKt.observeEventIn(
              item.viewState,
              androidx.lifecycle.ViewModelKt.getViewModelScope(LocationProfilesViewModel.this),
              new kotlin.jvm.functions.Function1() {
                @Override
                public final Object invoke(Object value) {
                  View view = (View) value;
                  kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                  LocationProfilesViewModel.showProfileMenu(LocationProfilesViewModel.this, view, profile);
                  return kotlin.Unit.INSTANCE;
                }
              }
            );
            list.add(item);
          }
          return list;
        }
      }
    );

    // Items for managed profiles are built like standardItems, with the same two observers, but
    // only after sorting.
    this.customItems = androidx.lifecycle.Transformations.map(
      customProfiles,
      new kotlin.jvm.functions.Function1() {
        @Override
        public final Object invoke(Object obj) {
          // Sorted by name with compareValues, so a null name comes before any non-null one, and
          // String order is case-sensitive: "Zeta" sorts before "alpha".
          List customs = (List) kotlin.collections.CollectionsKt.sortedWith(
            (Iterable<LocationProfile>) obj,
            new Comparator() {
              @Override
              public final int compare(Object o1, Object o2) {
                return kotlin.comparisons.ComparisonsKt.compareValues(((LocationProfile) o1).name, ((LocationProfile) o2).name);
              }
            }
          );
          ArrayList list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(customs, 10));
          Iterator it = customs.iterator();
          while (it.hasNext()) {
            LocationProfile profile = (LocationProfile) it.next();
            LocationProfileListItem item = new LocationProfileListItem(androidx.lifecycle.ViewModelKt.getViewModelScope(LocationProfilesViewModel.this), LocationProfilesViewModel.this.getApplication(), profile);
            EventKt.observeEventIn(
              item.message,
              androidx.lifecycle.ViewModelKt.getViewModelScope(LocationProfilesViewModel.this),
              new kotlin.jvm.functions.Function1() {
                @Override
                public final Object invoke(Object value) {
                  kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) value, "it");
                  LocationProfilesViewModel.checkAndSelectProfile(LocationProfilesViewModel.this, profile);
                  return kotlin.Unit.INSTANCE;
                }
              }
            );
            EventKt.observeEventIn(
              item.viewState,
              androidx.lifecycle.ViewModelKt.getViewModelScope(LocationProfilesViewModel.this),
              new kotlin.jvm.functions.Function1() {
                @Override
                public final Object invoke(Object value) {
                  View view = (View) value;
                  kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                  LocationProfilesViewModel.showProfileMenu(LocationProfilesViewModel.this, view, profile);
                  return kotlin.Unit.INSTANCE;
                }
              }
            );
            list.add(item);
          }
          return list;
        }
      }
    );
  }

  /**
   * Checks spatial reference compatibility before selecting a profile.
   * Posts an event if there is a mismatch or missing projection files.
   */
  /** Starts a new profile: the list screen opens the first picker on this event. */
  public final void addProfile() {
    // Only the event is posted; no profile is created here.
    EventKt.postEvent(this.renameEvent, kotlin.Unit.INSTANCE);
  }

  /**
   * Decides how a chosen profile is applied. When spatialReference is set, a profile that
   * isDefault always matches. When the profile has both an output spatial reference and a datum
   * transformation, only the output reference is compared. Otherwise either its input or its
   * output reference equal to spatialReference is enough. A mismatch posts the profile to
   * mismatchEvent and stops. A matching profile whose transformation lacks projection engine files
   * triggers downloadEvent and is not activated; any other matching profile is set active in the
   * user settings.
   */
  public static void checkAndSelectProfile(final LocationProfilesViewModel viewModel, final LocationProfile profile) {
    SpatialReference sr = viewModel.spatialReference;
    if (sr != null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profile, "<this>");
      boolean match;
      if (profile.isDefault()) {
        match = true;
      } else {
        SpatialReference profileSpatialReference = profile.outputSpatialReference;
        // Example: output X with a transformation and an input equal to spatialReference still
        // mismatches, because only the output is compared in this branch.
        if (profileSpatialReference != null && profile.datumTransformation != null) {
          match = profileSpatialReference.equals(sr);
        } else if ((profile.inputSpatialReference != null && profile.inputSpatialReference.equals(sr))
          || (profileSpatialReference != null && profileSpatialReference.equals(sr))) {
          match = true;
        } else {
          match = false;
        }
      }
      if (!match) {
        EventKt.postEvent(viewModel.mismatchEvent, profile);
        return;
      }
    }
    DatumTransformation datumTransformation = profile.datumTransformation;
    // A null transformation needs no files, so such a profile is activated directly.
    if (datumTransformation != null && datumTransformation.isMissingProjectionEngineFiles()) {
      EventKt.triggerEvent(viewModel.downloadEvent);
    } else {
      viewModel.profileRepository.setActiveLocationProfile(profile);
    }
  }

  /**
   * Shows a popup menu with actions for the given profile.
   */
  public static void showProfileMenu(LocationProfilesViewModel viewModel, View view, LocationProfile profile) {
    // Details is always offered. Remove is offered only for inactive profiles that fail
    // isMdm and are not named like the default profile.
    ArrayList<PopupMenuDialog.Item> items = new ArrayList<PopupMenuDialog.Item>();
    String details = AppUtilKt.applicationResources(viewModel).getString(R.string.details_popupmenu_item);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(details, "resources.getString(R.st\u2026g.details_popupmenu_item)");
    // Choosing Details posts the profile to selectEvent through ProfileSelectAction.
    ProfileSelectAction selectAction = new ProfileSelectAction(viewModel, profile);
    items.add(new PopupMenuDialog.Item(details, true, false, selectAction));

    if (!profile.isActive) {
      // The comparison uses the localized default name, so any inactive profile carrying exactly
      // that name, including one a user gave it while saving, gets no Remove item.
      String defaultName = AppUtilKt.applicationResources(viewModel).getString(R.string.location_profile_default_name);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultName, "resources.getString(R.st\u2026ion_profile_default_name)");
      if (!kotlin.jvm.internal.Intrinsics.areEqual(profile.name, defaultName) && !profile.isMdm()) {
        String remove = AppUtilKt.applicationResources(viewModel).getString(R.string.remove_popupmenu_item);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(remove, "resources.getString(R.st\u2026ng.remove_popupmenu_item)");
        items.add(new PopupMenuDialog.Item(remove, true, false, new SaveProfileAction(viewModel, profile)));
      }
    }

    // Posted even when Details is the only item, so every viewState event produces a menu.
    EventKt.postEvent(viewModel.popupMenuEvent, new PopupMenuDialog(items, view, null));
  }
}
