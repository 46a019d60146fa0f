/*
 * Value object for a battery reading: a charge percentage and a BatteryState2, compared and hashed
 * field by field.
 */
package app.tracking2;

public final class BatteryInformation {
    public static final BatteryInformationCompanion Companion = new BatteryInformationCompanion();
    public final double percentFull;
    public final BatteryState2 state;

    public static final class BatteryInformationCompanion {
        public BatteryInformationCompanion() {
        }
    }

    public BatteryInformation(double percentFull, BatteryState2 batteryState) {
        this.percentFull = percentFull;
        this.state = batteryState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatteryInformation)) {
            return false;
        }
        BatteryInformation batteryInformation = (BatteryInformation) obj;
        // percentFull is compared boxed, with Double.equals semantics. So NaN equals NaN and 0.0
        // differs from -0.0, unlike a primitive ==.
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.percentFull, (Object) batteryInformation.percentFull)) {
            return false;
        }
        return this.state == batteryInformation.state;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * Double.hashCode(percentFull) + state.hashCode(). A null state throws
        // here.
        return this.state.hashCode() + (Double.hashCode(this.percentFull) * 31);
    }

    @Override
    public final String toString() {
        return "BatteryInformation(percentFull=" + this.percentFull + ", state=" + this.state + ")";
    }
}
