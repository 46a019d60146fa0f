/*
 * An item that pairs a String id with the Converter used to parse its values.
 */
package app.dialog.host;

public interface ConvertibleItem<T> {
    String getId();

    Converter<T> getConverter();
}
