package app.dialog.host;

import android.text.InputType;
import android.text.method.DigitsKeyListener;

import java.util.Locale;

/**
 * A key listener that accepts signed decimal numbers.
 */
public final class SignedDecimalKeyListener extends DigitsKeyListener {

    /**
     * Creates a listener for signed decimal numbers in the default locale.
     */
    public SignedDecimalKeyListener() {
        // The two true flags allow a leading sign and the default locale's decimal separator.
        super(Locale.getDefault(), true, true);
    }

    @Override
    public int getInputType() {
        // Asks the keyboard for a numeric layout that also offers sign and decimal keys.
        return InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL |
                InputType.TYPE_CLASS_NUMBER;
    }
}
