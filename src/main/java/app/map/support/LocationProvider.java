package app.map.support;

/**
 * Contract that supplies a location for a launch step and portal view, returning a HandlerResult.
 */
public interface LocationProvider {
    HandlerResult provideLocation(LaunchRequest.Command.Step options, PortalView view);
}
