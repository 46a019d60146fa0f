/*
 * Maps a layout resource id to the generated data-binding class for a view inflated from that
 * layout. A static table turns each resource id into a small local index. getDataBinder switches
 * on that index and checks the view's tag to pick the binding class. collectDependencies names the
 * mappers of other modules, which can resolve ids this table lacks. A layout id not in the table
 * yields null rather than an error, while a known layout whose view has a missing or unexpected
 * tag throws.
 */
package com.esri.browse;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding3.BrowseHeaderBinding;
import app.databinding3.BrowseItemBinding;
import app.databinding3.DownloadBasemapFragmentBinding;
import app.databinding3.DownloadMapAreaBinding;
import app.databinding3.DownloadMapAreaLandBinding;
import app.databinding3.FragmentBrowseBinding;
import app.databinding3.LevelOfDetailDescriptionBinding;
import app.databinding3.LevelOfDetailFragmentBinding;
import app.databinding3.LevelOfDetailItemBinding;
import app.databinding3.MapDetailsContentBinding;
import app.databinding3.MapPreviewBinding;
import app.databinding3.OfflineBrowseItemBinding;
import app.databinding3.SyncErrorFragmentBinding;
import app.databinding3.SyncErrorItemBinding;
import app.databinding3.TracksBrowseItemBinding;

import com.esri.fieldmaps.beta.R;

import java.util.ArrayList;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps resource id to local index, 1 to 14. SparseIntArray.get returns 0 for an absent key, so
     * the indices start at 1 and 0 means the layout does not belong to this mapper. The capacity
     * of 14 matches the fourteen entries below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(14);

    static {
        layoutIds.put(R.layout.browse_header, 1);
        layoutIds.put(R.layout.browse_item, 2);
        layoutIds.put(R.layout.download_basemap_fragment, 3);
        layoutIds.put(R.layout.download_map_area, 4);
        layoutIds.put(R.layout.fragment_browse, 5);
        layoutIds.put(R.layout.level_of_detail_description, 6);
        layoutIds.put(R.layout.level_of_detail_fragment, 7);
        layoutIds.put(R.layout.level_of_detail_item, 8);
        // Indices 9 and 10 produce MapPreviewBinding and MapDetailsContentBinding, whose class
        // names differ from their layout names; the switch pairs each index with its class, so a
        // change to one must change the other.
        layoutIds.put(R.layout.map_area_picker_fragment, 9);
        layoutIds.put(R.layout.map_details_fragment, 10);
        layoutIds.put(R.layout.offline_browse_item, 11);
        layoutIds.put(R.layout.sync_error_fragment, 12);
        layoutIds.put(R.layout.sync_error_item, 13);
        layoutIds.put(R.layout.tracks_browse_item, 14);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.esri.agsutilities.DataBinderMapperImpl());
        result.add(new com.esri.mapping.DataBinderMapperImpl());
        result.add(new com.esri.offline.DataBinderMapperImpl());
        result.add(new com.esri.utilities.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.download_map_area gives 4 and enters the switch; a layout owned by
        // another module gives 0, skips the branch and ends in null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag names the resource folder variant that was inflated, in the form
            // layout[-qualifier]/name_0. A view without a tag cannot be matched, so it fails here,
            // before the switch.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1:
                    if("layout/browse_header_0".equals(tag)) {
                        return new BrowseHeaderBinding(bindingComponent, view);
                    }
                    // Each case accepts only its exact tag string. For example, a browse_header
                    // view tagged layout-land/browse_header_0 throws, and that tag is appended to
                    // the message.
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for browse_header is invalid. Received: ", tag));
                case  2:
                    if("layout/browse_item_0".equals(tag)) {
                        return new BrowseItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for browse_item is invalid. Received: ", tag));
                case  3:
                    if("layout/download_basemap_fragment_0".equals(tag)) {
                        return new DownloadBasemapFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for download_basemap_fragment is invalid. Received: ", tag));
                case  4:
                    if("layout/download_map_area_0".equals(tag)) {
                        return new DownloadMapAreaBinding(bindingComponent, view);
                    }
                    // download_map_area has two variants. The default folder gives
                    // DownloadMapAreaBinding, and the w601dp folder, used when the available width
                    // is at least 601dp, gives DownloadMapAreaLandBinding. Any other tag for this
                    // layout throws.
                    if("layout-w601dp/download_map_area_0".equals(tag)) {
                        return new DownloadMapAreaLandBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for download_map_area is invalid. Received: ", tag));
                case  5:
                    if("layout/fragment_browse_0".equals(tag)) {
                        return new FragmentBrowseBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_browse is invalid. Received: ", tag));
                case  6:
                    if("layout/level_of_detail_description_0".equals(tag)) {
                        return new LevelOfDetailDescriptionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for level_of_detail_description is invalid. Received: ", tag));
                case  7:
                    if("layout/level_of_detail_fragment_0".equals(tag)) {
                        return new LevelOfDetailFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for level_of_detail_fragment is invalid. Received: ", tag));
                case  8:
                    if("layout/level_of_detail_item_0".equals(tag)) {
                        return new LevelOfDetailItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for level_of_detail_item is invalid. Received: ", tag));
                case  9:
                    if("layout/map_area_picker_fragment_0".equals(tag)) {
                        return new MapPreviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for map_area_picker_fragment is invalid. Received: ", tag));
                case  10:
                    if("layout/map_details_fragment_0".equals(tag)) {
                        return new MapDetailsContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for map_details_fragment is invalid. Received: ", tag));
                case  11:
                    if("layout/offline_browse_item_0".equals(tag)) {
                        return new OfflineBrowseItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for offline_browse_item is invalid. Received: ", tag));
                case  12:
                    if("layout/sync_error_fragment_0".equals(tag)) {
                        return new SyncErrorFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for sync_error_fragment is invalid. Received: ", tag));
                case  13:
                    if("layout/sync_error_item_0".equals(tag)) {
                        return new SyncErrorItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for sync_error_item is invalid. Received: ", tag));
                case  14:
                    if("layout/tracks_browse_item_0".equals(tag)) {
                        return new TracksBrowseItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for tracks_browse_item is invalid. Received: ", tag));
            }
        }
        // Reached only for a layout id absent from layoutIds, because every index from 1 to 14
        // either returns or throws above.
        return null;
    }

    @Override
     public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

  /** The tag message: the text and the tag the view carried. */
  private static final class MessageFormatter {
    /**
     * Plain concatenation, so the tag's toString is appended directly: the browse_item text with a
     * tag of layout/x_0 gives "...Received: layout/x_0".
     */
    static String format(String text, Object tag) {
      return text + tag;
    }
  }
}
