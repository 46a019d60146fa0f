package app.profile;

import app.settings2.AppSettings2;

@sd.e_2(c = "com.esri.fieldmaps.profile.ProfileViewModel$getSettingItemList$1$9", f = "ProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class SettingListCollector extends sd.i_2 implements yd.p_2 {
    public Object L$0;
    public final SettingsViewModel viewModel;

    public SettingListCollector(SettingsViewModel viewModel, qd.d_2<? super SettingListCollector> completion) {
        super(2, (qd.d_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object p(Object value, Object completion) {
        return ((SettingListCollector) (Object) this.u((Boolean) value, (qd.d_2) completion)).y(od.q_2.a);
    }

    @Override
    public final qd.d_2<od.q_2> u(Object value, qd.d_2<?> completion) {
        SettingListCollector collector = new SettingListCollector(this.viewModel, (qd.d_2) completion);
        // The value is stored in L$0 because y() reads it from there rather than from its
        // argument.
        collector.L$0 = value;
        return (qd.d_2<od.q_2>) (qd.d_2) collector;
    }

    // Stores the new auto-sync switch state in the app settings
    @Override
    public final Object y(Object result) {
        androidx.activity.k_2.N(result);
        Boolean it = (Boolean) this.L$0;
        AppSettings2 settings = this.viewModel.settings;
        // Unboxing throws NullPointerException if a null Boolean arrives.
        boolean enabled = it;
        // Index 16 is paired with autoSyncEnabledDelegate; reordering the array would pair this
        // delegate with another entry.
        fe.h_2<Object> property = AppSettings2.$$delegatedProperties[16];
        settings.autoSyncEnabledDelegate.getValue(settings, property).setValue(enabled);
        return od.q_2.a;
    }
}
