package app.editing;

import java.util.regex.Pattern;

import yd.l_2;
import zd.j_2;
import zd.k_2;

public final class FileNameValidator extends k_2 implements l_2 {
    public FileNameValidator() {
        super(1);
    }

    @Override
    public final Object j(Object p1) {
        String input = (String) p1;
        j_2.e(input, "input");
        // Accepts only names without characters that are invalid in file names.
        Pattern pattern = Pattern.compile("[^\"*|/\\\\<>]+");
        j_2.d(pattern, "compile(pattern)");
        // matches() needs the whole name to match and + needs one character. So "" and "a/b" fail,
        // while "a.b" passes.
        return pattern.matcher(input).matches();
    }
}
