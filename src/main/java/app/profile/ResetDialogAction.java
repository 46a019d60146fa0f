package app.profile;

/**
 * Runs when the reset dialog closes and clears both the flag and the held dialog.
 */
public final class ResetDialogAction extends zd.k_2 implements yd.a_2 {
    public final CollectionSettingsFragment fragment;

    public ResetDialogAction(CollectionSettingsFragment collectionSettingsFragment) {
        super(0);
        this.fragment = collectionSettingsFragment;
    }

    @Override
    public final Object s() {
        CollectionSettingsFragment fragment = this.fragment;
        fragment.getViewModel().resetDialog.k(Boolean.FALSE);
        // Dropping the reference stops the fragment holding a dialog that is already gone.
        fragment.dialog = null;
        return od.q_2.a;
    }
}
