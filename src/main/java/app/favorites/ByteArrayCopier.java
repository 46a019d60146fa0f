/*
 * Implements v_2 by returning a new array holding length bytes of bArr copied from offset; both
 * constructors keep no state.
 */
package app.favorites;

import com.google.android.gms.internal.clearcut.v_2;

public final class ByteArrayCopier implements v_2 {
    public ByteArrayCopier() {
    }

    public ByteArrayCopier(int i) {
    }

    @Override
    public final byte[] a(int offset, int length, byte[] bArr) {
        byte[] bArr2 = new byte[length];
        System.arraycopy(bArr, offset, bArr2, 0, length);
        return bArr2;
    }
}
