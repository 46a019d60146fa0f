/*
 * Checks, each time it is invoked, whether any activity on the device can handle a view intent for
 * a fixed web address. The answer is returned as a boxed Boolean.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WebsiteAvailabilityChecker extends Lambda implements Function0 {
    public final Context context;

    public WebsiteAvailabilityChecker(Context context) {
        super(0);
        this.context = context;
    }

    // True when some app on the device can open a web link.
    @Override
    public final Object invoke() {
        boolean z;
        Context context = this.context;
        // Any exception from building the intent or querying the package manager is caught and
        // reported as false.
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.arcgis.com"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // resolveActivity returns null when no installed activity matches the intent, which
            // gives false.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                z = true;
            } else {
                z = false;
            }
        } catch (Exception unused) {
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
