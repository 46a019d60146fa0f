package welvavex.jssi.connection;

/**
 * A connection whose bytes the application carries itself through a communicator.
 */
public interface IConnectionParameterExternalSettings extends IConnectionParameter {

    ICommunicator getCommunicator();

    void setCommunicator(ICommunicator communicator);
}
