/*
 * Renders a popup's HTML description in a WebView and tracks whether a loading indicator should
 * show. Two flags feed that state: the external loading LiveData, and webViewLoading, which starts
 * true, is set true again by loadHtml and turns false when the page finishes. A MediatorLiveData
 * observes both sources and exposes the combined loadingVisibility through the change observers.
 * Links tapped in the page open through an external VIEW intent, and the item action runs when no
 * app can handle them.
 */
package app.popup.coroutines;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.browse.ChangeObserver;
import app.browse.ChangeObserver2;

import com.esri.fieldmaps.beta.R;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a popup description that is shown as HTML in a [WebView]
 * on the popup details screen.
 *
 */
public final class PopupDescriptionItem implements PopupLayoutItem {

    public final Application application;
    public final LiveData<String> description;
    public final LiveData<Boolean> loading;
    public final Function0<Unit> itemAction;
    public final MutableLiveData<Boolean> webViewLoading;
    public final MediatorLiveData<Boolean> loadingVisibility;
    public final int layoutId;

    public PopupDescriptionItem(Application application, MutableLiveData liveData, MutableLiveData liveData2, ResetDataAction resetAction) {
        this.application = application;
        this.description = liveData;
        this.loading = liveData2;
        this.itemAction = resetAction;
        // Starts true so the indicator stays visible until the first page has finished loading.
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>(Boolean.TRUE);
        this.webViewLoading = mutableLiveData;
        MediatorLiveData<Boolean> mediator = new MediatorLiveData<>();
        mediator.addSource(liveData2, new ChangeObserver(17, mediator, this));
        mediator.addSource(mutableLiveData, new ChangeObserver2(25, mediator, this));
        this.loadingVisibility = mediator;
        this.layoutId = R.layout.popup_details_description_item;
    }

    /**
     * Returns true if either flag is exactly TRUE, and a null value counts as not loading; for
     * loading false and webViewLoading true the result is true.
     */
    public static final boolean isLoading(PopupDescriptionItem popupDescriptionItem) {
        return Intrinsics.areEqual(popupDescriptionItem.loading.getValue(), Boolean.TRUE) || Intrinsics.areEqual(popupDescriptionItem.webViewLoading.getValue(), Boolean.TRUE);
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Loads the provided HTML text into the [WebView]. Also adjusts the styling
     * based on the LTR or RTL layout direction of the WebView's configuration.
     */
    public final void loadHtml(WebView wv, String str) {
        Intrinsics.checkNotNullParameter(wv, "webView");
        StringBuilder sb = new StringBuilder();
        sb.append("<header><meta name='viewport' content='width=device-width, initial-scale=1.0, ");
        sb.append("maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></header><head>");
        String htmlStyleSheet = "<style>html { word-wrap:break-word; font-family:sans-serif; }" +
                "img { max-width: 100%; }";
        // In a right-to-left layout paragraphs are right-aligned;
        // the rest of the stylesheet is the same.
        boolean rtl = wv.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (rtl) {
            htmlStyleSheet = "<style>html { word-wrap:break-word; font-family:sans-serif; }" +
                    "img { max-width: 100%; }p { text-align:right; } ";
        }
        sb.append(htmlStyleSheet);
        sb.append("</style></head><html>");
        String cssStyling = sb.toString();
        // Set before the client is installed and the data loaded, so the indicator shows until
        // onPageFinished clears it.
        this.webViewLoading.setValue(Boolean.TRUE);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                PopupDescriptionItem.this.webViewLoading.setValue(Boolean.FALSE);
                // Makes the parent lay out again around the loaded page.
                wv.getParent().requestLayout();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest resourceRequest) {
                PopupDescriptionItem pdi = PopupDescriptionItem.this;
                Intrinsics.checkNotNullParameter(resourceRequest, "webResourceRequest");
                Intent view = new Intent("android.intent.action.VIEW", resourceRequest.getUrl());
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity
                // from an Application context.
                view.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    pdi.application.startActivity(view);
                    // Returning true keeps the WebView from navigating itself; the link opens in
                    // another app instead.
                    return true;
                } catch (ActivityNotFoundException e) {
                    // When no app can handle the link, the item action (a ResetDataAction, which
                    // triggers the notice event) runs instead, and navigation is still suppressed.
                    pdi.itemAction.invoke();
                    return true;
                }
            }
        });

        if (str == null) {
            // A null description loads as an empty body, so the page still gets the header and
            // stylesheet.
            str = "";
        }

        // The document is the header and style markup, then the trimmed description, then a
        // closing html tag; no base URL is given for resolving relative links.
        wv.loadDataWithBaseURL(null, cssStyling + kotlin.text.StringsKt.trim((CharSequence) str).toString() + "</html>", "text/html; charset=utf-8", "UTF-8", null);
    }
}
