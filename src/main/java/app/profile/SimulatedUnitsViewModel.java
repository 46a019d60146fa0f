/*
 * Builds the state for a unit picker from the signed-in user's settings: a formatted distance, the
 * 95% confidence flag, a two-unit list, the current unit's index in that list, and localized
 * titles for the units. All of these are computed once, in the constructor, from the current
 * values of the settings flows. Each settings read goes through getSettings, which throws when no
 * user is signed in, so a current user is required when this view model is created.
 */
package app.profile;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.esri.account.User;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.fieldmaps.beta.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import solvadex.LinearUnits;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;
import app.session2.SessionManager;
import app.settings2.AppSettings2;

public final class SimulatedUnitsViewModel extends AndroidViewModel {
    /**
     * Distance text in the current linear unit, formatted for the default locale.
     */
    public final MutableLiveData<String> distanceText;
    public final MutableLiveData<Boolean> flagLiveData;
    public final List<LinearUnit> units;
    /**
     * Index of the current unit in units, or -1 when that unit is not in the list.
     */
    public int selectedIndex;
    public final ArrayList<String> unitNames;

    public SimulatedUnitsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        NumberFormat formatter = NumberFormat.getNumberInstance();
        // Shows 0 to 3 fraction digits, so 2.0 shows as "2", 1.5 as "1.5" and 0.12345 as "0.123".
        formatter.setMinimumFractionDigits(0);
        formatter.setMaximumFractionDigits(3);
        // unitSystemFlow's value is itself a StateFlow holding a number of meters, which is
        // converted into the current unit. For example, 2 m in feet is 6.56168, shown as "6.562".
        this.distanceText = new MutableLiveData(formatter.format(((LinearUnit) this.getSettings().getLinearUnitFlow().getValue())
                .fromMeters(((Number) ((StateFlow) this.getSettings().unitSystemFlow.getValue()).getValue()).doubleValue())));
        this.flagLiveData = new MutableLiveData(this.getSettings().is95ConfidenceEnabledFlow.getValue());
        LinearUnit current = (LinearUnit) this.getSettings().getLinearUnitFlow().getValue();
        // Offer the two units of the system the current unit belongs to
        if (current.getLinearUnitId() != LinearUnitId.METERS && current.getLinearUnitId() != LinearUnitId.CENTIMETERS) {
            // Every unit other than meters and centimeters leads here, including kilometers or
            // miles, which get feet and inches.
            this.units = AppUtils.listOf(new LinearUnit[]{LinearUnits.getFeet(), LinearUnits.getInches()});
        } else {
            this.units = AppUtils.listOf(new LinearUnit[]{LinearUnits.getMeters(), LinearUnits.getCentimeters()});
        }

        // Linear search for the first unit whose id matches the current unit, rereading the
        // settings on each step. Centimeters in [meters, centimeters] gives 1; kilometers in
        // [feet, inches] finds no match and gives -1.
        Iterator<LinearUnit> iterator = this.units.iterator();
        int i = 0;

        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }

            if (iterator.next().getLinearUnitId() == ((LinearUnit) this.getSettings().getLinearUnitFlow().getValue()).getLinearUnitId()) {
                break;
            }

            ++i;
        }

        this.selectedIndex = i;
        Iterable<LinearUnit> unitList = this.units;
        // The capacity is the list size, which is 2 here; 10 would only be used for a
        // non-collection iterable.
        ArrayList<String> names = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(unitList, 10));

        for (LinearUnit unit : unitList) {
            Resources resources = this.getApplication().getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getApplication<Application>().resources");
            LinearUnitId linearUnitId = unit.getLinearUnitId();
            int id;
            // A unit with no id gets the unknown title, just like an id with no matching case.
            if (linearUnitId == null) {
                id = R.string.linear_unit_unknown_title;
            } else {
                switch (linearUnitId) {
                    case FEET:
                        id = R.string.linear_unit_feet_title;
                        break;
                    case KILOMETERS:
                        id = R.string.linear_unit_kilometers_title;
                        break;
                    case METERS:
                        id = R.string.linear_unit_meters_title;
                        break;
                    case MILES:
                        id = R.string.linear_unit_miles_title;
                        break;
                    case YARDS:
                        id = R.string.linear_unit_yards_title;
                        break;
                    case CENTIMETERS:
                        id = R.string.linear_unit_centimeters_title;
                        break;
                    case INCHES:
                        id = R.string.linear_unit_inches_title;
                        break;
                    case MILLIMETERS:
                        id = R.string.linear_unit_millimeters_title;
                        break;
                    case NAUTICAL_MILES:
                        id = R.string.linear_unit_nautical_miles_title;
                        break;
                    case OTHER:
                        id = R.string.linear_unit_other_title;
                        break;
                    default:
                        id = R.string.linear_unit_unknown_title;
                        break;
                }
            }

            String title = resources.getString(id);
            Intrinsics.checkNotNullExpressionValue(title, "resources.getString(\n   …own_title\n        }\n    )");
            names.add(title);
        }

        this.unitNames = names;
    }

    /**
     * Looks up the current user's settings on every call, so each read in the constructor queries
     * SessionManager again. With no current user, it throws IllegalArgumentException.
     */
    public final AppSettings2 getSettings() {
        User user = SessionManager.INSTANCE.currentUser();
        if (user == null) {
            String message = "Required value was null.";
            throw new IllegalArgumentException(message);
        } else {
            return user.getUserSettings();
        }
    }
}
