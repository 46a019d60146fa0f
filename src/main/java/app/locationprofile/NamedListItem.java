/*
 * Name-only list entry; the spatial reference picker uses it for its section titles.
 */
package app.locationprofile;

import android.app.Application;

import kotlinx.coroutines.CoroutineScope;

final public class NamedListItem extends AndroidViewModelBase {
    public final String name;

    public NamedListItem(CoroutineScope scope, Application context, String name) {
        super(scope, context);
        this.name = name;
    }

}
