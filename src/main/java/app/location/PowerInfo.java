/*
 * Immutable pair of a battery level and a charging flag, with value equality.
 */
package app.location;

public final class PowerInfo {

    public final int batteryLevel;
    public final boolean batteryCharging;

    public PowerInfo(int batteryLevel, boolean batteryCharging) {
        this.batteryLevel = batteryLevel;
        this.batteryCharging = batteryCharging;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PowerInfo)) {
            return false;
        }
        PowerInfo rhs = (PowerInfo) other;
        // Two values are equal only when both the level and the flag match.
        return this.batteryLevel == rhs.batteryLevel && this.batteryCharging == rhs.batteryCharging;
    }

    public int hashCode() {
        // The hash is level times 31 plus 1 when charging, consistent with equals; level 50 while
        // charging gives 1551.
        return (Integer.hashCode(this.batteryLevel) * 31) + (this.batteryCharging ? 1 : 0);
    }

    public String toString() {
        return "PowerInfo(batteryLevel=" + this.batteryLevel + ", batteryCharging=" + this.batteryCharging + ")";
    }
}
