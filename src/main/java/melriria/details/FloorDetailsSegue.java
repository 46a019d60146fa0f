package melriria.details;

import androidx.lifecycle.ViewModel;

import app.floors.MelriRiaViewModel;

/**
 * Carries one MelriRiaViewModel to the factory, which reads pending and then clears it.
 */
public final class FloorDetailsSegue extends ViewModel {
    public MelriRiaViewModel pending;
}
