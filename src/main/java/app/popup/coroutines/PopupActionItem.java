/*
 * Holds one action row for the popup details screen: title, optional icon and subtitle, overflow
 * policy, optional enabled state, and a click callback that receives the clicked View. The layout
 * is fixed, and the title doubles as the content description that getTitle returns.
 */
package app.popup.coroutines;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.search2.OverflowPolicy;

import com.esri.fieldmaps.beta.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents an action item on the popup details screen, with a title, icon,
 * overflow preference and click action.
 *
 */
public class PopupActionItem implements PopupItem {

    public final String subtitle;
    public final String title;
    public final Drawable icon;
    public final OverflowPolicy overflowPreference;
    public final LiveData<Boolean> enabled;
    public final Function1<View, Unit> clickAction;
    public final int layoutId;
    public final String contentDescription;

    public PopupActionItem(String str, Drawable drawable, OverflowPolicy popupOverflowPreference, String str2, Function1 function1) {
        // The shorter constructor passes null for the enabled state.
        this(str, drawable, popupOverflowPreference, str2, null, function1);
    }

    public PopupActionItem(String str, Drawable drawable, OverflowPolicy popupOverflowPreference, String subtitle, LiveData<Boolean> liveData, Function1<? super View, Unit> clickAction) {
        // Only title and overflow preference are null-checked, so icon, subtitle and enabled may
        // be null; clickAction must be non-null for onClick to work.
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(popupOverflowPreference, "overflowPreference");
        this.title = str;
        this.icon = drawable;
        this.overflowPreference = popupOverflowPreference;
        this.subtitle = subtitle;
        this.enabled = liveData;
        this.clickAction = (Function1<View, Unit>) clickAction;
        this.layoutId = R.layout.popup_details_action_item;
        this.contentDescription = str;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public void onClick(View view) {
        this.clickAction.invoke(view);
    }

    public String getTitle() {
        return this.contentDescription;
    }
}
