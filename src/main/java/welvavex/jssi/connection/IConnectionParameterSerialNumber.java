package welvavex.jssi.connection;

public interface IConnectionParameterSerialNumber {
}
