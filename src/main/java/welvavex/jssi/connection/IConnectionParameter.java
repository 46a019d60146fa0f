package welvavex.jssi.connection;

public interface IConnectionParameter {
}
