/*
 * Builds an arrow line symbol for markup by loading a JSON template from raw resources, filling in
 * its color, width and arrow-size placeholders and parsing the result. requireContext must be set
 * before any call, since it supplies both the resources and the color resolution. A failure to
 * read or parse is logged and gives null.
 */
package app.markup2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.fieldmaps.beta.R;

import java.io.InputStream;
import java.util.regex.Pattern;

import app.geo.GeoUtils;
import app.util.AppUtils;
import kotlin.jvm.functions.Function0;
import logging.Logger;

/**
 * A collection of symbols used for Markup editing and rendering.
 */
public final class MarkupSymbols {

    public static Function0<? extends Context> requireContext;

    public static final MarkupColor defaultColor = MarkupColor.RED;

    /**
     * The same constant as defaultColor, RED.
     */
    public static final MarkupColor fallbackColor = MarkupSymbols.defaultColor;

    public static Symbol createLineArrowSymbol(
        MarkupColor markupColor,
        int width,
        int arrowSize
    ) {
        Context context = requireContext.invoke();
        Resources resources = context.getResources();
        Symbol symbol = null;
        String pattern;

        // Read the symbol JSON template from the raw resources
        try {
            InputStream stream = resources.openRawResource(R.raw.arrow_line_symbol);
            // On a read failure the stream is closed with that failure passed along, and the
            // failure is rethrown to the outer catch, which logs it and sets pattern to null.
            try {
                pattern = AppUtils.readAsString(stream);
            } catch (Throwable e) {
                GeoUtils.closeFinally(stream, e);
                throw e;
            }
            // Closes the stream after a successful read.
            GeoUtils.closeFinally(stream, null);
        } catch (Throwable e) {
            Logger.logError(
                "readFromRaw: ",
                Logger.LogCategory.Debug,
                e
            );
            pattern = null;
        }

        if (pattern == null) {
            return null;
        }

        // Fill the color, width and arrow size placeholders of the template
        int colorArgb = MarkupColorResolver.resolve(markupColor, context);
        // Each placeholder is replaced at every occurrence; the replacement texts contain no $ or
        // backslash, so replaceAll treats none of them as group references.
        String processed = Pattern.compile("%red%").matcher(pattern)
            .replaceAll(String.valueOf(Color.red(colorArgb)));
        processed = Pattern.compile("%green%").matcher(processed)
            .replaceAll(String.valueOf(Color.green(colorArgb)));
        processed = Pattern.compile("%blue%").matcher(processed)
            .replaceAll(String.valueOf(Color.blue(colorArgb)));
        processed = Pattern.compile("%alpha%").matcher(processed)
            .replaceAll(String.valueOf(Color.alpha(colorArgb)));
        processed = Pattern.compile("%width%").matcher(processed)
            .replaceAll(String.valueOf(width));
        processed = Pattern.compile("%arrow-size%").matcher(processed)
            .replaceAll(String.valueOf(arrowSize));
        try {
            // A parse failure is logged and symbol stays null.
            symbol = Symbol.fromJson(processed);
        } catch (Throwable e) {
            Logger.logError(
                "createLineArrowSymbol: LineSymbol.fromJson() failed",
                Logger.LogCategory.Markup,
                e
            );
        }

        return symbol;
    }
}
