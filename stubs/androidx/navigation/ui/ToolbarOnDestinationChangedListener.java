// Stand-in for androidx.navigation.ui.ToolbarOnDestinationChangedListener (navigation-ui is not
// served by Maven Central): shows the destination's label as the toolbar title, and an up arrow on
// destinations that are not top-level.
package androidx.navigation.ui;

import android.os.Bundle;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.lang.ref.WeakReference;

public final class ToolbarOnDestinationChangedListener implements NavController.OnDestinationChangedListener {
    private final WeakReference<Toolbar> toolbarReference;
    private final AppBarConfiguration configuration;

    public ToolbarOnDestinationChangedListener(Toolbar toolbar, AppBarConfiguration configuration) {
        this.toolbarReference = new WeakReference<>(toolbar);
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        Toolbar toolbar = toolbarReference.get();
        if (toolbar == null) {
            // The toolbar is gone: stop following the controller.
            controller.removeOnDestinationChangedListener(this);
            return;
        }
        CharSequence label = destination.getLabel();
        if (label != null) {
            toolbar.setTitle(label);
        }
        if (configuration.isTopLevelDestination(destination)) {
            toolbar.setNavigationIcon(null);
        } else {
            DrawerArrowDrawable arrow = new DrawerArrowDrawable(toolbar.getContext());
            arrow.setProgress(1f);
            toolbar.setNavigationIcon(arrow);
        }
    }
}
