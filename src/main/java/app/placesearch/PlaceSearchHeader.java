/*
 * Builds a list header whose title is a localized format string filled in with the number of
 * results.
 */
package app.placesearch;

import android.content.Context;

import app.dialog.host.TitledItem;

import com.esri.fieldmaps.beta.R;


import kotlin.jvm.internal.Intrinsics;

public final class PlaceSearchHeader extends TitledItem {

	public PlaceSearchHeader(Context context, int resultCount) {
		super(Companion.headerTitle(context, resultCount), true);
	}

	public static final Companion Companion = new Companion();

	public static final class Companion {

		/**
		 * String.format uses the default locale, so the count is written in that locale's digits.
		 * checkNotNullExpressionValue throws NullPointerException if getString yields null.
		 */
		private String headerTitle(Context context, int count) {
			String message = context.getString(R.string.place_search_header_title);
			Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri\u2026lace_search_header_title)");
			Object[] args = new Object[]{Integer.valueOf(count)};
			return String.format(message, args);
		}
	}
}
