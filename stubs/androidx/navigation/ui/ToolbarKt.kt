// Stand-in for the Kotlin extension androidx.navigation.ui.setupWithNavController (navigation-ui
// is not served by Maven Central).
@file:JvmName("ToolbarKt")

package androidx.navigation.ui

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController

fun Toolbar.setupWithNavController(navController: NavController, configuration: AppBarConfiguration) {
    NavigationUI.setupWithNavController(this, navController, configuration)
}
