package welvavex.jssi.interfaces.power;

public class BatteryState {
}
