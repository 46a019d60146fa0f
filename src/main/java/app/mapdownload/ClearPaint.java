/*
 * Builds a fresh Paint configured to erase: drawing with it through PorterDuff CLEAR sets every
 * covered destination pixel to fully transparent, whatever color the paint carries.
 */
package app.mapdownload;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearPaint extends Lambda<Paint> implements Function0<Paint> {
    public final Context context;

    public ClearPaint(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Paint invoke() {
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(this.context, android.R.color.transparent));
        // CLEAR ignores the source color, so the transparent color set above does not change what
        // gets drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        return paint;
    }
}
