/*
 * Base for popup list entries. It holds the display text and an optional icon in MutableLiveData,
 * so bound layouts follow later changes to either.
 */
package app.dialog.host;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public abstract class ListItem {

    public final MutableLiveData<String> text;
    public final MutableLiveData<Drawable> icon;

    public ListItem(String itemText, Drawable itemIcon) {
        // A null text throws here; the icon may be null.
        Intrinsics.checkNotNullParameter(itemText, "text");
        text = new MutableLiveData<>(itemText);
        icon = new MutableLiveData<>(itemIcon);
    }
}
