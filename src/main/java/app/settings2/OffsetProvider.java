/*
 * Lists the external offset apps that can be chosen, each with a stored string id, a display title
 * and a check for whether the app is installed. Availability is tested by resolving a VIEW intent
 * for the app's URI scheme. The nested converter maps a stored id back to a constant.
 */
package app.settings2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.dialog.host.ConvertibleItem;
import app.dialog.host.Converter;

import app.ui.util.ResolveKt;

import com.esri.fieldmaps.beta.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public enum OffsetProvider implements ConvertibleItem<OffsetProvider> {
    None("offset_provider_option_none"),
    EosToolsPro("offset_provider_option_eos_tools_pro"),
    BadElfFlex("offset_provider_option_bad_elf_flex");
    
    /**
     * URI schemes probed by isAvailable.
     */
    public static final String badElfFlexScheme = "flexoffset://";
    public static final String eosProToolsScheme = "eosgnss://";
    public static final OffsetProviderConverter Companion = new OffsetProviderConverter();
    private final String id;

    public static final class OffsetProviderConverter implements Converter {
        @Override
        public final Object convert(String id) {
            for (OffsetProvider offsetProvider : OffsetProvider.values()) {
                if (Intrinsics.areEqual(offsetProvider.getId(), id)) {
                    return offsetProvider;
                }
            }
            return null;
        }
    }

    private OffsetProvider(String id) {
        this.id = id;
    }

    @Override
    public Converter<OffsetProvider> getConverter() {
        return Companion;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final String getTitle(Context context) {
        String title;
        Intrinsics.checkNotNullParameter(context, "context");
        // Switches on ordinal, so the cases must follow the declaration order; the two app names
        // are fixed strings, not localized resources.
        switch (ordinal()) {
            case 0:
                title = context.getString(R.string.offset_none);
                break;
            case 1:
                title = "Eos Tools Pro";
                break;
            case 2:
                title = "Bad Elf Flex";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(title, "when (this) {\n        No\u2026x -> \"Bad Elf Flex\"\n    }");
        return title;
    }

    public final boolean isAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean available = false;
        // None has no scheme to probe and is always reported as unavailable.
        if (this == None) {
            return false;
        }
        // Past the None check, any constant other than EosToolsPro is BadElfFlex.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this == EosToolsPro ? eosProToolsScheme : badElfFlexScheme));
        PackageManager packageManager = context.getPackageManager();
        // A null package manager counts as the app not being installed.
        if ((packageManager != null ? ResolveKt.resolveIntentActivity(packageManager, intent) : null) != null) {
            available = true;
        }
        return available;
    }
}
