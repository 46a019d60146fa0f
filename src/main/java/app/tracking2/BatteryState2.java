package app.tracking2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public enum BatteryState2 {
    /**
     * Used to indicate that the power state cannot be determined.
     */
    Unknown,
    /**
     * Indicates that the device is not plugged in.
     */
    Unplugged,
    /**
     * Indicates that the device is charging.
     */
    Charging,
    /**
     * Used to indicate that the device is fully charged.
     */
    Charged;

    /**
     * Maps each ordinal to its entry: Unknown 0, Unplugged 1, Charging 2, Charged 3. Reordering
     * the constants changes these keys.
     */
    static final Map<Integer, BatteryState2> map;
    public static final BatteryState2.BatteryStateCompanion Companion = new BatteryState2.BatteryStateCompanion();

    public static final class BatteryStateCompanion {
        public BatteryStateCompanion() {
        }
    }

    static {
        BatteryState2[] entries = BatteryState2.values();
        int capacity = MapsKt.mapCapacity(entries.length);
        // At least 16 buckets are allocated, so four entries never cause a resize.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<Integer, BatteryState2> linkedHashMap = new LinkedHashMap<>(initialCapacity);
        for (BatteryState2 state : entries) {
            linkedHashMap.put(state.ordinal(), state);
        }
        map = linkedHashMap;
    }
}
