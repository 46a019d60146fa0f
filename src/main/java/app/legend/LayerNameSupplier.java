/*
 * Lazily computes the display label of a legend layer row from its title text and its indent, for
 * use by LegendItemViewModel.title.
 */
package app.legend;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LayerNameSupplier extends Lambda implements Function0 {
    public final LegendItemViewModel owner;
    public final Context context;

    public LayerNameSupplier(LegendItemViewModel _owner, Context _context) {
        super(0);
        owner = _owner;
        context = _context;
    }

    @Override
    public final Object invoke() {
        String result;
        String titleText = LegendItemViewModel.getTitleText(owner);
        // A null title, or one that is blank, gives an empty label.
        if (titleText == null || kotlin.text.StringsKt.isBlank(titleText))
            return "";

        // Indent 0 shows the bare title. Any other depth formats the title into one of two string
        // resources chosen by parity: indent 3 gives 3 % 2 = 1 and uses the odd resource, while
        // indent 2 uses the even one.
        int indent = owner.indent;
        if (indent == 0) {
            result = LegendItemViewModel.getTitleText(owner);
        }
        else if (indent % 2 == 0) {
            Resources resources = context.getResources();
            int resourceId = com.esri.fieldmaps.beta.R.string.layer_name_indent_even;
            result = resources.getString(resourceId, LegendItemViewModel.getTitleText(owner));
        }
        else {
            Resources resources2 = context.getResources();
            int resourceId = com.esri.fieldmaps.beta.R.string.layer_name_indent_odd;
            result = resources2.getString(resourceId, LegendItemViewModel.getTitleText(owner));
        }
        return result;
    }
}
