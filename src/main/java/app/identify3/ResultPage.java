/*
 * Maps each result page kind to the fragment that shows it. Each of the two singleton subclasses
 * builds a new fragment on every createFragment call: a dropped-pin details fragment for the
 * details page and a result-list fragment for the list page.
 */
package app.identify3;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;

public abstract class ResultPage {
    public abstract Fragment createFragment();

    public final static class DetailsResultPage extends ResultPage {
        public static final DetailsResultPage INSTANCE = new DetailsResultPage();

        @Override
        public final Fragment createFragment() {
            return new DroppedPinDetailsFragment();
        }
    }

    public final static class ListResultPage extends ResultPage {
        public static final ListResultPage INSTANCE = new ListResultPage();

        @Override
        public final Fragment createFragment() {
            return new IdentifyResultListFragment();
        }
    }
}
