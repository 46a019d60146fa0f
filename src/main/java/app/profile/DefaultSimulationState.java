/*
 * Stateless setting item, shared as a single INSTANCE.
 */
package app.profile;

public final class DefaultSimulationState extends SettingItemBase {
    public static final DefaultSimulationState INSTANCE = new DefaultSimulationState();
}
