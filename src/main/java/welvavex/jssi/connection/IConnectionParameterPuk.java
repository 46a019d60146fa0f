package welvavex.jssi.connection;

public interface IConnectionParameterPuk {
}
