package welvavex.jssi.interfaces.totalstation.joystick;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface to manage the joystick.
 *
 */

public interface ISsiJoystick extends ISsiInterface {
	/**
	 * Adds listener for turning state changed event.
	 * @param listener Listener to add.
	 */
	void addTurningStateChangedListener(ITurningStateChangedListener listener);

	/**
	 * Begins starting the joystick with the given turn and gets the response asynchronously.
	 * Remarks: If a joystick turn is currently active, the command will not be executed,
	 * and the result will be indicate a wrong state including the turn type of the active turn.
	 * @param turn Joystick turn.
	 * @param callback Callback.
	 */
	void beginStartJoystick(IJoystickTurn turn, AsyncCallback<Void> callback);

	/**
	 * Begins stopping the joystick and gets the response asynchronously.
	 * @param callback Callback.
	 */
	void beginStopJoystick(AsyncCallback<Void> callback);

	/**
	 * Creates an instance of joystick turn depending on given turn type.
	 * @param turnType Type of the turn.
	 * @return returns created turn.
	 */
	IJoystickTurn createTurn(JoystickTurnType turnType);

	/**
	 * Gets the current turning state.
	 * @return gets the current turning state as TurningState
	 */
	TurningState getTurningState();

	/**
	 * Verifies, if the specified turn type is supported.
	 * @param turnType asks for supporting of this turnType
	 * @return true if the turn type is supported
	 */
	boolean isTurnTypeSupported(JoystickTurnType turnType);

	/**
	 * Lists the supported turning types.
	 * @return returns a collection of supported turnTypes
	 */
	Collection<JoystickTurnType> listSupportedTurnTypes();

	/**
	 * Removes listener for turning state changed events.
	 * @param listener Listener to remove.
	 */
	void removeTurningStateChangedListener(ITurningStateChangedListener listener);

	/**
	 * Starts the joystick with a given turn parameter.
	 * Can only start a joystick turn, if no other joystick turn is currently active.
	 * @param turn Joystick turn
	 */
	void startJoystick(IJoystickTurn turn);

	/**
	 * Stops the joystick.
	 * Can only stop a joystick turn, if another joystick turn is currently active.
	 *
	 */
	void stopJoystick();
}
