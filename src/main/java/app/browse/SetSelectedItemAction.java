/*
 * Marks the captured map area as selected by writing it to the view model's mutableSelectedItem
 * LiveData. setValue must run on the main thread, so this must be invoked there.
 */
package app.browse;

import androidx.lifecycle.MutableLiveData;
import app.browse2.MapAreaBrowseItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetSelectedItemAction extends Lambda implements Function0 {
	public final MapAreasViewModel viewModel;
	public final MapAreaBrowseItem<?> item;

	public SetSelectedItemAction(MapAreasViewModel arg0, MapAreaBrowseItem<?> arg1) {
		super(0);
		this.viewModel = arg0;
		this.item = arg1;
	}

	@Override
	public final Object invoke() {
		((MutableLiveData) this.viewModel.mutableSelectedItem).setValue(this.item);
		return Unit.INSTANCE;
	}
}
