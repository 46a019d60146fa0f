/*
 * Abstract ViewDataBinding base that keeps three child views of the root in public final fields
 * and passes the binding component, root and observed-field count up to ViewDataBinding. The three
 * constructors differ in the count they pass (given by the caller, 1 or 0) and in which argument
 * is stored in which view field.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ControlBindingBase extends ViewDataBinding {

    public Object mLifecycleOwner;

    public ControlBindingBase(Object bindingComponent, View root, int localFieldCount, View firstView, View secondView, View thirdView) {
        super(localFieldCount, root, bindingComponent);
        mFirstView = firstView;
        mSecondView = secondView;
        mThirdView = thirdView;
    }

    /**
     * The count is fixed at 1; the image argument is stored in mThirdView and the last text
     * argument in mSecondView.
     */
    public ControlBindingBase(Object bindingComponent, View root, TextView firstView, ImageView secondView, TextView thirdView) {
        super(1, root, bindingComponent);
        mFirstView = firstView;
        mThirdView = secondView;
        mSecondView = thirdView;
    }

    public ControlBindingBase(Object bindingComponent, View root, View firstView, ImageView secondView, TextView thirdView) {
        super(0, root, bindingComponent);
        mSecondView = firstView;
        mThirdView = secondView;
        mFirstView = thirdView;
    }

    public final View mFirstView;
    public final View mSecondView;
    public final View mThirdView;

}
