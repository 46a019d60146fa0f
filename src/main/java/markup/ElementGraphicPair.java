/*
 * Value holder pairing a markup element with its map Graphic, with equality, hash and text form
 * based on both fields. Two pairs are equal only when both elements and both graphics match under
 * Intrinsics.areEqual, which also treats two nulls as equal.
 */
package markup;

import com.esri.arcgisruntime.mapping.view.Graphic;

import app.markup2.MarkupElement;
import kotlin.jvm.internal.Intrinsics;

public final class ElementGraphicPair {
    public final MarkupElement element;
    public final Graphic graphic;

    public ElementGraphicPair(MarkupElement element, Graphic graphic) {
        this.element = element;
        this.graphic = graphic;
    }

    @Override
    public boolean equals(Object other) {
        boolean equals;

        if (this == other) {
            equals = true;
        } else {
            if (!(other instanceof ElementGraphicPair)) {
                return false;
            }
            ElementGraphicPair other_ = (ElementGraphicPair) other;
            if(!Intrinsics.areEqual(this.element, other_.element)){
                return false;
            } if (!Intrinsics.areEqual(this.graphic, other_.graphic)){
                return false;
            }
            equals=true;

        }
        return equals;
    }

    @Override
    public int hashCode() {
        // Combines the hashes as element * 31 + graphic, so equal pairs get equal hashes; both
        // fields must be non-null for this call.
        int result = this.element.hashCode();
        result = result * 31 + this.graphic.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ElementGraphicPair(element=" + this.element + ", graphic=" + this.graphic + ")";
    }
}
