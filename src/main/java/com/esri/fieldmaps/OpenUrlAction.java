/*
 * Opens a stored URL in an external viewer. It first clears the fragment's pendingUrl, then parses
 * the string. If parsing succeeds and the fragment still has a context, it starts an ACTION_VIEW
 * intent through AppUtils.startActivitySafely.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.AppUtils;

public final class OpenUrlAction extends Lambda implements Function0 {
   public final String url;
   public final MainFragment fragment;

   public OpenUrlAction(MainFragment fragment, String url) {
      super(0);
      this.fragment = fragment;
      this.url = url;
   }

   @Override
   public final Object invoke() {
      MainFragment fragment = this.fragment;
      Uri uri = null;
      // Cleared before parsing, so the pending URL is dropped even when nothing gets opened.
      fragment.pendingUrl = null;
      String url = this.url;
      // A null url throws here, outside the try block, so that exception is not caught.
      Intrinsics.checkNotNullParameter(url, "<this>");
      try {
         Uri parsed = Uri.parse(url);
         Intrinsics.checkNotNullExpressionValue(parsed, "parse(this)");
         uri = parsed;
      } catch (Throwable ignored) {
         // A URL that cannot be parsed is not opened
      }

      if (uri != null) {
         Intent intent = new Intent("android.intent.action.VIEW", uri);
         // getContext returns null once the fragment is detached, and the intent is then skipped
         // without any notice.
         Context context = fragment.getContext();
         if (context != null) {
            AppUtils.startActivitySafely(context, intent);
         }
      }

      return Unit.INSTANCE;
   }
}
