/*
 * Handles the result of a code scan on StartFragment. It clears the scan view model's pending
 * request, treats a cancel as no action and takes the contents of a success, then parses them as a
 * Uri. Text that fails to parse brings up an error dialog offering a rescan. Links with one
 * particular scheme or host are opened by an outside app through a view intent, and any other text
 * goes to the start view model as an entered URL.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.esri.fieldmaps.beta.R;

import app.scan.ScanResult;
import app.scan.ScanViewModel;
import app.ui.util.FragmentExtensions;
import core.IllegalResultException;
import core.LazyValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import text.StringSearch;

public final class SignInResultHandler extends Lambda implements Function1 {
    public final LazyValue<ScanViewModel> resultState;
    public final StartFragment fragment;

    /**
     * The lazy holder is only read when invoke runs, so the scan view model is resolved at that
     * point.
     */
    public SignInResultHandler(androidx.lifecycle.ViewModelLazy viewModelLazy, StartFragment startFragment) {
        super(1);
        this.resultState = viewModelLazy;
        this.fragment = startFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        ScanResult scanResult = (ScanResult) obj;
        // Cleared before the result is inspected, so a cancel, or even an unknown result that
        // throws below, still leaves no pending request.
        this.resultState.getValue().pendingRequest = null;
        if (scanResult instanceof ScanResult.Cancelled) {
            str = null;
        } else if (scanResult instanceof ScanResult.Success) {
            str = ((ScanResult.Success) scanResult).contents;
        } else {
            // Any ScanResult other than Cancelled or Success ends here with an exception.
            throw new IllegalResultException();
        }
        if (str != null) {
            StartFragment startFragment = this.fragment;
            Uri uri;
            try {
                uri = Uri.parse(str);
            } catch (Exception unused) {
                String title = startFragment.getString(R.string.sign_in_error_invalid_code_title);
                String message = startFragment.getString(R.string.sign_in_error_invalid_code);
                // The dialog offers a rescan through RescanCodeAction or a cancel. The handler
                // then returns without touching the view model.
                FragmentExtensions.showDialog(startFragment, title, message, startFragment.getString(R.string.sign_in_error_rescan),
                        startFragment.getString(R.string.cancel), new RescanCodeAction(startFragment), CancelRescanAction.INSTANCE, RescanDismissAction.INSTANCE);
                return Unit.INSTANCE;
            }
            String uri2 = uri.toString();
            String host;
            // Workforce links are handed to the Workforce app.
            if (StringSearch.startsWith(uri2, "arcgis-workforce://", false) || ((host = uri.getHost()) != null && StringSearch.startsWith(host, "workforce.arcgis.app", false))) {
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setFlags(268435456);
                Context o = startFragment.getContext();
                // A detached fragment has no context, and in that case the link is dropped without
                // opening anything.
                if (o != null) {
                    o.startActivity(intent);
                }
            } else {
                // The original scanned string is passed, not the parsed Uri's text.
                startFragment.getViewModel().handleEnteredUrl(str, true);
            }
        }
        return Unit.INSTANCE;
    }
}
