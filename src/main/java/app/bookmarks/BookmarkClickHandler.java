/*
 * Handles a click on a bookmark row. Unless a move is already under way, it marks the bookmarks
 * view model busy and not ready, then animates the map view to the clicked bookmark's viewpoint.
 * Busy is cleared when that move completes, or at once when there is no map view.
 */
package app.bookmarks;

import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.view.GeoView;

import app.maptools.MapTool;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookmarkClickHandler extends Lambda implements Function1 {
   public final BookmarksViewModel viewModel;

   public BookmarkClickHandler(BookmarksViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      BookmarkItem item = (BookmarkItem)value;
      BookmarksViewModel viewModel = this.viewModel;
      Boolean busy = Boolean.TRUE;
      // clicks are ignored while a viewpoint change is in progress
      if (!Intrinsics.areEqual(viewModel.busyLive.getValue(), busy)) {
         Bookmark bookmark = item.bookmark;
         // This is an identity check, so only the item built from defaultBookmark is tracked, not
         // a map bookmark that merely shares its name.
         if (bookmark == viewModel.defaultBookmark) {
            MapTool.DefaultMapExtentBookmark.track();
         }
         viewModel.busy.setValue(busy);
         viewModel.ready.setValue(Boolean.FALSE);
         GeoView view = viewModel.repository.getMapView2();
         if (view != null) {
            // Once the map is there, the page takes clicks again (it may be shown again, with the same view model).
            com.esri.arcgisruntime.concurrent.ListenableFuture<Boolean> moved =
            view.setViewpointAsync(bookmark.getViewpoint(), 1.0F);
            // postValue rather than setValue, because the done listener may run off the main
            // thread.
            moved.addDoneListener(() -> viewModel.busy.postValue(Boolean.FALSE));
         } else {
            viewModel.busy.setValue(Boolean.FALSE);
         }
      }
      return Unit.INSTANCE;
   }
}
