/*
 * Shows a full-screen dialog that previews the back camera, runs barcode analysis on its frames,
 * and reports the outcome when it closes. Once the preview view is laid out, bindCamera fetches
 * the CameraX provider and bindUseCases binds a preview and an analysis use case; the analyzer
 * receives the viewfinder and preview rectangles. A view model scoped to this fragment drives the
 * torch, closing and the recognized highlight through the events it emits. The fragment writes
 * flashlight availability and torch state back to that view model. On dismissal, the scan result
 * or a cancellation goes to a result view model kept in the activity's store, unless the dismissal
 * happens while state is being saved.
 */
package com.esri.utilities.barcodescanner

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import barcode.BarcodeDetectionListener
import barcode.BarcodeScanResult
import barcode.BarcodeScanResultViewModel
import barcode.scan.BarcodeScannerViewModel
import com.esri.fieldmaps.beta.R
import app.dialog.host.observeEvent
import app.ui.binding.BarcodeScannerBinding
import extensions.observeNonNull

class BarcodeScannerFragment : DialogFragment() {
    /**
     * Created on first use, so requireContext runs only once the fragment is attached; the same
     * instance registers and unregisters the display listener.
     */
    private val displayManagerLazy = lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    private lateinit var previewView: PreviewView
    private lateinit var viewfinderView: ViewfinderView

    /**
     * Id of the display showing the preview, -1 until the first layout; the display listener
     * reacts only to changes on this display.
     */
    private var displayId: Int = -1
    /**
     * Null until bindUseCases binds successfully, so torch requests made before then are dropped.
     */
    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Kept so that a rotation change can be applied to the running analysis without rebinding.
     */
    private var analysisUseCase: ImageAnalysis? = null

    /**
     * Set while state is being saved so that a dismissal during recreation does not deliver a
     * result. Cleared once the view state is restored or the fragment starts again.
     */
    private var isRestoring = false

    /**
     * All three providers resolve through ownerLazy to this fragment, so the store, extras and
     * factory are the fragment's defaults. The view model therefore outlives any single view of
     * the fragment.
     */
    private val viewModelLazy: Lazy<BarcodeScannerViewModel> = run {
        // The fragment itself is the owner of the scanner view model.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, OwnerStoreProvider(FragmentOwnerProvider(this)))
        createViewModelLazy(
            BarcodeScannerViewModel::class,
            OwnerViewModelStoreProvider(ownerLazy),
            OwnerCreationExtrasProvider(ownerLazy),
            OwnerViewModelFactoryProvider(this, ownerLazy)
        )
    }

    val viewModel: BarcodeScannerViewModel get() = viewModelLazy.value

    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}
        override fun onDisplayChanged(displayId: Int) {

            view?.let { view ->
                if (displayId == this@BarcodeScannerFragment.displayId) {
                    // Only the analysis use case's rotation is updated here; the preview use case
                    // keeps the rotation it was built with.
                    analysisUseCase?.targetRotation = view.display.rotation
                }
            }
        }
        override fun onDisplayRemoved(displayId: Int) {}
    }

    /**
     * Enabled from the start and registered against the view lifecycle, so it stops intercepting
     * back once the view is destroyed. Dismissing goes through onDismiss, so a back press sends a
     * result.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.QuickLook)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        val binding = BarcodeScannerBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Clears a result left over from an earlier view, since the view model outlives the view;
        // without this, closing without a new scan would still report Scanned.
        viewModel.scanResult = null
        previewView = binding.cameraView
        viewfinderView = binding.viewfinderView.apply {
            setRecognized(false)
        }

        viewModel.flashLightEvent.observeEvent(viewLifecycleOwner) {
            // Ignored while camera is null, that is, before binding succeeds.
            camera?.cameraControl?.enableTorch(it)
        }

        viewModel.closeEvent.observeEvent(viewLifecycleOwner) {
            dismiss()
        }

        viewModel.barcodeScanRecognized.observeNonNull(viewLifecycleOwner) { isRecognized ->
            viewfinderView.setRecognized(isRecognized)
        }

        // A null handler delivers callbacks on the calling thread's looper, here the main thread;
        // onDestroyView unregisters the listener again.
        displayManagerLazy.value.registerDisplayListener(displayListener, null)

        previewView.apply {
            // bindUseCases needs the display and the view's width and height, which are not
            // settled before layout, so binding waits for the next layout when one is pending.
            if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removed at once so that later layout passes do not bind the camera
                        // again.
                        view.removeOnLayoutChangeListener(this)
                        displayId = previewView.display.displayId
                        bindCamera(this@BarcodeScannerFragment)
                    }
                })
            } else {
                displayId = previewView.display.displayId
                bindCamera(this@BarcodeScannerFragment)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        displayManagerLazy.value.unregisterDisplayListener(displayListener)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        isRestoring = true
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        isRestoring = false
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        isRestoring = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationUpDown
        return dialog
    }

    fun bindUseCases() {
        // Returns early when there is no view or before bindCamera has delivered the provider.
        val view = view ?: return
        val rotation = previewView.display.rotation
        val cameraProvider = cameraProvider ?: return

        val selector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        val preview = Preview.Builder()
            .setTargetAspectRatio(viewModel.aspectRatio(view.width, view.height))
            .setTargetRotation(rotation)
            .build()

        val previewRect = Rect()
        // The visible part of the preview in its own coordinates, passed to the detection listener
        // together with the viewfinder area.
        previewView.getLocalVisibleRect(previewRect)

        // Falls back to an empty rectangle when the viewfinder has no area yet.
        val viewfinderRect = viewfinderView.viewfinderRect ?: Rect()

        val analysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(viewModel.aspectRatio(view.width, view.height))
            .setTargetRotation(rotation)
            .build()

        analysis.setAnalyzer(
            viewModel.analysisExecutor,
            BarcodeScannerViewModel.BarcodeAnalyzer(
                BarcodeDetectionListener(viewModel, viewfinderRect, previewRect)
            )
        )

        analysisUseCase = analysis

        // Clears earlier bindings so that a repeated call, as on a configuration change, replaces
        // the previous preview and analysis instead of adding more.
        cameraProvider.unbindAll()

        try {
            // Bound to the fragment's lifecycle, so CameraX starts and stops the camera along with
            // it.
            camera = cameraProvider.bindToLifecycle(this, selector, preview, analysis)

            preview.setSurfaceProvider(previewView.surfaceProvider)

            camera?.apply {
                // Reports whether the bound camera has a flash, and mirrors every torch state
                // change into flashLight, including changes made through enableTorch.
                viewModel.showFlashlight.value = cameraInfo.hasFlashUnit()
                cameraInfo.torchState
                    .observe(viewLifecycleOwner) { torchState ->
                        viewModel.flashLight.value = torchState == TorchState.ON
                    }
            }

        } catch (e: Exception) {
            // Binding failures are ignored.
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Rebinds so the use cases pick up the new view size and display rotation.
        bindUseCases()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Example: a dismissal after a scan has set scanResult sends Scanned with that result,
        // while a back press or close with no result sends Cancelled.
        if (!isRestoring) {
            val event = if (viewModel.scanResult != null) {
                BarcodeScanResult.Scanned(viewModel.scanResult)
            } else {
                BarcodeScanResult.Cancelled
            }

            // All three providers resolve to the activity's store, extras and factory, despite
            // their names, so any component that uses the activity's store sees this instance.
            val resultViewModel: BarcodeScanResultViewModel by createViewModelLazy(
                BarcodeScanResultViewModel::class,
                FragmentViewModelStoreProvider(this),
                ActivityViewModelStoreProvider(this),
                DefaultViewModelFactoryProvider(this)
            )

            // Nothing is delivered if no callback has been set on resultEvent.
            resultViewModel.resultEvent?.invoke(event)
        }
        super.onDismiss(dialog)
    }

    fun bindCamera(fragment: BarcodeScannerFragment) {
        // The provider arrives asynchronously. The listener runs on the main executor, where
        // future.get() returns without blocking and views may be touched.
        ProcessCameraProvider.getInstance(fragment.requireContext()).also { future ->
            future.addListener(
                {
                    fragment.cameraProvider = future.get()
                    fragment.bindUseCases()
                },
                ContextCompat.getMainExecutor(fragment.requireContext())
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
