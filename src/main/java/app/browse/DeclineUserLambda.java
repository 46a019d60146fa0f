/*
 * One-argument callback for a dialog button: it sets the user's declined setting to false only
 * when the negative button is pressed and does nothing for other button types.
 */
package app.browse;

import app.dialog.ButtonType;

import com.esri.account.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeclineUserLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final User user;

    public DeclineUserLambda(User user) {
        super(1);
        this.user = user;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a ButtonType; anything else fails the cast, and null fails the
        // check below.
        ButtonType it = (ButtonType) obj;
        Intrinsics.checkNotNullParameter(it, "type");
        if (it == ButtonType.Negative) {
            this.user.getUserSettings().setDeclined(false);
        }
        return Unit.INSTANCE;
    }
}
