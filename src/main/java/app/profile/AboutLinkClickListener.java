/*
 * Opens the stored URI when the view is clicked, using a view intent that carries Custom Tabs
 * extras. The fragment's context is used twice: once to resolve the toolbar color, and once to
 * start the activity. Because requireContext is used, the fragment must be attached when the click
 * happens, or an IllegalStateException is thrown.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.profile.AboutFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AboutLinkClickListener implements View.OnClickListener {
    public final AboutFragment fragment;
    public final String uri;

    public AboutLinkClickListener(AboutFragment fragment, String uri) {
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String uri = this.uri;
        Intrinsics.checkNotNullParameter(uri, "$uri");
        Context context = fragment.requireContext();
        // The OR with 0xff000000 forces the alpha byte to fully opaque while keeping the RGB bits.
        // For example, a resolved 0x00336699 becomes 0xff336699.
        Integer toolbarColor = ContextCompat.getColor(context, R.color.color_toolbar) | 0xff000000;
        // Custom Tabs view intent with the toolbar color applied
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle colorScheme = new Bundle();
        if (toolbarColor != null) {
            colorScheme.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle session = new Bundle();
            // A session extra must be present for a browser to treat the intent as a Custom Tab,
            // even when the binder is null.
            BundleCompat.putBinder(session, "android.support.customtabs.extra.SESSION", null);
            intent.putExtras(session);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.putExtras(new Bundle());
        // The color bundle is merged after the empty bundle, so the toolbar color key ends up in
        // the intent extras.
        intent.putExtras(colorScheme);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        Context launchContext = fragment.requireContext();
        intent.setData(Uri.parse(uri));
        // If no installed app can handle the view intent, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        ContextCompat.startActivity(launchContext, intent, null);
    }
}
