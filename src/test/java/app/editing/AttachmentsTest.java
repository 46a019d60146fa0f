package app.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.Attachment;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.editing.RecordAudioFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Attachments on a hydrant's form: a photo, an audio recording, a video and a file are attached
 * from the attachments row, one is renamed and one removed, and on submit they are stored with the
 * hydrant.
 */
@RunWith(RobolectricTestRunner.class)
public class AttachmentsTest {

  /** The stand-in service keeps edits for the whole run: later tests read the files afresh. */
  @After
  public void readTheServiceDataAfresh() {
    PortalData.reset();
  }

  /** Opens the web map itemId, taps the feature at (x, y) and its popup's Edit (scrolled to): the feature's form in the map's sheet. */
  static EditFeatureFragment openForm(String itemId, double x, double y) throws Exception {
    MainViewModel main = EditingSession.openMap(itemId);
    EditingSession.setKeyboard();
    MapView mapView = main.getMapView();
    android.graphics.Point tap = mapView.locationToScreen(new Point(x, y, SpatialReferences.getWebMercator()));
    mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, tap.x, tap.y, 0));
    mapView.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, tap.x, tap.y, 0));
    MainFragment map = FragmentManager.findFragment(mapView);
    View edit = null;
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); edit == null && System.nanoTime() < until; ) {
      IdentifyResultListTest.settle();
      Fragment shown = map.getBottomSheetNavController().fragment.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
      edit = shown == null || shown.getView() == null ? null : find(shown.requireView(), "Edit");
      if (edit == null && shown != null && shown.getView() != null) EditFeaturesTest.scrollToEnd(shown.requireView()); // the actions follow the fields
    }
    clickRow(edit);
    return EditingSession.page(map, EditFeatureFragment.class);
  }

  /** The first TextView under view showing text. */
  static View find(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
      View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  /** Taps the clickable view holding view (a list row holding its title). */
  static void clickRow(View view) {
    while (!view.isClickable()) view = (View) view.getParent();
    view.performClick();
  }

  /** The form's attachments row, scrolled into view. */
  static View attachmentsRow(EditFeatureFragment form) throws InterruptedException {
    RecyclerView list = form.binding.contentList;
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    IdentifyResultListTest.settle();
    return (View) list.findViewById(R.id.takePhotoButton).getParent().getParent();
  }

  /** The names of the attachments the row lists. */
  static List<String> listed(View row) {
    RecyclerView attachments = row.findViewById(R.id.attachmentList);
    List<String> names = new ArrayList<>();
    for (int i = 0; i < attachments.getChildCount(); i++) {
      names.add(((TextView) attachments.getChildAt(i).findViewById(R.id.attachmentTitle)).getText().toString());
    }
    return names;
  }

  /** The names the row lists, once they hold name (or, for a null name, once count are listed). */
  static List<String> awaitListed(EditFeatureFragment form, String name, int count) throws InterruptedException {
    List<String> names = listed(attachmentsRow(form));
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); (name != null ? !names.contains(name) : names.size() != count) && System.nanoTime() < until; ) {
      names = listed(attachmentsRow(form));
    }
    return names;
  }

  /** A file of the app's own, shared as the picker and the camera apps share theirs. */
  static Uri shared(Activity activity, String name, byte[] data) throws Exception {
    File file = new File(activity.getCacheDir(), name);
    Files.write(file.toPath(), data);
    forgetFileProviderFolders();
    return FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider), file);
  }

  /** Each test has its own data folders, while FileProvider keeps the folders it read first in a static map: it reads them again. */
  public static void forgetFileProviderFolders() throws Exception {
    java.lang.reflect.Field folders = FileProvider.class.getDeclaredField("sCache");
    folders.setAccessible(true);
    ((java.util.Map<?, ?>) folders.get(null)).clear();
  }

  /** Taps the attachment's options button (the one listed as name) and the menu's item titled option. */
  static void option(EditFeatureFragment form, String name, String option) throws InterruptedException {
    View title = find(attachmentsRow(form), name);
    ((View) title.getParent().getParent()).findViewById(R.id.attachmentOptions).performClick();
    IdentifyResultListTest.settle();
    EditFormMenusTest.tap(form.popupMenu, option);
    IdentifyResultListTest.settle();
  }

  @Test
  public void attachmentsAddedOnTheFormAreStoredWithTheFeature() throws Exception {
    EditFeatureFragment form = openForm("map0001", -13045600, 4036400); // hydrant H-1
    Activity activity = form.requireActivity();
    ShadowActivity screen = shadowOf(activity);
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
    shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");

    // Take photo: the camera app writes the photo where the form asks.
    attachmentsRow(form).findViewById(R.id.takePhotoButton).performClick();
    IdentifyResultListTest.settle();
    Intent camera = screen.getNextStartedActivityForResult().intent;
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
    Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    Files.write(new File(activity.getFilesDir(), photo.getLastPathSegment()).toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
    screen.receiveResult(camera, Activity.RESULT_OK, null);
    assertEquals(Collections.singletonList("Photo 1.jpg"), awaitListed(form, "Photo 1.jpg", 1));

    // Record audio: record, stop and keep on the recorder; the microphone fills the recorder's file.
    RecordAudioFragment recorder = startRecording(form);
    Files.write(new File(recorder.getRecordViewModel().recorder.outputPath).toPath(), new byte[] {0, 0, 0, 32, 'f', 't', 'y', 'p'});
    recorder.requireView().findViewById(R.id.stopButton).performClick();
    recorder.requireView().findViewById(R.id.keepButton).performClick();
    assertEquals(2, awaitListed(form, null, 2).size());

    // Record video: the camera app hands the recorded video back.
    attachmentsRow(form).findViewById(R.id.recordVideoButton).performClick();
    IdentifyResultListTest.settle();
    Intent video = screen.getNextStartedActivityForResult().intent;
    assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, video.getAction());
    screen.receiveResult(video, Activity.RESULT_OK, new Intent().setData(shared(activity, "clip.mp4", new byte[] {0, 0, 0, 24})));
    assertTrue(awaitListed(form, "Video 1.mp4", 3).contains("Video 1.mp4"));

    // Add file: the document picker hands the picked file back.
    attachmentsRow(form).findViewById(R.id.addFileButton).performClick();
    IdentifyResultListTest.settle();
    Intent picker = screen.getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
    screen.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(shared(activity, "notes.pdf", "notes".getBytes())));
    assertTrue(awaitListed(form, "notes.pdf", 4).contains("notes.pdf"));

    // The photo renamed, the file removed, through the attachments' options.
    option(form, "Photo 1.jpg", form.getString(R.string.attachment_rename_title));
    androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.text_alert_textinput)).setText("front");
    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    assertTrue(awaitListed(form, "front.jpg", 4).contains("front.jpg"));
    option(form, "notes.pdf", form.getString(R.string.attachment_remove_title));
    assertEquals(3, awaitListed(form, null, 3).size());

    // Submit: the hydrant, read afresh from the service, has the photo, the recording and the video.
    MainFragment map = FragmentManager.findFragment(form.getViewModel().getMainViewModel().getMapView());
    map.getToolbar().getMenu().performIdentifierAction(R.id.submit, 0);
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); map.getViewModel().currentEdit.getValue() != null && System.nanoTime() < until; ) IdentifyResultListTest.settle();
    ServiceFeatureTable table = new ServiceFeatureTable("https://portal.invalid/server/rest/services/Water/FeatureServer/0");
    table.loadAsync();
    QueryParameters query = new QueryParameters();
    query.setWhereClause("OBJECTID = 1");
    ArcGISFeature hydrant = (ArcGISFeature) table.queryFeaturesAsync(query).get().iterator().next();
    List<String> stored = new ArrayList<>();
    for (Attachment a : hydrant.fetchAttachmentsAsync().get()) stored.add(a.getContentType() + " " + (a.getContentType().startsWith("audio") ? "" : a.getName()));
    Collections.sort(stored);
    assertEquals(java.util.Arrays.asList("audio/mp4 ", "image/jpeg front.jpg", "video/mp4 Video 1.mp4"), stored);
  }

  /** A file whose name has no extension, renamed, takes the new name alone. */
  @Test
  public void aFileWithoutExtensionIsRenamedToTheNewName() throws Exception {
    EditFeatureFragment form = openForm("map0001", -13045600, 4036400); // hydrant H-1
    ShadowActivity screen = shadowOf(form.requireActivity());
    attachmentsRow(form).findViewById(R.id.addFileButton).performClick();
    IdentifyResultListTest.settle();
    Intent picker = screen.getNextStartedActivityForResult().intent;
    screen.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(shared(form.requireActivity(), "notes", "notes".getBytes())));
    assertTrue(awaitListed(form, "notes", 1).contains("notes"));

    option(form, "notes", form.getString(R.string.attachment_rename_title));
    androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.text_alert_textinput)).setText("memo");
    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    assertEquals(Collections.singletonList("memo"), awaitListed(form, "memo", 1));
  }

  /** A text field read by barcode (the valve's id) shows a scan icon; a tap on it opens the scanner. */
  @Test
  public void aBarcodeFieldsScanIconOpensTheScanner() throws Exception {
    EditFeatureFragment form = openForm("map0002", -13045650, 4036420); // valve V-100
    shadowOf(form.requireActivity().getApplication()).grantPermissions(Manifest.permission.CAMERA);
    com.google.android.material.textfield.TextInputLayout valve = null;
    for (int i = 0; i < form.binding.contentList.getChildCount(); i++) {
      View row = form.binding.contentList.getChildAt(i);
      if (row instanceof com.google.android.material.textfield.TextInputLayout && "Valve".equals(String.valueOf(((com.google.android.material.textfield.TextInputLayout) row).getHint()))) {
        valve = (com.google.android.material.textfield.TextInputLayout) row;
      }
    }
    valve.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
    IdentifyResultListTest.settle();
    boolean scanner = false;
    for (Fragment f : form.getChildFragmentManager().getFragments()) scanner |= f instanceof com.esri.utilities.barcodescanner.BarcodeScannerFragment;
    assertTrue(scanner);
  }

  /** Opens the form's recorder and taps Record, with the microphone allowed when it is asked for. */
  private static RecordAudioFragment startRecording(EditFeatureFragment form) throws Exception {
    Activity activity = form.requireActivity();
    attachmentsRow(form).findViewById(R.id.recordAudioButton).performClick();
    RecordAudioFragment recorder = null;
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); recorder == null && System.nanoTime() < until; ) {
      IdentifyResultListTest.settle();
      for (Fragment f : form.getParentFragmentManager().getFragments()) if (f instanceof RecordAudioFragment) recorder = (RecordAudioFragment) f;
    }
    recorder.requireView().findViewById(R.id.recordButton).performClick();
    IdentifyResultListTest.settle();
    ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
    IdentifyResultListTest.settle();
    return recorder;
  }

  /** A recording is MPEG-4 audio (audio/mp4), so its file is named .m4a. */
  @Test
  public void aRecordingIsNamedAsTheMpeg4AudioItHolds() throws Exception {
    EditFeatureFragment form = openForm("map0001", -13045600, 4036400); // hydrant H-1
    Activity activity = form.requireActivity();
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    RecordAudioFragment recorder = startRecording(form);
    assertTrue(recorder.getRecordViewModel().recorder.outputPath, recorder.getRecordViewModel().recorder.outputPath.endsWith(".m4a"));
  }

  /** A scan refused once, while the camera may still be asked for, shows no camera-denied notice. */
  @Test
  public void aScanRefusedOnceShowsNoCameraDeniedNotice() throws Exception {
    EditFeatureFragment form = openForm("map0002", -13045650, 4036420); // valve V-100
    Activity activity = form.requireActivity();
    shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
    for (int i = 0; i < form.binding.contentList.getChildCount(); i++) {
      View row = form.binding.contentList.getChildAt(i);
      if (row instanceof com.google.android.material.textfield.TextInputLayout && "Valve".equals(String.valueOf(((com.google.android.material.textfield.TextInputLayout) row).getHint()))) {
        row.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
      }
    }
    IdentifyResultListTest.settle();
    ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
    assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
    IdentifyResultListTest.settle();
    assertEquals(null, activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text));
  }
}
