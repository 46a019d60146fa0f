/*
 * Recomputes a MediatorLiveData's value from a BrowseViewModel and the Application whenever an
 * observed String source changes. The kind given at construction picks the result: 0 stores the
 * view model's empty message, and any other value stores its empty title. The changed value itself
 * is only cast, never read, so each update is derived fresh from the view model.
 */
package app.browse;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class BrowseStateObserver implements Observer {
    // Selects which of the merged observer bodies this instance runs.
    public final int kind;
    public final MediatorLiveData mediator;
    public final BrowseViewModel viewModel;
    public final Application application;

    public BrowseStateObserver(MediatorLiveData mediator, BrowseViewModel viewModel, Application application, int kind) {
        this.kind = kind;
        this.mediator = mediator;
        this.viewModel = viewModel;
        this.application = application;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Application application = this.application;
        BrowseViewModel viewModel = this.viewModel;
        MediatorLiveData mediator = this.mediator;
        switch (kind) {
            case 0:
                // A non-String value throws ClassCastException here; null passes the cast.
                String text = (String) value;
                Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(application, "$application");
                mediator.setValue(BrowseViewModel.computeEmptyMessage(viewModel, application));
                break;
            // Any kind other than 0 lands here, not just 1.
            default:
                String changedText = (String) value;
                Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(application, "$application");
                // LiveData.setValue must run on the main thread, which is where LiveData delivers
                // onChanged.
                mediator.setValue(BrowseViewModel.computeEmptyTitle(viewModel, application));
        }

    }
}
