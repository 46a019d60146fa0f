/*
 * Holds a single static Companion instance; neither class has any members.
 */
package app.profile;

public final class SimulationConfig {
    public static final SimulationConfig.Companion Companion = new SimulationConfig.Companion();

    public static final class Companion {
    }
}
