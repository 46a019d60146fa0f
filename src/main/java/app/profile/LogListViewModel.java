package app.profile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.h_2$a;

import logging.LogDao;
import logging.Logger;
import app.logging.LogsDataSourceFactory;

import n.a_2$b;

/**
 * Application-scoped view model; filterText starts as "" and each new value passes through the
 * function below.
 */
public final class LogListViewModel extends androidx.lifecycle.AndroidViewModel {
    public final MutableLiveData<String> filterText = new MutableLiveData<>("");

    // Each new filter text produces a fresh paged list of matching log entries
    public final androidx.lifecycle.MediatorLiveData logItems = (androidx.lifecycle.MediatorLiveData) androidx.lifecycle.Transformations.switchMap(filterText, new androidx.arch.core.util.Function() {
        @Override
        public final Object apply(Object it) {
            String filter = (String) it;

            LogDao dao = Logger.logsDao;
            // Without a logs DAO the mapping throws instead of searching.
            if (dao == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("logsDao");
                throw null;
            }
            // The filter is wrapped in % on both sides, so "gps" becomes "%gps%".
            LogsDataSourceFactory factory = dao.searchLogs("%" + filter + "%");

            e2.e_2 pagingState = new e2.e_2();
            e2.f dataSource = new e2.f(factory, pagingState);
            a_2$b mainExecutor = n.a_2.e;
            e2.j_2.e_2 pagingConfig = new e2.j_2.e_2(true, 50, 50, 150, Integer.MAX_VALUE);

            // The same mainExecutor is passed in both executor positions.
            h_2$a pagedList = new e2.h_2(mainExecutor, null, dataSource, pagingConfig, mainExecutor, null).b;
            // A null result throws IllegalStateException instead of handing null to observers.
            if (pagedList == null) {
                IllegalStateException exception = new IllegalStateException("LivePagedListBuilder(thi\u2026tor)\n            .build() must not be null");
                kotlin.jvm.internal.Intrinsics.h(kotlin.jvm.internal.Intrinsics.class.getName(), exception);
                throw exception;
            }
            return pagedList;
        }
    });

    public LogListViewModel(Application application) {
        super(application);
    }
}
