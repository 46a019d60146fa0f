package app.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.editing.velmeza.DatePickerFragment;
import com.esri.fieldmaps.editing.velmeza.PopupValuePickerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Collect: a hydrant from the picker's "Hydrant in service" template, its form filled by typing and its pickers, submitted from the map's toolbar. */
@RunWith(RobolectricTestRunner.class)
public class CollectFeatureTest {

  /** The stand-in service keeps edits for the whole run: later tests read the files afresh. */
  @After
  public void readTheServiceDataAfresh() {
    PortalData.reset();
  }

  static List<Feature> stored(EditFeatureFragment form, String where) throws Exception {
    FeatureTable table = form.getViewModel().editTask.feature.getFeatureTable();
    QueryParameters query = new QueryParameters();
    query.setWhereClause(where);
    List<Feature> found = new ArrayList<>();
    table.queryFeaturesAsync(query).get().forEach(found::add);
    return found;
  }

  @Test
  public void aHydrantIsCollectedWithTheValuesTypedAndPicked() throws Exception {
    EditFeatureFragment form = EditingSession.collect("Hydrant in service");
    MainFragment map = EditingSession.map(form);
    assertEquals("60", EditingSession.field(form, "Pressure (psi)").getText().toString()); // the layer's form's row, with the template's value

    EditingSession.field(form, "Name").setText("H-9");
    EditingSession.field(form, "Pressure (psi)").setText("72.5");
    // The status row opens the value picker; its "Out of service" row is the new value.
    EditingSession.field(form, "Status").performClick();
    PopupValuePickerFragment values = EditingSession.dialog(map, PopupValuePickerFragment.class);
    EditingSession.tapRow(values.requireView().findViewById(R.id.recyclerView), "Out of service");
    // The date row opens the date picker; OK puts its date in the field.
    EditingSession.field(form, "Inspected").performClick();
    DatePickerFragment date = EditingSession.page(map, DatePickerFragment.class);
    ((DatePicker) date.requireView().findViewById(R.id.datePicker)).updateDate(2024, Calendar.MAY, 1);
    date.requireView().findViewById(R.id.datePickerDone).performClick();
    form = EditingSession.page(map, EditFeatureFragment.class);
    assertEquals("H-9", EditingSession.field(form, "Name").getText().toString());
    assertEquals("Out of service", EditingSession.field(form, "Status").getText().toString());
    assertFalse(EditingSession.field(form, "Inspected").getText().toString().isEmpty());

    form.binding.addPointButton.performClick(); // the point at the map's centre
    EditingSession.submit(map);

    List<Feature> found = stored(form, "name = 'H-9'");
    assertEquals(1, found.size());
    assertEquals(2, ((Number) found.get(0).getAttributes().get("status")).intValue());
    assertEquals(72.5, ((Number) found.get(0).getAttributes().get("pressure")).doubleValue(), 0.001);
    Calendar inspected = (Calendar) found.get(0).getAttributes().get("inspected");
    assertEquals(List.of(2024, Calendar.MAY, 1), List.of(inspected.get(Calendar.YEAR), inspected.get(Calendar.MONTH), inspected.get(Calendar.DAY_OF_MONTH)));
    assertNotNull(found.get(0).getGeometry());
    assertNull(map.getViewModel().currentEdit.getValue()); // the form's edit ends: the map's tools and taps are back
  }

  /** Two hydrants collected one after the other: the second form starts from its own template, and each is stored with its values and point. */
  @Test
  public void twoHydrantsCollectedOneAfterTheOtherAreEachStored() throws Exception {
    EditFeatureFragment form = EditingSession.collect("Hydrant in service");
    MainFragment map = EditingSession.map(form);
    EditingSession.field(form, "Name").setText("H-20");
    EditingSession.field(form, "Pressure (psi)").setText("80");
    form.binding.addPointButton.performClick();
    EditingSession.submit(map);

    form = EditingSession.collect(map, "Hydrant out of service");
    assertEquals("", EditingSession.field(form, "Name").getText().toString());
    EditingSession.field(form, "Name").setText("H-21");
    form.binding.addPointButton.performClick();
    EditingSession.submit(map);

    List<Feature> first = stored(form, "name = 'H-20'");
    List<Feature> second = stored(form, "name = 'H-21'");
    assertEquals(List.of(1, 1), List.of(first.size(), second.size()));
    assertEquals(80, ((Number) first.get(0).getAttributes().get("pressure")).intValue());
    assertEquals(List.of(1, 2), List.of(((Number) first.get(0).getAttributes().get("status")).intValue(), ((Number) second.get(0).getAttributes().get("status")).intValue()));
    assertNotNull(first.get(0).getGeometry());
    assertNotNull(second.get(0).getGeometry());
    assertEquals(5, stored(form, "1 = 1").size());
  }

  /** A hydrant whose point was never added is refused with its message, and nothing is stored. */
  @Test
  public void aHydrantWithoutItsPointIsRefused() throws Exception {
    EditFeatureFragment form = EditingSession.collect("Hydrant in service");
    EditingSession.field(form, "Name").setText("H-22");
    EditingSession.submit(EditingSession.map(form));

    AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(form.getString(R.string.invalid_point_geometry), ((android.widget.TextView) refusal.findViewById(android.R.id.message)).getText().toString());
    assertEquals(0, stored(form, "name = 'H-22'").size());
  }

  /** A row shows its field's message only while its value is one the field cannot take; filled, valid rows show none. */
  @Test
  public void aRowShowsAnErrorOnlyForAValueItsFieldCannotTake() throws Exception {
    EditFeatureFragment form = EditingSession.collect("Hydrant in service");
    EditingSession.field(form, "Name").setText("H-23");
    EditingSession.field(form, "Pressure (psi)").setText("500");
    com.esri.fieldmaps.resultlist.IdentifyResultListTest.settle();
    assertNull(error(EditingSession.field(form, "Name")));
    assertNull(error(EditingSession.field(form, "Status")));
    assertEquals("The value is outside the field's range 0 to 200.", error(EditingSession.field(form, "Pressure (psi)")));

    EditingSession.field(form, "Pressure (psi)").setText("150");
    com.esri.fieldmaps.resultlist.IdentifyResultListTest.settle();
    assertNull(error(EditingSession.field(form, "Pressure (psi)")));
  }

  /** A number followed by other text ("72.5 psi") is kept as typed, not cut to the number its start reads as. */
  @Test
  public void aNumberFollowedByOtherTextIsKeptAsTyped() throws Exception {
    EditFeatureFragment form = EditingSession.collect("Hydrant in service");
    velmeza.TextBoxListItemViewModel pressure = null;
    for (velmeza.AttributeListItem item : form.getViewModel().visibleAttributeItems()) {
      if (item instanceof velmeza.TextBoxListItemViewModel && "pressure".equals(((velmeza.TextBoxListItemViewModel) item).fieldCode)) pressure = (velmeza.TextBoxListItemViewModel) item;
    }
    assertEquals(72.5, pressure.parseValue("72.5"));
    assertEquals("72.5 psi", pressure.parseValue("72.5 psi"));
  }

  /** Status shown as radio buttons: the row of the hydrant's type stays checked when the form refreshes its type field (as on each new row list). */
  @Test
  public void theTypeRadioButtonsKeepTheCurrentTypeChecked() throws Exception {
    EditFeatureFragment form = collectWithStatusRadioButtons();
    form.getEditViewModel().refreshTypeField();
    assertEquals(Boolean.TRUE, option(form, "Hydrant in service").isRequired.getValue());
  }

  /** Status (a coded value field of no type) shown as radio buttons: the option tapped is the value stored. */
  @Test
  public void theRadioButtonTappedIsTheValueStored() throws Exception {
    PortalData.object("services/Water.json").getJSONArray("layers").getJSONObject(0).put("typeIdField", "");
    assertEquals(2, statusStoredAfterTapping("Out of service", "H-24"));
  }

  /** Status shown as radio buttons of the hydrant's types: the type tapped is the one stored. */
  @Test
  public void theTypeRadioButtonTappedIsTheTypeStored() throws Exception {
    assertEquals(2, statusStoredAfterTapping("Hydrant out of service", "H-25"));
  }

  /** A hydrant collected with the status radio button [option] tapped and named [name]: its stored status. */
  private static int statusStoredAfterTapping(String option, String name) throws Exception {
    EditFeatureFragment form = collectWithStatusRadioButtons();
    radioButton(form, option).performClick();
    com.esri.fieldmaps.resultlist.IdentifyResultListTest.settle();
    EditingSession.field(form, "Name").setText(name);
    form.binding.addPointButton.performClick();
    EditingSession.submit(EditingSession.map(form));
    return ((Number) stored(form, "name = '" + name + "'").get(0).getAttributes().get("status")).intValue();
  }

  /** The form of a hydrant from the "Hydrant in service" template, its status shown as radio buttons. */
  private static EditFeatureFragment collectWithStatusRadioButtons() throws Exception {
    PortalData.webMap("map0001").getJSONArray("operationalLayers").getJSONObject(0).getJSONObject("formInfo").getJSONArray("formElements")
        .getJSONObject(1).put("inputType", new org.json.JSONObject().put("type", "radio-buttons"));
    return EditingSession.collect("Hydrant in service");
  }

  /** The status radio buttons' option titled [title], once the options are loaded. */
  private static velmeza.RelatedFeatureViewModel option(EditFeatureFragment form, String title) throws Exception {
    for (int i = 0; i < 20; i++) {
      com.esri.fieldmaps.resultlist.IdentifyResultListTest.settle();
      for (Object item : form.getEditViewModel().getItems()) {
        if (!(item instanceof velmeza.RadioButtonsViewModel)) continue;
        for (velmeza.RelatedFeatureViewModel row : ((velmeza.RadioButtonsViewModel) item).listItems.getValue()) {
          if (title.equals(row.title)) return row;
        }
      }
    }
    throw new AssertionError("no option " + title);
  }

  /** The status radio button showing [title] (the form's list scrolled on until it shows it). */
  private static android.widget.RadioButton radioButton(EditFeatureFragment form, String title) throws Exception {
    option(form, title); // the options are loaded
    androidx.recyclerview.widget.RecyclerView rows = form.binding.contentList;
    for (int i = 0; i < 20; i++) {
      android.view.View button = EditingSession.find(rows, title);
      if (button instanceof android.widget.RadioButton) return (android.widget.RadioButton) button;
      rows.scrollToPosition(i % rows.getAdapter().getItemCount());
      com.esri.fieldmaps.resultlist.IdentifyResultListTest.settle();
    }
    throw new AssertionError("no radio button " + title + " in " + EditingSession.texts(rows));
  }

  /** The error the row of [field] shows, or null. */
  static String error(EditText field) {
    android.view.View row = field;
    while (!(row instanceof com.google.android.material.textfield.TextInputLayout)) row = (android.view.View) row.getParent();
    CharSequence error = ((com.google.android.material.textfield.TextInputLayout) row).getError();
    return error == null ? null : error.toString();
  }

  /** The form's required name left empty: the submit is refused with its message and nothing is stored; the empty date (not required) is no fault. */
  @Test
  public void anEmptyRequiredNameIsRefused() throws Exception {
    EditFeatureFragment form = EditingSession.collect("Hydrant in service");
    MainFragment map = EditingSession.map(form);
    form.binding.addPointButton.performClick();
    EditingSession.submit(map);

    AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(form.getResources().getQuantityString(R.plurals.failed_attribute_count_format, 1, 1),
        ((android.widget.TextView) refusal.findViewById(android.R.id.message)).getText().toString());
    assertEquals(0, stored(form, "pressure = 60").size());
  }

  @Test
  public void withoutNetworkTheSubmitFailsAndNothingIsStored() throws Exception {
    EditFeatureFragment form = EditingSession.collect("Hydrant in service");
    MainFragment map = EditingSession.map(form);
    EditingSession.field(form, "Name").setText("H-10");
    form.binding.addPointButton.performClick();
    ConnectivityManager connectivity = (ConnectivityManager) form.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(connectivity).setActiveNetworkInfo(null);
    EditingSession.submit(map);
    assertEquals(0, stored(form, "name = 'H-10'").size());
  }

  /** The app closed after a collect: nothing keeps the form's location state following the location. */
  @Test
  public void closingTheAppReleasesTheFormsLocationState() throws Exception {
    EditFeatureFragment form = EditingSession.collect("Hydrant in service");
    androidx.lifecycle.LiveData<Boolean> hasLocation = form.getEditViewModel().hasLocationFix;
    form.requireActivity().finish();
    ((org.robolectric.android.controller.ActivityController<?>) org.robolectric.util.ReflectionHelpers.getField(shadowOf(form.requireActivity()), "controller")).pause().stop().destroy();
    assertFalse(hasLocation.hasObservers());
  }

  /** The form's Name field has a required expression: once laid out, its rows stay (they were rebuilt without end). */
  @Test
  public void theFormKeepsItsRowsOnceLaidOut() throws Exception {
    EditFeatureFragment form = EditingSession.collect("Hydrant in service");
    com.esri.fieldmaps.resultlist.IdentifyResultListTest.settle();
    List<?> rows = form.getEditViewModel().getItems();
    com.esri.fieldmaps.resultlist.IdentifyResultListTest.settle();
    org.junit.Assert.assertSame(rows, form.getEditViewModel().getItems());
  }
}
