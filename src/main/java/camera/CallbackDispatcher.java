/*
 * Routes several unrelated callback interfaces through one object, where the target is the object
 * each callback acts on and the kind picks a branch inside the methods that switch on it.
 * attachCompleter, onMenuItemClick and onActivityResult each cast target to the type their chosen
 * branch expects, so a kind must be paired with a target of the matching type or the cast fails
 * with ClassCastException. The remaining callbacks ignore kind and always cast target to one fixed
 * type. Most branches end by handing work to a view model, coroutine, executor or navigation,
 * rather than finishing it here.
 */
package camera;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.LiveData;

import com.esri.arcgisruntime.internal.io.handler.request.o_2;
import com.esri.arcgisruntime.location.IndoorsLocationDataSource;
import com.esri.arcgisruntime.portal.PortalUser;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.markup.SharePortalItemFragment;
import com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceDetailFragment;
import com.esri.fieldmaps.profile.LogsFragment;
import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;
import com.esri.mapping.MapFragment;


import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.browse.BrowseFragment;
import app.browse.PopupMenuDefinition;

import markup.MarkupShareRequestViewModel;
import markup.PortalGroupItem;
import markup.SharePortalActivityStoreGetter;
import markup.SharePortalFactoryGetter;
import markup.SharePortalItemInfo;
import markup.SharePortalItemViewModel;
import markup.SharePortalViewModelStoreProvider;
import markup.SubtitleItem;
import markup.TitleItem;

import app.tracking2.LocationProviderDataSource;

import kotlin.collections.EmptyList;

import app.dispatch.CameraControlTask;

import app.profile.GpxSimulatedGpsDeviceViewModel;
import app.profile.GpxSimulatedGpsFileUriCoroutine;
import app.profile.ShareLogsCoroutine;


import app.editing.EditFeatureAttachmentsItem;


import kotlin.jvm.internal.Intrinsics;

import logging.GestureCallback;
import logging.Logger;

import app.dialog.host.EventKt;

/** Dispatches several callback interfaces to a handler chosen by {@link #kind}. */
public final class CallbackDispatcher
  implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, o_2.b_2, com.esri.arcgisruntime.internal.location.indoors.d_2.c_2,
    PopupMenu.OnDismissListener, androidx.activity.result.ActivityResultCallback, Toolbar.OnMenuItemClickListener, PopupMenu.OnMenuItemClickListener, com.google.android.gms.tasks.OnCompleteListener {
  /**
   * Chooses the branch: 0 versus any other value in attachCompleter; 4, 6, 8 or any other value in
   * onMenuItemClick; 5 versus any other value in onActivityResult.
   */
  public final int kind;

  /**
   * Stored untyped and cast only when a callback fires, so a mismatch surfaces at that moment, not
   * at construction.
   */
  public final Object target;

  /**
   * Takes the target before the kind, the reverse of InitCallback's argument order.
   */
  public CallbackDispatcher(Object target,int kind){
    this.kind=kind;
    this.target=target;
  }

  @Override
  public final void a(o_2.a_2 listener) {
    // Ignores kind and passes the cast target and the listener straight through.
    com.esri.arcgisruntime.internal.security.j_2.d(
      (com.esri.arcgisruntime.internal.security.j_2) this.target, listener);
  }

  @Override
  public final void a(Calendar calendar, List list) {
    // Ignores kind and forwards calendar and list unchanged with the cast target.
    IndoorsLocationDataSource.i((IndoorsLocationDataSource) this.target, calendar, list);
  }

  @Override
  public final String attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
    // Kind 0 expects a Camera2CameraControl; every other kind treats target as a ListenableFuture. The
    // returned string only labels the future.
    int i = this.kind;
    Object obj = this.target;
    switch (i) {
      case 0:
        Camera2CameraControl camera2CameraControl = (Camera2CameraControl) obj;
        // getClass() throws NullPointerException on a null control before any task is queued.
        camera2CameraControl.getClass();
        // The completer is not completed here; it goes to the task run on the control's own
        // executor, so the future resolves later on that executor.
        camera2CameraControl.executor.execute(new CameraControlTask(2, camera2CameraControl, completer));
        return "addCaptureRequestOptions";
      default:
        com.google.common.util.concurrent.ListenableFuture future = (com.google.common.util.concurrent.ListenableFuture) obj;
        // The string returned below includes the future's toString(), so it names the wrapped
        // future.
        c0.f.e(false, future, completer, app.executors.ExecutorHelpers.defaultExecutor());
        return "nonCancellationPropagating[" + future + "]";
    }
  }

  @Override
  public final void onComplete(Task result) {
    // Ignores kind; the task is only null-checked and its outcome never inspected, so updates are
    // requested whether the task succeeded or failed.
    LocationProviderDataSource motionTrackerWithFusedClient =
      (LocationProviderDataSource) target;
    LocationProviderDataSource.Companion companion =
      LocationProviderDataSource.Companion;
    Intrinsics.checkNotNullParameter(motionTrackerWithFusedClient, "this$0");
    Intrinsics.checkNotNullParameter(result, "it");
    // Passing the main looper means the location callback is invoked on the main thread.
    Looper mainLooper = Looper.getMainLooper();
    motionTrackerWithFusedClient.fusedClient.requestLocationUpdates(
      motionTrackerWithFusedClient.locationRequest,
      motionTrackerWithFusedClient.locationCallback,
      mainLooper);
  }

  @Override
  public final void onDismiss(PopupMenu menu) {
    // Ignores kind; dismissing the popup always drops the fragment's appBarHelper reference.
    MapFragment mapFragment = (MapFragment) target;
    MapFragment.Companion companion = MapFragment.Companion;
    Intrinsics.checkNotNullParameter(mapFragment, "this$0");
    mapFragment.appBarHelper = null;
  }

  /**
   * Returns true only on the paths that consume the click; every other path returns false, so the
   * menu treats the click as not handled.
   */
  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    int i;
    boolean handled=false;
    int kind=this.kind;
    Object target2=this.target;
    SharePortalItemInfo sharePortalItemInfoHolder=null;
    switch (kind){
      case 4:
        PopupMenuDefinition popupMenuDefinition = (PopupMenuDefinition)target2;
        int browseValue = BrowseFragment.defaultValue;
        Intrinsics.checkNotNullParameter(popupMenuDefinition, "$menuDefinition");
        // The menu item id is used as an index into items, so ids must equal list positions: id 2
        // runs the third item's action, and an id past the end throws IndexOutOfBoundsException.
        popupMenuDefinition.items.get(item.getItemId()).action.invoke();
        return true;
      case 6:
        int shareFlag=SharePortalItemFragment.defaultFlag;
        SharePortalItemFragment fragment = (SharePortalItemFragment) target2;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Any item other than the OK item skips to the break and returns false.
        if (item.getItemId() == R.id.share_portal_item_ok) {
          SharePortalItemViewModel value = (SharePortalItemViewModel) fragment.sharePortalViewModel.getValue();
          PortalUser portalUser = value.user;
          // Without a signed-in user no share info is built and the click falls through to false.
          if (portalUser != null) {
            List<Object> itemList = value.items.getValue();
            // A list that has no value yet falls back to an empty list.
            Iterable items = (Iterable) (itemList == null ? EmptyList.INSTANCE : itemList);
            ArrayList arrayList = new ArrayList();
            for (Object obj : items) {
              if (obj instanceof TitleItem) arrayList.add(obj);
            }
            // Only the first TitleItem counts; a missing item, missing LiveData or unset value all
            // read as not selected.
            TitleItem titleItem = (TitleItem) kotlin.collections.CollectionsKt.firstOrNull(arrayList);
            LiveData titleChecked;
            Boolean titleSelected;
            if (titleItem == null || (titleChecked = titleItem.expanded) == null || (titleSelected = (Boolean) titleChecked.getValue()) == null) {
              titleSelected = Boolean.FALSE;
            }
            arrayList = new ArrayList<>();
            for (Object obj : items) {
              if (obj instanceof SubtitleItem) arrayList.add(obj);
            }
            // Same rule for the first SubtitleItem: absent at any step means false.
            SubtitleItem subtitleItem = (SubtitleItem) kotlin.collections.CollectionsKt.firstOrNull(arrayList);
            LiveData subtitleChecked;
            Boolean subtitleSelected;
            if (subtitleItem == null || (subtitleChecked = subtitleItem.expanded) == null || (subtitleSelected = (Boolean) subtitleChecked.getValue()) == null) {
              subtitleSelected = Boolean.FALSE;
            }
            ArrayList portalGroupItemList = new ArrayList<>();
            for (Object obj : items) {
              if (obj instanceof PortalGroupItem) portalGroupItemList.add(obj);
            }
            arrayList = new ArrayList<>();
            // areEqual against TRUE treats a null or false expanded value as not selected, so only
            // groups explicitly set to true are shared.
            for (Object obj : portalGroupItemList) {
              if (Intrinsics.areEqual(((PortalGroupItem) obj).expanded.getValue(), Boolean.TRUE)) arrayList.add(obj);
            }
            // The source list is a collection, so its size is used as the capacity and the default
            // of 10 does not apply.
            ArrayList groupList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (PortalGroupItem portalGroupItem : (ArrayList<PortalGroupItem>) arrayList) {
                groupList.add(portalGroupItem.group);
            }
            String title = value.getTitleLiveData().getValue();
            // A missing title becomes an empty string so the info object always gets a non-null
            // title.
            if (title == null) title = "";
            sharePortalItemInfoHolder = new SharePortalItemInfo(portalUser, title, titleSelected, subtitleSelected, groupList);
          }
          if (sharePortalItemInfoHolder != null) {
            // Resolves the view model through the fragment's own store, activity store and factory
            // getters, then posts the gathered info as an event on its results.
            MarkupShareRequestViewModel markupViewModel = (MarkupShareRequestViewModel) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MarkupShareRequestViewModel.class), new SharePortalViewModelStoreProvider(fragment), new SharePortalActivityStoreGetter(fragment), new SharePortalFactoryGetter(fragment)).getValue();
            EventKt.postEvent(markupViewModel.results, sharePortalItemInfoHolder);
            return true;
          }
        }
        break;
      case 8:
        LogsFragment fragment2 = (LogsFragment)target2;
        int logsIndex = LogsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        i = item.getItemId();
        if (i==R.id.clear) {
          // Calling getClass() fetches the view model and throws on null before clearing starts.
          fragment2.getViewModel().getClass();
          // Clearing runs on the logger's scope, so it is not tied to this fragment's lifecycle.
          kotlinx.coroutines.BuildersKt.launch(Logger.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GestureCallback(null));
          return true;
        } else if (i==R.id.share) {
          // Sharing runs in the fragment's lifecycleScope, so it is cancelled if the fragment's
          // lifecycle is destroyed first.
          kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShareLogsCoroutine(fragment2, null));
          return true;
        }
        break;
      default:
        // Every kind other than 4, 6 and 8 lands here and treats target as the extent picker.
        ExtentPickerFragment extentFragment = (ExtentPickerFragment)target2;
        int extentIndex=ExtentPickerFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(extentFragment, "this$0");
        int itemId2 = item.getItemId();
        if (itemId2==R.id.done) {
          // Only signals completion through the view model; whatever observes doneRequested does
          // the actual work.
          extentFragment.getViewModel().doneRequested.setValue(Boolean.TRUE);
          return true;
        } else if (itemId2==R.id.next) {
          // Moves to the transformation picker using the action declared for this fragment.
          androidx.navigation.fragment.NavHostFragment.findNavController(extentFragment).navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_extentPickerFragment_to_TransformationPickerFragment));
          return true;
        }
        break;
    }
    // Still false here, because each handled case returns true directly.
    return handled;
  }

  @Override
  public final void onActivityResult(Object obj) {
    int kind = this.kind;
    Object target = this.target;
    switch (kind) {
      case 5:
        // Kind 5 handles a result carrying a video for the feature being edited.
        EditFeatureFragment editFragment = (EditFeatureFragment)target;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult)obj;
        int editValue = EditFeatureFragment.ZERO_CODE;
        Intrinsics.checkNotNullParameter(editFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "result");
        // A cancelled result, a result with no URI, or a view model with no attachments item all
        // leave the attachments unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
          Intent intent = result.getData();
          Uri data = intent != null ? intent.getData() : null;
          if (data != null) {
            EditFeatureAttachmentsItem editFeatureAttachmentsItem = editFragment.getViewModel().attachmentsItem;
            if (editFeatureAttachmentsItem != null) {
              editFeatureAttachmentsItem.attachVideo(data);
            }
          }
        }
        break;
      default:
        // Every kind other than 5 lands here and treats the result as a picked GPX file.
        GpxSimulatedGpsDeviceDetailFragment gpxFragment = (GpxSimulatedGpsDeviceDetailFragment)target;
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult)obj;
        int gpxIndex=GpxSimulatedGpsDeviceDetailFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(gpxFragment, "this$0");
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
          Intent intent2 = activityResult.getData();
          Uri fileUri = intent2 != null ? intent2.getData() : null;
          if (fileUri != null) {
            Context context = gpxFragment.getContext();
            if (context != null) {
              Context applicationContext = context.getApplicationContext();
              if (applicationContext != null) {
                ContentResolver contentResolver = applicationContext.getContentResolver();
                if (contentResolver != null) {
                  // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, keeping read access to the
                  // picked file after the app restarts; each null link in the context chain skips
                  // this step silently.
                  contentResolver.takePersistableUriPermission(fileUri, 1);
                }
              }
            }
          }
          // Reached on any OK result, so fileUri may still be null when the coroutine is launched
          // below.
          GpxSimulatedGpsDeviceViewModel viewModel = gpxFragment.getGpxViewModel().deviceViewModel;
          if (viewModel != null) {
            GpxSimulatedGpsFileUriCoroutine fileUriCoroutine = new GpxSimulatedGpsFileUriCoroutine(viewModel, fileUri, null);
            // Launched on the device view model's own scope, so the work is bound to that view
            // model rather than the fragment.
            kotlinx.coroutines.BuildersKt.launch(viewModel.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, fileUriCoroutine);
          }
        }
        break;
    }
  }
}
