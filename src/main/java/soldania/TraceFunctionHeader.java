/*
 * Item view model for a trace function header. Name and description are copied from the NamedValue
 * once at construction, while context and scope go to the superclass.
 */
package soldania;

import android.content.Context;

import app.dialog.host.BaseItemViewModel;

import kotlinx.coroutines.CoroutineScope;

import app.soldania.NamedValue;

public final class TraceFunctionHeader extends BaseItemViewModel {
    public final String name;
    public final String traceDescription;

    public TraceFunctionHeader(NamedValue namedValue, CoroutineScope coroutineScope, Context context) {
        super(context, coroutineScope);
        this.name = namedValue.name;
        this.traceDescription = namedValue.description;
    }
}
