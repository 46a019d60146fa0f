package welvavex.jssi.connection;

public interface IConnectionParameterTCPIPSettings {
}
