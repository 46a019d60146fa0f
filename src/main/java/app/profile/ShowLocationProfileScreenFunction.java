/*
 * Function reference bound to a ProfileViewModel receiver: invoking it calls
 * showLocationProfileScreen on that receiver and returns Unit, and a receiver of another type
 * fails the cast.
 */
package app.profile;


public final class ShowLocationProfileScreenFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {

    public ShowLocationProfileScreenFunction(Object receiver) {
        super(0, receiver, ProfileViewModel.class, "showLocationProfileScreen", "showLocationProfileScreen()V", 0);
    }

    @Override
    public final Object invoke() {
        ((ProfileViewModel) receiver).showLocationProfileScreen();
        return kotlin.Unit.INSTANCE;
    }
}
