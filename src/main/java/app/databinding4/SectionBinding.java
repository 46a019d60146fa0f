/*
 * Declares an abstract binding base shared by several layouts. Each of its six constructors takes
 * a different set of view types, stores them in the four View fields firstView to fourthView and
 * the untyped fifthView, and passes its own local field count (4, 4, 3, 5, 1 or 2) to
 * ViewDataBinding. Which concrete view sits in which field therefore depends on the constructor
 * used.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.expandable.ExpandableHeader;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class SectionBinding extends ViewDataBinding {
    /**
     * No constructor here assigns content, so it starts null.
     */
    public Object content;
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final View thirdView;
    @NonNull
    public final View fourthView;
    /**
     * Typed as Object so one field can hold a TextView, a MaterialTextView or a plain View
     * depending on the constructor; the second constructor leaves it null.
     */
    public Object fifthView;

    /**
     * Unlike the other constructors, this one takes the root first and the binding component last.
     */
    public SectionBinding(@NonNull final View root, final ImageView second, final ConstraintLayout fourth, final MaterialTextView first, final MaterialTextView third, final MaterialTextView fifthView, final Object _bindingComponent) {
        super(_bindingComponent, root, 4);
        this.firstView = first;
        this.secondView = second;
        this.thirdView = third;
        this.fourthView = fourth;
        this.fifthView = fifthView;
    }

    /**
     * Takes only four views, so fifthView keeps its null default.
     */
    public SectionBinding(final Object _bindingComponent, @NonNull final View root, final MaterialTextView first, final ExpandableHeader second, final RecyclerView third, final MaterialTextView fourth) {
        super(_bindingComponent, root, 4);
        this.firstView = first;
        this.secondView = second;
        this.thirdView = third;
        this.fourthView = fourth;
    }

    public SectionBinding(final Object _bindingComponent, @NonNull final View root, final MaterialTextView first, final MaterialTextView second, final View fifthView, final MaterialTextView fourth, final ImageView third) {
        super(_bindingComponent, root, 3);
        this.firstView = first;
        this.secondView = second;
        this.fifthView = fifthView;
        this.fourthView = fourth;
        this.thirdView = third;
    }

    public SectionBinding(final Object _bindingComponent, @NonNull final View root, final TextView first, final TextView second, final ConstraintLayout fourth, final ImageView third, final TextView fifthView) {
        super(_bindingComponent, root, 5);
        this.firstView = first;
        this.secondView = second;
        this.fourthView = fourth;
        this.thirdView = third;
        this.fifthView = fifthView;
    }

    /**
     * Registers a single local field slot, the smallest count among these constructors.
     */
    public SectionBinding(final Object _bindingComponent, @NonNull final View root, final MaterialButton first, final ConstraintLayout fourth, final RecyclerView third, final View fifthView, final MaterialButton second) {
        super(_bindingComponent, root, 1);
        this.firstView = first;
        this.fourthView = fourth;
        this.thirdView = third;
        this.fifthView = fifthView;
        this.secondView = second;
    }

    /**
     * Here firstView holds a Guideline and fourthView a SwitchMaterial.
     */
    public SectionBinding(final Object _bindingComponent, @NonNull final View root, final View fifthView, final Guideline first, final ImageView second, final SwitchMaterial fourth, final TextView third) {
        super(_bindingComponent, root, 2);
        this.fifthView = fifthView;
        this.firstView = first;
        this.secondView = second;
        this.fourthView = fourth;
        this.thirdView = third;
    }

}
