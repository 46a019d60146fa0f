/*
 * Wraps a content value with a mutable handled flag, which starts false.
 */
package app.dialog.host;

public final class Event<T> {

    public final T content;

    public boolean handled;

    public Event(T content) {
        this.content = content;
    }
}
