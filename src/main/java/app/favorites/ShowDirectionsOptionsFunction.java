package app.favorites;

import java.util.List;

import app.search2.ActionSheetConfig;

import androidx.fragment.app.Fragment;

import app.ui.util.FragmentExtensions;

import od.q_2;

import zd.j_2;

/**
 * Function reference bound to a Fragment. Invoking it shows the given items as an action sheet on
 * that fragment.
 */
public final class ShowDirectionsOptionsFunction extends zd.i_2 implements yd.l_2 {
    public ShowDirectionsOptionsFunction(Object receiver) {
        super(1, receiver, FragmentExtensions.class, "showDirectionsOptions",
                "showDirectionsOptions(Landroidx/fragment/app/Fragment;Ljava/util/List;)V", 1);
    }

    @Override
    public final Object j(Object o) {
        List list = (List) o;
        j_2.e(list, "p0");
        Fragment fragment = (Fragment) this.b;
        j_2.e(fragment, "<this>");
        FragmentExtensions.showActionSheet(fragment, new ActionSheetConfig(list, null, null, 6));
        return q_2.a;
    }
}
