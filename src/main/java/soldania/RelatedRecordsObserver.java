/*
 * Recomputes sections from SoldaNiaResultsViewModel whenever an observed source changes. The value
 * delivered is unused, and the recomputed list is handed to k on the captured MediatorLiveData.
 */
package soldania;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

public final class RelatedRecordsObserver implements Observer {
    public final int $r8$classId;
    public final MediatorLiveData distances$delegate;
    public final SoldaNiaResultsViewModel this$0;

    public RelatedRecordsObserver(MediatorLiveData liveData, SoldaNiaResultsViewModel soldaNiaResultsViewModel, int i) {
        this.$r8$classId = i;
        this.distances$delegate = liveData;
        this.this$0 = soldaNiaResultsViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        int classId = this.$r8$classId;
        SoldaNiaResultsViewModel viewModel = this.this$0;
        MutableLiveData liveData = this.distances$delegate;
        // The class id selects which set of sections is recomputed.
        switch (classId) {
            case 0:
                // With id 0 the function sections are rebuilt; any nonzero id, 2 included, lands
                // in the default branch and rebuilds the visible sections.
                liveData.k(SoldaNiaResultsViewModel.functionSections(viewModel));
                return;
            default:
                liveData.k(SoldaNiaResultsViewModel.selectVisibleSections(viewModel));
                return;
        }
    }
}
