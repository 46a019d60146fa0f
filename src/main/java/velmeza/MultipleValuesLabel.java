/*
 * Supplies, on demand, the localized multiple-values text as italic styled text.
 */
package velmeza;

import android.app.Application;
import android.content.Context;

import androidx.core.text.HtmlCompat;

import com.esri.fieldmaps.beta.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MultipleValuesLabel extends Lambda implements Function0 {
    public final Context $context;

    public MultipleValuesLabel(Application context) {
        super(0);
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String string = this.$context.getString(R.string.feature_form_multiple_values);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ure_form_multiple_values)");
        // Wraps the string in <i> tags and parses it with HtmlCompat using flag 0, so the returned
        // Spanned renders in italics. Any markup inside the string itself is parsed as well.
        return HtmlCompat.fromHtml("<i>" + string + "</i>", 0);
    }
}
