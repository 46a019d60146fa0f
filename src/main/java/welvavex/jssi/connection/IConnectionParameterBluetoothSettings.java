package welvavex.jssi.connection;

public interface IConnectionParameterBluetoothSettings {
}
