/*
 * Builds a plain-text report of popup expression evaluation errors and offers it to other apps
 * through the system share chooser. invoke walks the evaluations in list order. For each one it
 * writes a header block with the expression's name and title, then an error block with domain,
 * code, description and additional message, using localized labels from the fragment's resources.
 * The blocks are joined, with blank lines between them, and become the text of an ACTION_SEND
 * intent with a localized subject. That intent is launched through a chooser from the fragment's
 * activity.
 */
package app.popup.coroutines;

import android.content.Intent;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation;
import com.esri.fieldmaps.beta.R;

import kotlin.text.StringsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * This sends an ACTION_SEND implicit intent with a share subject and expression error data
 * through a chooser, for processing by any application that handles the action.
 *
 */
public final class ExpressionErrorShareAction extends Lambda implements Function0 {

    public final PopupDetailsFragment fragment;
    public final List<PopupExpressionEvaluation> evaluations;

    public ExpressionErrorShareAction(PopupDetailsFragment popupDetailsFragment, List<PopupExpressionEvaluation> list) {
        super(0);
        this.fragment = popupDetailsFragment;
        this.evaluations = list;
    }

    @Override
    public Object invoke() {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        List<PopupExpressionEvaluation> expressionEvaluations = this.evaluations;
        Intrinsics.checkNotNullParameter(expressionEvaluations, "expressionEvaluations");
        StringBuilder sb = new StringBuilder();
        // An empty list yields an empty message, but the share intent is still built and launched.
        for (PopupExpressionEvaluation expressionEvaluation : expressionEvaluations) {
            Resources resources = fragment.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            StringBuilder header = new StringBuilder();
            // Each line starts with a newline and indentation so that trimIndent can strip the
            // common indent and drop the blank first and last lines.
            header.append("\n    ");
            header.append(resources.getString(R.string.expression_evaluation_error_name_label));
            header.append(" ");
            header.append(expressionEvaluation.getTalriRio().getName());
            header.append("\n    ");
            header.append(resources.getString(R.string.expression_evaluation_error_title_label));
            header.append(" ");
            header.append(expressionEvaluation.getTalriRio().getTitle());
            header.append("\n    ");
            String headerText = StringsKt.trimIndent(header.toString());

            ArcGISRuntimeException exception = expressionEvaluation.getError();
            Intrinsics.checkNotNullExpressionValue(exception, "error");

            StringBuilder errorDetails = new StringBuilder();
            errorDetails.append("\n      ");
            errorDetails.append(resources.getString(R.string.expression_evaluation_error_domain_label));
            errorDetails.append(" ");
            // The domain line always shows the exception class's type name, not a value read from
            // the evaluation.
            errorDetails.append(ArcGISRuntimeException.class.getTypeName());
            errorDetails.append("\n      ");
            errorDetails.append(resources.getString(R.string.expression_evaluation_error_code_label));
            errorDetails.append(" ");
            errorDetails.append(exception.getErrorCode());
            errorDetails.append("\n      ");
            errorDetails.append(resources.getString(R.string.expression_evaluation_error_description_label));
            errorDetails.append(" ");
            errorDetails.append(exception.getLocalizedMessage());
            errorDetails.append("\n      ");
            errorDetails.append(exception.getAdditionalMessage());
            errorDetails.append("\n      ");

            // The header and error block are joined with a newline, and each entry ends with two
            // newlines, so one blank line separates entries.
            sb.append(headerText + "\n" + StringsKt.trimIndent(StringsKt.trimIndent(errorDetails.toString())) + "\n");
            sb.append('\n');
        }
        String messages = sb.toString();

        Intrinsics.checkNotNullExpressionValue(messages, "stringBuilder.toString()");
        Intent action = new Intent();
        action.setAction("android.intent.action.SEND");
        action.putExtra("android.intent.extra.TEXT", messages);
        action.putExtra("android.intent.extra.SUBJECT", fragment.getString(R.string.expression_evaluation_error_share_subject));
        action.setType("text/plain");
        // requireActivity throws IllegalStateException if the fragment is not attached. The
        // chooser lists the apps that handle ACTION_SEND with text/plain.
        fragment.requireActivity().startActivity(Intent.createChooser(action, fragment.getString(R.string.expression_evaluation_error_share_title)));

        return Unit.INSTANCE;
    }
}
