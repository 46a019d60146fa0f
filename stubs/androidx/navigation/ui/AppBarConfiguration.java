// Stand-in for androidx.navigation.ui.AppBarConfiguration (navigation-ui is not served by Maven
// Central): the set of top-level destinations, on which the toolbar shows no up arrow.
package androidx.navigation.ui;

import androidx.navigation.NavDestination;

import java.util.HashSet;
import java.util.Set;

public final class AppBarConfiguration {
    private final Set<Integer> topLevelDestinations;

    private AppBarConfiguration(Set<Integer> topLevelDestinations) {
        this.topLevelDestinations = topLevelDestinations;
    }

    public Set<Integer> getTopLevelDestinations() {
        return topLevelDestinations;
    }

    /** True when the destination is one of the top-level ones. */
    public boolean isTopLevelDestination(NavDestination destination) {
        return destination != null && topLevelDestinations.contains(destination.getId());
    }

    public static final class Builder {
        private final Set<Integer> ids = new HashSet<>();

        public Builder(int... topLevelDestinationIds) {
            for (int id : topLevelDestinationIds) {
                ids.add(id);
            }
        }

        public Builder(Set<Integer> topLevelDestinationIds) {
            ids.addAll(topLevelDestinationIds);
        }

        public AppBarConfiguration build() {
            return new AppBarConfiguration(ids);
        }
    }
}
