/*
 * Presents a popup text element as a list item whose text is rendered as HTML in a WebView. load
 * hides the separator and expands the item. loadHtml adapts the WebView to dark mode and layout
 * direction, wraps the text in a page with a viewport and style header, and keeps mutableLoading
 * true until the page has finished. Tapped links are sent out as view intents, and onLinkFailed is
 * called when no activity can open one.
 */
package app.detail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.mapping.popup.TextPopupElement;
import com.esri.fieldmaps.beta.R;

import app.map.AppUtilKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import talririo.TalriRioManager;

public final class TextPopupItem extends PopupElementItem<TextPopupElement> {

    /**
     * Set to true in the constructor and again before each page load, and back to false only in
     * onPageFinished, so a bound view shows progress until the WebView has rendered.
     */
    public final MutableLiveData<Boolean> mutableLoading;

    /** Whether a separator follows the element; a text element shows none. */
    public final MutableLiveData<Boolean> separatorState = new MutableLiveData<>(Boolean.TRUE);

    public final String text;

    /**
     * Optional; called only when a tapped link finds no activity to handle it.
     */
    public Function0<Unit> onLinkFailed;
    /** Hands a copied text (title and data) to the details screen. */
    public kotlin.jvm.functions.Function1<? super app.popup.coroutines.PopupDetailsViewModel.CopyData, Unit> onCopyData;

    @Override
    public final Object load(Continuation<? super Unit> $completion) {
        // Finishes at once without suspending: the separator is turned off and the item is marked
        // expanded.
        separatorState.setValue(Boolean.FALSE);
        this.expandedState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.text_popup_element_item;
    }

    public final void loadHtml(final WebView webView, String html) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Resources resources = webView.getContext().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "webView.context.resources");
        // In dark mode, force-dark is applied only on API 29 and later, where setForceDark exists;
        // on older versions the page keeps its own colors.
        boolean darkMode = AppUtilKt.isDarkMode(resources);
        if (darkMode) {
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                webView.getSettings().setForceDark(android.webkit.WebSettings.FORCE_DARK_ON);
            }
        }

        // Under a right-to-left layout the style block gains a rule that right-aligns paragraphs;
        // both branches get the closing style tag from the concat.
        boolean rtl = webView.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        String head = "<header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></header><head>" + (rtl ? "<style>html { word-wrap:break-word; font-family:sans-serif; }img { max-width: 100%; }p { text-align:right; } " : "<style>html { word-wrap:break-word; font-family:sans-serif; }img { max-width: 100%; }").concat("</style>") + "</head><html>";
        // Set before the client is installed and the page is loaded, so onPageFinished is what
        // clears it.
        this.mutableLoading.setValue(Boolean.TRUE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mutableLoading.setValue(Boolean.FALSE);
                // Asks the parent to lay out again so its container can re-measure to the height
                // of the rendered content.
                webView.getParent().requestLayout();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every URL is opened outside the WebView, and returning true keeps the WebView
                // from loading it itself; NEW_TASK is required because the activity is started
                // from the application context.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    webView.getContext().getApplicationContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Function0<Unit> linkFailed = onLinkFailed;
                    if (linkFailed != null) {
                        linkFailed.invoke();
                    }
                }

                return true;
            }

        });
        // A null html is treated as empty text before trimming.
        String trimmed = kotlin.text.StringsKt.trim(html == null ? "" : html).toString();
        String body = trimmed;
        // Plain text without markup is wrapped in a paragraph
        if (!kotlin.text.StringsKt.startsWith(trimmed, "<", false)) {
            // The text is wrapped only when it neither starts with "<" nor ends with ">": "Hello"
            // becomes "<p>Hello</p>", while "a <b>x</b>" is kept as is because it ends with ">".
            if (!trimmed.endsWith(">")) {
                body = "<p>" + trimmed + "</p>";
            }
        }

        String page = head + body + "</html>";
        // Loaded with no base URL and as UTF-8 HTML, so relative links in the text have nothing to
        // resolve against.
        webView.loadDataWithBaseURL(null, page, "text/html; charset=utf-8", "UTF-8", null);
    }

    public TextPopupItem(TextPopupElement element, TalriRioManager mediaItemHost, CoroutineScope coroutineScope) {
        super(element, mediaItemHost, coroutineScope);
        // The text is read once here; later changes to the element are not picked up.
        this.text = element.getText();
        this.mutableLoading = new MutableLiveData(true);
    }

}
