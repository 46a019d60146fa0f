package app.tracking2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * The [ActivityType] enum includes the most common device activities such as walking, running, cycling
 * and in an automobile.
 */
public enum ActivityType {
    /**
     * Used to indicate that the activity could not be determined.
     */
    Unknown,
    /**
     * Used to indicate that the device is not moving.
     */
    Stationary,
    /**
     * Used to indicate that the device is walking.
     */
    Walking,
    /**
     * Used to indicate that the device is running.
     */
    Running,
    /**
     * Used to indicate that the device is cycling.
     */
    Cycling,
    /**
     * Used to indicate that the device is in an automobile.
     */
    Automotive;

    /**
     * Maps each ordinal to its entry in declaration order, from Unknown as 0 to Automotive as 5.
     * Reordering the constants changes these keys.
     */
    public static final Map<Integer, ActivityType> map;
    public static final ActivityType.ActivityTypeCompanion Companion = new ActivityType.ActivityTypeCompanion();

    public static final class ActivityTypeCompanion {
        public ActivityTypeCompanion() {
        }
    }

    static {
        ActivityType[] entries = ActivityType.values();
        int capacity = MapsKt.mapCapacity(entries.length);
        // At least 16 buckets are allocated, so six entries never cause a resize.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<Integer, ActivityType> linkedHashMap = new LinkedHashMap<>(initialCapacity);
        for (ActivityType type : entries) {
            linkedHashMap.put(type.ordinal(), type);
        }
        map = linkedHashMap;
    }
}
