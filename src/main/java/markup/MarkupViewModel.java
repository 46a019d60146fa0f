/*
 * ViewModel holding one mutable OfflineMap reference, null until assigned.
 */
package markup;

import androidx.lifecycle.ViewModel;

import app.markup2.OfflineMap;

public final class MarkupViewModel extends ViewModel {
    public OfflineMap markupCollection;
}
