/*
 * A single-method contract that turns a String into a value of type T.
 */
package app.dialog.host;

public interface Converter<T> {
    T convert(String value);
}
