package welvavex.jssi.interfaces.gnss.inertialnavigation;

public class ImuData {
}
