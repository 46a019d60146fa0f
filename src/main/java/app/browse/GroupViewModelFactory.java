/*
 * Builds a GroupBrowseViewModel for a ViewModelProvider from the application, group and picker
 * view model captured at construction.
 */
package app.browse;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.items.GroupItem;

import kotlin.jvm.internal.Intrinsics;

public final class GroupViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final GroupItem group;
    public final PickerViewModel browseSegue;

    public GroupViewModelFactory(Application application, GroupItem group, PickerViewModel browseSegue) {
        // Only browseSegue is checked here; a null group surfaces later, when create builds the
        // view model.
        Intrinsics.checkNotNullParameter(browseSegue, "browseSegue");
        this.application = application;
        this.group = group;
        this.browseSegue = browseSegue;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        PickerViewModel browseSegue = this.browseSegue;
        Application application = this.application;
        GroupItem group = this.group;
        // modelClass is ignored and the result is cast unchecked. Callers must request a type
        // GroupBrowseViewModel can be assigned to, or a ClassCastException follows at use.
        return (T) new GroupBrowseViewModel(application, group, browseSegue);
    }
}
