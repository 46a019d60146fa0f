/*
 * Sets each position's column span from the adapter's view type. Basemap items take one column and
 * every other row, such as a header, takes two.
 */
package com.esri.fieldmaps.basemaps;

import androidx.recyclerview.widget.GridLayoutManager;

import com.esri.fieldmaps.beta.R;

public final class BasemapsFragment$SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	public final BasemapsFragment.BasemapsAdapter adapter;

	public BasemapsFragment$SpanSizeLookup(BasemapsFragment.BasemapsAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public final int getSpanSize(int position) {
		int viewType = adapter.getItemViewType(position);
		// In the fragment's two-column grid, two items share a row and a header fills a row by
		// itself.
		return viewType == R.layout.basemap_list_item ? 1 : 2;
	}
}
