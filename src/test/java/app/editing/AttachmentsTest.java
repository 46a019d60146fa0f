package app.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import com.esri.arcgisruntime.mapping.popup.Popup;
import popupui.PopupHistory;


import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.Attachment;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.MainViewModel;

import com.esri.arcgisruntime.internal.portal.PortalData;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Attachments: a photo taken while editing a hydrant is listed on the form and stored with the feature on submit. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentsTest {

  private MainActivity activity;
  private MainViewModel main;
  private ArcGISFeature hydrant;

  /** fielduser signed in, and hydrant 1 of the stand-in service's Water layer. */
  @Before
  public void signInWithHydrant() throws Exception {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    main = EditingSession.signIn(activity);
    ServiceFeatureTable table = new ServiceFeatureTable("https://portal.invalid/server/rest/services/Water/FeatureServer/0");
    table.loadAsync();
    shadowOf(Looper.getMainLooper()).idle();
    QueryParameters query = new QueryParameters();
    query.setWhereClause("OBJECTID = 1");
    hydrant = (ArcGISFeature) table.queryFeaturesAsync(query).get().iterator().next();
  }

  /** The stand-in service keeps edits for the whole run: later tests read the files afresh. */
  @After
  public void readTheServiceDataAfresh() {
    PortalData.reset();
  }

  @Test
  public void takenPhotoIsListedAndStoredWithTheFeature() throws Exception {
    main.startFeatureEdit(hydrant, null);
    FeatureEditTask edit = (FeatureEditTask) main.getCurrentFeatureEditor().getValue();
    EditFeatureAttachmentsItem attachments = new EditFeatureAttachmentsItem(androidx.lifecycle.ViewModelKt.getViewModelScope(main), activity.getApplication(),
        hydrant, edit.featureEditor.popupManager.getAttachmentManager(), EditFeatureLinksKt.getCollectionSettings(main));
    File photo = File.createTempFile("photo", ".jpg");
    Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> attachments.attachPhoto(photo, c));
    assertEquals(1, attachments.attachmentItems.getValue().size());

    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> edit.submit(true, c));
    List<Attachment> stored = hydrant.fetchAttachmentsAsync().get();
    assertEquals(1, stored.size());
    assertEquals("image/jpeg", stored.get(0).getContentType());
  }

  /** A picked video is attached under a numbered name and stored with the feature on submit. */
  @Test
  public void pickedVideoIsStoredWithTheFeature() throws Exception {
    main.startFeatureEdit(hydrant, null);
    FeatureEditTask edit = (FeatureEditTask) main.getCurrentFeatureEditor().getValue();
    EditFeatureAttachmentsItem attachments = new EditFeatureAttachmentsItem(androidx.lifecycle.ViewModelKt.getViewModelScope(main), activity.getApplication(),
        hydrant, edit.featureEditor.popupManager.getAttachmentManager(), EditFeatureLinksKt.getCollectionSettings(main));
    File video = File.createTempFile("clip", ".mp4");
    Files.write(video.toPath(), new byte[] {0, 0, 0, 24});
    attachments.attachVideo(android.net.Uri.fromFile(video));
    for (int i = 0; i < 50 && attachments.attachmentItems.getValue().isEmpty(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(1, attachments.attachmentItems.getValue().size());

    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> edit.submit(true, c));
    List<Attachment> stored = hydrant.fetchAttachmentsAsync().get();
    assertEquals(1, stored.size());
    assertEquals("video", stored.get(0).getContentType());
  }

  /** Record audio and record video on the form: with the permission granted, the form's view model asks for the recorder (RecordAudioFragment) and the camera. */
  @Test
  public void recordAudioAndVideoReachTheForm() throws Exception {
    com.esri.arcgisruntime.mapping.view.MapView mapView = new com.esri.arcgisruntime.mapping.view.MapView(activity);
    mapView.setMap(new com.esri.arcgisruntime.mapping.ArcGISMap());
    main.setMapView2(mapView);
    main.startFeatureEdit(hydrant, null);
    EditorStateViewModel state = new ViewModelProvider(activity).get(EditorStateViewModel.class);
    state.featureEditor = (FeatureEditTask) main.getCurrentFeatureEditor().getValue();
    state.attachmentHandler = new PopupHistory(new Popup(hydrant, null), null);
    EditFeatureViewModel form = (EditFeatureViewModel) new ViewModelProvider(activity, new EditorViewModelFactory(state, activity.getApplication())).get(EditFeatureViewModel.class);
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);

    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> RecordAudioCoroutineKt.handleRecordedAudio(form.attachmentsItem, c));
    new LaunchOnClickAction(form.attachmentsItem).invoke(null);
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(form.getRecordAudioEvent().getValue());
    assertNotNull(form.getRecordVideoEvent().getValue());
  }
}
