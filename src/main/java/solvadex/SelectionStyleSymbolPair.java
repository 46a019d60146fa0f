package solvadex;

import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a pair of symbols: the default one and the one used when
 * selected.
 */
public final class SelectionStyleSymbolPair {

	/**
	 * The default rendering symbol.
	 */
	public final PictureMarkerSymbol defaultSymbol;

	/**
	 * The rendering symbol when selected.
	 */
	public final PictureMarkerSymbol selectedSymbol;

	/** The symbol a pin shows when it is not selected. */
	public final PictureMarkerSymbol getSymbol() {
		return defaultSymbol;
	}

	public SelectionStyleSymbolPair(
			PictureMarkerSymbol defaultSymbol,
			PictureMarkerSymbol selectedSymbol) {
		this.defaultSymbol = defaultSymbol;
		this.selectedSymbol = selectedSymbol;
	}

	@Override
	public final boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || !(o instanceof SelectionStyleSymbolPair)) {
			return false;
		}

		final SelectionStyleSymbolPair that = (SelectionStyleSymbolPair) o;
		// Both symbols must match in their own positions, so a swapped pair is not equal.
		if (!Intrinsics.areEqual(this.defaultSymbol, that.defaultSymbol)) {
			return false;
		} else if (!Intrinsics.areEqual(this.selectedSymbol, that.selectedSymbol)) {
			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		// Both symbols must be non-null, or hashing throws NullPointerException.
		int result = this.defaultSymbol.hashCode();
		// Multiplying by 31 makes order matter, so swapped pairs usually hash apart.
		result = 31 * result + this.selectedSymbol.hashCode();
		return result;
	}

	@Override
	public final String toString() {
		return "SelectionStyleSymbolPair(defaultSymbol=" + this.defaultSymbol + ", selectedSymbol=" + this.selectedSymbol + ")";
	}
}
