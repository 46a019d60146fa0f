package welvavex.jssi.interfaces;

public class AsyncCallback<T> {
}
