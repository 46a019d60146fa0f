/*
 * Maps the text entered in a field to whether that input counts as valid.
 */
package velmeza;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

public final class InputValidityMapper<I, O> implements Function {
    public final AttributePopupField $field;

    public InputValidityMapper(AttributePopupField attributePopupField) {
        this.$field = attributePopupField;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        String labelText = (String) obj;
        Intrinsics.checkNotNullExpressionValue(labelText, "it");
        // Non-empty text is always valid. Empty text ("") is valid only if the provider says so.
        return labelText.length() > 0 || this.$field.provider.isValid();
    }
}
