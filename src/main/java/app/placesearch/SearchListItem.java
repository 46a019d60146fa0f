package app.placesearch;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;

import app.dialog.host.ChartData;

/**
 * A list row whose text and icon are LiveData, so they can change after the row is shown.
 */
public interface SearchListItem {
    LiveData<String> getCoordinateText();

    LiveData<ChartData> getSections();

    LiveData<Drawable> getIcon();

    LiveData<String> getSubtitle();

    LiveData<CharSequence> getTitle();

    void onClick();

    public interface SearchListItemListener {
        void onItemSelected(SearchListItem e);
    }
}
