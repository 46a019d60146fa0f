/*
 * Routes touch events for one of two fragments, chosen by kind. For place search, a drag clears
 * focus from the search box and lets the event continue. For media preview, the event goes to both
 * the scale detector and the gesture detector.
 */
package app.placesearch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import audioplayer.MediaPreviewFragment;

import com.esri.fieldmaps.search.PlaceSearchFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TouchRouter implements View.OnTouchListener {
    public final Fragment owner;
    public final int kind; // 0 = place search fragment, otherwise media preview fragment
    public TouchRouter(int kind, Fragment owner) { this.kind = kind; this.owner = owner; }
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // If owner is not the fragment type that kind selects, the cast throws ClassCastException.
        switch (kind) {
            case 0 -> {
                PlaceSearchFragment fragment = (PlaceSearchFragment) owner;
                PlaceSearchFragment.Companion companion = PlaceSearchFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // 2 = MotionEvent.ACTION_MOVE
                if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    View searchView = fragment.searchView;
                    if (searchView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchView");
                        throw null;
                    }
                    // Focus is cleared only while the search box holds it, and actions other than
                    // move are ignored.
                    if (searchView.hasFocus()) {
                        SearchView searchWidget = fragment.searchView;
                        if (searchWidget == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("searchView");
                            throw null;
                        }
                        searchWidget.clearFocus();
                    }
                }
                // Returning false leaves the event unconsumed, so the touched view still handles
                // it.
                return false;
            }
            default -> {
                MediaPreviewFragment mediaFragment = (MediaPreviewFragment) owner;
                MediaPreviewFragment.MediaPreviewCompanion companion = MediaPreviewFragment.Companion;
                Intrinsics.checkNotNullParameter(mediaFragment, "this$0");
                // The non-short-circuit | makes both detectors see every event, whereas || would
                // skip the gesture detector whenever the scale detector returned true. The result
                // is true if either detector consumed the event.
                return mediaFragment.getScaleGestureDetector().onTouchEvent(e) | ((GestureDetector) mediaFragment.gestureDetector.getValue()).onTouchEvent(e);
            }
        }
    }
}
