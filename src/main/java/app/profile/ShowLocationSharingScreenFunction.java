/*
 * Function reference bound to a ProfileViewModel receiver: invoking it calls
 * showLocationSharingAndAlertsScreen on that receiver and returns Unit, and a receiver of any
 * other type fails the cast.
 */
package app.profile;


public final class ShowLocationSharingScreenFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {

    public ShowLocationSharingScreenFunction(Object receiver) {
        super(0, receiver, ProfileViewModel.class, "showLocationSharingAndAlertsScreen", "showLocationSharingAndAlertsScreen()V", 0);
    }

    @Override
    public final Object invoke() {
        ((ProfileViewModel) receiver).showLocationSharingAndAlertsScreen();
        return kotlin.Unit.INSTANCE;
    }
}
