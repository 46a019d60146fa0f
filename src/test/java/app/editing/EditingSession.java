package app.editing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.account.User;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.UserCredential;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.ViewModelFactoryMultiplexer;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListTest;
import com.google.android.material.textfield.TextInputLayout;

import app.compass.CompassNavigationViewModel;
import app.session2.ClientApp;
import app.session2.SessionManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The editing tests' start (fielduser signed in, accepted by the licence check, the Hydrants map open) and the taps and typing they do on its screens. */
public final class EditingSession {

  private EditingSession() {
  }

  public static MainViewModel signIn(MainActivity activity) throws InterruptedException {
    setKeyboard();
    Portal portal = new Portal("https://portal.invalid/portal", true);
    portal.setCredential(new UserCredential("fielduser", "fieldpass"));
    SessionManager.INSTANCE.setUser(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> SessionManager.INSTANCE.loadAndSignIn(portal, activity.getApplication(), c)));
    return new ViewModelProvider(activity, new ViewModelFactoryMultiplexer(activity.getApplication(),
        new CompassNavigationViewModel(activity.getApplication()))).get(MainViewModel.class);
  }

  /**
   * The state the licence check (User.canCollect) gives a user it accepts, set here alone for the
   * editing tests: the signed-in user holds the collect licence its portal's version asks for.
   */
  public static void acceptUser() {
    User user = SessionManager.currentUser();
    ((java.util.Set<ClientApp>) user.getLicenses()).add(ClientApp.FieldMaps);
    org.junit.Assert.assertTrue(user.canCollect());
  }

  /** Signs in from the start screen, as a user the licence check accepts (acceptUser), and opens the map [itemId] from the map list. */
  public static MainViewModel openMap(String itemId) throws Exception {
    MainActivity activity = com.esri.fieldmaps.SignInTest.signIn("fielduser", "fieldpass");
    acceptUser();
    return app.map.OpenMapTest.openMap(activity, itemId);
  }

  /** The device's keyboard, which a form's text row asks after for its input type. */
  public static void setKeyboard() {
    android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), "default_input_method", "com.android.inputmethod.latin/.LatinIME");
  }

  /** The page the map screen's bottom sheet shows once it is a [page] (waiting while it opens). */
  public static <T> T page(MainFragment map, Class<T> page) throws InterruptedException {
    Object shown = null;
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); !page.isInstance(shown) && System.nanoTime() < until; ) {
      IdentifyResultListTest.settle();
      shown = map.getBottomSheetNavController().fragment.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }
    return page.cast(shown);
  }

  /** The dialog page (value picker ...) the sheet shows over its page. */
  public static <T extends Fragment> T dialog(MainFragment map, Class<T> page) throws InterruptedException {
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); System.nanoTime() < until; ) {
      IdentifyResultListTest.settle();
      for (Fragment f : map.getBottomSheetNavController().fragment.navHostFragment.getChildFragmentManager().getFragments()) {
        if (page.isInstance(f) && f.getView() != null) return page.cast(f);
      }
    }
    throw new AssertionError("no " + page.getSimpleName());
  }

  /** Opens the Hydrants map, taps the toolbar's Collect and the picker's row of [template]: the form it opens. */
  public static EditFeatureFragment collect(String template) throws Exception {
    MainViewModel main = openMap("map0001");
    return collect(androidx.fragment.app.FragmentManager.findFragment(main.getMapView()), template);
  }

  /** On the open [map], taps the toolbar's Collect and the picker's row of [template]: the form it opens. */
  public static EditFeatureFragment collect(MainFragment map, String template) throws Exception {
    setKeyboard();
    map.getToolbar().getMenu().performIdentifierAction(R.id.collect, 0);
    com.esri.fieldmaps.editing.FeatureTemplatePickerFragment picker = page(map, com.esri.fieldmaps.editing.FeatureTemplatePickerFragment.class);
    tapRow(picker.requireView().findViewById(R.id.templateRecyclerView), template);
    return page(map, EditFeatureFragment.class);
  }

  /** The map screen showing [form]. */
  public static MainFragment map(Fragment form) {
    return androidx.fragment.app.FragmentManager.findFragment(((EditFeatureFragment) form).getViewModel().getMainViewModel().getMapView());
  }

  /** Taps the row of [list] that shows [text] (waiting while the list fills). */
  public static void tapRow(RecyclerView list, String text) throws InterruptedException {
    View row = null;
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); row == null && System.nanoTime() < until; ) {
      IdentifyResultListTest.settle();
      for (int c = 0; c < list.getChildCount() && row == null; c++) {
        if (find(list.getChildAt(c), text) != null) row = list.getChildAt(c);
      }
    }
    if (row == null) throw new AssertionError("no row " + text + " in " + texts(list));
    row.performClick();
    IdentifyResultListTest.settle();
  }

  /** The EditText of the form's row labelled [label] (its label may carry the required mark). */
  public static EditText field(EditFeatureFragment form, String label) throws InterruptedException {
    RecyclerView rows = form.binding.contentList;
    for (int i = 0; i < 20; i++) {
      for (int c = 0; c < rows.getChildCount(); c++) {
        View row = rows.getChildAt(c);
        if (row instanceof TextInputLayout && String.valueOf(((TextInputLayout) row).getHint()).startsWith(label)) {
          return ((TextInputLayout) row).getEditText();
        }
      }
      // the form's list lays out the rows it shows: scroll on to the next ones
      rows.scrollToPosition(i % rows.getAdapter().getItemCount());
      IdentifyResultListTest.settle();
    }
    throw new AssertionError("no row " + label + " in " + texts(form.binding.contentList));
  }

  /** The first TextView under [view] showing [text]. */
  public static View find(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  /** The texts shown under [view]. */
  public static String texts(View view) {
    StringBuilder out = new StringBuilder();
    if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
    return out.toString();
  }

  /** Taps the map toolbar's Submit of the open form and lets the save run. */
  public static void submit(MainFragment map) throws InterruptedException {
    map.getToolbar().getMenu().performIdentifierAction(R.id.submit, 0);
    for (int i = 0; i < 10; i++) IdentifyResultListTest.settle();
  }
}
