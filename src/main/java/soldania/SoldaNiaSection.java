/*
 * Value type pairing a header with its item list; equality, hash and text form all derive from
 * those two fields.
 */
package soldania;

import app.dialog.host.BaseItemViewModel;
import app.dialog.host.TitledItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SoldaNiaSection {
    public final TitledItem header;
    public final List<BaseItemViewModel> items;

    /**
     * header may be null; items must not be, since hashCode calls items.hashCode() directly.
     */
    public SoldaNiaSection(TitledItem section, List<? extends BaseItemViewModel> list) {
        this.header = section;
        this.items = (List<BaseItemViewModel>) list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoldaNiaSection)) {
            return false;
        }
        SoldaNiaSection soldaNiaSection = (SoldaNiaSection) obj;
        TitledItem section2 = soldaNiaSection.header;
        // Objects.equals accepts a null header on either side.
        if (!Objects.equals(this.header, section2)) {
            return false;
        }
        if (!Objects.equals(this.items, soldaNiaSection.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        TitledItem section = this.header;
        // A null header counts as 0; for a null header and an empty list, 0 * 31 + 1 gives 1.
        int result = (section == null ? 0 : section.hashCode()) * 31;
        return this.items.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Section(header=" + this.header + ", items=" + this.items + ")";
    }
}
