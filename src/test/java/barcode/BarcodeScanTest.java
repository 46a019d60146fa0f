/*
 * Tests barcode scanning at two levels. Two tests run the whole flow: they open map0002, start
 * collecting a Valve feature and tap the Valve field's end icon. One of them feeds the camera a
 * generated picture named by a system property; the other hands a barcode straight to the
 * scanner's view model after the activity has gone through the background and back. The remaining
 * tests feed BarcodeDetectionListener directly. A barcode counts only when it has a value and lies
 * in the viewfinder mapped into frame coordinates. Only the first recognised barcode counts, and
 * it closes the scanner 500 ms later.
 */
package barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.EditText;

import androidx.camera.core.AspectRatio;
import androidx.test.core.app.ApplicationProvider;

import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListTest;
import com.google.android.material.textfield.TextInputLayout;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.Arrays;

import app.editing.EditingSession;

import barcode.scan.BarcodeScannerViewModel;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BarcodeScanTest {
    private final BarcodeScannerViewModel viewModel =
            new BarcodeScannerViewModel(ApplicationProvider.getApplicationContext());

    // Frame 100x100 shown in a 1000x1000 preview; the viewfinder is the middle 200x200.
    private final BarcodeDetectionListener listener =
            new BarcodeDetectionListener(viewModel, new Rect(400, 400, 600, 600), new Rect(0, 0, 1000, 1000));

    /**
     * The valve form's barcode field offers its scan; the camera films a picture of a barcode, and
     * its code fills the field.
     */
    @Test
    @Config(application = com.esri.fieldmaps.FieldMapsApplication.class)
    public void aScannedBarcodePictureFillsTheField() throws Exception {
        // A 240x80 CODE_128 image of "V-200" with a 10-module quiet zone, which gives the decoder
        // room around the bars.
        BitMatrix code = new MultiFormatWriter().encode("V-200", BarcodeFormat.CODE_128, 240, 80, java.util.Map.of(EncodeHintType.MARGIN, 10));
        Bitmap picture = Bitmap.createBitmap(code.getWidth(), code.getHeight(), Bitmap.Config.ARGB_8888);
        // Set matrix bits become black pixels and clear bits become white, so the PNG matches the
        // encoded bars.
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        File file = File.createTempFile("barcode", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set before the scan is tapped, so the camera step films this file; noPicture clears it
        // after each test.
        System.setProperty("fieldmaps.camera.picture", file.getPath());

        MainViewModel main = EditingSession.openMap("map0002");
        EditFeatureFragment form = EditingSession.collect(androidx.fragment.app.FragmentManager.findFragment(main.getMapView()), "Valve");
        // Grants camera permission so the end icon opens the scanner instead of asking for
        // permission.
        shadowOf(form.requireActivity().getApplication()).grantPermissions(Manifest.permission.CAMERA);
        EditText valve = EditingSession.field(form, "Valve");
        TextInputLayout row = (TextInputLayout) valve.getParent().getParent();
        assertTrue(row.isEndIconVisible());
        row.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        // Keeps settling until the field gets text or the deadline passes, so a failed scan ends
        // in the assert rather than a hang.
        for (long until = com.esri.fieldmaps.SignInTest.deadline(); valve.getText().length() == 0 && System.nanoTime() < until; ) {
            IdentifyResultListTest.settle();
        }
        assertEquals("V-200", valve.getText().toString());
    }

    /** The app sent to the background while the scanner is open and brought back: a scan then still fills the field. */
    @Test
    @Config(application = com.esri.fieldmaps.FieldMapsApplication.class)
    public void aScanAfterTheAppCameBackFillsTheField() throws Exception {
        MainViewModel main = EditingSession.openMap("map0002");
        EditFeatureFragment form = EditingSession.collect(androidx.fragment.app.FragmentManager.findFragment(main.getMapView()), "Valve");
        shadowOf(form.requireActivity().getApplication()).grantPermissions(Manifest.permission.CAMERA);
        EditText valve = EditingSession.field(form, "Valve");
        ((TextInputLayout) valve.getParent().getParent()).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        IdentifyResultListTest.settle();
        com.esri.utilities.barcodescanner.BarcodeScannerFragment scanner = null;
        // The scanner is found among the form's child fragments; if there are several, the last
        // match is kept.
        for (androidx.fragment.app.Fragment f : form.getChildFragmentManager().getFragments()) {
            if (f instanceof com.esri.utilities.barcodescanner.BarcodeScannerFragment) scanner = (com.esri.utilities.barcodescanner.BarcodeScannerFragment) f;
        }

        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Pause, stop, save state, restart, start and resume, in the order Android uses when an
        // app goes to the background and returns.
        instrumentation.callActivityOnPause(form.requireActivity());
        instrumentation.callActivityOnStop(form.requireActivity());
        instrumentation.callActivityOnSaveInstanceState(form.requireActivity(), new android.os.Bundle());
        instrumentation.callActivityOnRestart(form.requireActivity());
        instrumentation.callActivityOnStart(form.requireActivity());
        instrumentation.callActivityOnResume(form.requireActivity());
        IdentifyResultListTest.settle();

        // Uses the view model the scanner holds after the return, so the filled field shows that
        // view model still reaches the form.
        new BarcodeDetectionListener(scanner.getViewModel(), new Rect(), new Rect())
                .onBarcodes(Arrays.asList(new Barcode("V-300", new Rect(45, 45, 55, 55))), 100, 100);
        for (long until = com.esri.fieldmaps.SignInTest.deadline(); valve.getText().length() == 0 && System.nanoTime() < until; ) {
            IdentifyResultListTest.settle();
        }
        assertEquals("V-300", valve.getText().toString());
    }

    @After
    public void noPicture() {
        System.clearProperty("fieldmaps.camera.picture");
    }

    @Test
    public void barcodeInsideTheViewfinderIsScannedAndClosesTheScanner() {
        // Only "1234", at 45..55, lies inside the 40..60 viewfinder; "outside", at 0..10, does
        // not.
        listener.onBarcodes(Arrays.asList(
                new Barcode("outside", new Rect(0, 0, 10, 10)),
                new Barcode("1234", new Rect(45, 45, 55, 55))), 100, 100);

        assertTrue(viewModel.getBarcodeScanRecognized().getValue());
        // At 499 ms the close event is still unset; one more millisecond sets both the result and
        // the close event.
        ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
        assertNull(viewModel.getCloseEvent().getValue());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals("1234", viewModel.getScanResult());
        assertNotNull(viewModel.getCloseEvent().getValue());

        // Only the first recognised barcode counts.
        listener.onBarcodes(Arrays.asList(new Barcode("5678", new Rect(45, 45, 55, 55))), 100, 100);
        // A whole second after a second in-viewfinder barcode, the result is still "1234".
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1234", viewModel.getScanResult());
    }

    @Test
    public void barcodesOutsideTheViewfinderOrWithoutValueAreIgnored() {
        // "edge" spans x 0..20, wholly left of 40..60. The centred barcode has no value, so
        // neither is recognised.
        listener.onBarcodes(Arrays.asList(
                new Barcode("edge", new Rect(0, 40, 20, 60)),
                new Barcode(null, new Rect(45, 45, 55, 55))), 100, 100);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertFalse(viewModel.getBarcodeScanRecognized().getValue());
        assertNull(viewModel.getScanResult());
    }

    @Test
    public void previewAspectRatioIsTheNearestOfFourThirdsAndSixteenNinths() {
        // 1200/900 = 1.33, which is 4:3. 1080x1920 gives 1.78 on its long side, which is 16:9.
        // 1000/1000 = 1.0 lies 0.33 from 4/3 and 0.78 from 16/9, so it becomes 4:3.
        assertEquals(AspectRatio.RATIO_4_3, viewModel.aspectRatio(1200, 900));
        assertEquals(AspectRatio.RATIO_16_9, viewModel.aspectRatio(1080, 1920));
        assertEquals(AspectRatio.RATIO_4_3, viewModel.aspectRatio(1000, 1000));
    }
}
