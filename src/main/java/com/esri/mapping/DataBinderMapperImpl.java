/*
 * Maps this module's layout resource ids to their generated binding classes for Android data
 * binding. A static table turns each R.layout id into a local code from 1 to 17. getDataBinder
 * switches on that code, checks the root view's tag against the expected "layout/<name>_0" string
 * and builds the matching binding. Layouts not in the table give null. collectDependencies names
 * the mappers of four other packages that belong to the same data-binding setup. Binding class
 * names often differ from layout names, so the switch is the only reference for which class each
 * layout gets.
 */
package com.esri.mapping;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

import app.databinding2.BookmarkItemBinding;
import app.databinding2.BookmarksPanelBinding;
import app.databinding2.InfoItemBinding;
import app.databinding2.FilterPanelBinding;
import app.databinding2.LabelItemBinding;
import app.databinding2.SearchFilterBinding;
import app.databinding2.LabelRowBinding;
import app.databinding2.LayerFilterValuePickerItemBinding;
import app.databinding2.LayersDialogFragmentBinding;
import app.databinding2.LayersFragmentBinding;
import app.databinding2.LayersItemDetailDynamicBinding;
import app.databinding2.LayersItemDetailStaticBinding;
import app.databinding2.LayersItemHeaderBinding;
import app.databinding2.SwitchBinding;
import app.databinding2.FilterOptionsBinding;
import app.databinding2.TitleBinding;
import app.databinding2.ImageLabelBinding;

import java.util.ArrayList;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1, not 0. SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as a layout outside this table.
     */
    private static final int LAYOUT_BOOKMARKITEM = 1;


    /**
     * The remaining codes run in the order the layouts are registered below and must stay unique,
     * since each one selects exactly one case in the switch.
     */
    private static final int LAYOUT_BOOKMARKSFRAGMENT = 2;


    private static final int LAYOUT_LAYERFILTEREDITORFIELDITEM = 3;


    private static final int LAYOUT_LAYERFILTEREDITORFRAGMENT = 4;


    private static final int LAYOUT_LAYERFILTEREDITORHEADERITEM = 5;


    private static final int LAYOUT_LAYERFILTERVALUEPICKERFRAGMENT = 6;


    private static final int LAYOUT_LAYERFILTERVALUEPICKERHEADER = 7;


    private static final int LAYOUT_LAYERFILTERVALUEPICKERITEM = 8;


    private static final int LAYOUT_LAYERSDIALOGFRAGMENT = 9;


    private static final int LAYOUT_LAYERSFRAGMENT = 10;


    private static final int LAYOUT_LAYERSITEMDETAILDYNAMIC = 11;


    private static final int LAYOUT_LAYERSITEMDETAILSTATIC = 12;


    private static final int LAYOUT_LAYERSITEMHEADER = 13;


    private static final int LAYOUT_SMARTRENDERINGITEM = 14;


    private static final int LAYOUT_TRACKSDISPLAYOPTIONSFRAGMENT = 15;


    private static final int LAYOUT_TRACKSTODISPLAYHEADERITEM = 16;


    private static final int LAYOUT_TRACKSTODISPLAYITEM = 17;


    /**
     * Capacity 17 matches the number of entries added below. A new layout needs a new constant, a
     * put here and a case in each switch.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);


    static {
        // Keys are the generated R.layout ids and values are the codes above; putting the same
        // layout id twice would keep only the last code.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookmark_item, LAYOUT_BOOKMARKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookmarks_fragment, LAYOUT_BOOKMARKSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layer_filter_editor_field_item, LAYOUT_LAYERFILTEREDITORFIELDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layer_filter_editor_fragment, LAYOUT_LAYERFILTEREDITORFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layer_filter_editor_header_item, LAYOUT_LAYERFILTEREDITORHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layer_filter_value_picker_fragment, LAYOUT_LAYERFILTERVALUEPICKERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layer_filter_value_picker_header, LAYOUT_LAYERFILTERVALUEPICKERHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layer_filter_value_picker_item, LAYOUT_LAYERFILTERVALUEPICKERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layers_dialog_fragment, LAYOUT_LAYERSDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layers_fragment, LAYOUT_LAYERSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layers_item_detail_dynamic, LAYOUT_LAYERSITEMDETAILDYNAMIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layers_item_detail_static, LAYOUT_LAYERSITEMDETAILSTATIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layers_item_header, LAYOUT_LAYERSITEMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_rendering_item, LAYOUT_SMARTRENDERINGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_display_options_fragment, LAYOUT_TRACKSDISPLAYOPTIONSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_to_display_header_item, LAYOUT_TRACKSTODISPLAYHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_to_display_item, LAYOUT_TRACKSTODISPLAYITEM);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added next.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // The first entry is the data-binding library's base adapters mapper; the other three come
        // from the agsutilities, offline and utilities packages.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.esri.agsutilities.DataBinderMapperImpl());
        result.add(new com.esri.offline.DataBinderMapperImpl());
        result.add(new com.esri.utilities.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.layers_fragment yields 10 and reaches the LAYOUT_LAYERSFRAGMENT case;
        // an id missing from the table yields 0 and falls straight through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A layout found in the table must have a tag on its root view. A missing tag throws
            // RuntimeException instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact "_0" tag of its own layout. Any other tag,
            // including one from a different layout in this table, throws IllegalArgumentException
            // naming the layout and the received tag.
            switch(localizedLayoutId) {
                case  LAYOUT_BOOKMARKITEM: {
                    if ("layout/bookmark_item_0".equals(tag)) {
                        // Each call constructs a fresh binding from the given component and root
                        // view; nothing is cached in this class.
                        return new BookmarkItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for bookmark_item is invalid. Received: ", tag));
                }
                case  LAYOUT_BOOKMARKSFRAGMENT: {
                    if ("layout/bookmarks_fragment_0".equals(tag)) {
                        return new BookmarksPanelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for bookmarks_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYERFILTEREDITORFIELDITEM: {
                    if ("layout/layer_filter_editor_field_item_0".equals(tag)) {
                        // layer_filter_editor_field_item binds to InfoItemBinding, not to a class
                        // named after the layout. Several cases below pair layouts with
                        // differently named classes in the same way.
                        return new InfoItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layer_filter_editor_field_item is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYERFILTEREDITORFRAGMENT: {
                    if ("layout/layer_filter_editor_fragment_0".equals(tag)) {
                        return new FilterPanelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layer_filter_editor_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYERFILTEREDITORHEADERITEM: {
                    if ("layout/layer_filter_editor_header_item_0".equals(tag)) {
                        // layer_filter_editor_header_item binds to LabelItemBinding, and
                        // layer_filter_editor_fragment above binds to FilterPanelBinding.
                        return new LabelItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layer_filter_editor_header_item is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYERFILTERVALUEPICKERFRAGMENT: {
                    if ("layout/layer_filter_value_picker_fragment_0".equals(tag)) {
                        // layer_filter_value_picker_fragment binds to SearchFilterBinding, while
                        // its header below binds to LabelRowBinding.
                        return new SearchFilterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layer_filter_value_picker_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYERFILTERVALUEPICKERHEADER: {
                    if ("layout/layer_filter_value_picker_header_0".equals(tag)) {
                        return new LabelRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layer_filter_value_picker_header is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYERFILTERVALUEPICKERITEM: {
                    if ("layout/layer_filter_value_picker_item_0".equals(tag)) {
                        return new LayerFilterValuePickerItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layer_filter_value_picker_item is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYERSDIALOGFRAGMENT: {
                    if ("layout/layers_dialog_fragment_0".equals(tag)) {
                        return new LayersDialogFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layers_dialog_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYERSFRAGMENT: {
                    if ("layout/layers_fragment_0".equals(tag)) {
                        return new LayersFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layers_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYERSITEMDETAILDYNAMIC: {
                    if ("layout/layers_item_detail_dynamic_0".equals(tag)) {
                        return new LayersItemDetailDynamicBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layers_item_detail_dynamic is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYERSITEMDETAILSTATIC: {
                    if ("layout/layers_item_detail_static_0".equals(tag)) {
                        return new LayersItemDetailStaticBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layers_item_detail_static is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYERSITEMHEADER: {
                    if ("layout/layers_item_header_0".equals(tag)) {
                        return new LayersItemHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layers_item_header is invalid. Received: ", tag));
                }
                case  LAYOUT_SMARTRENDERINGITEM: {
                    if ("layout/smart_rendering_item_0".equals(tag)) {
                        // smart_rendering_item binds to SwitchBinding.
                        return new SwitchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for smart_rendering_item is invalid. Received: ", tag));
                }
                case  LAYOUT_TRACKSDISPLAYOPTIONSFRAGMENT: {
                    if ("layout/tracks_display_options_fragment_0".equals(tag)) {
                        // tracks_display_options_fragment binds to FilterOptionsBinding.
                        return new FilterOptionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for tracks_display_options_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_TRACKSTODISPLAYHEADERITEM: {
                    if ("layout/tracks_to_display_header_item_0".equals(tag)) {
                        // tracks_to_display_header_item binds to TitleBinding.
                        return new TitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for tracks_to_display_header_item is invalid. Received: ", tag));
                }
                case  LAYOUT_TRACKSTODISPLAYITEM: {
                    if ("layout/tracks_to_display_item_0".equals(tag)) {
                        // tracks_to_display_item binds to ImageLabelBinding.
                        return new ImageLabelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for tracks_to_display_item is invalid. Received: ", tag));
                }
            }
        }
        // Reached only for layout ids missing from the table. Every code stored in the table has a
        // matching case, so a known layout either returns a binding or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before any lookup, so views[0] is read only when at least
        // one view exists.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for layouts in the table; a missing
            // tag throws RuntimeException.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path through this overload that does not throw returns null, so it builds no
        // binding for any layout in the table.
        return null;
    }

  /** The tag message: the text and the tag the view carried. */
  private static final class MessageFormatter {
    static String format(String text, Object tag) {
      return text + tag;
    }
  }
}
