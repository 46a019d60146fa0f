/*
 * A set of sync outcome kinds and the code that turns one of them into a single user-facing
 * message. buildMessage picks the message source by subclass: the additional messages of runtime
 * exceptions, per-layer reports under a localized header, or, for the combined kind, layer texts
 * followed by exception messages. Each of the three message branches feeds its list to
 * joinMessages, so an empty list yields null.
 */
package app.offline;

import android.content.res.Resources;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.fieldmaps.beta.R;

import java.util.ArrayList;

/**
 * Kinds of sync outcome. buildMessage turns each kind into user text, and any kind not listed here
 * throws NoWhenBranchMatchedException.
 */
public abstract class SyncErrorSummary {
    /**
     * Only lists with more than one message are merged, in list order, with "\n" passed for each
     * message. A list of one or none gives its only message, or null.
     */
    public static String joinMessages(ArrayList messages) {
        String mergedMessage;
        // With two or more messages, each one is followed by a newline, including the last: ["a",
        // "b"] becomes "a\nb\n".
        if (messages.size() > 1) {
            mergedMessage = "";
            for (String message : (ArrayList<String>) messages) {
                mergedMessage = mergedMessage + message + "\n";
            }
        } else {
            // Unlike the merged case, a single message gets no trailing newline added here.
            mergedMessage = (String) kotlin.collections.CollectionsKt.firstOrNull(messages);
        }
        return mergedMessage;
    }

    public final String buildMessage(Resources resources) {
        if (this instanceof NoSyncErrors) {
            throw null;
        }
        String text;
        if (this instanceof ExceptionSyncErrors) {
            Iterable<Exception> iterable = ((ExceptionSyncErrors) this).exceptions;
            ArrayList messages = new ArrayList<>();

            for (Exception exception : iterable) {
                // Only runtime exceptions with a non-null additional message contribute; others
                // are dropped, so a list made up only of other exceptions yields null. Each kept
                // text already ends in a newline, so two texts "x" and "y" give "x\n\ny\n\n".
                ArcGISRuntimeException runtimeException = (exception instanceof ArcGISRuntimeException) ? (ArcGISRuntimeException) exception : null;
                String additionalMessage;
                String message;
                if (runtimeException != null && (additionalMessage = runtimeException.getAdditionalMessage()) != null) {
                    message = additionalMessage.concat("\n");
                } else {
                    message = null;
                }

                if (message != null) {
                    messages.add(message);
                }
            }

            text = joinMessages(messages);
        } else if (this instanceof LayerSyncErrors) {
            Iterable<SyncErrorReport> layerErrors = ((LayerSyncErrors) this).layerErrors;
            ArrayList messages = new ArrayList<>();

            for (SyncErrorReport errorReport : layerErrors) {
                // Each entry is the localized header formatted with the report title, followed by
                // a newline and then the report text.
                messages.add(new StringBuilder(resources.getString(R.string.sync_error_layer_header, errorReport.title)).append("\n").append(errorReport.text)
                        .toString());
            }

            text = joinMessages(messages);
        } else {
            if (!(this instanceof CombinedSyncErrors)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }

            // Combined output uses the raw report text without headers, and passes the layer texts
            // ahead of the exception texts.
            Iterable<Exception> exceptions = ((CombinedSyncErrors) this).exceptions;
            ArrayList exceptionMessages = new ArrayList<>();

            for (Exception exception : exceptions) {
                // A null localized message is added as the text "null".
                exceptionMessages.add(String.valueOf(exception.getLocalizedMessage()));
            }

            Iterable<SyncErrorReport> layerErrors = ((CombinedSyncErrors) this).layerErrors;
            ArrayList layerMessages = new ArrayList<>();

            for (SyncErrorReport errorReport : layerErrors) {
                layerMessages.add(errorReport.text);
            }

            // The joined list is copied into a new ArrayList for joinMessages; one layer text and
            // no exceptions returns that text unchanged.
            text = joinMessages(new ArrayList<>(kotlin.collections.CollectionsKt.plus(layerMessages, exceptionMessages)));
        }

        return text;
    }

    public static final class NoSyncErrors extends SyncErrorSummary {
    }

    /**
     * Outcome carrying raised exceptions; only runtime ones with additional messages appear in the
     * text.
     */
    public static final class ExceptionSyncErrors extends SyncErrorSummary {
        public final Iterable<Exception> exceptions;

        public ExceptionSyncErrors(Iterable<? extends Exception> exceptions) {
            this.exceptions = (Iterable<Exception>) exceptions;
        }
    }

    /**
     * Outcome carrying per-layer error reports, each shown under its title header.
     */
    public static final class LayerSyncErrors extends SyncErrorSummary {
        public final Iterable<SyncErrorReport> layerErrors;

        public LayerSyncErrors(ArrayList layerErrors) {
            this.layerErrors = layerErrors;
        }
    }

    /**
     * Outcome with both exceptions and layer reports; unlike ExceptionSyncErrors, it shows every
     * exception's localized message.
     */
    public static final class CombinedSyncErrors extends SyncErrorSummary {
        public final Iterable<Exception> exceptions;
        public final Iterable<SyncErrorReport> layerErrors;

        public CombinedSyncErrors(ArrayList exceptions, ArrayList layerErrors) {
            this.exceptions = exceptions;
            this.layerErrors = layerErrors;
        }
    }
}
