/*
 * Turns a layout id and an inflated root view into the binding object for this module's nine
 * layouts. A static SparseIntArray maps each R.layout id to a small internal code; getDataBinder
 * looks the code up, then checks the tag on the root view and builds the binding class that tag
 * names, throwing when the tag is missing or unexpected. Layouts this mapper does not know give
 * null, and collectDependencies points lookups at the base adapters mapper.
 */
package com.esri.utilities;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.BarcodeScannerBinding;
import bindings.ActionSheetBinding;
import app.ui.binding.BottomSheetBehaviorBinding;
import app.ui.binding.BottomSheetContainerBinding;
import app.ui.binding.TitleItemBinding;
import app.ui.binding.ToolbarPagerBinding;
import app.ui.binding.VideoPlayerBinding;

/**
 * Mapper of the utilities module's binding layouts (scanner, bottom sheet, media preview, quick
 * look, action sheet and its rows, selectable list rows and title): the layout id and the root's tag pick the binding class, as in the other modules' mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal codes start at 1 because SparseIntArray.get returns 0 for an id that was never
   * put, so 0 has to mean an unknown layout.
   */
  private static final int LAYOUT_BARCODESCANNERFRAGMENT = 1;
  private static final int LAYOUT_BOTTOMSHEETFRAGMENT = 2;
  private static final int LAYOUT_MEDIAPREVIEWFRAGMENT = 3;
  private static final int LAYOUT_QUICKLOOKFRAGMENT = 4;
  private static final int LAYOUT_ACTIONSHEET = 5;
  private static final int LAYOUT_SELECTABLELISTTITLEITEM = 6;

  private static final int LAYOUT_AUDIOPLAYERFRAGMENT = 7;

  private static final int LAYOUT_ACTIONLISTITEM = 8;

  private static final int LAYOUT_SELECTABLELISTITEM = 9;

  /**
   * The 6 is only the starting capacity; the array grows to hold all nine entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.barcode_scanner_fragment, LAYOUT_BARCODESCANNERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_fragment, LAYOUT_BOTTOMSHEETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_preview_fragment, LAYOUT_MEDIAPREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_look_fragment, LAYOUT_QUICKLOOKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_sheet, LAYOUT_ACTIONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectable_list_title_item, LAYOUT_SELECTABLELISTTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_player_fragment, LAYOUT_AUDIOPLAYERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_list_item, LAYOUT_ACTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectable_list_item, LAYOUT_SELECTABLELISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example a layout id not put in the static block comes back as 0, fails the test below
    // and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Every known layout needs a tag on its root, since the tag decides which binding class fits
      // the inflated variant.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_BARCODESCANNERFRAGMENT:
          // Each case matches the tag exactly; a root with any other tag throws
          // IllegalArgumentException naming the layout and the tag received.
          if ("layout/barcode_scanner_fragment_0".equals(tag)) {
            return new BarcodeScannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for barcode_scanner_fragment is invalid. Received: " + tag);
        case LAYOUT_BOTTOMSHEETFRAGMENT:
          if ("layout/bottom_sheet_fragment_0".equals(tag)) {
            return new BottomSheetContainerBinding(component, view);
          }
          // bottom_sheet_fragment has two variants, the default one and the one for screens at
          // least 601dp wide, each with its own binding class.
          if ("layout-w601dp/bottom_sheet_fragment_0".equals(tag)) {
            return new BottomSheetBehaviorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_fragment is invalid. Received: " + tag);
        case LAYOUT_MEDIAPREVIEWFRAGMENT:
          if ("layout/media_preview_fragment_0".equals(tag)) {
            return new VideoPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for media_preview_fragment is invalid. Received: " + tag);
        case LAYOUT_QUICKLOOKFRAGMENT:
          if ("layout/quick_look_fragment_0".equals(tag)) {
            return new ToolbarPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_look_fragment is invalid. Received: " + tag);
        case LAYOUT_ACTIONSHEET:
          if ("layout/action_sheet_0".equals(tag)) {
            return new ActionSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for action_sheet is invalid. Received: " + tag);
        case LAYOUT_SELECTABLELISTTITLEITEM:
          if ("layout/selectable_list_title_item_0".equals(tag)) {
            return new TitleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for selectable_list_title_item is invalid. Received: " + tag);
        case LAYOUT_AUDIOPLAYERFRAGMENT:
          if ("layout/audio_player_fragment_0".equals(tag)) {
            // Some binding classes live in other packages and are named in full here rather than
            // imported.
            return new databinding.AudioPlayerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_player_fragment is invalid. Received: " + tag);
        case LAYOUT_ACTIONLISTITEM:
          if ("layout/action_list_item_0".equals(tag)) {
            return new bindings.ActionListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for action_list_item is invalid. Received: " + tag);
        case LAYOUT_SELECTABLELISTITEM:
          if ("layout/selectable_list_item_0".equals(tag)) {
            return new app.ui.binding.SelectableListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for selectable_list_item is invalid. Received: " + tag);
      }
    }
    // Null tells the caller this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views, so this overload finds nothing.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized one for the single base adapters mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
