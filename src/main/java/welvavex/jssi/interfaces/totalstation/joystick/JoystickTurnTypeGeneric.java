package welvavex.jssi.interfaces.totalstation.joystick;

/**
 * A joystick turn type whose values are of type T.
 */
public class JoystickTurnTypeGeneric<T> extends JoystickTurnType {

    public JoystickTurnTypeGeneric(String name) {
        super(name);
    }
}
