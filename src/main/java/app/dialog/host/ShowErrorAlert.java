/*
 * A value holder for an error alert's title, message and optional action, with equality, hash and
 * text form built from all three fields.
 */
package app.dialog.host;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


/**
 * An error alert action.
 *
 * @property title the alert title
 * @property message the alert message
 * @property action the (optional) callback action
 */
public final class ShowErrorAlert {
    public final String title;
    public final String message;
    public final Function0<Unit> action;

    public ShowErrorAlert(String title, String message) {
        this.title = title;
        this.message = message;
        // The two-argument constructor leaves action null.
        this.action = null;
    }

    public ShowErrorAlert() {
        // Always throws NullPointerException, so instances come only from the two-argument
        // constructor.
        throw new NullPointerException();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowErrorAlert)) {
            return false;
        }
        ShowErrorAlert showErrorAlert =
                (ShowErrorAlert) obj;
        // Intrinsics.areEqual treats two nulls as equal, so alerts with the same title and message
        // and no action compare equal.
        return Intrinsics.areEqual(this.title, showErrorAlert.title) &&
                Intrinsics.areEqual(this.message, showErrorAlert.message) &&
                Intrinsics.areEqual(this.action, showErrorAlert.action);
    }

    @Override
    public int hashCode() {
        // Computes ((title hash * 31) + message hash) * 31 + action hash, with a null action
        // counting as 0; a null title or message throws here.
        int result = this.title.hashCode() * 31;
        int combined = (result + this.message.hashCode()) * 31;
        return combined + (action == null ? 0 : action.hashCode());
    }

    @Override
    public String toString() {
        return "ShowErrorAlert(title=" + this.title + ", message=" + this.message + ", action=" +
                this.action + ')';
    }
}
