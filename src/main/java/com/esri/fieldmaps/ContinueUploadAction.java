/*
 * Callback that writes the sign-out flag and the pending deferred into the activity-scoped
 * TracksUploadViewModel and then navigates to the tracks upload destination; unlike the cancel
 * callbacks, it does not complete the deferred itself.
 */
package com.esri.fieldmaps;

import com.esri.fieldmaps.beta.R;

import app.map.support.HandlerResult;
import app.profile.TracksUploadViewModel;

public final class ContinueUploadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;
    public final boolean signOut;
    public final kotlinx.coroutines.CompletableDeferred<HandlerResult> result;

    public ContinueUploadAction(
            MainActivity mainActivity,
            kotlinx.coroutines.CompletableDeferred result,
            boolean signOut) {
        super(0);
        this.activity = mainActivity;
        this.signOut = signOut;
        this.result = result;
    }

    @Override // yd.a_2
    public final Object invoke() {
        MainActivity mainActivity;
        // The store, factory and extras all come from the activity, so the view model is the one
        // held in the activity's store and shared with anything else that asks that store for it.
        kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> factoryProducer = (mainActivity = this.activity)::getDefaultViewModelProviderFactory;
        // ViewModelLazy creates the view model on the first getValue and returns the same instance
        // afterwards, so both assignments below write to one object.
        androidx.lifecycle.ViewModelLazy viewModelLazy = new androidx.lifecycle.ViewModelLazy<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TracksUploadViewModel.class),
                mainActivity::getViewModelStore, factoryProducer,
                mainActivity::getDefaultViewModelCreationExtras);

        // Hand the prompt's state to the upload screen's view model before opening it.
        ((TracksUploadViewModel) viewModelLazy.getValue()).signOut = this.signOut;
        ((TracksUploadViewModel) viewModelLazy.getValue()).result = this.result;

        androidx.navigation.NavController navController = mainActivity.navController;
        navController.navigate(R.id.show_tracks_upload, null);

        return kotlin.Unit.INSTANCE;
    }
}
