package barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Rect;

import androidx.camera.core.AspectRatio;
import androidx.test.core.app.ApplicationProvider;

import com.google.mlkit.vision.barcode.common.Barcode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;

import barcode.scan.BarcodeScannerViewModel;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BarcodeScanTest {
    private final BarcodeScannerViewModel viewModel =
            new BarcodeScannerViewModel(ApplicationProvider.getApplicationContext());

    // Frame 100x100 shown in a 1000x1000 preview; the viewfinder is the middle 200x200.
    private final BarcodeDetectionListener listener =
            new BarcodeDetectionListener(viewModel, new Rect(400, 400, 600, 600), new Rect(0, 0, 1000, 1000));

    @Test
    public void barcodeInsideTheViewfinderIsScannedAndClosesTheScanner() {
        listener.onBarcodes(Arrays.asList(
                new Barcode("outside", new Rect(0, 0, 10, 10)),
                new Barcode("1234", new Rect(45, 45, 55, 55))), 100, 100);

        assertTrue(viewModel.getBarcodeScanRecognized().getValue());
        ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
        assertNull(viewModel.getCloseEvent().getValue());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals("1234", viewModel.getScanResult());
        assertNotNull(viewModel.getCloseEvent().getValue());

        // Only the first recognised barcode counts.
        listener.onBarcodes(Arrays.asList(new Barcode("5678", new Rect(45, 45, 55, 55))), 100, 100);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1234", viewModel.getScanResult());
    }

    @Test
    public void barcodesOutsideTheViewfinderOrWithoutValueAreIgnored() {
        listener.onBarcodes(Arrays.asList(
                new Barcode("edge", new Rect(0, 40, 20, 60)),
                new Barcode(null, new Rect(45, 45, 55, 55))), 100, 100);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertFalse(viewModel.getBarcodeScanRecognized().getValue());
        assertNull(viewModel.getScanResult());
    }

    @Test
    public void previewAspectRatioIsTheNearestOfFourThirdsAndSixteenNinths() {
        assertEquals(AspectRatio.RATIO_4_3, viewModel.aspectRatio(1200, 900));
        assertEquals(AspectRatio.RATIO_16_9, viewModel.aspectRatio(1080, 1920));
        assertEquals(AspectRatio.RATIO_4_3, viewModel.aspectRatio(1000, 1000));
    }
}
