/*
 * Binds one expandable form-group card to a VelmeZaGroupListItem. Five LiveData fields of the item
 * are observed under local slots 0 to 4: message, validation status, expanded state, section title
 * and item list. Each change sets one bit in mDirtyFlags, and executeBindings later reads those
 * bits to refresh only the views tied to them. A tap on the card runs onClick, which toggles
 * expandedState. That change comes back through onFieldChange and a rebind, which shows or hides
 * the item list, swaps the arrow icon and changes the header padding.
 */
package app.databinding4;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.dialog.host.EventKt;
import app.dialog.host.ListAdapterBase;
import app.databinding3.BaseCardBinding;
import app.editing.VelmeZaAdapter;
import app.editing.FormAdapterAttachListener;
import kotlin.jvm.internal.Intrinsics;
import callback.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import app.utils.MapUtils;
import velmeza.VelmeZaGroupListItem;
import velmeza.TextBoxListItemViewModel;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Expandable Form Groups
 */
public final class ExpandableCardBinding extends BaseCardBinding implements ClickListener.ClickCallback {
    /**
     * Bits 0x1 to 0x10 mark the five LiveData fields in slot order, 0x20 a new view model and 0x40
     * a full rebind. The initial all-ones value is replaced by 0x40 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and attached to cardView only during a full rebind.
     */
    @Nullable
    public final ClickListener mCallback4;
    @NonNull
    public final MaterialCardView cardView;

    /**
     * mapBindings collects the 8 bound views under root into an array by binding index, and the
     * private constructor unpacks that array by position.
     */
    public ExpandableCardBinding(@NonNull final DataBindingComponent bindingComponent,
                                 @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ExpandableCardBinding(final DataBindingComponent bindingComponent,
                                  final View root,
                                  final Object[] bindings) {
        // Array positions decide which view lands in which BaseCardBinding field; index 0 is kept
        // here as cardView because the base constructor takes only the other seven.
        super(bindingComponent, root
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[7]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
        );
        this.groupNameView.setTag(null);
        this.expandIcon.setTag(null);
        ((RecyclerView) this.itemsView).setTag(null);
        ((ConstraintLayout) this.headerView).setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.messageView.setTag(null);
        ((TextView) this.titleView).setTag(null);
        ((ImageView) this.iconView).setTag(null);
        // Tagging the root with this binding under R.id.dataBinding lets the data binding library
        // find the binding again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the card click handled in onClick.
        mCallback4 = new ClickListener(this, 1);
        // Marks everything dirty with 0x40, so the first executeBindings fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including the 0x40 from construction, means the views still lag behind the
        // model.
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
        // Only variable id 2 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (2 == variableId) {
            // The variable must be a VelmeZaGroupListItem or null; any other type throws
            // ClassCastException here.
            this.mViewModel = (VelmeZaGroupListItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            // Observers of this binding learn that variable 2 changed, and requestRebind schedules
            // an executeBindings that consumes the 0x20 bit.
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // message, 1 status, 2 expanded state, 3 sections, 4 items. Each handler maps its slot to
        // bit 0x1, 0x2, 0x4, 0x8 or 0x10 in that order. An unknown slot returns false, so no
        // rebind is asked for.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessageLiveData((LiveData<?>) object, fieldId);
            case 1:
                return onChangeViewModelStatusLiveData((LiveData<?>) object, fieldId);
            case 2:
                return onChangeViewModelExpandedState((MutableLiveData<?>) object, fieldId);
            case 3:
                return onChangeViewModelSectionsLiveData((LiveData<?>) object, fieldId);
            case 4:
                return onChangeViewModelItemsLiveData((LiveData<?>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMessageLiveData(final LiveData<?> ViewModelMessageLiveData, final int fieldId) {
        // Only fieldId 0 marks the message dirty and returns true; any other field id is ignored.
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

    private boolean onChangeViewModelStatusLiveData(final LiveData<?> ViewModelStatusLiveData, final int fieldId) {
        // Same pattern as the message handler, using bit 0x2 for the validation status.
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

    private boolean onChangeViewModelExpandedState(final MutableLiveData<?> ViewModelExpandedState, final int fieldId) {
        // Bit 0x4 drives the list visibility, arrow icon and header padding, and, through mask
        // 0x65, the message and group-name visibility as well.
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

    private boolean onChangeViewModelSectionsLiveData(final LiveData<?> ViewModelSectionsLiveData, final int fieldId) {
        // Bit 0x8 for the section title text.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelItemsLiveData(final LiveData<?> ViewModelItemsLiveData, final int fieldId) {
        // Bit 0x10 for the item list.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Bits are copied and cleared under the lock, so LiveData changes that arrive while views
        // are being updated set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read below goes through this local; a null view model leaves each LiveData null,
        // so its value stays at the default declared below.
        VelmeZaGroupListItem viewModel = (VelmeZaGroupListItem) mViewModel;
        float headerViewResourcesGetDimensionExpandedExpandedCollapsed = 0;
        java.lang.String viewModelGroupName = null;
        java.lang.String viewModelMessageLiveDataGetValue = null;
        boolean viewModelGroupNameIsEmpty = false;
        boolean messageLiveDataIsEmpty = false;
        int messageViewColorWarningMessageViewColorError = 0;
        int iconViewColorWarningIconViewColorError = 0;
        int iconViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> viewModelExpandedState = null;
        java.lang.Boolean viewModelExpandedStateGetValue = null;
        // Branch bit used for the collapsed case; it is replaced by 0x400000 when the group is
        // expanded.
        long expandedFlag = 0x200000L;
        int itemsViewVISIBLEGONE = 0;
        java.lang.String viewModelSectionsLiveDataGetValue = null;
        Drawable expandIconDrawable = null;
        List viewModelItemsLiveDataGetValue = null;

        // 0x7f covers every model bit. The inner masks pick the groups: 0x65 for message and
        // group-name visibility (message, expanded, model, full), 0x62 for status, 0x64 for
        // expanded state, 0x68 for sections and 0x70 for items.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x65L) != 0) {
                LiveData<String> viewModelMessageLiveData = null;
                if (viewModel != null) {
                    // read viewModel.messageLiveData
                    viewModelMessageLiveData = viewModel.messageLiveData;
                    // read viewModel.groupName
                    viewModelGroupName = viewModel.groupName;
                }
                // Registering under slot 0 attaches the observer to the current message LiveData,
                // or drops it when that is null, so later message changes arrive as onFieldChange
                // with slot 0.
                updateLiveDataRegistration(0, viewModelMessageLiveData);


                if (viewModelMessageLiveData != null) {
                    // read viewModel.messageLiveData.getValue()
                    viewModelMessageLiveDataGetValue = viewModelMessageLiveData.getValue();
                }


                // TextUtils.isEmpty treats null and "" alike, so a missing name and an empty one
                // take the same branch.
                viewModelGroupNameIsEmpty = TextUtils.isEmpty(viewModelGroupName);
                if ((dirtyFlags & 0x65L) != 0) {
                    // Bits from 0x80 upward exist only in this local copy and record which branch
                    // was taken; 0x80000 (name present) and 0x800 (message present) are tested
                    // again further down.
                    dirtyFlags |= viewModelGroupNameIsEmpty ? 0x100000L : 0x80000L;

                }
                messageLiveDataIsEmpty = TextUtils.isEmpty(viewModelMessageLiveDataGetValue);
                if ((dirtyFlags & 0x65L) != 0) {
                    dirtyFlags |= messageLiveDataIsEmpty ? 0x1000L : 0x800L;

                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<VelmeZaGroupListItem.ValidationState> viewModelStatusLiveData = null;
                VelmeZaGroupListItem.ValidationState viewModelStatusLiveDataValue = null;
                if (viewModel != null) {
                    // read viewModel.statusLiveData
                    viewModelStatusLiveData = viewModel.statusLiveData;
                }
                updateLiveDataRegistration(1, viewModelStatusLiveData);


                if (viewModelStatusLiveData != null) {
                    // read viewModel.statusLiveData.getValue()
                    viewModelStatusLiveDataValue = viewModelStatusLiveData.getValue();
                }


                // Only Warning picks the warning colour; Error, None and a null status all fall to
                // color_error. The None test is an inequality, so a null status also makes the
                // icon VISIBLE, tinted with color_error.
                boolean viewModelStatusLiveDataFormFormGroupListItemValidationStateWarning = viewModelStatusLiveDataValue == VelmeZaGroupListItem.ValidationState.Warning;
                boolean viewModelStatusLiveDataFormFormGroupListItemValidationStateNone = viewModelStatusLiveDataValue != VelmeZaGroupListItem.ValidationState.None;
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModelStatusLiveDataFormFormGroupListItemValidationStateWarning) {
                        dirtyFlags = dirtyFlags | 0x100L | 0x4000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    dirtyFlags |= viewModelStatusLiveDataFormFormGroupListItemValidationStateNone ? 0x10000000L : 0x8000000L;

                }

                if (viewModelStatusLiveDataFormFormGroupListItemValidationStateWarning) {
                    // Colours are resolved from resources on each status change, once for the
                    // message text and once for the icon tint.
                    messageViewColorWarningMessageViewColorError = getColorFromResource(messageView, R.color.color_warning);
                } else {
                    messageViewColorWarningMessageViewColorError = getColorFromResource(messageView, R.color.color_error);
                }
                if (viewModelStatusLiveDataFormFormGroupListItemValidationStateWarning) {
                    iconViewColorWarningIconViewColorError = getColorFromResource((ImageView) iconView, R.color.color_warning);
                } else {
                    iconViewColorWarningIconViewColorError = getColorFromResource((ImageView) iconView, R.color.color_error);
                }
                iconViewVISIBLEViewGONE = ((viewModelStatusLiveDataFormFormGroupListItemValidationStateNone) ? (View.VISIBLE) : View.GONE);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.expandedState
                    viewModelExpandedState = viewModel.expandedState;
                }
                updateLiveDataRegistration(2, viewModelExpandedState);


                if (viewModelExpandedState != null) {
                    // read viewModel.expandedState.getValue()
                    viewModelExpandedStateGetValue = viewModelExpandedState.getValue();
                }


                // safeUnbox turns a null Boolean into false, so an unset expanded state binds as
                // collapsed.
                boolean viewModel$expandedGetValue1 = safeUnbox(viewModelExpandedStateGetValue);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel$expandedGetValue1) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x10000L | 0x400000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x8000L | 0x200000L;
                    }
                }

                itemsViewVISIBLEGONE = ((viewModel$expandedGetValue1) ? (View.VISIBLE) : View.GONE);
                // An expanded group shows the expand-less arrow and a collapsed one the
                // expand-more arrow; the list is VISIBLE only while expanded.
                expandIconDrawable = ((viewModel$expandedGetValue1) ? (AppCompatResources.getDrawable(expandIcon.getContext(), R.drawable.ic_round_expand_less_24)) : (AppCompatResources.getDrawable(expandIcon.getContext(), R.drawable.ic_round_expand_more_24)));
                // The header's bottom padding comes from one of two dimensions chosen by the same
                // flag; later only the bottom edge changes and the other three paddings are kept.
                headerViewResourcesGetDimensionExpandedExpandedCollapsed = ((ConstraintLayout) headerView).getResources().getDimension((viewModel$expandedGetValue1) ? R.dimen.form_group_expanded_title : R.dimen.form_group_collapsed_title);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<String> viewModelSectionsLiveData = null;
                if (viewModel != null) {
                    // read viewModel.sectionsLiveData
                    viewModelSectionsLiveData = viewModel.sectionsLiveData;
                }
                updateLiveDataRegistration(3, viewModelSectionsLiveData);


                if (viewModelSectionsLiveData != null) {
                    // read viewModel.sectionsLiveData.getValue()
                    viewModelSectionsLiveDataGetValue = viewModelSectionsLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<? extends List<?>> viewModelItemsLiveData = null;
                if (viewModel != null) {
                    // read viewModel.itemsLiveData
                    viewModelItemsLiveData = viewModel.itemsLiveData;
                }
                updateLiveDataRegistration(4, viewModelItemsLiveData);


                if (viewModelItemsLiveData != null) {
                    // read viewModel.itemsLiveData.getValue()
                    viewModelItemsLiveDataGetValue = viewModelItemsLiveData.getValue();
                }
            }
        }
        // collapsed, later also set when the group name is empty
        boolean hideGroupName;
        // Runs only when the name (0x80000) or the message (0x800) is non-empty, and both bits are
        // set only inside the 0x65 block. If both are empty, hideGroupName stays false here.
        if ((dirtyFlags & 0x80800L) != 0) {
            if (viewModel != null) {
                // read viewModel.expandedState
                viewModelExpandedState = viewModel.expandedState;
            }
            updateLiveDataRegistration(2, viewModelExpandedState);
            // Prefers the live value, falls back to the value read earlier when the LiveData is
            // null, and treats null as false.
            boolean expanded = safeUnbox(viewModelExpandedState != null ? viewModelExpandedState.getValue() : viewModelExpandedStateGetValue);
            if ((dirtyFlags & 0x64L) != 0) {
                long flags;
                if (expanded) {
                    flags = dirtyFlags | 0x400L | 0x10000L;
                    expandedFlag = 0x400000L;
                } else {
                    flags = dirtyFlags | 0x200L | 0x8000L;
                }
                dirtyFlags = flags | expandedFlag;
            }
            hideGroupName = !expanded;
        } else {
            hideGroupName = false;
        }
        int messageViewVISIBLEViewGONE;
        // Worked case: with message "x" and the group expanded, hideGroupName is false, so
        // hideMessage is false and the message is VISIBLE. With the same message collapsed,
        // hideMessage is true and the message is GONE. A null or empty message is GONE either way.
        if ((dirtyFlags & 0x65L) != 0) {
            boolean hideMessage;
            if (messageLiveDataIsEmpty) {
                hideMessage = true;
            } else {
                hideMessage = hideGroupName;
            }
            // An empty name forces hideGroupName to true only after hideMessage has used the
            // collapsed-only value, so an empty name never hides the message.
            if (viewModelGroupNameIsEmpty) {
                hideGroupName = true;
            }
            if ((dirtyFlags & 0x65L) != 0) {
                dirtyFlags |= hideMessage ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x65L) != 0) {
                dirtyFlags |= hideGroupName ? 0x1000000L : 0x800000L;
            }
            messageViewVISIBLEViewGONE = ((hideMessage) ? (View.GONE) : View.VISIBLE);
        } else {
            messageViewVISIBLEViewGONE = 0;
            hideGroupName = false;
        }
        // 0x800000 is set only when hideGroupName ended false. In that case the name view is
        // hidden unless the message is exactly "", because a null or non-empty message both yield
        // true. Example: expanded, name "A", message "x" gives true and the name is GONE; message
        // "" gives false and the name is VISIBLE.
        boolean hideGroupNameView = (dirtyFlags & 0x800000L) != 0 ? !(viewModelMessageLiveDataGetValue != null ? viewModelMessageLiveDataGetValue.isEmpty() : false) : false;
        int groupNameViewVISIBLEViewGONE;
        if ((dirtyFlags & 0x65L) != 0) {
            if (hideGroupName) {
                hideGroupNameView = true;
            }
            if ((dirtyFlags & 0x65L) != 0) {
                dirtyFlags |= hideGroupNameView ? 0x4000000L : 0x2000000L;
            }
            groupNameViewVISIBLEViewGONE = ((hideGroupNameView) ? (View.GONE) : View.VISIBLE);
        } else {
            groupNameViewVISIBLEViewGONE = 0;
        }
        // groupName is a plain field with no observer, so its text refreshes only on a new view
        // model or a full rebind (0x60).
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.groupNameView, viewModelGroupName);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            // Both visibilities are applied together whenever the message, expanded state, model
            // or full-rebind bit is set.
            this.groupNameView.setVisibility(groupNameViewVISIBLEViewGONE);
            this.messageView.setVisibility(messageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.expandIcon.setImageDrawable(expandIconDrawable);
            ((RecyclerView) this.itemsView).setVisibility(itemsViewVISIBLEGONE);
            View header = (ConstraintLayout) this.headerView;
            // Converts the float dimension to a whole pixel size before it is set as the bottom
            // padding.
            int intValue = ViewBindingAdapter.pixelsToDimensionPixelSize(headerViewResourcesGetDimensionExpandedExpandedCollapsed);
            header.setPadding(header.getPaddingLeft(), header.getPaddingTop(), header.getPaddingRight(), intValue);
        }
        // An existing VelmeZaAdapter is reused through submitList. Otherwise a new one is
        // created with the fragment's view lifecycle owner if the list is attached; if not,
        // creation waits for attach through FormAdapterAttachListener.
        if ((dirtyFlags & 0x70L) != 0) {
            RecyclerView recyclerView = (RecyclerView) this.itemsView;
            // The items value must be non-null here; Intrinsics.checkNotNullParameter throws
            // otherwise.
            Intrinsics.checkNotNullParameter(recyclerView, "<this>");
            Intrinsics.checkNotNullParameter(viewModelItemsLiveDataGetValue, "items");
            RecyclerView.Adapter rvAdapter = recyclerView.getAdapter();
            // Only a VelmeZaAdapter is reused; an adapter of any other type is treated as absent.
            ListAdapter dispatchAdapter = rvAdapter instanceof VelmeZaAdapter ? (VelmeZaAdapter) rvAdapter : null;
            if (dispatchAdapter != null) {
                dispatchAdapter.submitList(viewModelItemsLiveDataGetValue);
            } else {
                if (androidx.core.view.ViewCompat.isAttachedToWindow(recyclerView)) {
                    // findFragment needs the RecyclerView to sit inside a fragment's view; the new
                    // adapter receives that fragment's view lifecycle owner.
                    ListAdapter newAdapter = new VelmeZaAdapter(androidx.fragment.app.FragmentManager.findFragment(recyclerView).getViewLifecycleOwner());
                    recyclerView.setAdapter(newAdapter);
                    newAdapter.submitList(viewModelItemsLiveDataGetValue);
                } else {
                    // set the adapter once the list is attached
                    recyclerView.addOnAttachStateChangeListener(new FormAdapterAttachListener(recyclerView, recyclerView, viewModelItemsLiveDataGetValue));
                }
            }
        }
        // The card listener is set only on a full rebind. onClick reads mViewModel when
        // clicked.
        if ((dirtyFlags & 0x40L) != 0) {
            this.cardView.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The message text follows its own bit or a model change, independently of its
            // visibility.
            TextViewBindingAdapter.setText(this.messageView, viewModelMessageLiveDataGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Text colour, icon visibility and icon tint all come from the single status value
            // read above.
            this.messageView.setTextColor(messageViewColorWarningMessageViewColorError);
            ((ImageView) this.iconView).setVisibility(iconViewVISIBLEViewGONE);
            androidx.core.widget.ImageViewCompat.setImageTintList((ImageView) this.iconView, android.content.res.ColorStateList.valueOf(iconViewColorWarningIconViewColorError));
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.titleView, viewModelSectionsLiveDataGetValue);
            // The title's content description mirrors the section text and is applied on API level
            // 4 and above.
            if (getBuildSdkInt() >= 4) {
                ((TextView) this.titleView).setContentDescription(viewModelSectionsLiveDataGetValue);
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 is part of every mask, so it alone refreshes every
            // view and covers any pending bits.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Neither view nor sourceId is consulted; the card's listener is the only one routed here.
     */
    @Override
    public final void onClick(View view, final int sourceId) {
        VelmeZaGroupListItem viewModel = (VelmeZaGroupListItem) mViewModel;
        // Example: a stored false gives expand = true, while true or null gives false, so a group
        // with a null state stays collapsed after a tap.
        boolean expand = true;

        if (viewModel != null) {
            MutableLiveData<Boolean> expandedState = viewModel.expandedState;
            // expands only when the group is collapsed
            Boolean expandedValue = expandedState.getValue();
            if (expandedValue == null || expandedValue) {
                expand = false;
            }

            // Before collapsing, the first TextBoxListItemViewModel in viewModel.items whose
            // focusState is TRUE has its pickerEvents triggered. At most one field is notified,
            // and none when no field has focus.
            if (!expand) {
                // items.filterIsInstance<TextBoxListItemViewModel>().firstOrNull { it.focusState.value == true }
                java.lang.Iterable items = (java.lang.Iterable) viewModel.items;
                ArrayList<Object> textBoxItems = new ArrayList<>();
                for (Object item : items) {
                    if (item instanceof TextBoxListItemViewModel) {
                        textBoxItems.add(item);
                    }
                }
                TextBoxListItemViewModel activeField = null;
                for (Object item : textBoxItems) {
                    // Intrinsics.areEqual matches only Boolean.TRUE, so null and false focus
                    // states are skipped.
                    if (Intrinsics.areEqual(((TextBoxListItemViewModel) item).focusState.getValue(), Boolean.TRUE)) {
                        activeField = (TextBoxListItemViewModel) item;
                        break;
                    }
                }
                if (activeField != null) {
                    EventKt.triggerEvent(activeField.pickerEvents);
                }
            }
            // The new value feeds back through onFieldChange slot 2, so the visible expand or
            // collapse happens on the next executeBindings, not here; setValue must be called on
            // the main thread.
            expandedState.setValue(expand);
        }
    }

}
