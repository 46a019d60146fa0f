/*
 * Callback that takes a CopyData value from the favorite details screen, puts its data on the
 * clipboard as plain text labelled with its title, then shows a short snackbar naming what was
 * copied. Nothing happens while the fragment has no context, and the clipboard write and the
 * snackbar are each skipped on their own when the service or view is missing. It returns Unit in
 * every case.
 */
package app.favorites;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;

import app.challenge.FieldMapsUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CopyFavoriteToClipboard extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FavoriteDetailsFragment this$0;

    public CopyFavoriteToClipboard(FavoriteDetailsFragment favoriteDetailsFragment) {
        super(1);
        this.this$0 = favoriteDetailsFragment;
    }

    @Override
    public final Object invoke(Object o) {
        FavoriteDetailsViewModel.CopyData copyData = (FavoriteDetailsViewModel.CopyData) o;
        Intrinsics.checkNotNullParameter(copyData, "it");
        Fragment favoriteDetailsFragment = this.this$0;
        Context context = favoriteDetailsFragment.getContext();
        if (context != null) {
            // getSystemService can return null, so the later setPrimaryClip is guarded instead of
            // relying on this cast.
            Object object = androidx.core.content.ContextCompat.getSystemService(context, ClipboardManager.class);
            ClipboardManager clipboardManager = (ClipboardManager) object;
            String data = copyData.getData();
            String title = copyData.getTitle();
            // The title becomes the clip label and the data the copied text, e.g. title
            // "Coordinates" with data "34.05, -118.24" copies only the numbers.
            ClipData newPlainText = ClipData.newPlainText(title, data);
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(newPlainText);
            }
            // The snackbar is still shown when the clipboard service was null, as long as the
            // activity and its content view exist.
            String format = favoriteDetailsFragment.getString(R.string.copy_snackbar_message_format);
            Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.copy_snackbar_message_format)");
            // The title, not the copied data, fills the format string, so the message names what
            // was copied without repeating the value.
            String message = String.format(format, title);
            FragmentActivity activity = favoriteDetailsFragment.getActivity();
            if (activity != null) {
                View contentView = FieldMapsUtils.getContentView(activity);
                if (contentView != null) {
                    Snackbar.make(contentView, message, Snackbar.LENGTH_SHORT).show();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
