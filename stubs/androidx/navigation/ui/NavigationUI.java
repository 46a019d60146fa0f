// Stand-in for androidx.navigation.ui.NavigationUI (navigation-ui is not served by Maven Central):
// up navigation and the toolbar that follows the navigation controller.
package androidx.navigation.ui;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;

public final class NavigationUI {
    private NavigationUI() {
    }

    /** Navigates up; false when the controller has nothing to go back to. */
    public static boolean navigateUp(NavController navController, AppBarConfiguration configuration) {
        return navController.navigateUp();
    }

    /** The toolbar's title and up arrow follow the destination; tapping the arrow navigates up. */
    public static void setupWithNavController(Toolbar toolbar, NavController navController, AppBarConfiguration configuration) {
        navController.addOnDestinationChangedListener(new ToolbarOnDestinationChangedListener(toolbar, configuration));
        toolbar.setNavigationOnClickListener(view -> navigateUp(navController, configuration));
    }
}
