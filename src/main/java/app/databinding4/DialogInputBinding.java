/*
 * Declares the abstract binding for an input dialog. It holds the dialog's two buttons and its
 * text field, each set once by the constructor, plus an AveragingViewModel that a concrete
 * subclass stores through setViewModel().
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.profile.AveragingViewModel;

public abstract class DialogInputBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public AveragingViewModel viewModel;
    public final Button negativeButton;
    public final Button positiveButton;
    public final TextInputEditText textField;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogInputBinding(Object _bindingComponent, View _root, Button negativeButton,
            Button positiveButton, TextInputEditText textField) {
        // Passing 1 tells ViewDataBinding that a subclass may register one observed field, in slot
        // 0.
        super(1, _root, _bindingComponent);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.textField = textField;
    }

    public abstract void setViewModel(AveragingViewModel aveViewModel);
}
