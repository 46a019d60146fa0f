// Stand-in for androidx.databinding.adapters.ViewBindingAdapter (databinding-adapters is not
// served by Maven Central): a click listener together with whether the view is clickable.
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {

    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
