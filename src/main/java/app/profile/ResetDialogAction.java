/*
 * Sets the fragment's SettingsUpdater resetDialog back to false and drops the fragment's dialog
 * reference. LiveData.setValue is synchronous and must be called on the main thread.
 */
package app.profile;

public final class ResetDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final CollectionSettingsFragment fragment;

    public ResetDialogAction(CollectionSettingsFragment collectionSettingsFragment) {
        super(0);
        this.fragment = collectionSettingsFragment;
    }

    @Override
    public final Object invoke() {
        CollectionSettingsFragment fragment = this.fragment;
        fragment.getViewModel().resetDialog.setValue(Boolean.FALSE);
        fragment.dialog = null;
        return kotlin.Unit.INSTANCE;
    }
}
