/*
 * Lists the linear units a setting can hold, each with a string id used as its stored value;
 * LinearUnits maps ArcGIS unit ids onto these.
 */
package app.settings2;

public enum LinearUnitOption {
    Centimeters("linear_unit_value_centimeters"),
    Feet("linear_unit_value_feet"),
    Inches("linear_unit_value_inches"),
    Kilometers("linear_unit_value_kilometers"),
    Miles("linear_unit_value_miles"),
    Millimeters("linear_unit_value_millimeters"),
    Meters("linear_unit_value_meters"),
    NauticalMiles("linear_unit_value_nautical_miles"),
    Other("linear_unit_value_other"),
    Yards("linear_unit_value_yards");
    
    private final String id;

    private LinearUnitOption(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }
}
