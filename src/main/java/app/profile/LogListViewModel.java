/*
 * Exposes log entries filtered by text. Each value of filterText is wrapped in % signs and matched
 * by the log DAO on a background executor. The matching entries are mapped to list items and
 * posted into a new live data, which switchMap swaps in as the current list.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import logging.LogDao;
import logging.Logger;


public final class LogListViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * Starting at "" gives switchMap a value to run on at once, with the pattern "%%".
     */
    public final MutableLiveData<String> filterText = new MutableLiveData<>("");

    // Each new filter text produces a fresh paged list of matching log entries
    public final androidx.lifecycle.LiveData logItems = androidx.lifecycle.Transformations.switchMap(filterText, new androidx.arch.core.util.Function<String, androidx.lifecycle.LiveData<java.util.List<Object>>>() {
        @Override
        public final androidx.lifecycle.LiveData<java.util.List<Object>> apply(String it) {
            String filter = (String) it;

            LogDao dao = Logger.logsDao;
            // Logger.logsDao is assigned elsewhere; reaching this line before it is set throws
            // UninitializedPropertyAccessException.
            if (dao == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("logsDao");
                throw null;
            }
            // A filter of "gps" becomes the pattern "%gps%".
            String pattern = "%" + filter + "%";
            MutableLiveData<java.util.List<Object>> pagedList = new MutableLiveData<>();
            // Room refuses queries on the main thread: the matching entries are read on its IO pool.
            androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
                java.util.List<Object> items = new java.util.ArrayList<>();
                for (logging.LogEntry entry : dao.findMatching(pattern)) {
                    items.add(LogEntryMapper.instance.apply(entry));
                }
                // This uses postValue because it runs off the main thread. Until it runs, the
                // returned live data holds no value.
                pagedList.postValue(items);
            });
            return pagedList;
        }
    }::apply);

    public LogListViewModel(Application application) {
        super(application);
    }
}
