package solvadex;

import com.esri.arcgisruntime.data.CodedValue;

import java.util.function.Predicate;

import common.ListChecksKt;

/** Matches the coded values with the same code as the given one (the kind selects the test; 0 = same code). */
public final class CodedValuePredicate implements Predicate<CodedValue> {
    private final CodedValue codedValue;
    private final int kind;

    public CodedValuePredicate(CodedValue codedValue, int kind) {
        this.codedValue = codedValue;
        this.kind = kind;
    }

    @Override
    public boolean test(CodedValue other) {
        return ListChecksKt.isSameCode(codedValue, other);
    }
}
