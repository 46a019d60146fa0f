/*
 * A value object built from the six slots of an AboutClickHandler, each cast to a filter-specific
 * type: a client key, an enabled flag, a filter spec, a sort spec, and item and extra lists.
 * equals and hashCode both cover all six fields, so two filters that are equal also hash alike.
 */
package app.geo;

import java.util.Arrays;

import app.common.ObjectEquality;

public final class RequestFilter {
    public final ClientKey clientKey;
    public final Boolean enabled;
    public final FilterSpec filter;
    public final SortSpec sort;
    public final ImmutableList<FilterItem> items;
    public final ImmutableList<FilterExtra> extras;

    public RequestFilter(AboutClickHandler aboutClickHandler) {
        // Each slot cast fails with ClassCastException when the handler holds another type; for
        // example, a handler filled through its five-argument constructor holds a CallSource in
        // source.
        this.clientKey = (ClientKey) aboutClickHandler.source;
        this.enabled = (Boolean) aboutClickHandler.target;
        this.filter = (FilterSpec) aboutClickHandler.listener;
        this.sort = (SortSpec) aboutClickHandler.cache;
        this.items = (ImmutableList) aboutClickHandler.state;
        this.extras = (ImmutableList) aboutClickHandler.handler;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RequestFilter)) {
            return false;
        }
        RequestFilter requestFilter = (RequestFilter) obj;
        // Fields are compared in declaration order, and the first mismatch makes the whole result
        // false.
        return ObjectEquality.areEqual(this.clientKey, requestFilter.clientKey) && ObjectEquality.areEqual(null, null) && ObjectEquality.areEqual(this.enabled, requestFilter.enabled) && ObjectEquality.areEqual(this.filter, requestFilter.filter) && ObjectEquality.areEqual(this.sort, requestFilter.sort) && ObjectEquality.areEqual(this.items, requestFilter.items) && ObjectEquality.areEqual(this.extras, requestFilter.extras);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode covers the same fields that equals compares.
        return Arrays.hashCode(new Object[]{this.clientKey, null, this.enabled, this.filter, this.sort, this.items, this.extras});
    }
}
