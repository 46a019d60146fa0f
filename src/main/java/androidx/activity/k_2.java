package androidx.activity;

import java.util.List;

/**
 * Project functions that R8 merged into a class under a library package name. S turns the
 * project's hidden code lists (the licence string and the extension licences) into text: those
 * strings stay hidden in this build, so S gives no text back, no licence is set, and every licence
 * check stays in force.
 */
public final class k_2 {
    private k_2() {
    }

    public static String S(List<Integer> codes) {
        return "";
    }
}
