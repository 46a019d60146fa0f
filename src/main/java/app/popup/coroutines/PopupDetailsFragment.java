/*
 * Shows the details of a selected popup as a list inside a bottom sheet and routes the user's
 * actions from that list to other screens. The fragment lazily obtains three view models: its own
 * PopupDetailsViewModel, a PopupContainerViewModel shared through the parent fragment, and a
 * SheetViewModel shared through the activity. onCreate hands the container's repository and
 * selection to the details view model and builds the bottom sheet helper. onCreateView binds the
 * layout and list adapter, then subscribes to the details view model's events, sending each one to
 * the container's actions or to a dialog. Draw and scroll listeners are added when the list
 * attaches to the window and removed when it detaches.
 */
package app.popup.coroutines;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.arcgisservices.RelationshipCardinality;
import com.esri.arcgisruntime.arcgisservices.RelationshipRole;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.popup.PopupManager;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.fieldmaps.SwitchObserver;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;

import app.search2.ActionSheetConfig;
import app.search2.ActionSheetInfo;
import solvadex.FeatureUtils;
import solvadex.GeometryUtils;
import app.browse2.BrowseObserver;
import app.databinding.PopupDetailsFragmentBinding;
import app.detail.AttachmentAdapter;
import app.detail.AttachmentsExpressionItem;
import app.detail.FieldsExpressionItem;
import app.detail.PopupElementAdapter;
import app.detail.PopupElementListAdapter;
import app.detail.PopupMediaArgs;
import app.detail.MediaPopupElementItem;
import app.dialog.AlertRequest;
import app.dialog.DialogRequest;
import app.dispatch.LiveDataObserver;
import velmeza.FormObserver;
import app.ui.util.FragmentExtensions;
import app.map.MapUtils;
import app.map.MapViewModel;
import popupui.PopupContainerViewModel;
import popupui.PopupHistory;
import app.popup.related.RelatedRecord;
import app.popup.related.RelatedTable;
import app.dialog.host.EventKt;
import sheet.SheetViewModel;
import app.dialog.host.BaseListAdapter;
import app.challenge.FieldMapsUtils;
import app.util.AppUtils;
import app.soldania.EditorState;
import app.soldania.SoldaNiaTraceOperation;
import app.soldania.UtilityOperation;
import app.viewmodel.ChangeObserver;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * The view models are resolved on first use, not at construction. Parent-scoped and
 * activity-scoped ones can only be read once the fragment is attached.
 */
public final class PopupDetailsFragment extends Fragment {
   
   public static final int DEFAULT_INDEX = 0;
   /**
    * Groups a menu item with the related record chosen for it. Each instance gets its own click
    * observer, built with this holder and the code 19.
    */
   public static final class MenuActionState {
      public MenuItem menuItem;

      public RelatedRecord selectedResult;

      public final LiveDataObserver clickAction;

      public MenuActionState() {
         this.clickAction = new LiveDataObserver(this, 19);
      }
   }

   /**
    * Scoped to the parent fragment's store, so it is shared with the parent and with any sibling
    * that asks the parent for the same class.
    */
   public final Lazy<PopupContainerViewModel> detailsViewModel;
   /**
    * Scoped to the activity; it carries the itemOffscreen flag and the sheet state that
    * onDestroyView clears.
    */
   public final Lazy<SheetViewModel> sheetViewModel;
   public final DetailsDrawListener drawListener;
   /**
    * Adds the draw and scroll listeners to the list's ViewTreeObserver on attach and removes them
    * on detach.
    */
   public final View.OnAttachStateChangeListener attachStateListener;
   /**
    * Scoped to this fragment's own store, so it lasts as long as the fragment and survives view
    * re-creation.
    */
   public final Lazy<PopupDetailsViewModel> popupViewModel;
   /**
    * Created in onCreate and null before it; updateDetailsVisibility does nothing while it or its
    * controller is null.
    */
   public BottomSheetHelper bottomSheetHelper;
   /**
    * Assigned in onCreateView. The attach listener dereferences it without a null check, so it
    * must be set before the list reaches the window.
    */
   public RecyclerView detailsRecyclerView;
   /**
    * Built near the end of onCreateView from the binding and the container's header, which may be
    * null.
    */
   public ScrollChangeListener onScrollChangedListener;
   /**
    * The running navigation to a related record. It is cancelled before a new one starts, so only
    * one such navigation is active at a time.
    */
   public Job pendingJob;
   /**
    * Adapter position whose visibility updateDetailsVisibility reports. While it is null, the
    * offscreen flag is left untouched for expanded sheets.
    */
   public Integer lastPosition;

    /**
     * Only lambdas and lazies are created here, so no view model store or parent lookup happens
     * until a getter is first called.
     */
    public PopupDetailsFragment() {
      Function0<Fragment> parentFragment = () -> this;
      // The owner for this fragment's own view model is the fragment itself. It is wrapped in an
      // unsynchronized lazy.
      Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) parentFragment.invoke());

      // createViewModelLazy takes three producers: the store, the creation extras and the factory.
      // Each asks the owner lazy, so the view model is built in the owner's store on first
      // getValue.
      this.popupViewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(PopupDetailsViewModel.class),
            () -> owner.getValue().getViewModelStore(),
            () -> {
               ViewModelStoreOwner storeOwner = owner.getValue();
               HasDefaultViewModelProviderFactory defaults = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
               CreationExtras extras = defaults != null ? defaults.getDefaultViewModelCreationExtras() : null;

               // An owner without default extras gets the empty extras object instead of null, so
               // creation still has an argument.
               if (extras == null) {
                  extras = CreationExtras.Empty.INSTANCE;
               }

               return extras;
            },
            () -> {
               ViewModelStoreOwner storeOwner = owner.getValue();
               HasDefaultViewModelProviderFactory defaults = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
               ViewModelProvider.Factory factory = defaults != null ? defaults.getDefaultViewModelProviderFactory() : null;
               // If the owner supplies no default factory, this fragment's own default factory is
               // used instead.
               if (factory == null) {
                  factory = PopupDetailsFragment.this.getDefaultViewModelProviderFactory();
               }

               return factory;
            }
      );
      // Resolves the parent fragment for the shared view model. Calling it on a top-level fragment
      // throws IllegalStateException. The message says whether the fragment is unattached (no
      // context) or attached directly to its host.
      Function0<Fragment> parentProducer = () -> {
         PopupDetailsFragment fragment = this;
         Fragment parent = fragment.getParentFragment();
         if (parent == null) {
            if (fragment.getContext() == null) {
               throw new IllegalStateException("Fragment " + fragment + " is not attached to any Fragment or host");
            } else {
               throw new IllegalStateException("Fragment " + fragment + " is not a child Fragment, it is directly attached to " + fragment.getContext());
            }
         } else {
            return parent;
         }
      };
      Lazy<ViewModelStoreOwner> parentOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) parentProducer.invoke());
      // Same three-producer pattern as the fragment-scoped view model. Store, extras and factory
      // all come from the parent, with this fragment's factory as the fallback.
      this.detailsViewModel = FragmentViewModelLazyKt.createViewModelLazy(
         this,
         Reflection.getOrCreateKotlinClass(PopupContainerViewModel.class),
         () -> parentOwner.getValue().getViewModelStore(),
         () -> {
            ViewModelStoreOwner storeOwner = parentOwner.getValue();
            HasDefaultViewModelProviderFactory defaults = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
            CreationExtras extras = defaults != null ? defaults.getDefaultViewModelCreationExtras() : null;
            if (extras == null) {
               extras = CreationExtras.Empty.INSTANCE;
            }

            return extras;
         },
         () -> {
            ViewModelStoreOwner storeOwner = parentOwner.getValue();
            HasDefaultViewModelProviderFactory defaults = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
            ViewModelProvider.Factory factory = defaults != null ? defaults.getDefaultViewModelProviderFactory() : null;
            if (factory == null) {
               factory = PopupDetailsFragment.this.getDefaultViewModelProviderFactory();
            }

            return factory;
         }
      );
      // A single listener instance, so the same object can be removed on detach.
      this.drawListener = new DetailsDrawListener(this);
      this.attachStateListener = new View.OnAttachStateChangeListener() {
         @Override
         public void onViewAttachedToWindow(View view) {
            RecyclerView recyclerView = PopupDetailsFragment.this.detailsRecyclerView;
            // Both listeners go on the list's ViewTreeObserver. That observer fires for the whole
            // window, not only for the list.
            recyclerView.getViewTreeObserver().addOnDrawListener(PopupDetailsFragment.this.drawListener);
            recyclerView = PopupDetailsFragment.this.detailsRecyclerView;
            ViewTreeObserver observer = recyclerView.getViewTreeObserver();
            ScrollChangeListener scrollListener = PopupDetailsFragment.this.onScrollChangedListener;
            observer.addOnScrollChangedListener(scrollListener);
         }

         @Override
         public void onViewDetachedFromWindow(View view) {
            RecyclerView recyclerView = PopupDetailsFragment.this.detailsRecyclerView;
            recyclerView.getViewTreeObserver().removeOnDrawListener(PopupDetailsFragment.this.drawListener);
            recyclerView = PopupDetailsFragment.this.detailsRecyclerView;
            ViewTreeObserver observer = recyclerView.getViewTreeObserver();
            ScrollChangeListener scrollListener = PopupDetailsFragment.this.onScrollChangedListener;
            observer.removeOnScrollChangedListener(scrollListener);
            recyclerView = PopupDetailsFragment.this.detailsRecyclerView;
            // The listener removes itself on detach, so it runs once per view. onCreateView adds
            // it again for each new view.
            recyclerView.removeOnAttachStateChangeListener(this);
         }
      };
      // Every producer reads requireActivity, which throws if the fragment is not attached when
      // the lazy is first used.
      this.sheetViewModel = FragmentViewModelLazyKt.createViewModelLazy(
         this,
         Reflection.getOrCreateKotlinClass(SheetViewModel.class),
         () -> this.requireActivity().getViewModelStore(),
         () -> this.requireActivity().getDefaultViewModelCreationExtras(),
         () -> this.requireActivity().getDefaultViewModelProviderFactory()
      );
   }

   // Opens the single related record directly when the relationship allows it, otherwise shows the related table.
   public static void handleRelationshipUpdate(PopupDetailsFragment fragment, RelatedRecord record) {
      // Events that arrive before the record's properties finish loading are ignored. No table or
      // record is shown for them.
      if (Boolean.TRUE.equals(record.propertiesLoaded.getValue())) {
         Long count = (Long) record.count.getValue();
         boolean openRecord;
         // With an unknown count nothing opens directly and the related table is shown.
         if (count != null) {
            long rows = count.longValue();
            // Trace: count 3 gives openRecord false and shows the table. Count 1 when navigation
            // is not allowed gives true. Count 1 when navigation is allowed gives true only for a
            // one-to-one relationship or the destination side of one-to-many. So a one-to-many
            // record seen from its origin still shows the table.
            if (rows != 1L || fragment.getDetailsViewModel().actions.canNavigate()) {
               if (rows != 1L) {
                  openRecord = false;
               } else {
                  RelatedTable table = record.relatedTable;
                  if (table.getRelationshipInfo().getCardinality() == RelationshipCardinality.ONE_TO_ONE ? rows != 1L
                        : table.getRelationshipInfo().getRole() != RelationshipRole.DESTINATION
                        || table.getRelationshipInfo().getCardinality() != RelationshipCardinality.ONE_TO_MANY || rows != 1L) {
                     openRecord = false;
                  } else {
                     openRecord = true;
                  }
               }
            } else {
               openRecord = true;
            }
         } else {
            openRecord = false;
         }

         if (openRecord) {
            // A previous navigation still in flight is cancelled, so an older record cannot open
            // after this newer one.
            Job job = fragment.pendingJob;
            if (job != null) {
               job.cancel((CancellationException) null);
            }

            ArcGISFeature feature = record.feature;
            // A feature already held by the record opens at once. Otherwise a coroutine on the
            // default dispatcher, tied to the fragment's lifecycle scope, is launched with the
            // record and this fragment, and its job is kept for cancelling.
            if (feature != null) {
               fragment.navigateToFeature(feature);
            } else {
               fragment.pendingJob = BuildersKt.launch(MapUtils.getLifecycleScope(fragment), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new NavigateToFirstRelatedRecordCoroutine(record, fragment, null));
            }
         } else {
            // The table view receives the current selection, location state, unit system and a
            // listener bound to the container view model, so actions taken there report back to
            // it.
            fragment.getDetailsViewModel().actions.showRelatedTable(
                record.relatedTable,
                fragment.getDetailsViewModel().actions.canNavigate(),
                fragment.getDetailsViewModel().popupSelection,
                fragment.getDetailsViewModel().locationState,
                fragment.getDetailsViewModel().unitSystem,
                new PopupActionListener(fragment.getDetailsViewModel())
            );
         }
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // These two assignments must come before onCreateView, which reads popupWrapper for the
      // measure point. onPause reads mainViewModel to find the selection overlay.
      this.getPopupViewModel().mainViewModel = this.getDetailsViewModel().repository;
      this.getPopupViewModel().popupWrapper = this.getDetailsViewModel().popupSelection;
      Lifecycle lifecycle = this.getLifecycle();
      // The peek height dimension is converted to pixels as a float and truncated to int.
      int peekHeight = (int)this.getResources().getDimension(com.esri.fieldmaps.beta.R.dimen.popup_peek_height);
      // The state callback runs on each sheet state change and recomputes the offscreen flag. The
      // trailing 184 is passed through unchanged.
      this.bottomSheetHelper = new BottomSheetHelper(
         lifecycle, FragmentExtensions.findBottomSheetNavController(this),
         Integer.valueOf(peekHeight),
         null, null, null,
         state -> {
            PopupDetailsFragment.this.updateDetailsVisibility();
            return Unit.INSTANCE;
         },
         184
      );
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      PopupDetailsViewModel viewModel = this.getPopupViewModel();
      boolean showQuickLookView = this.getDetailsViewModel().actions.canNavigate();
      PopupDetailsFragmentBinding binding = PopupDetailsFragmentBinding.inflate(inflater, container, false);
      // Binding to the view lifecycle, not the fragment's, stops data binding updates once the
      // view is destroyed.
      binding.setLifecycleOwner(this.getViewLifecycleOwner());
      binding.setViewModel(this.getPopupViewModel());
      RecyclerView recyclerView = binding.detailsRecyclerView;
      this.detailsRecyclerView = recyclerView;
      // Fixed size lets the list skip re-measuring itself when the adapter's contents change.
      recyclerView.setHasFixedSize(true);
      DetailsAdapter adapter = new DetailsAdapter();
      recyclerView.setAdapter(adapter);
      BottomSheetHelper helper = this.bottomSheetHelper;
      // The helper exists only if onCreate ran first. When it does, it is given the list so it can
      // coordinate scrolling with the sheet.
      if (helper != null) {
         recyclerView = this.detailsRecyclerView;
         helper.setRecyclerView(recyclerView);
      }

      this.getDetailsViewModel().getPopupInfoLive().observe(this.getViewLifecycleOwner(), new FormObserver(this, 7));
      // distinctUntilChanged drops repeated equal selections, so the observer runs only when the
      // selected graphic actually changes.
      Transformations.distinctUntilChanged(this.getDetailsViewModel().selectedGraphic).observe(this.getViewLifecycleOwner(), new ChangeObserver(this, 14));
      Transformations.distinctUntilChanged(this.getPopupViewModel().stateLiveData)
            .observe(this.getViewLifecycleOwner(), new LiveDataObserver(this, 18));

      PopupDetailsViewModel detailsModel = this.getPopupViewModel();
      RelationshipsHandler actionProvider = new RelationshipsHandler(this, null);
      // The provider is set through its observable property, which rebuilds the detail items.
      detailsModel.setActionProvider(actionProvider);
      this.getPopupViewModel().popupSource.observe(this.getViewLifecycleOwner(), new SwitchObserver(this, 15));
      // The combined item list is pushed into the adapter by this observer, which is the only
      // feeder of the details list shown here.
      this.getPopupViewModel().getCombinedItemsLive()
            .observe(this.getViewLifecycleOwner(), new BrowseObserver(15, adapter, this));
      LiveData source = this.getPopupViewModel().copyDataResult;
      LifecycleOwner viewOwner = this.getViewLifecycleOwner();
      // Copies a field's title and value to the clipboard, then shows a short snackbar built from
      // the title. With no context, for example after detach, the event is dropped.
      EventKt.observeEvent(source, viewOwner, new Function1<Object, Unit>() {
         @Override
         public Unit invoke(Object value) {
            PopupDetailsViewModel.CopyData copyData = (PopupDetailsViewModel.CopyData) value;
            final Context context = PopupDetailsFragment.this.getContext();
            if (context != null) {
               ClipboardManager clipboard = ContextCompat.getSystemService(context, ClipboardManager.class);
               ClipData clip = ClipData.newPlainText(copyData.title, copyData.data);
               // A missing clipboard service skips the copy, but the confirmation snackbar is
               // still shown.
               if (clipboard != null) {
                  clipboard.setPrimaryClip(clip);
               }
               String formatString = PopupDetailsFragment.this.getString(com.esri.fieldmaps.beta.R.string.copy_snackbar_message_format);
               final String message = String.format(formatString, copyData.title);

               FragmentActivity activity = PopupDetailsFragment.this.getActivity();
               if (activity != null) {
                  // The snackbar is anchored to the activity's content view and is skipped if that
                  // view or the activity is absent.
                  View contentView = FieldMapsUtils.getContentView(activity);
                  if (contentView != null) {
                     Snackbar.make(contentView, message, Snackbar.LENGTH_SHORT).show();
                  }
               }
            }
            return Unit.INSTANCE;
         }

      });
      source = this.getPopupViewModel().quickLookResult;
      viewOwner = this.getViewLifecycleOwner();
      // Each quick look event forwards its item list unchanged to the container's actions.
      EventKt.observeEvent(source, viewOwner, new Function1<Object, Unit>() {
         @Override
         public Unit invoke(Object value) {
            List items = (List) value;
            PopupDetailsFragment.this.getDetailsViewModel().actions.showQuickLook(items);
            return Unit.INSTANCE;
         }
      });
      source = this.getPopupViewModel().attachmentResultLive;
      viewOwner = this.getViewLifecycleOwner();
      // Attachment events open the media carousel with the given arguments.
      EventKt.observeEvent(source, viewOwner, new Function1<Object, Unit>() {
         @Override
         public Unit invoke(Object value) {
            PopupMediaArgs args = (PopupMediaArgs) value;
            PopupDetailsFragment.this.getDetailsViewModel().actions.showCarousel(args);
            return Unit.INSTANCE;
         }
      });
      recyclerView = this.detailsRecyclerView;
      // The scroll listener this callback reads is assigned a few steps below. That is fine,
      // because the view is attached to a window only after onCreateView returns.
      recyclerView.addOnAttachStateChangeListener(this.attachStateListener);
      source = this.getPopupViewModel().summaryTitles;
      viewOwner = this.getViewLifecycleOwner();
      // Each summary event carries a feature that is opened in the editor through
      // navigateToFeature.
      EventKt.observeEvent(source, viewOwner, new Function1<Object, Unit>() {
         @Override
         public Unit invoke(Object value) {
            Feature feature = (Feature) value;
            PopupDetailsFragment.this.navigateToFeature(feature);
            return Unit.INSTANCE;
         }

      });

      source = this.getPopupViewModel().relatedRecordLive;
      viewOwner = this.getViewLifecycleOwner();
      // Related record events go through handleRelationshipUpdate, which decides between opening
      // the record and showing its table.
      EventKt.observeEvent(source, viewOwner, new Function1<Object, Unit>() {
         @Override
         public Unit invoke(Object value) {
            RelatedRecord record = (RelatedRecord) value;
            PopupDetailsFragment.handleRelationshipUpdate(PopupDetailsFragment.this, record);
            return Unit.INSTANCE;
         }
      });

      source = this.getPopupViewModel().zoomLive;
      viewOwner = this.getViewLifecycleOwner();
      EventKt.observeEvent(source, viewOwner, new Function1<Object, Unit>() {
         @Override
         public Unit invoke(Object value) {
            EditorState state = (EditorState) value;
            final PopupDetailsFragment fragment = PopupDetailsFragment.this;
            // A utility operation with exactly one feature opens that feature directly. Zero or
            // several features, or any other state, fall through to the fields editor.
            if (state instanceof UtilityOperation) {
               List<ArcGISFeature> features = ((UtilityOperation) state).features;
               if (features.size() == 1) {
                  fragment.navigateToFeature(features.get(0));
                  return Unit.INSTANCE;
               }
            }

            PopupContainerViewModel.PopupActions actions = fragment.getDetailsViewModel().actions;
            PopupManager popupManager = fragment.getPopupViewModel().getPopupManager();
            // The popup is null when the view model has no popup manager. The editor also receives
            // the repository, location, units and selection, plus a listener bound to this
            // fragment.
            actions.showFieldsEditor(
                  popupManager != null ? popupManager.getPopup() : null,
                  state,
                  fragment.getPopupViewModel().mainViewModel,
                  fragment.getDetailsViewModel().locationState,
                  fragment.getDetailsViewModel().unitSystem,
                  fragment.getDetailsViewModel().popupSelection,
                  new PopupDetailsListener(fragment)
            );
            return Unit.INSTANCE;
         }

      });
      source = this.getPopupViewModel().traceLive;
      viewOwner = this.getViewLifecycleOwner();
      EventKt.observeEvent(source, viewOwner, new Function1<Object, Unit>() {
         @Override
         public Unit invoke(Object value) {
            SoldaNiaTraceOperation operation = (SoldaNiaTraceOperation) value;
            PopupDetailsFragment fragment = PopupDetailsFragment.this;
            PopupContainerViewModel.PopupActions actions = fragment.getDetailsViewModel().actions;
            PopupManager popupManager = fragment.getPopupViewModel().getPopupManager();
            // Trace operations open the attachments action with the current popup, or null when
            // there is no manager, and with a refresh listener bound to this fragment.
            actions.showAttachments(
                  popupManager != null ? popupManager.getPopup() : null,
                  operation,
                  fragment.getDetailsViewModel().locationState,
                  fragment.getDetailsViewModel().unitSystem,
                  fragment.getDetailsViewModel().popupSelection,
                  new PopupRefreshListener(fragment)
            );
            return Unit.INSTANCE;
         }

      });
      source = this.getPopupViewModel().dialogLive;
      viewOwner = this.getViewLifecycleOwner();
      EventKt.observeEvent(source, viewOwner, new Function1<Object, Unit>() {
         @Override
         public Unit invoke(Object value) {
            ActionSheetInfo info = (ActionSheetInfo) value;
            // The event's actions and title become an action sheet configuration. The remaining
            // arguments are null and 4, and the sheet is then shown from this fragment.
            ActionSheetConfig custom = new ActionSheetConfig(info.actions, info.title, null, 4);

            FragmentExtensions.showRecentDefinition(PopupDetailsFragment.this, custom);
            return Unit.INSTANCE;
         }

      });
      source = this.getPopupViewModel().expressionLive;
      viewOwner = this.getViewLifecycleOwner();
      EventKt.observeEvent(source, viewOwner, new Function1<Object, Unit>() {
         @Override
         public Unit invoke(Object value) {
            // The failed expression evaluations are kept in the share action, so choosing share
            // can pass them on. Dismiss and cancel use the shared no-op actions.
            List evaluations = (List) value;

            PopupDetailsFragment fragment = PopupDetailsFragment.this;
            String alertTitle = fragment.getString(com.esri.fieldmaps.beta.R.string.expression_errors_alert_title);
            String alertMessage = fragment.getString(com.esri.fieldmaps.beta.R.string.expression_errors_alert_message);
            String alertShareTitle = fragment.getString(com.esri.fieldmaps.beta.R.string.expression_errors_alert_share_title);
            EmptyAction dismissAction = EmptyAction.INSTANCE;
            ExpressionErrorShareAction action = new ExpressionErrorShareAction(fragment, evaluations);
            UnitAction cancelAction = UnitAction.INSTANCE;
            String okText = fragment.getResources().getString(android.R.string.ok);

            FragmentExtensions.showCustomDialog(fragment, alertTitle, alertMessage, okText, alertShareTitle, dismissAction, action, cancelAction);
            return Unit.INSTANCE;
         }

      });

      source = this.getPopupViewModel().inputPromptLive;
      viewOwner = this.getViewLifecycleOwner();
      EventKt.observeEvent(source, viewOwner, new Function1<Object, Unit>() {
         @Override
         public Unit invoke(Object value) {
            // The request object is passed as is to a single-line text prompt shown from this
            // fragment.
            AppUtils.showSingleLineInputPrompt(PopupDetailsFragment.this, (DialogRequest) value);
            return Unit.INSTANCE;
         }

      });
      source = this.getPopupViewModel().navigationLive;
      viewOwner = this.getViewLifecycleOwner();
      EventKt.observeEvent(source, viewOwner, new Function1<Object, Unit>() {
         @Override
         public Unit invoke(Object value) {
            // The request object is passed as is to an alert prompt.
            AppUtils.showAlertPrompt(PopupDetailsFragment.this, (AlertRequest) value);
            return Unit.INSTANCE;
         }

      });

      source = this.getPopupViewModel().noticeLive;
      viewOwner = this.getViewLifecycleOwner();
      // The event value is ignored; every event shows the same fixed "app not installed" message
      // dialog.
      EventKt.observeEvent(source, viewOwner, new Function1<Object, Unit>() {
         @Override
         public Unit invoke(Object value) {
            PopupDetailsFragment fragment = PopupDetailsFragment.this;
            String alertTitle = fragment.getString(com.esri.fieldmaps.beta.R.string.app_not_installed_error_title);
            String alertMessage = fragment.getString(com.esri.fieldmaps.beta.R.string.app_not_installed_error_message);
            FragmentExtensions.showMessageDialog(fragment, alertTitle, alertMessage, null, null);
            return Unit.INSTANCE;
         }

      });
      // The header is looked up in the activity's top container. If the activity or either view is
      // missing, the scroll listener gets a null header.
      Activity activity = this.getActivity();
      View topLayout;
      if (activity != null) {
         topLayout = (ConstraintLayout) activity.findViewById(com.esri.fieldmaps.beta.R.id.containerTopLayout);
      } else {
         topLayout = null;
      }

      ConstraintLayout header = null;
      if (topLayout != null) {
         header = (ConstraintLayout) topLayout.findViewById(com.esri.fieldmaps.beta.R.id.header);
      }

      this.onScrollChangedListener = new ScrollChangeListener(binding, header);
      PopupDetailsViewModel measureModel = this.getPopupViewModel();
      // Only when the container has an anchor point and the popup's geometry is a polyline is the
      // nearest point on that line found. A null geometry fails the instanceof test and is
      // skipped.
      Point anchorPoint = this.getDetailsViewModel().anchorPoint;
      if (anchorPoint != null) {
         PopupHistory history = measureModel.popupWrapper;
         Geometry geometry = null;
         GeoElement element;
         if (history != null) {
            Popup popup = history.popup;
            if (popup != null) {
               element = popup.getGeoElement();
               if (element != null) {
                  geometry = element.getGeometry();
               }
            }
         }

         if (geometry instanceof Polyline) {
            Point nearest = GeometryUtils.nearestPoint((Polyline) geometry, anchorPoint);
            if (nearest != null) {
               // The measure point is shown in the view model's scope, so the work outlives this
               // view and stops only when the view model is cleared.
               BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(measureModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> DisplayMeasurePointCoroutineKt.DisplayMeasurePointCoroutine(nearest, measureModel, completion));
            }
         }
      }

      View root = binding.getRoot();
      return root;
   }

   @Override
   public void onDestroyView() {
      // Sheet state is cleared before the view goes away, so the next details view starts without
      // stale sheet state.
      this.getSheetViewModel().clearState();
      super.onDestroyView();
   }

   @Override
   public void onPause() {
      // On pause the highlight graphic of the current selection is taken out of the selection
      // overlay. Any missing link in the chain skips the removal.
      GraphicSelection selection = this.getDetailsViewModel().selectedGraphic.getValue();
      if (selection != null) {
         com.esri.fieldmaps.MainViewModel mapViewModel = (com.esri.fieldmaps.MainViewModel) this.getPopupViewModel().mainViewModel;
         if (mapViewModel != null) {
            GraphicsOverlay overlay = mapViewModel.getSelectionOverlay();
            if (overlay != null) {
               List graphics = overlay.getGraphics();
               if (graphics != null) {
                  graphics.remove(selection.graphic);
               }
            }
         }
      }

      super.onPause();
   }

   @Override
   public void onStop() {
      super.onStop();
      // The flag is reset after stopping, so a stopped fragment never leaves the sheet reporting
      // an offscreen item.
      this.getSheetViewModel().itemOffscreen.setValue(Boolean.FALSE);
   }


   public SheetViewModel getSheetViewModel() {
      // The first call creates or fetches the view model from the activity store, so it must run
      // while the fragment is attached.
      return (SheetViewModel)this.sheetViewModel.getValue();
   }

   public PopupContainerViewModel getDetailsViewModel() {
      // The first call resolves the parent fragment and throws if this fragment is not a child
      // fragment.
      return (PopupContainerViewModel)this.detailsViewModel.getValue();
   }

   public PopupDetailsViewModel getPopupViewModel() {
      return (PopupDetailsViewModel)this.popupViewModel.getValue();
   }

   public void navigateToFeature(Feature feature) {
      // Builds a new popup from the feature and the popup definition FeatureUtils finds for it,
      // then opens the editor with the container's current selection.
      this.getDetailsViewModel().actions.showEditor(new Popup(feature, FeatureUtils.getPopupDefinition(feature)), this.getDetailsViewModel().popupSelection);
   }

   // Flags whether the item at lastPosition lies below the bottom of the screen.
   public void updateDetailsVisibility() {
      BottomSheetHelper helper = this.bottomSheetHelper;
      if (helper != null) {
         BottomSheetFragment.BottomSheetController controller = helper.controller;
         if (controller != null) {
            int sheetState = controller.getSheetState();
            // A collapsed or hidden sheet always reports the item as on screen, whatever its
            // position.
            if (sheetState != BottomSheetBehavior.STATE_COLLAPSED && sheetState != BottomSheetBehavior.STATE_HIDDEN) {
               Integer position = this.lastPosition;
               if (position != null) {
                  int pos = position.intValue();
                  MutableLiveData<Boolean> offscreen = this.getSheetViewModel().itemOffscreen;
                  RecyclerView recyclerView = this.detailsRecyclerView;
                  RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(pos);
                  boolean belowScreen;
                  // A missing view holder means the item is not laid out, so it counts as below
                  // the screen.
                  if (holder != null) {
                     Rect visibleRect = new Rect();
                     holder.itemView.getGlobalVisibleRect(visibleRect);
                     // The screen rect comes from the system display metrics. Trace: with a screen
                     // 2000 pixels high, an item whose visible top is 2100 is flagged offscreen,
                     // while one at 1900 is not.
                     Rect screenRect = new Rect(0, 0, Resources.getSystem().getDisplayMetrics().widthPixels,
                           Resources.getSystem().getDisplayMetrics().heightPixels);
                     belowScreen = visibleRect.top > screenRect.bottom;
                  } else {
                     belowScreen = true;
                  }

                  offscreen.setValue(Boolean.valueOf(belowScreen));
               }
            } else {
               this.getSheetViewModel().itemOffscreen.setValue(Boolean.FALSE);
            }
         }
      }
   }

   /**
    * Each item's layout id doubles as its view type, so items that share a layout share view
    * holders.
    */
   public final class DetailsAdapter extends BaseListAdapter<PopupLayoutItem> {
      public DetailsAdapter() {
         // The view lifecycle owner is read at construction, so the adapter must be created inside
         // onCreateView or later.
         super(PopupDetailsFragment.this.getViewLifecycleOwner(), 2);
      }

      @Override
      public int getItemViewType(int position) {
         return this.getItem(position).getLayoutId();
      }

      @Override
      public void onBindViewHolder(BaseListAdapter.BindingViewHolder holder, int position) {
         // Field, attachment and media items each get a fresh nested adapter in binding variable 1
         // before the base class binds the item. Other item types get none.
         PopupLayoutItem item = this.getItem(position);
         PopupDetailsFragment fragment = PopupDetailsFragment.this;

         if (item instanceof FieldsExpressionItem) {
            holder.getBinding().setVariable(1, new PopupElementAdapter(fragment.getViewLifecycleOwner()));
         } else if (item instanceof AttachmentsExpressionItem) {
            holder.getBinding().setVariable(1, new AttachmentAdapter(fragment.getViewLifecycleOwner(), ((AttachmentsExpressionItem) item).getDisplayType()));
         } else if (item instanceof MediaPopupElementItem) {
            holder.getBinding().setVariable(1, new PopupElementListAdapter(fragment.getViewLifecycleOwner(), true));
         }
         super.onBindViewHolder(holder, position);
      }
   }
}
