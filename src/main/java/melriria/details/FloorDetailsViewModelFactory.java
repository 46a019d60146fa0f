/*
 * Builds a FloorDetailsViewModel from the MelriRiaViewModel waiting in the shared
 * FloorDetailsSegue.
 */
package melriria.details;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.floors.MelriRiaViewModel;

public final class FloorDetailsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final FloorDetailsSegue segue;

    public FloorDetailsViewModelFactory(FloorDetailsSegue floorDetailsSegue) {
        super();
        this.segue = floorDetailsSegue;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        FloorDetailsSegue segue = this.segue;
        MelriRiaViewModel pending = segue.pending;
        if (pending == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // Clearing pending makes each handoff single-use: a second create without a fresh pending
        // throws IllegalArgumentException.
        segue.pending = null;
        return (T) new FloorDetailsViewModel(pending);
    }
}
