/*
 * Concrete map-details binding that copies one DetailsContentProvider into the screen's views.
 * Pending work is kept as bits in mDirtyFlags: bit 1 is a new thumbnail value from the observed
 * LiveData, bit 2 is a new provider and bit 4 is a full refresh. Setters and onFieldChange only
 * raise bits and ask for a rebind. executeBindings later takes and clears the bits under the lock
 * and rewrites only the views whose inputs changed. Text fields are read straight from the
 * provider, while the thumbnail is a LiveData observed through slot 0.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.browse.DetailsContentProvider;

public final class MapDetailsContentBinding extends MapDetailsBinding {
    /**
     * Maps ids of views with no binding expression to their slots, 11 to 23, in the array that
     * mapBindings fills. This lets the constructor still pick out views such as the toolbar at 12
     * or the separators at 15, 21 and 23.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.map_details_appbar, 11);
        sViewsWithIds.put(R.id.map_details_toolbar, 12);
        sViewsWithIds.put(R.id.detailsNestedScrollView, 13);
        sViewsWithIds.put(R.id.mapItemLayout, 14);
        sViewsWithIds.put(R.id.separator, 15);
        sViewsWithIds.put(R.id.capabilitiesGroup, 16);
        sViewsWithIds.put(R.id.capabilitiesTitle, 17);
        sViewsWithIds.put(R.id.ownerTitle, 18);
        sViewsWithIds.put(R.id.modifiedGroup, 19);
        sViewsWithIds.put(R.id.createdTitle, 20);
        sViewsWithIds.put(R.id.descriptionSeparator, 21);
        sViewsWithIds.put(R.id.descriptionTitle, 22);
        sViewsWithIds.put(R.id.toolbar_separator, 23);
    }

    public MapDetailsContentBinding(DataBindingComponent bindingComponent, View view) {
        // Asks mapBindings for a 24-slot array of the layout's views and passes it to the private
        // constructor, which chooses each view by slot index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, null, sViewsWithIds));
    }

    private MapDetailsContentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot indexes select each view, for example slot 1 for the thumbnail and slot 10 for the
        // WebView. Slot 0, the root ConstraintLayout, gets no field of its own.
        super(bindingComponent, view, (MaterialTextView) bindings[5], (MaterialTextView) bindings[8], (ConstraintLayout) bindings[9], (View) bindings[21], (MaterialToolbar) bindings[12], (ConstraintLayout) bindings[6], (MaterialTextView) bindings[7], (View) bindings[15], (MaterialTextView) bindings[4], (LinearLayout) bindings[3], (ShapeableImageView) bindings[1], (MaterialTextView) bindings[2], (View) bindings[23], (WebView) bindings[10]);
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate these views.
        this.summaryText.setTag(null);
        this.descriptionText.setTag(null);
        this.mapModeGroup.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.createdGroup.setTag(null);
        this.createdText.setTag(null);
        this.ownerText.setTag(null);
        this.detailsLayout.setTag(null);
        this.thumbnailImage.setTag(null);
        this.modifiedText.setTag(null);
        this.descriptionWebView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up again
        // from that view.
        view.setTag(R.id.dataBinding, this);
        // Overwrites the -1 above with bit 4 alone and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public final void setContentProvider(DetailsContentProvider contentProvider) {
        // The field is assigned before bit 2 is raised, so the pass that consumes the bit already
        // sees the new provider.
        this.contentProvider = contentProvider;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Reports the change under the same id that setVariable accepts, 4, then schedules
        // executeBindings.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        Drawable thumbnail;
        long dirtyFlags;
        // Reads and clears the bits in one locked step, so a change raised during this pass stays
        // pending for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DetailsContentProvider contentProvider = this.contentProvider;
        String created = null;
        String owner = null;
        String modified = null;
        String description = null;
        String summary = null;
        int mapModeGroupVisibility = 0;
        int createdGroupVisibility = 0;
        int detailsLayoutVisibility = 0;
        // Mask 7 covers all three bits, so nothing is read unless something is pending.
        if ((dirtyFlags & 7) != 0) {
            // Provider fields are read only for bit 2 or 4. A thumbnail-only change, flags 1,
            // skips this block and leaves the text views untouched.
            if ((dirtyFlags & 6) != 0) {
                if (contentProvider != null) {
                    summary = contentProvider.summary;
                }
                if (contentProvider != null) {
                    created = contentProvider.created;
                }
                if (contentProvider != null) {
                    modified = contentProvider.modified;
                }
                // A missing provider counts as false, which hides mapModeGroup.
                boolean capabilitiesInMapMode = contentProvider != null ? contentProvider.capabilitiesInMapMode : false;
                if (contentProvider != null) {
                    owner = contentProvider.owner;
                }
                if (contentProvider != null) {
                    description = contentProvider.description;
                }
                if ((dirtyFlags & 6) != 0) {
                    dirtyFlags |= capabilitiesInMapMode ? 16L : 8L;
                }
                // TextUtils.isEmpty treats null and the empty string alike, so either value hides
                // the whole group it controls.
                boolean createdEmpty = TextUtils.isEmpty(created);
                mapModeGroupVisibility = capabilitiesInMapMode ? View.VISIBLE : View.GONE;
                boolean ownerEmpty = TextUtils.isEmpty(owner);
                if ((dirtyFlags & 6) != 0) {
                    dirtyFlags |= createdEmpty ? 64L : 32L;
                }
                if ((dirtyFlags & 6) != 0) {
                    dirtyFlags |= ownerEmpty ? 256L : 128L;
                }
                // Example: created "x" with owner "" gives createdGroup VISIBLE and detailsLayout
                // GONE.
                createdGroupVisibility = createdEmpty ? View.GONE : View.VISIBLE;
                detailsLayoutVisibility = ownerEmpty ? View.GONE : View.VISIBLE;
            }
            // Runs for any pending bit. updateLiveDataRegistration moves observer slot 0 to this
            // LiveData, or drops it when the value is null, so later thumbnail changes arrive in
            // onFieldChange.
            LiveData thumbnailLiveData = contentProvider != null ? contentProvider.thumbnail : null;
            updateLiveDataRegistration(0, thumbnailLiveData);
            // Takes the current value, and a LiveData with no value yet yields null, which clears
            // the image.
            thumbnail = thumbnailLiveData != null ? (Drawable) thumbnailLiveData.getValue() : null;
        } else {
            thumbnail = null;
        }
        if ((dirtyFlags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, summary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
            this.mapModeGroup.setVisibility(mapModeGroupVisibility);
            this.createdGroup.setVisibility(createdGroupVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdText, created);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownerText, owner);
            this.detailsLayout.setVisibility(detailsLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modifiedText, modified);
            WebView destination = this.descriptionWebView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "<this>");
            // The provider must be non-null whenever bit 2 or 4 is pending, because
            // checkNotNullParameter throws before loadWebContent is reached.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentProvider, "contentProvider");
            contentProvider.loadWebContent(destination, null);
        }
        if ((dirtyFlags & 7) != 0) {
            // Runs for any bit, so a thumbnail change alone updates only the image.
            this.thumbnailImage.setImageDrawable(thumbnail);
        }
        // Only bit 4 reaches this, so the WebView background is set to colour 0, fully
        // transparent, on full refreshes and not on every provider change.
        if ((dirtyFlags & 4) != 0) {
            WebView destination2 = this.descriptionWebView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination2, "<this>");
            destination2.setBackgroundColor(0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit still waits for executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 4 alone already passes every mask in
            // executeBindings.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slot 0 is the thumbnail LiveData. For it, fieldId 0 marks a value change, raises bit 1
        // and returns true so the base class schedules a rebind. Any other slot or id is ignored.
        switch (localFieldId) {
            case 0:
                LiveData owner = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only id 4, the content provider, is handled. Any other id returns false to show the
        // value was not applied.
        if (4 != variableId) {
            return false;
        }
        setContentProvider((DetailsContentProvider) value);
        return true;
    }
}
