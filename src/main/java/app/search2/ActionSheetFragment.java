/*
 * Shows a list of actions as a bottom sheet dialog, backed by an ActionSheetViewModel that is
 * created lazily. That view model is built by a factory from the PendingActionSheet in the host
 * activity's view model store, so the host must fill that object before the sheet first reads its
 * view model. onCreateView binds the view model, fills the list, and makes a click on any item
 * dismiss the sheet. Cancelling emits an event on cancelEvents. Dismissal runs the view model's
 * onDismiss handler if one is set.
 */
package app.search2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ActionSheetBinding;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.dialog.host.Event;
import app.dialog.host.EventKt;
import app.dialog.host.BaseListAdapter;


import java.util.Iterator;
import java.util.WeakHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;


import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Fragment that shows a bottom sheet containing several {@link ActionSheetItem} options.
 */
public final class ActionSheetFragment extends BottomSheetDialogFragment {

    public static final ActionSheetFragmentCompanion Companion = new ActionSheetFragmentCompanion();

    public final Lazy viewModel;

    public final MutableLiveData<Event<Unit>> cancelEvents;

    public final MutableLiveData cancelEventsLive;

    /**
     * The view model lives in this fragment's own store, because the owner provider returns this
     * fragment. The factory provider is consulted only when that store holds no
     * ActionSheetViewModel yet, so a recreated fragment keeps the existing one.
     */
    public ActionSheetFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner is computed once without locking, so its first access must not race with
        // another thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        KClass kclass = Reflection.getOrCreateKotlinClass(ActionSheetViewModel.class);
        ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(ownerLazy);
        CreationExtrasProvider creationExtrasProvider = new CreationExtrasProvider(ownerLazy);
        ActionSheetViewModelFactoryProvider actionSheetViewModelFactoryProvider = new ActionSheetViewModelFactoryProvider();
        // Nothing is created here; the view model is first built when onCreateView calls getValue.
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kclass, viewModelStoreProvider, creationExtrasProvider, actionSheetViewModelFactoryProvider);
        MutableLiveData<Event<Unit>> mutableLiveData = new MutableLiveData<>();
        this.cancelEvents = mutableLiveData;
        // Both fields hold the same LiveData object.
        this.cancelEventsLive = mutableLiveData;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root is not attached to the container, because the dialog attaches the view returned
        // by this method.
        ActionSheetBinding actionSheetBinding = ActionSheetBinding.inflate(inflater, container, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(actionSheetBinding, "inflate(inflater, container, false)");
        // With the view lifecycle owner set, LiveData bindings in the layout update only while
        // this view exists.
        actionSheetBinding.setLifecycleOwner(getViewLifecycleOwner());
        Lazy viewModelLazy = this.viewModel;
        actionSheetBinding.setViewModel((ActionSheetViewModel) viewModelLazy.getValue());
        ActionListAdapter actionListAdapter = new ActionListAdapter();
        RecyclerView innerList = actionSheetBinding.innerList;
        innerList.setAdapter(actionListAdapter);
        // One observer is registered for each item, tied to the view lifecycle. A click on any
        // item therefore dismisses the sheet. The observers go away with the view.
        Iterator<ActionSheetItem> it = ((ActionSheetViewModel) viewModelLazy.getValue()).items.iterator();
        while (it.hasNext()) {
            MutableLiveData<Event<Unit>> mutableLiveData = it.next().clickEventLive;
            EventKt.observeEvent(mutableLiveData, getViewLifecycleOwner(), new DismissObserver());
        }
        actionListAdapter.submitList(((ActionSheetViewModel) viewModelLazy.getValue()).items);

        // On tablets, limit the dialog window to the modal bottom sheet width
        Resources resources = getResources();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "resources");
        // isTablet is a resource flag, so only configurations that set it to true resize the
        // window.
        if (resources.getBoolean(R.bool.isTablet)) {
            // Before the list's first layout, or while a layout is pending, resizing waits for the
            // next layout pass. Otherwise it happens at once.
            if (!androidx.core.view.ViewCompat.isLaidOut(innerList) || innerList.isLayoutRequested()) {
                innerList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public final void onLayoutChange(View view, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                        // The listener removes itself first, so the window is resized only once
                        // and not on every later layout.
                        view.removeOnLayoutChangeListener(this);
                        Dialog dialog = ActionSheetFragment.this.getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                // The width comes from a dimension truncated to whole pixels, and
                                // the height fills the screen. A missing dialog or window leaves
                                // the size as it was.
                                window.setLayout((int) ActionSheetFragment.this.getResources().getDimension(R.dimen.modal_bottom_sheet_width), ViewGroup.LayoutParams.MATCH_PARENT);
                            }
                        }
                    }
                });
            } else {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setLayout((int) getResources().getDimension(R.dimen.modal_bottom_sheet_width), ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                }
            }
        }

        View view = actionSheetBinding.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Cancel only emits the event; the handler in the view model runs from onDismiss.
        EventKt.triggerEvent(this.cancelEvents);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The base class finishes dismissing before the handler runs. The handler is null when the
        // PendingActionSheet held none.
        super.onDismiss(dialog);
        kotlin.jvm.functions.Function0<Unit> onDismiss = ((ActionSheetViewModel) this.viewModel.getValue()).onDismiss;
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }

    /**
     * Each row uses the same item layout whatever its position. Construct this only after the view
     * exists, since getViewLifecycleOwner throws before that.
     */
    public final class ActionListAdapter extends BaseListAdapter<ActionSheetItem> {
        public ActionListAdapter() {
            super(ActionSheetFragment.this.getViewLifecycleOwner(), 2);
        }

        @Override
        public final int getItemLayoutId(int position) {
            return R.layout.action_list_item;
        }
    }

    /** Dismisses the sheet whenever an item is clicked. */
    final class DismissObserver extends Lambda implements Function1 {
        DismissObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Unit) o, "it");
            // Dismissing here leads to onDismiss, which in turn calls the view model's handler.
            ActionSheetFragment.this.dismiss();
            return Unit.INSTANCE;
        }
    }

    public static final class ActionSheetFragmentCompanion {
    }

    /** Creates the view model factory from the host activity's {@link PendingActionSheet}. */
    final class ActionSheetViewModelFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
        ActionSheetViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // PendingActionSheet comes from the activity's store, so this sheet reads the object
            // that the host activity filled in.
            KClass kclass = Reflection.getOrCreateKotlinClass(PendingActionSheet.class);
            ActionSheetFragment fragment = ActionSheetFragment.this;
            PendingActionSheet pendingActionSheet = (PendingActionSheet) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, kclass, new ActivityViewModelStoreProvider(fragment), new ActivityStoreProvider(fragment), new DefaultFactoryProvider(fragment)).getValue();
            // The factory reads and resets that object when it creates the view model.
            return new ActionSheetViewModelFactory(pendingActionSheet);
        }
    }
}
