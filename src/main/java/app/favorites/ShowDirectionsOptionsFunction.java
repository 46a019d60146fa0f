/*
 * Function object bound to a fragment that shows a given list of options in an action sheet on
 * that fragment.
 */
package app.favorites;

import java.util.List;

import app.search2.ActionSheetConfig;

import androidx.fragment.app.Fragment;

import app.ui.util.FragmentExtensions;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDirectionsOptionsFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public ShowDirectionsOptionsFunction(Object receiver) {
        super(1, receiver, FragmentExtensions.class, "showDirectionsOptions",
                "showDirectionsOptions(Landroidx/fragment/app/Fragment;Ljava/util/List;)V", 1);
    }

    @Override
    public final Object invoke(Object o) {
        // A non-List argument fails this cast, and a null list fails the check below.
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "p0");
        Fragment fragment = (Fragment) this.receiver;
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Only the list is supplied; the two nulls and the 6 are passed to ActionSheetConfig as
        // they stand.
        FragmentExtensions.showActionSheet(fragment, new ActionSheetConfig(list, null, null, 6));
        return Unit.INSTANCE;
    }
}
