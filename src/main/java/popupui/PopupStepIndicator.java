/*
 * Builds a looping step indicator as chart data. Two dashes are drawn in HTML: one dash steps
 * through a five-shade palette while the other keeps the first shade. The full sequence is built
 * once, lazily, on the first getDefaultSteps call through PopupStepsInitializer.
 */
package popupui;

import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

import app.dialog.host.ChartData;

public final class PopupStepIndicator {
    public static final List<String> colors = kotlin.collections.CollectionsKt.listOf(new String[]{"#BDC3C7", "#A6ACAF", "#909497", "#797D7F", "#626567"});
    public static final kotlin.Lazy lazySteps = kotlin.LazyKt.lazy(PopupStepsInitializer.instance);

    /**
     * For each of the two dashes, the stage runs up 0,1,2,3 and then down 4,3,2,1, giving 8
     * entries per dash and 16 in all. The peak and the base each appear once per pass, so wrapping
     * from the end back to the start repeats no stage. The block may rewrite each HTML string
     * before it is parsed.
     */
    public static ArrayList buildSteps(kotlin.jvm.functions.Function1 block) {
        ArrayList list = new ArrayList();

        for (int i = 0; i < 2; i++) {
            for (int index = 0; index < kotlin.collections.CollectionsKt.getLastIndex(PopupStepIndicator.colors); index++) {
                Spanned spannedString = androidx.core.text.HtmlCompat.fromHtml((String) block.invoke(PopupStepIndicator.buildStepHtml(i, index)), 0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spannedString, "fromHtml(onStep(createDa…at.FROM_HTML_MODE_LEGACY)");
                list.add(new ChartData.Entry(spannedString));
            }

            for (int i1 = kotlin.collections.CollectionsKt.getLastIndex(PopupStepIndicator.colors); i1 > 0; i1--) {
                Spanned spannedString1 = androidx.core.text.HtmlCompat.fromHtml((String) block.invoke(PopupStepIndicator.buildStepHtml(i, i1)), 0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spannedString1, "fromHtml(onStep(createDa…at.FROM_HTML_MODE_LEGACY)");
                list.add(new ChartData.Entry(spannedString1));
            }
        }

        return list;
    }

    /**
     * Only the dash at indicatorIndex takes colors[stageIndex], and stageIndex must be 0 to 4. For
     * example, (1, 2) gives the first dash colors[0] and the second dash colors[2].
     */
    public static final String buildStepHtml(int indicatorIndex, int stageIndex) {
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < 2; i++) {
            String color;
            if (i == indicatorIndex) {
                color = colors.get(stageIndex);
            } else {
                color = colors.get(0);
            }

            result.append("<font color='" + color + "'><b>-</b></font>");
        }

        String html = result.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(html, "result.toString()");
        return html;
    }

    public static ChartData getDefaultSteps() {
        return (ChartData) PopupStepIndicator.lazySteps.getValue();
    }
}
