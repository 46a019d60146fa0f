package app.editing;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Checks a proposed file name and returns a Boolean. The result is true only when the name has at
 * least one character and contains no double quote, asterisk, pipe, slash, backslash, less-than or
 * greater-than sign.
 */
public final class FileNameValidator extends Lambda implements Function1 {
    public FileNameValidator() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        String input = (String) p1;
        Intrinsics.checkNotNullParameter(input, "input");
        // Accepts only names without characters that are invalid in file names.
        Pattern pattern = Pattern.compile("[^\"*|/\\\\<>]+");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
        // matches() requires the whole string to fit the pattern. So "photo 1.jpg" gives true,
        // while "a/b" and the empty string give false.
        return pattern.matcher(input).matches();
    }
}
