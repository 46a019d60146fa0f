/*
 * Function reference bound to a ProfileViewModel receiver: invoking it calls
 * showLocationProviderScreen on that receiver and returns Unit, and a receiver of any other type
 * fails the cast.
 */
package app.profile;


public final class ShowLocationProviderScreenFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {

    public ShowLocationProviderScreenFunction(Object receiver) {
        super(0, receiver, ProfileViewModel.class, "showLocationProviderScreen", "showLocationProviderScreen()V", 0);
    }

    @Override
    public final Object invoke() {
        ((ProfileViewModel) receiver).showLocationProviderScreen();
        return kotlin.Unit.INSTANCE;
    }
}
