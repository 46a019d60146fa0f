/*
 * Builds the bookmarks page list and the busy and ready flags that BookmarkClickHandler drives.
 * The list always starts with a default bookmark made from a string resource and the repository's
 * default viewpoint, followed by the map's own bookmarks that have a viewpoint. Every item's
 * clicks go to a BookmarkClickHandler bound to this view model. All of it is built once, in the
 * constructor, from the map view present at that moment.
 */
package app.bookmarks;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.GeoModel;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.beta.R;

import app.dialog.host.EventKt;

import app.map.MapViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarksViewModel extends androidx.lifecycle.AndroidViewModel {
   public final MapViewModel repository;
   public final ArrayList<BookmarkItem> bookmarks;
   /**
    * busy and busyLive are one object; it starts with no value, which the click handler treats as
    * not busy.
    */
   public final MutableLiveData<Boolean> busy;
   public final MutableLiveData busyLive;
   /**
    * ready and readyLive are one object, starting at FALSE; each accepted click sets it FALSE
    * again.
    */
   public final MutableLiveData<Boolean> ready;
   public final MutableLiveData readyLive;
   public Bookmark defaultBookmark;

   public BookmarksViewModel(Application application, MapViewModel repository) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      this.repository = repository;
      MutableLiveData<Boolean> busyData = new MutableLiveData();
      this.busy = busyData;
      this.busyLive = busyData;
      MutableLiveData<Boolean> readyData = new MutableLiveData(Boolean.FALSE);
      this.ready = readyData;
      this.readyLive = readyData;
      String name = application.getResources().getString(R.string.default_bookmark);
      Intrinsics.checkNotNullExpressionValue(name, "resources.getString(R.string.default_bookmark)");
      Bookmark initialBookmark = new Bookmark(name, repository.defaultViewpoint);
      BookmarkItem defaultItem = new BookmarkItem(initialBookmark);
      EventKt.observeEventIn(defaultItem.clicks, androidx.lifecycle.ViewModelKt.getViewModelScope(this), new BookmarkClickHandler(this));
      this.defaultBookmark = initialBookmark;
      MapView mapView = repository.getMapView2();
      GeoModel map;
      Iterable<Bookmark> mapBookmarks;
      // With no map view, or a view without a map, the page lists only the default bookmark.
      if (mapView != null && (map = mapView.getMap()) != null) {
         mapBookmarks = map.getBookmarks();
      } else {
         mapBookmarks = null;
      }

      ArrayList list;
      if (mapBookmarks != null) {
         // only bookmarks with a viewpoint can be navigated to
         ArrayList<Bookmark> withViewpoint = new ArrayList();
         for (Bookmark candidate : mapBookmarks) {
            if (candidate.getViewpoint() != null) {
               withViewpoint.add(candidate);
            }
         }

         ArrayList<BookmarkItem> items = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(withViewpoint, 10));
         for (Bookmark bookmark : withViewpoint) {
            Intrinsics.checkNotNullExpressionValue(bookmark, "it");
            BookmarkItem item = new BookmarkItem(bookmark);
            EventKt.observeEventIn(item.clicks, androidx.lifecycle.ViewModelKt.getViewModelScope(this), new BookmarkClickHandler(this));
            items.add(item);
         }

         list = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) items);
      } else {
         list = new ArrayList();
      }

      // Example: a map with three bookmarks, one lacking a viewpoint, leaves two items here, so
      // the default item is flagged and the final list holds three.
      if (!list.isEmpty()) {
         defaultItem.hasOtherBookmarks = true;
      }

      // Inserted at index 0 after the check above, so the default item itself never counts as
      // another bookmark.
      list.add(0, defaultItem);
      this.bookmarks = list;
   }
}
