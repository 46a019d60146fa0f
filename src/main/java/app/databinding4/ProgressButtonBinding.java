/*
 * Binds an upload-progress panel to a TracksUploadViewModel. Its title, subtitle and upload-error
 * LiveData are watched under local slots 0 to 2, and each change sets a bit in mDirtyFlags so
 * executeBindings rewrites only the affected views. Whether an UploadException value is present
 * decides what shows: the progress bar, or the first button together with the icon. Taps on the
 * two buttons reach onClick through two ClickListener instances that differ only in source id.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.dialog.host.EventKt;
import callback.ClickListener;
import app.profile.TracksUploadViewModel;
import app.tracking2.FeatureUploader.UploadException;

import com.esri.fieldmaps.beta.R;

/**
 * To show upload progress.
 * While no upload error is set the progress bar is visible; once an error is set
 * the first button and the icon are shown instead.
 *
 * firstButton - clears the error and retries the pending uploads
 * secondButton - posts false to the upload finished event
 * subtitleView - Shows the subtitle of the view model
 */

public final class ProgressButtonBinding extends BaseBinding implements ClickListener.ClickCallback {
    /**
     * Bits: 0x1 title, 0x2 subtitle, 0x4 upload error, 0x8 new view model, 0x10 full rebind. The
     * constructor's invalidateAll replaces the initial all-ones value with 0x10.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final ClickListener mCallback5;
    @NonNull
    public final ProgressBar progressBar;
    @Nullable
    public final ClickListener mCallback6;

    public ProgressButtonBinding(@NonNull final DataBindingComponent bindingComponent,
                                 @NonNull final View root) {
        // mapBindings gathers the 7 bound views. Index 0 is the root ConstraintLayout and index 2
        // the progress bar; the rest go to BaseBinding by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ProgressButtonBinding(final DataBindingComponent bindingComponent,
                                  final View root,
                                  final Object[] bindings) {
        super(bindingComponent, root
                , (Button) bindings[5]
                , (Button) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        // Lets the data binding library find this binding again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 select the two branches in onClick.
        mCallback5 = new ClickListener(this, 1);
        mCallback6 = new ClickListener(this, 2);
        // Marks a full rebind so the first pass sets the texts and visibilities and attaches both
        // click listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted, through setViewModel; a value of another type throws
        // ClassCastException at the cast.
        if (4 == variableId) {
            setViewModel((TracksUploadViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable final TracksUploadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is part of each mask (0x19, 0x1a, 0x1c), so a new view model re-reads and
            // re-registers all three LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 title, 1
        // subtitle, 2 upload error. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((LiveData<?>) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((LiveData<?>) object, fieldId);
            case 2:
                return onChangeViewModelUploadErrorData((LiveData<?>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(final LiveData<?> ViewModelTitle, final int fieldId) {
        // Only fieldId 0 marks the title dirty; other ids are ignored and return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(final LiveData<?> ViewModelSubtitle, final int fieldId) {
        // Same pattern, using bit 0x2 for the subtitle.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelUploadErrorData(final LiveData<?> ViewModelUploadErrorData, final int fieldId) {
        // Same pattern, using bit 0x4 for the upload error.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubtitle = null;
        LiveData<String> viewModelTitleGet = null;
        LiveData<UploadException> viewModelUploadErrorData = null;
        LiveData<String> viewModelSubtitleGet = null;
        UploadException viewModelUploadErrorDataGetValue = null;
        boolean viewModelUploadErrorDataNotNull = false;
        boolean viewModelUploadErrorDataNull = false;
        // visibility of the first button and the icon
        int errorViewsVisibility = 0;
        int progressBarVisibility = 0;

        // Copying and clearing under the lock keeps bits set by concurrent changes for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TracksUploadViewModel viewModel = mViewModel;
        // 0x1f covers every bit; the inner masks are 0x19 for title, 0x1a for subtitle and 0x1c
        // for upload error.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleGet = viewModel.title;
                }
                // The slot 0 observer follows whichever title LiveData the current model holds,
                // and is dropped when there is none.
                updateLiveDataRegistration(0, viewModelTitleGet);


                if (viewModelTitleGet != null) {
                    // read viewModel.title.getValue()
                    viewModelTitle = viewModelTitleGet.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitleGet = viewModel.subtitle;
                }
                updateLiveDataRegistration(1, viewModelSubtitleGet);


                if (viewModelSubtitleGet != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitle = viewModelSubtitleGet.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.uploadErrorData
                    viewModelUploadErrorData = viewModel.uploadErrorData;
                }
                updateLiveDataRegistration(2, viewModelUploadErrorData);


                if (viewModelUploadErrorData != null) {
                    // read viewModel.uploadErrorData.getValue()
                    viewModelUploadErrorDataGetValue = viewModelUploadErrorData.getValue();
                }


                // Exactly one of the two is true. With an error, the first button and icon are
                // VISIBLE and the bar is INVISIBLE; with none it is the reverse. A null model or
                // null LiveData counts as no error.
                viewModelUploadErrorDataNotNull = (viewModelUploadErrorDataGetValue) != (null);
                viewModelUploadErrorDataNull = (viewModelUploadErrorDataGetValue) == (null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    // Bits from 0x20 upward exist only in this local copy and record the branch
                    // taken.
                    dirtyFlags |= viewModelUploadErrorDataNotNull ? 0x40L : 0x20L;

                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= viewModelUploadErrorDataNull ? 0x100L : 0x80L;

                }

                // INVISIBLE rather than GONE keeps each view's layout space, so switching between
                // the bar and the error views does not shift the layout.
                errorViewsVisibility = ((viewModelUploadErrorDataNotNull) ? (View.VISIBLE) : View.INVISIBLE);
                progressBarVisibility = ((viewModelUploadErrorDataNull) ? (View.VISIBLE) : View.INVISIBLE);
            }
        }
        // All three visibilities are applied in one step, so after a pass the bar and the error
        // views are never shown together.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.firstButton.setVisibility(errorViewsVisibility);
            this.iconView.setVisibility(errorViewsVisibility);
        }
        // Listeners are attached only on a full rebind; onClick reads mViewModel at tap time, so a
        // later model swap needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstButton.setOnClickListener(mCallback5);
            this.secondButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(View view, final int sourceId) {
        TracksUploadViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;



        // Source id 1 runs the branch that clears uploadError and calls finishPendingUploads, and
        // id 2 posts FALSE. Any other id, or a null model, does nothing.
        if (!(sourceId == 1)) {
            if (sourceId == 2) {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    EventKt.postEvent(viewModel.mutableUploadFinished, Boolean.FALSE);
                }
            }
        } else {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.uploadError.setValue(null);
                viewModel.finishPendingUploads();
            }
        }
    }

}
