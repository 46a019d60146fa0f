/*
 * Opens a map and drives its map screen by taps. One test saves a favorite through the
 * new-favorite dialog, taps its spot on the MapView and waits for the bottom sheet to show that
 * favorite's details. The other taps a hydrant, picks the popup's Edit action and expects the
 * feature's form. find walks a view tree depth first and serves both the dialog's text box and the
 * details' title.
 */
package com.esri.fieldmaps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Map screen pages a tap opens: a favorite's details, a feature's form. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTapTest {

  @Test
  public void aTapOnAFavoriteOpensItsDetails() throws Exception {
    MainViewModel map = app.map.OpenMapTest.openMap("map0001");
    // Away from the map's features: only the favorite lies under the tap.
    Point at = new Point(-13045800, 4036900, SpatialReferences.getWebMercator());
    // The dialog is given the same web-mercator point that the tap below converts to screen
    // pixels, so the tap lands on the saved favorite.
    map.showNewFavoriteDialog(at, null, "34.05, -117.19");
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) find(dialog.getWindow().getDecorView(), null)).setText("Valve 4");
    // The positive button saves the favorite under the name typed in the text box; settle lets
    // that work run before the tap.
    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    IdentifyResultListTest.settle();

    MapView mapView = map.getMapView();
    MainFragment main = FragmentManager.findFragment(mapView);
    android.graphics.Point tap = mapView.locationToScreen(at);
    // A down and an up at the same pixel, 50 ms apart, make one tap.
    mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, tap.x, tap.y, 0));
    mapView.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, tap.x, tap.y, 0));
    Fragment details = null;
    // Settles, then rereads the bottom sheet's primary page, until that page is the details or a
    // minute has passed, because the page may need several settles to appear.
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); !(details instanceof FavoriteDetailsFragment) && System.nanoTime() < until; ) {
      IdentifyResultListTest.settle();
      details = main.getBottomSheetNavController().fragment.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }
    assertTrue(String.valueOf(details), details instanceof FavoriteDetailsFragment);
    assertTrue(find(details.requireView(), "Valve 4") != null);
  }

  /** The Edit action of a tapped hydrant's popup opens the hydrant's form over the popup (for a user the licence check accepts). */
  @Test
  public void thePopupsEditActionOpensTheFeaturesForm() throws Exception {
    MainViewModel map = app.editing.EditingSession.openMap("map0001");
    app.editing.EditingSession.setKeyboard(); // the form's text rows read the device's keyboard
    app.editing.EditFeaturesTest.tapAction(app.editing.EditFeaturesTest.tapHydrant(map, -13045600, 4036400), map.getApplication().getString(com.esri.fieldmaps.beta.R.string.edit_title));
    MainFragment main = FragmentManager.findFragment(map.getMapView());
    Fragment form = app.editing.EditingSession.page(main, com.esri.fieldmaps.editing.EditFeatureFragment.class);
    assertTrue(String.valueOf(form), form instanceof com.esri.fieldmaps.editing.EditFeatureFragment);
  }

  /** The first EditText (text null) or the first TextView showing text under view. */
  static View find(View view, String text) {
    // With text null, the first EditText wins; otherwise the first TextView whose text equals it,
    // an EditText included. A view is tried before its children, and children in index order, so
    // the first match in tree order is returned.
    if (text == null ? view instanceof EditText : view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }
}
