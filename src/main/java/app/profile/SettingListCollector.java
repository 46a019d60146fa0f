/*
 * A coroutine lambda run for each new auto-sync switch value. invoke builds a fresh instance
 * through create, which stores the Boolean in L$0, then runs invokeSuspend, which writes that
 * value into the app settings' auto-sync delegate. There are no suspension points, so each run
 * finishes in one pass.
 */
package app.profile;

import app.settings2.AppSettings2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.profile.ProfileViewModel$getSettingItemList$1$9", f = "ProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class SettingListCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final ProfileViewModel viewModel;

    public SettingListCollector(ProfileViewModel viewModel, kotlin.coroutines.Continuation<? super SettingListCollector> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call makes a new instance, so values arriving in turn never share an L$0.
        return ((SettingListCollector) (Object) this.create((Boolean) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        SettingListCollector collector = new SettingListCollector(this.viewModel, (kotlin.coroutines.Continuation) completion);
        // The value is stored in L$0 because invokeSuspend() reads it from there rather than from its
        // argument.
        collector.L$0 = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) collector;
    }

    // Stores the new auto-sync switch state in the app settings
    @Override
    public final Object invokeSuspend(Object result) {
        // A continuation resumed with a failure rethrows here, before L$0 is read.
        kotlin.ResultKt.throwOnFailure(result);
        Boolean it = (Boolean) this.L$0;
        AppSettings2 settings = this.viewModel.settings;
        // Unboxing means a null value would throw NullPointerException, so the collected value
        // must be non-null.
        boolean enabled = it;
        // Index 16 must stay matched to autoSyncEnabledDelegate's position in propertyRefs.
        kotlin.reflect.KProperty<Object> property = AppSettings2.propertyRefs[16];
        // The delegate returns a holder whose setValue stores the flag; a switch state of false,
        // for example, stores false.
        settings.autoSyncEnabledDelegate.getValue(settings, property).setValue(enabled);
        return kotlin.Unit.INSTANCE;
    }
}
