package welvavex.jssi.connection;

public interface IConnectionParameterExternalSettings {
}
