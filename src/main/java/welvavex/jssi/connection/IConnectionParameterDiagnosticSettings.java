package welvavex.jssi.connection;

public interface IConnectionParameterDiagnosticSettings {
}
