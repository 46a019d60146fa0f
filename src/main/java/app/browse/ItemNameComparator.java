/*
 * Orders OfflineItem objects by the current value of their title flow, using the supplied Collator
 * for locale-aware string comparison. Passing anything other than an OfflineItem throws
 * ClassCastException.
 */
package app.browse;

import app.items.OfflineItem;
import java.text.Collator;
import java.util.Comparator;

public final class ItemNameComparator<T> implements Comparator {
	public final Comparator collator;

	public ItemNameComparator(Collator collator) {
		this.collator = collator;
	}

	@Override
	public final int compare(Object object, Object object1) {
		String label = (String) ((OfflineItem) object).getTitleFlow().getValue();
		String label2 = (String) ((OfflineItem) object1).getTitleFlow().getValue();
		return this.collator.compare(label, label2);
	}
}
