/*
 * Pairs a contingency with a count. The count is public and mutable, so anyone holding an instance
 * can adjust it after construction.
 */
package velmeza;

import com.esri.arcgisruntime.data.Contingency;

public class ContingencyCount {
    public final Contingency contingency;
    public int count;

    public ContingencyCount(final Contingency contingency, final int count) {
        this.contingency = contingency;
        this.count = count;
    }
}
