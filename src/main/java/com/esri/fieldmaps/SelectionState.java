/*
 * Closed set of selection states. Empty and Cleared are stateless singletons. Selected and Pending
 * carry data, each holding a feature and a list of names.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.data.ArcGISFeature;

import java.util.List;

public abstract class SelectionState {

    /**
     * Singletons are compared by identity, so code can test for this state with == against
     * instance.
     */
    public static final class Empty extends SelectionState {
        public static final Empty instance = new Empty();
        /** The same instance under the name Kotlin objects give it. */
        public static final Empty INSTANCE = instance;
    }

    /**
     * Selected adds the isMultiple flag that Pending lacks. The names list is stored as passed,
     * not copied, so later changes to it show through.
     */
    public static final class Selected extends SelectionState {
        public final boolean isMultiple;
        public final ArcGISFeature feature;
        public final List<String> names;

        public Selected(boolean isMultiple, ArcGISFeature feature, List<String> list) {
            this.isMultiple = isMultiple;
            this.feature = feature;
            this.names = list;
        }
    }

    public static final class Pending extends SelectionState {
        public final ArcGISFeature feature;
        public final List<String> names;

        public Pending(ArcGISFeature feature, List<String> names) {
            this.feature = feature;
            this.names = names;
        }
    }

    /**
     * A second singleton, distinct from Empty, so code can tell the two states apart by identity.
     */
    public static final class Cleared extends SelectionState {
        public static final Cleared instance = new Cleared();
        /** The same instance under the name Kotlin objects give it. */
        public static final Cleared INSTANCE = instance;
    }
}
