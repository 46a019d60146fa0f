/*
 * ViewModel holding one mutable browse item reference, kept across configuration changes.
 */
package app.browse;

import androidx.lifecycle.ViewModel;
import app.browse2.BrowseItem;

public final class BasemapViewModel extends ViewModel {
    public BrowseItem<?> task;
}
