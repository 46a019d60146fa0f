/*
 * Shows one attachment, either as a video in a VideoView with a play overlay, or as a still image
 * drawn through a Matrix that supports pinch zoom and panning. The item is read from the fragment
 * arguments and written into the view model in onCreateView. The view model then supplies either
 * the decoded drawable or the video Uri back to the fragment. resetDisplay is the shared reset
 * step: for video it reloads the Uri and seeks to savedPosition, and for images it fits the
 * drawable, centred, inside the view. For video, the playback position and needsReset survive
 * pausing and saved state, so the next resume or play continues from where playback stopped.
 */
package audioplayer;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import app.ui.binding.VideoPlayerBaseBinding;
import app.dialog.host.EventKt;
import app.placesearch.TouchRouter;

import com.esri.utilities.attachments.QuickLookItem;



/**
 * Class that will attempt to launch
 * an attached image or video as a
 * quick look item.  Bitmap is scaled
 * down.
 */
public final class MediaPreviewFragment extends Fragment {

    public MediaPreviewFragment() {
        // The owner supplied to the view model chain is this fragment itself, so the view model's
        // store is taken from it.
        MediaPreviewOwnerSupplier ownerSupplier = new MediaPreviewOwnerSupplier(this);
        kotlin.Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MediaPreviewViewModelOwnerSupplier(ownerSupplier));
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MediaPreviewViewModel.class), new MediaPreviewViewModelStoreSupplier(ownerLazy),
                new MediaPreviewCreationExtrasSupplier(ownerLazy), new MediaPreviewViewModelFactorySupplier(this, ownerLazy));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The typed getParcelable overload exists only from API 33. Both branches leave
        // quickLookItem null when the fragment has no arguments.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Bundle arguments = getArguments();
            quickLookItem = (QuickLookItem) ((arguments != null) ? arguments.getParcelable("quick_look_item") : null);
        } else {
            Bundle arguments2 = getArguments();
            quickLookItem = (QuickLookItem) ((arguments2 != null) ? arguments2.getParcelable("quick_look_item", QuickLookItem.class) : null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VideoPlayerBaseBinding binding = VideoPlayerBaseBinding.inflate(inflater, container, false);
        // Using the view lifecycle means the binding's observers stop when the view is destroyed,
        // even if the fragment itself lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        ImageView imagePreview = binding.imagePreview;
        imageView = imagePreview;
        VideoView videoPreview = binding.videoPreview;
        videoView = videoPreview;
        ImageView playImage = binding.playImage;
        this.playImage = playImage;

        binding.setViewModel(getViewModel());

        // The item is pushed into the view model only when the arguments held one, because the
        // delegate's setter ignores a null item.
        QuickLookItem arg = this.quickLookItem;
        if (arg != null) {
            MediaPreviewViewModel previewViewModel = getViewModel();
            previewViewModel.quickLookItemDelegate.setValue(previewViewModel, MediaPreviewViewModel.properties[0], arg);
        }

        // The type is read back from the view model rather than from the argument, so every later
        // branch follows the item the view model actually holds.
        QuickLookItem it = getViewModel().getQuickLookItem();
        AttachmentType type = it != null ? it.getType() : null;
        if (type == AttachmentType.Video) {
            MediaController mediaController = new MediaController(getContext());
            videoView.setMediaController(mediaController);
            mediaController.setAnchorView(videoView);
            // On first display savedPosition is still 1, so resetDisplay loads the Uri and seeks
            // to the very start before the play overlay is shown.
            resetDisplay();
            playImage.setVisibility(View.VISIBLE);
            // Each event on previewLive toggles playback through PlaybackToggleCallback.
            EventKt.observeEvent(getViewModel().previewLive, getViewLifecycleOwner(), new PlaybackToggleCallback());
            videoView.setOnCompletionListener(new PlayImageOnCompletionListener(this));
        } else {
            // The MATRIX scale type makes imageMatrix alone decide how the drawable is drawn. This
            // translate is only a placeholder until resetDisplay fits the image.
            imageMatrix.setTranslate(1, 1);
            imageView.setImageMatrix(imageMatrix);
            imageView.setScaleType(ImageView.ScaleType.MATRIX);

            // resetDisplay reads the view's width and height. Unless the check passes and no
            // layout is pending, fitting is deferred to the next layout pass.
            if (!androidx.core.view.ViewCompat.isLaidOut(imageView) || imageView.isLayoutRequested()) {
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override // android.view.View.OnLayoutChangeListener
                    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                        // The listener removes itself so the image is fitted once, and later
                        // layout changes do not undo the user's zoom.
                        view.removeOnLayoutChangeListener(this);
                        MediaPreviewFragment.this.resetDisplay();
                        float[] values = new float[9];
                        MediaPreviewFragment.this.imageMatrix.getValues(values);
                        // values[0] is the matrix's X scale. After fitting, it becomes
                        // currentScale. For example, a 2000×1500 drawable in a 1000×750 view fits
                        // at 0.5, so currentScale is 0.5.
                        MediaPreviewFragment.this.currentScale = values[0];
                    }
                });
            } else {
                resetDisplay();
                float[] values = new float[9];
                this.imageMatrix.getValues(values);
                this.currentScale = values[0];
            }
            // The touch router is attached only for images, where zooming and panning apply.
            binding.getRoot().setOnTouchListener(new TouchRouter(1, this));
        }

        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        QuickLookItem it = getViewModel().getQuickLookItem();
        AttachmentType type = it != null ? it.getType() : null;
        if (type == AttachmentType.Video) {
            // The position is captured in milliseconds. needsReset tells onResume and the next
            // play toggle to reload the video and seek back to this position.
            this.savedPosition = videoView.getCurrentPosition();
            needsReset = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        QuickLookItem it = getViewModel().getQuickLookItem();
        AttachmentType type = it != null ? it.getType() : null;
        // needsReset is false after a fresh onCreateView, so the first resume does not reload a
        // video that was just loaded.
        if (type == AttachmentType.Video && needsReset) {
            resetDisplay();
            playImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        QuickLookItem it = getViewModel().getQuickLookItem();
        AttachmentType type = it != null ? it.getType() : null;
        if (type == AttachmentType.Video) {
            // These keys must match the ones read in onViewStateRestored.
            outState.putBoolean("NEEDS_RESET", needsReset);
            outState.putInt("CURRENT_POSITION", savedPosition);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            QuickLookItem it = getViewModel().getQuickLookItem();
            AttachmentType type = it != null ? it.getType() : null;
            if (type == AttachmentType.Video) {
                needsReset = savedInstanceState.getBoolean("NEEDS_RESET", false);
                // A default of 1 matches the field's initial value and the value resetDisplay
                // leaves behind.
                savedPosition = savedInstanceState.getInt("CURRENT_POSITION", 1);
            }
        }
    }

    /**
     * The proposed absolute scale is the gesture factor times the current X scale. It is applied
     * about the focus point only while it lies strictly between currentScale and maxScale.
     * Example: at 0.5, a factor of 1.2 gives 0.6, which is applied. A factor of 0.9 gives 0.45,
     * which is at or below the fitted 0.5, so resetDisplay snaps back to the fit. Anything at or
     * above 10 is refused with false.
     */
    public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float[] values = new float[9];
            imageMatrix.getValues(values);
            float scaleFactor = getScaleGestureDetector().getScaleFactor() * values[0];
            if (scaleFactor > currentScale && scaleFactor < maxScale) {
                imageMatrix.postScale(getScaleGestureDetector().getScaleFactor(), getScaleGestureDetector().getScaleFactor(), getScaleGestureDetector().getFocusX(), getScaleGestureDetector().getFocusY());
                imageView.setImageMatrix(imageMatrix);
                return true;
            } else if (scaleFactor <= currentScale) {
                resetDisplay();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Panning runs only while zoomed, meaning the X scale differs from currentScale. During a pan
     * the parent is told not to intercept the touch stream. values[2] and values[5] are the X and
     * Y translations. A step is dropped when it would push the translation above 0, so the image's
     * left and top edges never move past the view's left and top edges. Example: with translation
     * X at -50 and distanceX at -80, the result is 30, which is above 0, so the horizontal step is
     * dropped. At the fitted scale the method returns false and lets the parent intercept again.
     */
    public final class PanGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float[] values = new float[9];
            imageMatrix.getValues(values);
            boolean z = false;
            if (values[0] == currentScale) {
                z = true;
            }
            if (!z) {
                imageView.getParent().requestDisallowInterceptTouchEvent(true);
                float f = values[2] - distanceX;
                float f2 = 0.0f;
                distanceX = f > 0.0f ? 0.0f : distanceX;
                float f3 = values[5] - distanceY;
                if (f3 <= 0.0f) {
                    f2 = distanceY;
                }
                imageMatrix.postTranslate(-distanceX, -f2);
                imageView.setImageMatrix(imageMatrix);
                return true;
            }
            imageView.getParent().requestDisallowInterceptTouchEvent(false);
            return false;
        }
    }

    /**
     * A play toggle pauses a running video and shows the overlay. Otherwise it first reloads the
     * video and seeks to the saved position if a pause left needsReset set, then starts playback
     * and hides the overlay. The local named needsReset is the fragment, not the flag.
     */
    private final class PlaybackToggleCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public PlaybackToggleCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object it) {
            VideoView videoView2 = MediaPreviewFragment.this.videoView;
            MediaPreviewFragment needsReset = MediaPreviewFragment.this;
            final VideoView video = videoView2;
            if (video.isPlaying()) {
                video.pause();
                needsReset.playImage.setVisibility(View.VISIBLE);
                return kotlin.Unit.INSTANCE;
            }
            if (needsReset.needsReset) {
                needsReset.resetDisplay();
            }
            video.start();
            needsReset.playImage.setVisibility(View.GONE);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * This one matrix is mutated by resetDisplay, zooming and panning. Each of them re-applies it
     * to imageView afterwards.
     */
    public final Matrix imageMatrix = new Matrix();
    public ImageView imageView;

    public ImageView playImage;

    public boolean needsReset;
    /** Set when a video played to its end. */
    public boolean playbackCompleted;

    /**
     * The seek target for the next resetDisplay, in milliseconds. It is put back to 1 after every
     * video reset, so a saved position is used only once.
     */
    public int savedPosition = 1;
    public final kotlin.Lazy<MediaPreviewViewModel> viewModel;
    public QuickLookItem quickLookItem;
    public VideoView videoView;

    /**
     * The fitted scale captured after the first fit. It is the floor for zooming, and the value
     * that marks the image as not zoomed for panning.
     */
    public float currentScale = 1;

    /**
     * An absolute upper bound on the X scale, not a multiple of the fitted scale, and exclusive.
     */
    public final float maxScale = 10;

    public final kotlin.Lazy scaleGestureDetectorLazy = kotlin.LazyKt.lazy(new ScaleDetectorProvider());

    /**
     * ScaleDetectorProvider builds the detector with requireContext(), so the fragment must be
     * attached when it runs.
     */
    public final ScaleGestureDetector getScaleGestureDetector() {
        return (ScaleGestureDetector) scaleGestureDetectorLazy.getValue();
    }

    private final class ScaleDetectorProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public ScaleDetectorProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            MediaPreviewFragment fragment = MediaPreviewFragment.this;
            return new ScaleGestureDetector(fragment.requireContext(), fragment.new ZoomScaleListener());
        }
    }

    /**
     * GestureDetectorProvider uses requireActivity(), so it also needs an attached fragment.
     */
    public final kotlin.Lazy gestureDetectorLazy = kotlin.LazyKt.lazy(new GestureDetectorProvider());
    /** gestureDetectorLazy under the name the touch router reads. */
    public final kotlin.Lazy gestureDetector = gestureDetectorLazy;

    private final class GestureDetectorProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public GestureDetectorProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            MediaPreviewFragment fragment = MediaPreviewFragment.this;
            return new GestureDetector(fragment.requireActivity(), fragment.new PanGestureListener());
        }
    }

    public final MediaPreviewViewModel getViewModel() {
        return (MediaPreviewViewModel) viewModel.getValue();
    }

    /**
     * For video, this stops playback, reloads the Uri if one has been loaded, seeks to
     * savedPosition, and then clears both pieces of saved state. For images, it maps the
     * drawable's intrinsic size into the view, centred and keeping the aspect ratio, using 100×100
     * when no drawable exists yet. Example: a 1126×1500 drawable in a 1080×1920 view scales by
     * min(0.959, 1.28) = 0.959 to about 1080×1439, offset about 240 from the top.
     */
    public final void resetDisplay() {
        QuickLookItem it = getViewModel().getQuickLookItem();
        AttachmentType type = it != null ? it.getType() : null;
        if (type == AttachmentType.Video) {
            videoView.stopPlayback();
            Uri uri = (Uri) getViewModel().videoUriLive.getValue();
            if (uri != null) {
                videoView.setVideoURI(uri);
            }
            videoView.seekTo(savedPosition);
            savedPosition = 1;
            needsReset = false;
            return;
        }
        Drawable drawable = (Drawable) getViewModel().imageDrawableLive.getValue();
        int intrinsicWidth = drawable != null ? drawable.getIntrinsicWidth() : 100;
        Drawable drawable2 = (Drawable) getViewModel().imageDrawableLive.getValue();
        int intrinsicHeight = drawable2 != null ? drawable2.getIntrinsicHeight() : 100;
        RectF intrinsicsRect = new RectF(0.0f, 0.0f, intrinsicWidth, intrinsicHeight);
        float width = imageView.getWidth();
        float height = imageView.getHeight();
        RectF rectF = new RectF(0.0f, 0.0f, width, height);
        imageMatrix.setRectToRect(intrinsicsRect, rectF, Matrix.ScaleToFit.CENTER);
        imageView.setImageMatrix(imageMatrix);
    }

    public static final MediaPreviewCompanion Companion = new MediaPreviewCompanion();

    public static final class MediaPreviewCompanion {
    }
}
