/*
 * Wraps one Bookmark for display, keeping its name with HTML markup removed and a click channel
 * for the row.
 */
package app.bookmarks;

import androidx.lifecycle.MutableLiveData;

import app.dialog.host.Event;

import com.esri.arcgisruntime.mapping.Bookmark;

import androidx.core.text.HtmlCompat;

public final class BookmarkItem {
   public final String name;
   public final Bookmark bookmark;
   // set on the default item when the map has bookmarks of its own
   public boolean hasOtherBookmarks;
   public final MutableLiveData<Event<BookmarkItem>> clickEvents;
   /**
    * Same object as clickEvents, exposed untyped.
    */
   public final MutableLiveData clicks;

   public BookmarkItem(Bookmark bookmark) {
      this.bookmark = bookmark;
      MutableLiveData<Event<BookmarkItem>> events = new MutableLiveData();
      this.clickEvents = events;
      this.clicks = events;
      // Flag 0 parses the name as HTML, so "<b>Park</b>" is shown as "Park".
      this.name = HtmlCompat.fromHtml(bookmark.getName(), 0).toString();
   }
}
