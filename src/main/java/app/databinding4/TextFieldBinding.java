/*
 * Keeps one Material text input and its enclosing TextInputLayout in step with a
 * TextBoxListItemViewModel, in both directions. LiveData changes arrive through onFieldChange() as
 * dirty bits, and requestRebind() schedules executeBindings(). That pass takes a copy of the bits,
 * clears them under the lock, and re-reads and re-applies only the properties whose masks match.
 * Typed text flows back through textChangeCallback into displayText. Focus, clicks and end-icon
 * taps reach the view model through listeners attached on a full rebind. The constructor's
 * invalidateAll() queues the first pass, and setVariable() swaps the view model and queues
 * another.
 */
package app.databinding4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.icu.text.DecimalFormatSymbols;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import app.challenge.FieldMapsUtils;

import app.dialog.host.EventKt;
import app.dialog.host.SignedDecimalKeyListener;
import app.editing.EditorActionAdapter;
import app.util.AppUtils;
import callback.ClickAction;
import callback.ClickListener;
import callback.FocusChangeListener;
import velmeza.AttributePopupField;
import velmeza.ClearTextBoxContinuation;
import velmeza.EnabledCheck;
import velmeza.ImeAction;
import velmeza.TextBoxListItemViewModel;

/**
 * Binds a TextBoxListItemViewModel to one text input. In dirtyFlags, bit n (0–11) marks observed
 * field n as changed (see t()), 0x1000 marks a new view model and 0x2000 a full rebind. Bits
 * 0x4000 and above are set only on executeBindings()'s local copy and never stored.
 */
public final class TextFieldBinding extends TextFieldBindingBase implements ClickAction.EndIconClickCallback, FocusChangeListener.FocusStateCallback, ClickListener.ClickCallback {
	public final ClickAction endIconListener;
	public final FocusChangeListener focusListener;
	public long dirtyFlags;
	public final ClickListener clickListener;
	public final androidx.databinding.InverseBindingListener textChangeCallback;
	
	public TextFieldBinding(androidx.databinding.DataBindingComponent sv, View view) {
		this(sv, view, ViewDataBinding.mapBindings(sv, view, 2, null, null));
	}

	private TextFieldBinding(androidx.databinding.DataBindingComponent sv, View view, Object[] bindings) {
		// 12 is the number of LiveData registration slots, matching slots 0 to 11 used in
		// executeBindings(). mapBindings() returned the layout at index 0 and the edit text at
		// index 1.
		super(sv, view, 12, (TextInputEditText) bindings[1], (TextInputLayout) bindings[0]);
		// Two-way binding: pushes the typed text back into the view model
		this.textChangeCallback = new androidx.databinding.InverseBindingListener() {
			@Override
			public final void onChange() {
				// The view model is read at call time, so one swapped in through setVariable() is used
				// without reattaching this callback.
				final String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(TextFieldBinding.this.textField);
				final TextBoxListItemViewModel viewModel = (TextBoxListItemViewModel) TextFieldBinding.this.viewModel;
				boolean b = false;
				if (viewModel != null) {
					b = true;
				}
				// Typed text is dropped when there is no view model or it has no displayText
				// LiveData.
				if (b) {
					final androidx.lifecycle.MutableLiveData<String> displayText = viewModel.displayText;
					b = false;
					if (displayText != null) {
						b = true;
					}
					if (b) {
						displayText.setValue(textValue);
					}
				}
			}
		};
		// Every bit is set here, but invalidateAll() below overwrites this with only 0x2000 before any executeBindings()
		// pass.
		this.dirtyFlags = -1L;
		((TextInputEditText) this.textField).setTag(null);
		((TextInputLayout) this.textInputLayout).setTag(null);
		view.setTag(R.id.dataBinding, this);
		this.endIconListener = new ClickAction(this);
		this.focusListener = new FocusChangeListener(this);
		this.clickListener = new ClickListener(this, 3);
		this.invalidateAll();
	}
	
	@Override
	public final void onEndIconClick() {
		final TextBoxListItemViewModel viewModel = this.viewModel;
		boolean b = false;
		if (viewModel != null) {
			b = true;
		}
		if (b) {
			final TextBoxListItemViewModel.DisplayAction displayAction = viewModel.actionType.getValue();
			int actionIndex;
			// A null action maps to -1, which matches no case. Otherwise the enum ordinal is
			// translated through the SwitchMaps table, so the cases follow that table rather than
			// declaration order.
			if (displayAction == null) {
				actionIndex = -1;
			}
			else {
				actionIndex = TextBoxListItemViewModel.SwitchMaps.actionIndexes[displayAction.ordinal()];
			}
			// Case 1 clears the box in a coroutine on the view model's scope. Case 2 posts the
			// view model to clearEvents, cases 3 and 4 refresh the dialog, and any other index
			// does nothing.
			switch (actionIndex) {
				case 1: {
					kotlinx.coroutines.BuildersKt.launch(viewModel.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearTextBoxContinuation(viewModel, null));
					break;
				}
				case 2: {
					EventKt.postEvent(viewModel.clearEvents, viewModel);
					break;
				}
				case 3:
				case 4: {
					viewModel.refreshDialog();
					break;
				}
			}
		}
	}
	
	/**
	 * Focus of the text field goes to the view model's focused state.
	 */
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		final TextBoxListItemViewModel viewModel = this.viewModel;
		if (viewModel != null) {
			viewModel.focusedSource.setValue(hasFocus);
		}
	}

	@Override
	public final void onClick(View v, int n) {
		final TextBoxListItemViewModel viewModel = this.viewModel;
		boolean b = false;
		if (viewModel != null) {
			b = true;
		}
		// A tap on the field itself only refreshes the dialog, whatever the source id.
		if (b) {
			viewModel.refreshDialog();
		}
	}
	
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Bits that onFieldChange() sets while this pass runs survive the clearing here and
			// cause another pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final TextBoxListItemViewModel viewModel = this.viewModel;
		int strokeErrorColor;
		boolean focusable;
		String errorText;
		boolean hasEndIcon;
		ImeAction imeAction;
		boolean counterEnabled;
		EnabledCheck editorActionListener;
		boolean enabled;
		String helperText;
		Spanned hint;
		boolean hintEmpty;
		AttributePopupField attributePopupField;
		String label;
		String warningText;
		LiveData displayTextData;
		Drawable endIconDrawable;
		String displayText;
		String endIconDescription;
		boolean hasFocus;
		// 0x3FFF covers every stored bit. When none is set, all locals take the defaults in the
		// else branch and every masked write below is skipped.
		if ((dirtyFlags & 0x3FFFL) != 0x0L) {
			// Each block tests its own slot bit together with 0x3000 (new view model or full
			// rebind). A single change in slot 3 (0x8) therefore re-reads only actionIcon and
			// applies only its block, while a new view model re-reads all twelve.
			if ((dirtyFlags & 0x3001L) != 0x0L) {
				LiveData isVisible;
				if (viewModel != null) {
					isVisible = viewModel.actionDescription;
				}
				else {
					isVisible = null;
				}
				// Re-registering with the current LiveData, or with null when there is no view
				// model, keeps each slot observing the right source, so later changes come back
				// through onFieldChange().
				this.updateLiveDataRegistration(0, isVisible);
				if (isVisible != null) {
					endIconDescription = (String) isVisible.getValue();
				}
				else {
					endIconDescription = null;
				}
			}
			else {
				endIconDescription = null;
			}
			// errorText and fallbackValue share one mask because both feed the single error
			// display at the end. A change in slot 1 or slot 2 rebuilds it.
			if ((dirtyFlags & 0x3006L) != 0x0L) {
				LiveData displayValue;
				LiveData fallbackValue;
				if (viewModel != null) {
					displayValue = viewModel.errorText;
					fallbackValue = viewModel.fallbackValue;
				}
				else {
					fallbackValue = null;
					displayValue = null;
				}
				this.updateLiveDataRegistration(1, displayValue);
				this.updateLiveDataRegistration(2, fallbackValue);
				if (displayValue != null) {
					errorText = (String) displayValue.getValue();
				}
				else {
					errorText = null;
				}
				if (fallbackValue != null) {
					warningText = (String) fallbackValue.getValue();
				}
				else {
					warningText = null;
				}
			}
			else {
				errorText = null;
				warningText = null;
			}
			// enabled comes from the view model's required field and the editor-action listener
			// from enabledState. Neither is a registered LiveData, so both change only on a new
			// view model or a full rebind.
			if ((dirtyFlags & 0x3000L) != 0x0L && viewModel != null) {
				editorActionListener = viewModel.enabledState;
				enabled = viewModel.required;
			}
			else {
				enabled = false;
				editorActionListener = null;
			}
			if ((dirtyFlags & 0x3008L) != 0x0L) {
				LiveData helperTextData;
				if (viewModel != null) {
					helperTextData = viewModel.actionIcon;
				}
				else {
					helperTextData = null;
				}
				this.updateLiveDataRegistration(3, helperTextData);
				if (helperTextData != null) {
					endIconDrawable = (Drawable) helperTextData.getValue();
				}
				else {
					endIconDrawable = null;
				}
				// The end icon is shown exactly when a drawable is present.
				if (endIconDrawable != null) {
					hasEndIcon = true;
				}
				else {
					hasEndIcon = false;
				}
			}
			else {
				endIconDrawable = null;
				hasEndIcon = false;
			}
			// The hint mask also holds slot 10 (0x400), because the content description falls back
			// to displayText when the hint is empty.
			final long hintBits = dirtyFlags & 0x3410L;
			if (hintBits != 0x0L) {
				LiveData spannedValue;
				if (viewModel != null) {
					spannedValue = viewModel.spannedValue;
				}
				else {
					spannedValue = null;
				}
				this.updateLiveDataRegistration(4, spannedValue);
				if (spannedValue != null) {
					hint = (Spanned) spannedValue.getValue();
				}
				else {
					hint = null;
				}
				// TextUtils.isEmpty() treats null as empty. The result picks a local-only bit,
				// 0x20000 for empty and 0x10000 otherwise, which the steps after this branch use.
				hintEmpty = TextUtils.isEmpty(hint);
				if (hintBits != 0x0L) {
					if (hintEmpty) {
						dirtyFlags |= 0x20000L;
					}
					else {
						dirtyFlags |= 0x10000L;
					}
				}
			}
			else {
				hint = null;
				hintEmpty = false;
			}
			if ((dirtyFlags & 0x3020L) != 0x0L) {
				LiveData nextAction;
				if (viewModel != null) {
					nextAction = viewModel.nextAction;
				}
				else {
					nextAction = null;
				}
				this.updateLiveDataRegistration(5, nextAction);
				if (nextAction != null) {
					imeAction = (ImeAction) nextAction.getValue();
				}
				else {
					imeAction = null;
				}
			}
			else {
				imeAction = null;
			}
			final long focusBits = dirtyFlags & 0x3040L;
			if (focusBits != 0x0L) {
				LiveData focusState;
				if (viewModel != null) {
					focusState = viewModel.focusState;
				}
				else {
					focusState = null;
				}
				this.updateLiveDataRegistration(6, focusState);
				// safeUnbox() turns a null Boolean into false, so a missing or unset focusState
				// counts as unfocused.
				hasFocus = ViewDataBinding.safeUnbox(focusState != null ? (Boolean) focusState.getValue() : null);
				if (focusBits != 0x0L) {
					dirtyFlags |= hasFocus ? 32768L : 16384L;
				}
				// Focus picks the box's stroke error color: stroke_color_38 when focused and
				// stroke_color_12 otherwise.
				if (hasFocus) {
					strokeErrorColor = ViewDataBinding.getColorFromResource(this.textInputLayout, R.color.stroke_color_38);
				}
				else {
					strokeErrorColor = ViewDataBinding.getColorFromResource(this.textInputLayout, R.color.stroke_color_12);
				}
			}
			else {
				strokeErrorColor = 0;
				hasFocus = false;
			}
			if ((dirtyFlags & 0x3080L) != 0x0L) {
				LiveData formatted;
				if (viewModel != null) {
					formatted = viewModel.formatted;
				}
				else {
					formatted = null;
				}
				this.updateLiveDataRegistration(7, formatted);
				if (formatted != null) {
					label = (String) formatted.getValue();
				}
				else {
					label = null;
				}
			}
			else {
				label = null;
			}
			if ((dirtyFlags & 0x3100L) != 0x0L) {
				LiveData counterEnabledData;
				if (viewModel != null) {
					counterEnabledData = viewModel.counterEnabled;
				}
				else {
					counterEnabledData = null;
				}
				this.updateLiveDataRegistration(8, counterEnabledData);
				counterEnabled = ViewDataBinding.safeUnbox(counterEnabledData != null ? (Boolean) counterEnabledData.getValue() : null);
			}
			else {
				counterEnabled = false;
			}
			if ((dirtyFlags & 0x3200L) != 0x0L) {
				LiveData combinedValue;
				if (viewModel != null) {
					combinedValue = viewModel.combinedValue;
				}
				else {
					combinedValue = null;
				}
				this.updateLiveDataRegistration(9, combinedValue);
				if (combinedValue != null) {
					helperText = (String) combinedValue.getValue();
				}
				else {
					helperText = null;
				}
			}
			else {
				helperText = null;
			}
			// displayText is read here only for a slot 10 change, a new view model or a rebind.
			// For a hint-only change it stays null until the 0x20000 step below may fetch it.
			if ((dirtyFlags & 0x3400L) != 0x0L) {
				if (viewModel != null) {
					displayTextData = viewModel.displayText;
				}
				else {
					displayTextData = null;
				}
				this.updateLiveDataRegistration(10, displayTextData);
				if (displayTextData != null) {
					displayText = (String) displayTextData.getValue();
				}
				else {
					displayText = null;
				}
			}
			else {
				displayText = null;
				displayTextData = null;
			}
			if ((dirtyFlags & 0x3800L) != 0x0L) {
				LiveData hasCodedValues;
				if (viewModel != null) {
					attributePopupField = viewModel.attributePopupField;
					hasCodedValues = viewModel.hasCodedValues;
				}
				else {
					hasCodedValues = null;
					attributePopupField = null;
				}
				this.updateLiveDataRegistration(11, hasCodedValues);
				// hasCodedValues decides focusability. attributePopupField is not observed and is
				// re-read only when this block runs.
				focusable = ViewDataBinding.safeUnbox(hasCodedValues != null ? (Boolean) hasCodedValues.getValue() : null);
			}
			else {
				attributePopupField = null;
				focusable = false;
			}
		}
		else {
			attributePopupField = null;
			focusable = false;
			label = null;
			counterEnabled = false;
			helperText = null;
			hasFocus = false;
			endIconDescription = null;
			enabled = false;
			hint = null;
			imeAction = null;
			editorActionListener = null;
			endIconDrawable = null;
			displayText = null;
			strokeErrorColor = 0;
			warningText = null;
			displayTextData = null;
			hintEmpty = false;
			errorText = null;
			hasEndIcon = false;
		}
		// The hint's text is kept only when the hint is non-empty, as flagged by 0x10000.
		final String hintText = (dirtyFlags & 0x10000L) != 0x0L && hint != null ? hint.toString() : null;
		// For an empty hint, displayText is fetched and slot 10 re-registered even if its own
		// block was skipped, so the content description has a value. For example, clearing the
		// hint sets 0x10 but not 0x400, and contentDescription becomes the current text.
		if ((dirtyFlags & 0x20000L) != 0x0L) {
			if (viewModel != null) {
				displayTextData = viewModel.displayText;
			}
			this.updateLiveDataRegistration(10, displayTextData);
			if (displayTextData != null) {
				displayText = (String) displayTextData.getValue();
			}
		}
		final long hintFlags = dirtyFlags & 0x3410L;
		String contentDescription;
		if (hintFlags != 0x0L) {
			contentDescription = hintEmpty ? displayText : hintText;
		}
		else {
			contentDescription = null;
		}
		if ((dirtyFlags & 0x3010L) != 0x0L) {
			((TextInputEditText) this.textField).setHint(hint);
		}
		// setEnabled() and the editor-action adapter are applied together, with a new
		// EditorActionAdapter on each run of this block.
		if ((dirtyFlags & 0x3000L) != 0x0L) {
			((TextInputEditText) this.textField).setEnabled(enabled);
			((TextInputEditText) this.textField).setOnEditorActionListener(new EditorActionAdapter(editorActionListener));
		}
		// The text is set only for a displayText change, a new view model or a rebind, so a
		// hint-only pass leaves the typed text untouched.
		if ((dirtyFlags & 0x3400L) != 0x0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textField, displayText);
		}
		if (hintFlags != 0x0L && ViewDataBinding.SDK_INT >= 4) {
			((TextInputEditText) this.textField).setContentDescription(contentDescription);
		}
		// Runs for slot 11, a new view model or a rebind, and sets focusability, input type and
		// key handling as one unit.
		if ((dirtyFlags & 0x3800L) != 0x0L) {
			((TextInputEditText) this.textField).setFocusable(focusable);
			((TextInputEditText) this.textField).setFocusableInTouchMode(focusable);
			final TextInputEditText text = (TextInputEditText) this.textField;
			final char decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
			final Context context = text.getContext();
			// The default keyboard's id is read from secure settings and lowercased, so the
			// case-sensitive "samsung" test below matches any casing.
			final String defaultInputMethodName = Settings.Secure.getString(context.getContentResolver(), "default_input_method");
			final String inputMethodName = defaultInputMethodName.toLowerCase(Locale.ROOT);
			// Samsung keyboards with a comma decimal separator get a text keyboard and a digits filter instead
			final boolean samsungComma = kotlin.text.StringsKt.contains(inputMethodName, "samsung", false) && decimalSeparator == ',';
			int inputType;
			// The first matching case wins. A non-focusable field gets 524288 and a focusable but
			// non-editable one gets 0. Only after that does attributePopupField's type choose
			// among numeric, decimal, multiline and plain text, so a focusable field needs a
			// non-null attributePopupField.
			if (!focusable) {
				inputType = 524288;
			}
			else if (!attributePopupField.isEditable()) {
				inputType = 0;
			}
			else if (attributePopupField.fieldType.isNumeric() && !attributePopupField.isDecimal) {
				inputType = 4098;
			}
			else if (attributePopupField.fieldType.isNumeric() && attributePopupField.isDecimal) {
				// Example: an editable decimal field with ',' as separator under a Samsung
				// keyboard gets input type 1 plus a DigitsKeyListener filter. The same field under
				// any other keyboard, or with '.', gets 12290 and SignedDecimalKeyListener.
				if (!samsungComma) {
					inputType = 12290;
				}
				else {
					inputType = 1;
				}
			}
			else if (attributePopupField.popupField.isMultiline()) {
				inputType = 131073;
			}
			else {
				inputType = 1;
			}
			text.setInputType(inputType);
			if (attributePopupField != null && attributePopupField.fieldType.isNumeric() && attributePopupField.isDecimal) {
				if (samsungComma) {
					// setFilters() replaces any existing filters with this single locale-aware
					// digits filter, which allows a sign and a decimal separator.
					text.setFilters((InputFilter[]) new DigitsKeyListener[]{DigitsKeyListener.getInstance(Locale.getDefault(), true, true)});
				}
				else {
					text.setKeyListener(new SignedDecimalKeyListener());
				}
			}
		}
		// Listeners are attached only on a full rebind (0x2000, set by invalidateAll()). They resolve the view
		// model at event time, so a swap through setVariable() needs no reattachment.
		if ((dirtyFlags & 0x2000L) != 0x0L) {
			((TextInputEditText) this.textField).setOnFocusChangeListener(this.focusListener);
			((TextInputEditText) this.textField).setOnClickListener(this.clickListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textField, this.textChangeCallback);
			FieldMapsUtils.setEndIconClickAction(this.textInputLayout, () -> { this.endIconListener.run(); return kotlin.Unit.INSTANCE; });
		}
		if ((dirtyFlags & 0x3020L) != 0x0L) {
			final TextInputEditText text = (TextInputEditText) this.textField;
			// 5 = IME_ACTION_NEXT, 6 = IME_ACTION_DONE
			int imeOptions;
			if (imeAction == ImeAction.Next) {
				imeOptions = 5;
			}
			else {
				imeOptions = 6;
			}
			// imeOptions are changed only when they differ. A focused field's input is restarted
			// so a keyboard already on screen shows the new action key.
			if (text.getImeOptions() != imeOptions) {
				text.setImeOptions(imeOptions);
				if (text.isFocused()) {
					final Context context = text.getContext();
					AppUtils.getInputMethodManager(context).restartInput(text);
				}
			}
		}
		if ((dirtyFlags & 0x3080L) != 0x0L) {
			((TextInputLayout) this.textInputLayout).setHint(label);
			// The layout's hint label doubles as its content description.
			if (ViewDataBinding.SDK_INT >= 4) {
				((TextInputLayout) this.textInputLayout).setContentDescription(label);
			}
		}
		if ((dirtyFlags & 0x3100L) != 0x0L) {
			((TextInputLayout) this.textInputLayout).setCounterEnabled(counterEnabled);
		}
		if ((dirtyFlags & 0x3200L) != 0x0L) {
			((TextInputLayout) this.textInputLayout).setHelperText(helperText);
		}
		// A focus change sets the stroke error color and, when focused, passes the layout to
		// FieldMapsUtils.requestLayoutFocus(). Losing focus only changes the color.
		if ((dirtyFlags & 0x3040L) != 0x0L) {
			((TextInputLayout) this.textInputLayout).setBoxStrokeErrorColor(ColorStateList.valueOf(strokeErrorColor));
			final TextInputLayout layout = (TextInputLayout) this.textInputLayout;
			if (hasFocus) {
				FieldMapsUtils.requestLayoutFocus(layout);
			}
		}
		if ((dirtyFlags & 0x3001L) != 0x0L) {
			((TextInputLayout) this.textInputLayout).setEndIconContentDescription(endIconDescription);
		}
		if ((dirtyFlags & 0x3008L) != 0x0L) {
			((TextInputLayout) this.textInputLayout).setEndIconDrawable(endIconDrawable);
			final TextInputLayout layout = (TextInputLayout) this.textInputLayout;
			layout.setEndIconVisible(hasEndIcon);
		}
		if ((dirtyFlags & 0x3006L) != 0x0L) {
			final TextInputLayout layout = (TextInputLayout) this.textInputLayout;
			// Error outranks warning: with both set, the error text is shown in color_error. With
			// neither, the error line is turned off and the counter goes back to color_small_text.
			if (errorText != null) {
				final Context context = layout.getContext();
				final ColorStateList colors = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.color_error));
				layout.setErrorTextColor(colors);
				layout.setCounterTextColor(colors);
				layout.setErrorEnabled(true);
				layout.setError(errorText);
			}
			else if (warningText != null) {
				final Context context = layout.getContext();
				final ColorStateList colors = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.color_warning));
				layout.setErrorTextColor(colors);
				layout.setCounterTextColor(colors);
				layout.setErrorEnabled(true);
				layout.setError(warningText);
			}
			else {
				final Context context = layout.getContext();
				layout.setCounterTextColor(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.color_small_text)));
				layout.setErrorEnabled(false);
				layout.setError(null);
			}
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		// Any stored bit, including 0x1000 from setVariable(), counts as pending.
		synchronized (this) {
			final long dirtyFlags = this.dirtyFlags;
			return dirtyFlags != 0L;
		}
	}
	
	/**
	 * Replaces, rather than adds to, the pending flags with the rebind bit. Every mask in executeBindings()
	 * includes 0x2000, so everything is re-applied.
	 */
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 8192L;
		}
		this.requestRebind();
	}
	
	@Override
	public final boolean onFieldChange(final int n, final int n2, final Object o) {
		boolean b = false;
		// Slot n sets bit 1 << n, and only when n2 is 0. For example, a displayText change on slot
		// 10 sets 1024 (0x400), which re-runs the text and content-description blocks. Unknown
		// slots return false.
		switch (n) {
			default: {
				return false;
			}
			case 11: {
				if (n2 == 0) {
					synchronized (this) {
						this.dirtyFlags |= 2048L;
						b = true;
					}
				}
				return b;
			}
			case 10: {
				if (n2 == 0) {
					synchronized (this) {
						this.dirtyFlags |= 1024L;
						b = true;
					}
				}
				return b;
			}
			case 9: {
				if (n2 == 0) {
					synchronized (this) {
						this.dirtyFlags |= 512L;
						b = true;
					}
				}
				return b;
			}
			case 8: {
				if (n2 == 0) {
					synchronized (this) {
						this.dirtyFlags |= 256L;
						b = true;
					}
				}
				return b;
			}
			case 7: {
				if (n2 == 0) {
					synchronized (this) {
						this.dirtyFlags |= 128L;
						b = true;
					}
				}
				return b;
			}
			case 6: {
				if (n2 == 0) {
					synchronized (this) {
						this.dirtyFlags |= 64L;
						b = true;
					}
				}
				return b;
			}
			case 5: {
				if (n2 == 0) {
					synchronized (this) {
						this.dirtyFlags |= 32L;
						b = true;
					}
				}
				return b;
			}
			case 4: {
				if (n2 == 0) {
					synchronized (this) {
						this.dirtyFlags |= 16L;
						b = true;
					}
				}
				return b;
			}
			case 3: {
				if (n2 == 0) {
					synchronized (this) {
						this.dirtyFlags |= 8L;
						b = true;
					}
				}
				return b;
			}
			case 2: {
				if (n2 == 0) {
					synchronized (this) {
						this.dirtyFlags |= 4L;
						b = true;
					}
				}
				return b;
			}
			case 1: {
				if (n2 == 0) {
					synchronized (this) {
						this.dirtyFlags |= 2L;
						b = true;
					}
				}
				return b;
			}
			case 0: {
				if (n2 == 0) {
					synchronized (this) {
						this.dirtyFlags |= 1L;
						b = true;
					}
				}
				return b;
			}
		}
	}
	
	@Override
	public final boolean setVariable(final int n, final Object o) {
		// Only variable id 2 is accepted, and other ids return false without change. The view
		// model is stored before the 0x1000 bit is set, so the next pass reads the new one.
		if (2 == n) {
			this.viewModel = (TextBoxListItemViewModel) o;
			synchronized (this) {
				this.dirtyFlags |= 0x1000L;
			}
			this.notifyPropertyChanged(2);
			this.requestRebind();
			return true;
		}
		return false;
	}
}
