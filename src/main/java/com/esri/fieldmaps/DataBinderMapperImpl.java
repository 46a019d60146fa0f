/*
 * Turns a layout constant and its root view into the data binding object for that layout. A static
 * SparseIntArray first maps each R.layout key to a dense number from 1 to 118. getDataBinder
 * switches on that number, checks the root view's tag against the expected "layout/<name>_0"
 * string and constructs the matching binding class. Numbers 101 and up are handed to
 * getDataBinderFrom101. A layout missing from the table yields null, a wrong tag throws, and
 * collectDependencies names eight further mappers that the data binding library can consult for
 * other layouts.
 */
package com.esri.fieldmaps;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding4.AboutFragmentBinding;
import app.databinding4.AccuracySettingsFragmentBinding;
import app.databinding4.AddGpsDeviceFragmentBinding;
import app.databinding4.AddGpsDeviceItemBinding;
import app.databinding4.AttachmentListItemBinding;
import app.databinding4.AveragingDialogBinding;
import app.databinding4.BasemapListBinding;
import app.databinding4.BasemapListHeaderBinding;
import app.databinding4.BasemapListItemBinding;
import app.databinding4.CellularSyncSettingsBinding;
import app.databinding4.DatePickerFragmentBinding;
import app.databinding4.DetailsSheetBinding;
import app.databinding4.DroppedPinDetailsFragmentBinding;
import app.databinding4.DroppedPinFragmentBinding;
import app.databinding4.EditFeatureAttachmentsItemBinding;
import app.databinding4.EditFeatureRadioButtonItemBinding;
import app.databinding4.EditFeatureReadonlyItemBinding;
import app.databinding4.EditFeatureSwitchItemBinding;
import app.databinding4.EditMultipleFragmentBinding;
import app.databinding4.EditMultipleItemBinding;
import app.databinding4.EditedFeatureItemBinding;
import app.databinding4.ExpandableCardBinding;
import app.databinding4.FavoritesFragmentBinding;
import app.databinding4.FavoritesListHeaderBinding;
import app.databinding4.FavoritesListItemBinding;
import app.databinding4.FavoritesSwipeListItemBinding;
import app.databinding4.FeatureTemplateErrorMessageItemBinding;
import app.databinding4.FeatureTemplateListHeaderBinding;
import app.databinding4.FeatureTemplateListItemBinding;
import app.databinding4.FeatureTemplateProgressListItemBinding;
import app.databinding4.FloorLabelBinding;
import app.databinding4.GpsDetailsFragmentBinding;
import app.databinding4.GpsDetailsSeparatorBinding;
import app.databinding4.GpsMutableFieldItemBinding;
import app.databinding4.GpxFileInputBinding;
import app.databinding4.GpxSimulatedGpsDeviceFloatItemBinding;
import app.databinding4.GpxSimulatedLocationProviderDetailFragmentBinding;
import app.databinding4.IdentifyResultListFragmentBinding;
import app.databinding4.IdentifyResultListHeaderBinding;
import app.databinding4.IdentifyResultListItemBinding;
import app.databinding4.ItemImageBinding;
import app.databinding4.LegendFragmentBinding;
import app.databinding4.LegendItemDetailBinding;
import app.databinding4.LegendItemHeaderBinding;
import app.databinding4.LineTraceFragmentBinding;
import app.databinding4.ListWithTitlesBinding;
import app.databinding4.LocationAlertsItemBinding;
import app.databinding4.StatusTextBinding;
import app.databinding4.LocationNameBinding;
import app.databinding4.LocationProfileDetailFragmentBinding;
import app.databinding4.LocationProfileFragmentBinding;
import app.databinding4.LocationProfileItemBinding;
import app.databinding4.LocationProviderDetailFragmentBinding;
import app.databinding4.LocationProviderFragmentBinding;
import app.databinding4.TrackItemBinding;
import app.databinding4.LocationSharingAndAlertsFragmentBinding;
import app.databinding4.LocationSharingDeveloperSettingsFragmentBinding;
import app.databinding4.LogsFragmentBinding;
import app.databinding4.LogsListItemBinding;
import app.databinding4.MainFragmentBinding;
import databinding.MainFragmentW601dpBinding;
import app.databinding4.MarkupElementEditDetailsFragmentBinding;
import app.databinding4.MarkupLayerItemBinding;
import app.databinding4.MarkupLayersBinding;
import app.databinding4.MeasureFragmentBinding;
import app.databinding4.MultiVelmeZaFragmentBinding;
import app.databinding4.NewLocationProfileDatumTransformationItemBinding;
import app.databinding4.NewLocationProfileExtentPickerFragmentBinding;
import app.databinding4.CaptionBinding;
import app.databinding4.NewLocationProfileSpatialReferenceItemBinding;
import app.databinding4.NewLocationProfileSpatialReferencePickerFragmentBinding;
import app.databinding4.NewLocationProfileTransformationPickerFragmentBinding;
import app.databinding4.PlaceSearchBindingImpl;
import app.databinding4.PlaceSearchListHeaderBinding;
import app.databinding4.PlaceSearchListItemBinding;
import app.databinding4.PopupValueListExpandableHeaderBinding;
import app.databinding4.PopupValueListHeaderBinding;
import app.databinding4.PopupValueListItemBinding;
import app.databinding4.PopupValuePickerFragmentBinding;
import app.databinding4.ProfileContainerFragmentBinding;
import app.databinding4.ProfileFragmentBinding;
import app.databinding4.ProfileItemBinding;
import app.databinding4.SwitchItemBinding;
import app.databinding4.ProfileSeparatorBinding;
import app.databinding4.ProfileSettingItemBinding;
import app.databinding4.ProfileSettingSectionBinding;
import app.databinding4.SwipeSearchItemBinding;
import app.databinding4.TitleSeparatorBinding;
import app.databinding4.RecordAudioFragmentBinding;
import app.databinding4.SettingsFragmentBinding;
import app.databinding4.SettingsScreenBinding;
import app.databinding4.SharePortalItemFragmentBinding;
import app.databinding4.SharePortalItemHeaderBinding;
import app.databinding4.SharePortalItemListItemBinding;
import app.databinding4.SignInSettingsFragmentBinding;
import app.databinding4.SimpleSearchListItemBinding;
import app.databinding4.SimulatedGpsDeviceDomainItemBinding;
import app.databinding4.SimulatedGpsDeviceFloatItemBinding;
import app.databinding4.SimulatedGpsDeviceIntItemBinding;
import app.databinding4.LocationProviderDetailBinding;
import app.databinding4.SimulatedIpsDeviceFloatItemBinding;
import app.databinding4.SimulatedIpsDeviceIntItemBinding;
import app.databinding4.SimulatedIpsDeviceStringItemBinding;
import app.databinding4.SimulatedIpsLocationProviderDetailFragmentBinding;
import app.databinding4.SimulatedLocationProviderDetailFragmentBinding;
import app.databinding4.MainPanelBinding;
import app.databinding4.StatusCardBinding;
import app.databinding4.StreamingSettingsFragmentBinding;
import app.databinding4.SyncFragmentBinding;
import app.databinding4.SyncInfoListItemBinding;
import app.databinding4.TcpipGpsDeviceDetailsFragmentBinding;
import app.databinding4.TemplateSearchBinding;
import app.databinding4.TextFieldBinding;
import app.databinding4.TitleSubtitleBinding;
import app.databinding4.ToolbarControlsBinding;
import app.databinding4.TrackMyLocationItemBinding;
import app.databinding4.ProgressButtonBinding;
import app.databinding4.TroubleshootFragmentBinding;
import app.databinding4.UnitsFragmentBinding;

import com.esri.fieldmaps.beta.R;

import java.util.ArrayList;
import java.util.List;


/**
 * Acts as a DataBinderMapper, the lookup object the Android data binding library asks for a
 * binding when it is given a layout and its inflated views. All state is the static layoutIdLookup
 * table, filled once when the class loads and only read afterwards, so instances hold nothing of
 * their own. Keeping a layout bindable takes three matching edits: a put in the static block, a
 * case with the exact tag string, and the binding class to construct. If any one of them is
 * missing, that layout either returns null or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Translates the caller's layoutId into a compact case number, so the switches can use small
   * constant labels instead of the R.layout values. The initial capacity of 118 equals the number
   * of puts below, so filling the table never needs to grow the backing arrays. The value 0 is
   * never stored, because SparseIntArray.get returns 0 for a missing key, and getDataBinder relies
   * on that to tell unknown layouts apart.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(118);

  static {
      // Numbers run from 1 to 118 in alphabetical order of the layout name, with no gaps or
      // repeats. Each number must equal a case label below. Giving two layouts the same number
      // would send both to one case, and the tag check there would then reject one of them.
      layoutIdLookup.put(R.layout.about_fragment, 1);
      layoutIdLookup.put(R.layout.accuracy_settings_fragment, 2);
      layoutIdLookup.put(R.layout.add_gps_device_fragment, 3);
      layoutIdLookup.put(R.layout.add_gps_device_item, 4);
      // The case number is tied to the tag string, not to the binding class name. Case 5 therefore
      // expects the app_integration_list_item tag, whichever binding type it goes on to construct.
      layoutIdLookup.put(R.layout.app_integration_list_item, 5);
      layoutIdLookup.put(R.layout.attachment_list_item, 6);
      layoutIdLookup.put(R.layout.averaging_settings_fragment, 7);
      layoutIdLookup.put(R.layout.basemap_list_header, 8);
      layoutIdLookup.put(R.layout.basemap_list_item, 9);
      layoutIdLookup.put(R.layout.basemaps_fragment, 10);
      layoutIdLookup.put(R.layout.cellular_data_settings, 11);
      layoutIdLookup.put(R.layout.collection_settings_fragment, 12);
      layoutIdLookup.put(R.layout.date_picker_fragment, 13);
      layoutIdLookup.put(R.layout.developer_settings_fragment, 14);
      layoutIdLookup.put(R.layout.dropped_pin_details_fragment, 15);
      layoutIdLookup.put(R.layout.dropped_pin_fragment, 16);
      layoutIdLookup.put(R.layout.edit_feature_attachments_item, 17);
      layoutIdLookup.put(R.layout.edit_feature_fragment, 18);
      layoutIdLookup.put(R.layout.edit_feature_radio_button_item, 19);
      layoutIdLookup.put(R.layout.edit_feature_radio_buttons_item, 20);
      layoutIdLookup.put(R.layout.edit_feature_readonly_item, 21);
      layoutIdLookup.put(R.layout.edit_feature_switch_item, 22);
      layoutIdLookup.put(R.layout.edit_feature_text_box_item, 23);
      layoutIdLookup.put(R.layout.edit_multiple_fragment, 24);
      layoutIdLookup.put(R.layout.edit_multiple_item, 25);
      layoutIdLookup.put(R.layout.edited_feature_item, 26);
      layoutIdLookup.put(R.layout.favorites_details_fragment, 27);
      layoutIdLookup.put(R.layout.favorites_fragment, 28);
      layoutIdLookup.put(R.layout.favorites_list_header, 29);
      layoutIdLookup.put(R.layout.favorites_list_item, 30);
      layoutIdLookup.put(R.layout.favorites_swipe_list_item, 31);
      layoutIdLookup.put(R.layout.feature_form_group_item, 32);
      layoutIdLookup.put(R.layout.feature_template_error_message_item, 33);
      layoutIdLookup.put(R.layout.feature_template_list_header, 34);
      layoutIdLookup.put(R.layout.feature_template_list_item, 35);
      layoutIdLookup.put(R.layout.feature_template_picker_fragment, 36);
      layoutIdLookup.put(R.layout.feature_template_progress_list_item, 37);
      layoutIdLookup.put(R.layout.floor_details_fragment, 38);
      layoutIdLookup.put(R.layout.floor_picker_list_item, 39);
      layoutIdLookup.put(R.layout.gps_details_fragment, 40);
      layoutIdLookup.put(R.layout.gps_details_separator, 41);
      layoutIdLookup.put(R.layout.gps_field_item, 42);
      layoutIdLookup.put(R.layout.gps_mutable_field_item, 43);
      layoutIdLookup.put(R.layout.gpx_simulated_gps_device_file_picker_item, 44);
      layoutIdLookup.put(R.layout.gpx_simulated_gps_device_float_item, 45);
      layoutIdLookup.put(R.layout.gpx_simulated_gps_device_string_item, 46);
      layoutIdLookup.put(R.layout.gpx_simulated_location_provider_detail_fragment, 47);
      layoutIdLookup.put(R.layout.identify_result_list_fragment, 48);
      layoutIdLookup.put(R.layout.identify_result_list_header, 49);
      layoutIdLookup.put(R.layout.identify_result_list_item, 50);
      // Number 51 is where the (id - 1) / 50 arithmetic in getDataBinder starts a second block of
      // fifty, because (51 - 1) / 50 = 1. Even so, numbers 51 to 100 are still handled inline in
      // getDataBinder's own switch.
      layoutIdLookup.put(R.layout.legend_fragment, 51);
      layoutIdLookup.put(R.layout.legend_item_detail, 52);
      layoutIdLookup.put(R.layout.legend_item_header, 53);
      layoutIdLookup.put(R.layout.line_trace_fragment, 54);
      layoutIdLookup.put(R.layout.location_alerts_item, 55);
      layoutIdLookup.put(R.layout.location_alerts_status_item, 56);
      layoutIdLookup.put(R.layout.location_profile_detail_fragment, 57);
      layoutIdLookup.put(R.layout.location_profile_fragment, 58);
      layoutIdLookup.put(R.layout.location_profile_item, 59);
      layoutIdLookup.put(R.layout.location_provider_detail_fragment, 60);
      layoutIdLookup.put(R.layout.location_provider_fragment, 61);
      layoutIdLookup.put(R.layout.location_provider_item, 62);
      layoutIdLookup.put(R.layout.location_sharing_and_alerts_fragment, 63);
      layoutIdLookup.put(R.layout.location_sharing_developer_settings_fragment, 64);
      layoutIdLookup.put(R.layout.logs_fragment, 65);
      layoutIdLookup.put(R.layout.logs_list_item, 66);
      // There is a single table entry for main_fragment even though two layout variants share the
      // name. The variant is told apart later, in case 67, by the tag's folder prefix, so no
      // second number is needed.
      layoutIdLookup.put(R.layout.main_fragment, 67);
      layoutIdLookup.put(R.layout.markup_element_edit_details_fragment, 68);
      layoutIdLookup.put(R.layout.markup_layer_item, 69);
      layoutIdLookup.put(R.layout.markup_layers_fragment, 70);
      layoutIdLookup.put(R.layout.measure_fragment, 71);
      layoutIdLookup.put(R.layout.multi_feature_form_fragment, 72);
      layoutIdLookup.put(R.layout.new_location_profile_datum_transformation_item, 73);
      layoutIdLookup.put(R.layout.new_location_profile_extent_picker_fragment, 74);
      layoutIdLookup.put(R.layout.new_location_profile_header_item, 75);
      layoutIdLookup.put(R.layout.new_location_profile_spatial_reference_item, 76);
      layoutIdLookup.put(R.layout.new_location_profile_spatial_reference_picker_fragment, 77);
      layoutIdLookup.put(R.layout.new_location_profile_transformation_picker_fragment, 78);
      layoutIdLookup.put(R.layout.place_search_fragment, 79);
      layoutIdLookup.put(R.layout.place_search_list_header, 80);
      layoutIdLookup.put(R.layout.place_search_list_item, 81);
      layoutIdLookup.put(R.layout.popup_value_list_expandable_header, 82);
      layoutIdLookup.put(R.layout.popup_value_list_header, 83);
      layoutIdLookup.put(R.layout.popup_value_list_item, 84);
      layoutIdLookup.put(R.layout.popup_value_picker_fragment, 85);
      layoutIdLookup.put(R.layout.profile_container_fragment, 86);
      layoutIdLookup.put(R.layout.profile_fragment, 87);
      layoutIdLookup.put(R.layout.profile_item, 88);
      layoutIdLookup.put(R.layout.profile_item_switch, 89);
      layoutIdLookup.put(R.layout.profile_separator, 90);
      layoutIdLookup.put(R.layout.profile_setting_item, 91);
      layoutIdLookup.put(R.layout.profile_setting_section, 92);
      layoutIdLookup.put(R.layout.recent_search_list_item, 93);
      layoutIdLookup.put(R.layout.recent_values_header, 94);
      layoutIdLookup.put(R.layout.record_audio_fragment, 95);
      layoutIdLookup.put(R.layout.share_portal_item_fragment, 96);
      layoutIdLookup.put(R.layout.share_portal_item_header, 97);
      layoutIdLookup.put(R.layout.share_portal_item_list_item, 98);
      layoutIdLookup.put(R.layout.sign_in_settings_fragment, 99);
      // Number 100 is the last one that getDataBinder's own switch handles. From 101 on, the
      // switch there has no case, so control reaches the range check that calls
      // getDataBinderFrom101.
      layoutIdLookup.put(R.layout.simple_search_list_item, 100);
      // Number 101 is the first one routed to getDataBinderFrom101, because (101 - 1) / 50 = 2,
      // the value the range check in getDataBinder compares against.
      layoutIdLookup.put(R.layout.simulated_gps_device_domain_item, 101);
      layoutIdLookup.put(R.layout.simulated_gps_device_float_item, 102);
      layoutIdLookup.put(R.layout.simulated_gps_device_int_item, 103);
      layoutIdLookup.put(R.layout.simulated_gps_device_string_item, 104);
      layoutIdLookup.put(R.layout.simulated_ips_device_float_item, 105);
      layoutIdLookup.put(R.layout.simulated_ips_device_int_item, 106);
      layoutIdLookup.put(R.layout.simulated_ips_device_string_item, 107);
      layoutIdLookup.put(R.layout.simulated_ips_location_provider_detail_fragment, 108);
      layoutIdLookup.put(R.layout.simulated_location_provider_detail_fragment, 109);
      layoutIdLookup.put(R.layout.start_fragment, 110);
      layoutIdLookup.put(R.layout.streaming_settings_fragment, 111);
      layoutIdLookup.put(R.layout.sync_fragment, 112);
      layoutIdLookup.put(R.layout.sync_info_list_item, 113);
      layoutIdLookup.put(R.layout.tcpip_gps_device_details_fragment, 114);
      layoutIdLookup.put(R.layout.track_my_location_item, 115);
      layoutIdLookup.put(R.layout.tracks_upload_fragment, 116);
      layoutIdLookup.put(R.layout.troubleshoot_fragment, 117);
      // Number 118 is the highest in the table. The helper's range check would accept numbers up
      // to 150, so adding entries 119 to 150 also needs cases in getDataBinderFrom101, or those
      // layouts return null.
      layoutIdLookup.put(R.layout.units_fragment, 118);
  }

  // Bindings for the layouts numbered 101 to 118.
  public static ViewDataBinding getDataBinderFrom101(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // This is called only from getDataBinder, after the tag has already been checked against null.
    // That is why no case here tests tag for null before comparing it.
    switch(localizedLayoutId) {
      // Each case compares the whole tag string exactly, including the "_0" suffix. A tag of any
      // other value or type, even a non-String object, fails the equals and reaches the throw
      // instead of falling through to another case.
      case  101: {
        if ("layout/simulated_gps_device_domain_item_0".equals(tag)) {
          return new SimulatedGpsDeviceDomainItemBinding(component, view);
        }
        // The exception text ends with the tag that was actually received. For a tag of
        // "layout/foo_0" the message reads "The tag for simulated_gps_device_domain_item is
        // invalid. Received: layout/foo_0".
        throw new IllegalArgumentException(MessageFormatter.format("The tag for simulated_gps_device_domain_item is invalid. Received: ", tag));
      }
      case  102: {
        if ("layout/simulated_gps_device_float_item_0".equals(tag)) {
          return new SimulatedGpsDeviceFloatItemBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for simulated_gps_device_float_item is invalid. Received: ", tag));
      }
      case  103: {
        if ("layout/simulated_gps_device_int_item_0".equals(tag)) {
          return new SimulatedGpsDeviceIntItemBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for simulated_gps_device_int_item is invalid. Received: ", tag));
      }
      // As in every case, only the tag decides the match. Case 104 expects the
      // simulated_gps_device_string_item tag and builds the binding class named on the next line.
      case  104: {
        if ("layout/simulated_gps_device_string_item_0".equals(tag)) {
          return new LocationProviderDetailBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for simulated_gps_device_string_item is invalid. Received: ", tag));
      }
      case  105: {
        if ("layout/simulated_ips_device_float_item_0".equals(tag)) {
          return new SimulatedIpsDeviceFloatItemBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for simulated_ips_device_float_item is invalid. Received: ", tag));
      }
      case  106: {
        if ("layout/simulated_ips_device_int_item_0".equals(tag)) {
          return new SimulatedIpsDeviceIntItemBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for simulated_ips_device_int_item is invalid. Received: ", tag));
      }
      case  107: {
        if ("layout/simulated_ips_device_string_item_0".equals(tag)) {
          return new SimulatedIpsDeviceStringItemBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for simulated_ips_device_string_item is invalid. Received: ", tag));
      }
      case  108: {
        if ("layout/simulated_ips_location_provider_detail_fragment_0".equals(tag)) {
          return new SimulatedIpsLocationProviderDetailFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for simulated_ips_location_provider_detail_fragment is invalid. Received: ", tag));
      }
      case  109: {
        if ("layout/simulated_location_provider_detail_fragment_0".equals(tag)) {
          return new SimulatedLocationProviderDetailFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for simulated_location_provider_detail_fragment is invalid. Received: ", tag));
      }
      // Number 110 comes from the start_fragment entry in the table. A view tagged
      // "layout/start_fragment_0" gets the binding constructed here.
      case  110: {
        if ("layout/start_fragment_0".equals(tag)) {
          return new MainPanelBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for start_fragment is invalid. Received: ", tag));
      }
      case  111: {
        if ("layout/streaming_settings_fragment_0".equals(tag)) {
          return new StreamingSettingsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for streaming_settings_fragment is invalid. Received: ", tag));
      }
      case  112: {
        if ("layout/sync_fragment_0".equals(tag)) {
          return new SyncFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for sync_fragment is invalid. Received: ", tag));
      }
      case  113: {
        if ("layout/sync_info_list_item_0".equals(tag)) {
          return new SyncInfoListItemBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for sync_info_list_item is invalid. Received: ", tag));
      }
      case  114: {
        if ("layout/tcpip_gps_device_details_fragment_0".equals(tag)) {
          return new TcpipGpsDeviceDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for tcpip_gps_device_details_fragment is invalid. Received: ", tag));
      }
      case  115: {
        if ("layout/track_my_location_item_0".equals(tag)) {
          return new TrackMyLocationItemBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for track_my_location_item is invalid. Received: ", tag));
      }
      // Number 116 belongs to tracks_upload_fragment. As in the other cases, the tag string alone
      // selects this branch, whatever the name of the binding type it builds.
      case  116: {
        if ("layout/tracks_upload_fragment_0".equals(tag)) {
          return new ProgressButtonBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for tracks_upload_fragment is invalid. Received: ", tag));
      }
      case  117: {
        if ("layout/troubleshoot_fragment_0".equals(tag)) {
          return new TroubleshootFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for troubleshoot_fragment is invalid. Received: ", tag));
      }
      // This is the last case in the table. A number from 119 to 150 passes the range check in
      // getDataBinder but matches no label here.
      case  118: {
        if ("layout/units_fragment_0".equals(tag)) {
          return new UnitsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for units_fragment is invalid. Received: ", tag));
      }
    }
    // Reached only for a number from 119 to 150 that passes the caller's range check but has no
    // case. No table entry currently produces such a number, and the null then goes back through
    // getDataBinder to its caller.
    return null;
  }

  /**
   * Builds the binding for a single root view in three steps: it looks up the case number, checks
   * that the root view carries a tag, then either constructs the binding whose tag matches or
   * throws. It returns null when layoutId is not in the table. Under the data binding library's
   * merged mapper, that null lets the other mappers from collectDependencies be tried for the same
   * layout. For example, if layoutId is the units_fragment constant, the lookup yields 118, the
   * main switch has no case for it, and the range check sends the call to getDataBinderFrom101,
   * which returns a UnitsFragmentBinding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never put into the table comes back as 0, the SparseIntArray default.
    // The > 0 test below therefore sorts foreign layouts from known ones without throwing.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong to this table. A view from an
      // unrelated layout is never required to carry a tag here.
      final Object tag = view.getTag();
      // A known layout with an untagged root view cannot be matched to any variant, so this throws
      // instead of returning null. Returning null would let another mapper try a layout that
      // belongs to this one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch holds case numbers 1 to 100. Every case either returns a binding or throws, so
      // control continues past the switch only for numbers above 100.
      switch(localizedLayoutId) {
        // Worked example: if layoutId is the about_fragment constant, the lookup gives 1 and the
        // view's tag must be exactly "layout/about_fragment_0". With that tag an
        // AboutFragmentBinding is returned. Any other tag makes this case throw.
        case  1: {
          if ("layout/about_fragment_0".equals(tag)) {
            return new AboutFragmentBinding(component, view);
          }
          // The message joins the fixed text with the tag that was received, so a caller can see
          // which tag failed to match, for example "…Received: layout-land/about_fragment_0" for a
          // tag with a different folder prefix.
          throw new IllegalArgumentException(MessageFormatter.format("The tag for about_fragment is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/accuracy_settings_fragment_0".equals(tag)) {
            return new AccuracySettingsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for accuracy_settings_fragment is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/add_gps_device_fragment_0".equals(tag)) {
            return new AddGpsDeviceFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for add_gps_device_fragment is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/add_gps_device_item_0".equals(tag)) {
            return new AddGpsDeviceItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for add_gps_device_item is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/app_integration_list_item_0".equals(tag)) {
            return new ItemImageBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for app_integration_list_item is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/attachment_list_item_0".equals(tag)) {
            return new AttachmentListItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for attachment_list_item is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/averaging_settings_fragment_0".equals(tag)) {
            return new AveragingDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for averaging_settings_fragment is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/basemap_list_header_0".equals(tag)) {
            return new BasemapListHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for basemap_list_header is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/basemap_list_item_0".equals(tag)) {
            return new BasemapListItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for basemap_list_item is invalid. Received: ", tag));
        }
        // Case 10 matches the basemaps_fragment tag. As everywhere in this switch, the binding
        // class is chosen per case and need not share the layout's name.
        case  10: {
          if ("layout/basemaps_fragment_0".equals(tag)) {
            return new BasemapListBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for basemaps_fragment is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/cellular_data_settings_0".equals(tag)) {
            return new CellularSyncSettingsBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for cellular_data_settings is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/collection_settings_fragment_0".equals(tag)) {
            return new SettingsScreenBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for collection_settings_fragment is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/date_picker_fragment_0".equals(tag)) {
            return new DatePickerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for date_picker_fragment is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/developer_settings_fragment_0".equals(tag)) {
            return new SettingsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for developer_settings_fragment is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/dropped_pin_details_fragment_0".equals(tag)) {
            return new DroppedPinDetailsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dropped_pin_details_fragment is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/dropped_pin_fragment_0".equals(tag)) {
            return new DroppedPinFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dropped_pin_fragment is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/edit_feature_attachments_item_0".equals(tag)) {
            return new EditFeatureAttachmentsItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for edit_feature_attachments_item is invalid. Received: ", tag));
        }
        // Case 18 accepts only the plain "layout/" folder prefix for edit_feature_fragment. A view
        // inflated from a qualified folder of the same layout would carry a different prefix and
        // fail here.
        case  18: {
          if ("layout/edit_feature_fragment_0".equals(tag)) {
            return new ToolbarControlsBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for edit_feature_fragment is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/edit_feature_radio_button_item_0".equals(tag)) {
            return new EditFeatureRadioButtonItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for edit_feature_radio_button_item is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/edit_feature_radio_buttons_item_0".equals(tag)) {
            return new ListWithTitlesBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for edit_feature_radio_buttons_item is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/edit_feature_readonly_item_0".equals(tag)) {
            return new EditFeatureReadonlyItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for edit_feature_readonly_item is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/edit_feature_switch_item_0".equals(tag)) {
            return new EditFeatureSwitchItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for edit_feature_switch_item is invalid. Received: ", tag));
        }
        case  23: {
          if ("layout/edit_feature_text_box_item_0".equals(tag)) {
            return new TextFieldBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for edit_feature_text_box_item is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/edit_multiple_fragment_0".equals(tag)) {
            return new EditMultipleFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for edit_multiple_fragment is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/edit_multiple_item_0".equals(tag)) {
            return new EditMultipleItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for edit_multiple_item is invalid. Received: ", tag));
        }
        case  26: {
          if ("layout/edited_feature_item_0".equals(tag)) {
            return new EditedFeatureItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for edited_feature_item is invalid. Received: ", tag));
        }
        // Case 27 is reached from the favorites_details_fragment table entry. The exact tag check
        // guards against a view from another layout being passed with this layoutId.
        case  27: {
          if ("layout/favorites_details_fragment_0".equals(tag)) {
            return new DetailsSheetBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for favorites_details_fragment is invalid. Received: ", tag));
        }
        case  28: {
          if ("layout/favorites_fragment_0".equals(tag)) {
            return new FavoritesFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for favorites_fragment is invalid. Received: ", tag));
        }
        case  29: {
          if ("layout/favorites_list_header_0".equals(tag)) {
            return new FavoritesListHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for favorites_list_header is invalid. Received: ", tag));
        }
        case  30: {
          if ("layout/favorites_list_item_0".equals(tag)) {
            return new FavoritesListItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for favorites_list_item is invalid. Received: ", tag));
        }
        case  31: {
          if ("layout/favorites_swipe_list_item_0".equals(tag)) {
            return new FavoritesSwipeListItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for favorites_swipe_list_item is invalid. Received: ", tag));
        }
        case  32: {
          if ("layout/feature_form_group_item_0".equals(tag)) {
            return new ExpandableCardBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feature_form_group_item is invalid. Received: ", tag));
        }
        case  33: {
          if ("layout/feature_template_error_message_item_0".equals(tag)) {
            return new FeatureTemplateErrorMessageItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feature_template_error_message_item is invalid. Received: ", tag));
        }
        case  34: {
          if ("layout/feature_template_list_header_0".equals(tag)) {
            return new FeatureTemplateListHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feature_template_list_header is invalid. Received: ", tag));
        }
        case  35: {
          if ("layout/feature_template_list_item_0".equals(tag)) {
            return new FeatureTemplateListItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feature_template_list_item is invalid. Received: ", tag));
        }
        case  36: {
          if ("layout/feature_template_picker_fragment_0".equals(tag)) {
            return new TemplateSearchBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feature_template_picker_fragment is invalid. Received: ", tag));
        }
        case  37: {
          if ("layout/feature_template_progress_list_item_0".equals(tag)) {
            return new FeatureTemplateProgressListItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feature_template_progress_list_item is invalid. Received: ", tag));
        }
        case  38: {
          if ("layout/floor_details_fragment_0".equals(tag)) {
            return new StatusCardBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for floor_details_fragment is invalid. Received: ", tag));
        }
        case  39: {
          if ("layout/floor_picker_list_item_0".equals(tag)) {
            return new FloorLabelBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for floor_picker_list_item is invalid. Received: ", tag));
        }
        case  40: {
          if ("layout/gps_details_fragment_0".equals(tag)) {
            return new GpsDetailsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for gps_details_fragment is invalid. Received: ", tag));
        }
        case  41: {
          if ("layout/gps_details_separator_0".equals(tag)) {
            return new GpsDetailsSeparatorBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for gps_details_separator is invalid. Received: ", tag));
        }
        case  42: {
          if ("layout/gps_field_item_0".equals(tag)) {
            return new TitleSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for gps_field_item is invalid. Received: ", tag));
        }
        case  43: {
          if ("layout/gps_mutable_field_item_0".equals(tag)) {
            return new GpsMutableFieldItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for gps_mutable_field_item is invalid. Received: ", tag));
        }
        case  44: {
          if ("layout/gpx_simulated_gps_device_file_picker_item_0".equals(tag)) {
            return new GpxFileInputBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for gpx_simulated_gps_device_file_picker_item is invalid. Received: ", tag));
        }
        case  45: {
          if ("layout/gpx_simulated_gps_device_float_item_0".equals(tag)) {
            return new GpxSimulatedGpsDeviceFloatItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for gpx_simulated_gps_device_float_item is invalid. Received: ", tag));
        }
        case  46: {
          if ("layout/gpx_simulated_gps_device_string_item_0".equals(tag)) {
            return new LocationNameBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for gpx_simulated_gps_device_string_item is invalid. Received: ", tag));
        }
        case  47: {
          if ("layout/gpx_simulated_location_provider_detail_fragment_0".equals(tag)) {
            return new GpxSimulatedLocationProviderDetailFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for gpx_simulated_location_provider_detail_fragment is invalid. Received: ", tag));
        }
        case  48: {
          if ("layout/identify_result_list_fragment_0".equals(tag)) {
            return new IdentifyResultListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for identify_result_list_fragment is invalid. Received: ", tag));
        }
        case  49: {
          if ("layout/identify_result_list_header_0".equals(tag)) {
            return new IdentifyResultListHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for identify_result_list_header is invalid. Received: ", tag));
        }
        // Case 50 is the last number in the first block of fifty, since (50 - 1) / 50 = 0. Like
        // the other numbers up to 100, it is still handled inline here.
        case  50: {
          if ("layout/identify_result_list_item_0".equals(tag)) {
            return new IdentifyResultListItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for identify_result_list_item is invalid. Received: ", tag));
        }
        case  51: {
          if ("layout/legend_fragment_0".equals(tag)) {
            return new LegendFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for legend_fragment is invalid. Received: ", tag));
        }
        case  52: {
          if ("layout/legend_item_detail_0".equals(tag)) {
            return new LegendItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for legend_item_detail is invalid. Received: ", tag));
        }
        case  53: {
          if ("layout/legend_item_header_0".equals(tag)) {
            return new LegendItemHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for legend_item_header is invalid. Received: ", tag));
        }
        case  54: {
          if ("layout/line_trace_fragment_0".equals(tag)) {
            return new LineTraceFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for line_trace_fragment is invalid. Received: ", tag));
        }
        case  55: {
          if ("layout/location_alerts_item_0".equals(tag)) {
            return new LocationAlertsItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for location_alerts_item is invalid. Received: ", tag));
        }
        case  56: {
          if ("layout/location_alerts_status_item_0".equals(tag)) {
            return new StatusTextBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for location_alerts_status_item is invalid. Received: ", tag));
        }
        case  57: {
          if ("layout/location_profile_detail_fragment_0".equals(tag)) {
            return new LocationProfileDetailFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for location_profile_detail_fragment is invalid. Received: ", tag));
        }
        case  58: {
          if ("layout/location_profile_fragment_0".equals(tag)) {
            return new LocationProfileFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for location_profile_fragment is invalid. Received: ", tag));
        }
        case  59: {
          if ("layout/location_profile_item_0".equals(tag)) {
            return new LocationProfileItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for location_profile_item is invalid. Received: ", tag));
        }
        case  60: {
          if ("layout/location_provider_detail_fragment_0".equals(tag)) {
            return new LocationProviderDetailFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for location_provider_detail_fragment is invalid. Received: ", tag));
        }
        case  61: {
          if ("layout/location_provider_fragment_0".equals(tag)) {
            return new LocationProviderFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for location_provider_fragment is invalid. Received: ", tag));
        }
        case  62: {
          if ("layout/location_provider_item_0".equals(tag)) {
            return new TrackItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for location_provider_item is invalid. Received: ", tag));
        }
        case  63: {
          if ("layout/location_sharing_and_alerts_fragment_0".equals(tag)) {
            return new LocationSharingAndAlertsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for location_sharing_and_alerts_fragment is invalid. Received: ", tag));
        }
        case  64: {
          if ("layout/location_sharing_developer_settings_fragment_0".equals(tag)) {
            return new LocationSharingDeveloperSettingsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for location_sharing_developer_settings_fragment is invalid. Received: ", tag));
        }
        case  65: {
          if ("layout/logs_fragment_0".equals(tag)) {
            return new LogsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for logs_fragment is invalid. Received: ", tag));
        }
        case  66: {
          if ("layout/logs_list_item_0".equals(tag)) {
            return new LogsListItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for logs_list_item is invalid. Received: ", tag));
        }
        // Two tag strings are accepted for one case number: the "layout-w601dp/" variant, from the
        // Android resource folder for screens at least 601dp wide, and the plain "layout/" one.
        // Each returns its own binding class, so the choice of variant follows the folder the view
        // was inflated from.
        case  67: {
          // Both tags are exact strings, so the order of the two checks does not change which one
          // matches. A tag can equal at most one of them.
          if ("layout-w601dp/main_fragment_0".equals(tag)) {
            return new MainFragmentW601dpBinding(component, view);
          }
          if ("layout/main_fragment_0".equals(tag)) {
            return new MainFragmentBinding(component, view);
          }
          // Only when neither variant's tag matches does case 67 throw. The message therefore
          // names main_fragment without saying which variant was expected.
          throw new IllegalArgumentException(MessageFormatter.format("The tag for main_fragment is invalid. Received: ", tag));
        }
        case  68: {
          if ("layout/markup_element_edit_details_fragment_0".equals(tag)) {
            return new MarkupElementEditDetailsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for markup_element_edit_details_fragment is invalid. Received: ", tag));
        }
        case  69: {
          if ("layout/markup_layer_item_0".equals(tag)) {
            return new MarkupLayerItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for markup_layer_item is invalid. Received: ", tag));
        }
        case  70: {
          if ("layout/markup_layers_fragment_0".equals(tag)) {
            return new MarkupLayersBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for markup_layers_fragment is invalid. Received: ", tag));
        }
        case  71: {
          if ("layout/measure_fragment_0".equals(tag)) {
            return new MeasureFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for measure_fragment is invalid. Received: ", tag));
        }
        // Case 72 is reached from the multi_feature_form_fragment entry and builds the binding
        // class named below, once the tag matches.
        case  72: {
          if ("layout/multi_feature_form_fragment_0".equals(tag)) {
            return new MultiVelmeZaFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for multi_feature_form_fragment is invalid. Received: ", tag));
        }
        case  73: {
          if ("layout/new_location_profile_datum_transformation_item_0".equals(tag)) {
            return new NewLocationProfileDatumTransformationItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for new_location_profile_datum_transformation_item is invalid. Received: ", tag));
        }
        case  74: {
          if ("layout/new_location_profile_extent_picker_fragment_0".equals(tag)) {
            return new NewLocationProfileExtentPickerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for new_location_profile_extent_picker_fragment is invalid. Received: ", tag));
        }
        case  75: {
          if ("layout/new_location_profile_header_item_0".equals(tag)) {
            return new CaptionBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for new_location_profile_header_item is invalid. Received: ", tag));
        }
        case  76: {
          if ("layout/new_location_profile_spatial_reference_item_0".equals(tag)) {
            return new NewLocationProfileSpatialReferenceItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for new_location_profile_spatial_reference_item is invalid. Received: ", tag));
        }
        case  77: {
          if ("layout/new_location_profile_spatial_reference_picker_fragment_0".equals(tag)) {
            return new NewLocationProfileSpatialReferencePickerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for new_location_profile_spatial_reference_picker_fragment is invalid. Received: ", tag));
        }
        case  78: {
          if ("layout/new_location_profile_transformation_picker_fragment_0".equals(tag)) {
            return new NewLocationProfileTransformationPickerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for new_location_profile_transformation_picker_fragment is invalid. Received: ", tag));
        }
        // Case 79 constructs PlaceSearchBindingImpl directly, where most other cases construct a
        // type whose name ends in Binding. The tag check works the same way.
        case  79: {
          if ("layout/place_search_fragment_0".equals(tag)) {
            return new PlaceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for place_search_fragment is invalid. Received: ", tag));
        }
        case  80: {
          if ("layout/place_search_list_header_0".equals(tag)) {
            return new PlaceSearchListHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for place_search_list_header is invalid. Received: ", tag));
        }
        case  81: {
          if ("layout/place_search_list_item_0".equals(tag)) {
            return new PlaceSearchListItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for place_search_list_item is invalid. Received: ", tag));
        }
        case  82: {
          if ("layout/popup_value_list_expandable_header_0".equals(tag)) {
            return new PopupValueListExpandableHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for popup_value_list_expandable_header is invalid. Received: ", tag));
        }
        case  83: {
          if ("layout/popup_value_list_header_0".equals(tag)) {
            return new PopupValueListHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for popup_value_list_header is invalid. Received: ", tag));
        }
        case  84: {
          if ("layout/popup_value_list_item_0".equals(tag)) {
            return new PopupValueListItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for popup_value_list_item is invalid. Received: ", tag));
        }
        case  85: {
          if ("layout/popup_value_picker_fragment_0".equals(tag)) {
            return new PopupValuePickerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for popup_value_picker_fragment is invalid. Received: ", tag));
        }
        case  86: {
          if ("layout/profile_container_fragment_0".equals(tag)) {
            return new ProfileContainerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for profile_container_fragment is invalid. Received: ", tag));
        }
        case  87: {
          if ("layout/profile_fragment_0".equals(tag)) {
            return new ProfileFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for profile_fragment is invalid. Received: ", tag));
        }
        case  88: {
          if ("layout/profile_item_0".equals(tag)) {
            return new ProfileItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for profile_item is invalid. Received: ", tag));
        }
        case  89: {
          if ("layout/profile_item_switch_0".equals(tag)) {
            return new SwitchItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for profile_item_switch is invalid. Received: ", tag));
        }
        case  90: {
          if ("layout/profile_separator_0".equals(tag)) {
            return new ProfileSeparatorBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for profile_separator is invalid. Received: ", tag));
        }
        case  91: {
          if ("layout/profile_setting_item_0".equals(tag)) {
            return new ProfileSettingItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for profile_setting_item is invalid. Received: ", tag));
        }
        case  92: {
          if ("layout/profile_setting_section_0".equals(tag)) {
            return new ProfileSettingSectionBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for profile_setting_section is invalid. Received: ", tag));
        }
        // Case 93 pairs the recent_search_list_item tag with the binding type on the next line.
        // The table entry and this label must keep the same number, 93.
        case  93: {
          if ("layout/recent_search_list_item_0".equals(tag)) {
            return new SwipeSearchItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for recent_search_list_item is invalid. Received: ", tag));
        }
        case  94: {
          if ("layout/recent_values_header_0".equals(tag)) {
            return new TitleSeparatorBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for recent_values_header is invalid. Received: ", tag));
        }
        case  95: {
          if ("layout/record_audio_fragment_0".equals(tag)) {
            return new RecordAudioFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for record_audio_fragment is invalid. Received: ", tag));
        }
        case  96: {
          if ("layout/share_portal_item_fragment_0".equals(tag)) {
            return new SharePortalItemFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for share_portal_item_fragment is invalid. Received: ", tag));
        }
        case  97: {
          if ("layout/share_portal_item_header_0".equals(tag)) {
            return new SharePortalItemHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for share_portal_item_header is invalid. Received: ", tag));
        }
        case  98: {
          if ("layout/share_portal_item_list_item_0".equals(tag)) {
            return new SharePortalItemListItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for share_portal_item_list_item is invalid. Received: ", tag));
        }
        case  99: {
          if ("layout/sign_in_settings_fragment_0".equals(tag)) {
            return new SignInSettingsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for sign_in_settings_fragment is invalid. Received: ", tag));
        }
        // This is the final case of the inline switch. Numbers above 100 leave the switch without
        // a match.
        case  100: {
          if ("layout/simple_search_list_item_0".equals(tag)) {
            return new SimpleSearchListItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for simple_search_list_item is invalid. Received: ", tag));
        }
      }
      // Integer division groups the numbers into blocks of fifty: 1–50 give 0, 51–100 give 1, and
      // 101–150 give 2. For 118 the test computes (118 - 1) / 50 = 117 / 50 = 2, so the call is
      // delegated. For 100 it computes 99 / 50 = 1, but that number has already returned or thrown
      // in the switch.
      if ((localizedLayoutId - 1) / 50 == 2) {
        // The tag read above, already checked against null, is passed along, so the helper neither
        // reads the view again nor repeats the null check.
        return getDataBinderFrom101(component, view, localizedLayoutId, tag);
      }
    }
    // Null is reached when the layout is not in the table, or when its number is above 150. The
    // caller then treats this mapper as having no binding for layoutId.
    return null;
  }

  /**
   * This is the overload for a layout whose content has several root views. Only the first view's
   * tag is consulted.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view to read a tag from, so it returns null before indexing
    // views[0].
    if(views.length == 0) {
      return null;
    }
    // The lookup works as in the single-view overload: 0 means the layout is not in this table,
    // and then the tag is not read at all.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag is rejected with the same message as the
      // single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Apart from the null-tag case, every path ends here with null, because no case in this table
    // builds a binding from an array of views.
    return null;
  }

  /**
   * Lists the other mappers that the data binding library can consult alongside this one, for
   * layouts and bindings that this table does not cover. A new list with a new instance of each
   * mapper is built on every call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight add calls below, so the list never resizes while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The androidx.databinding.library.baseAdapters mapper is added first. The remaining entries
    // are mapper classes named DataBinderMapperImpl in other packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.esri.agsutilities.DataBinderMapperImpl());
    result.add(new com.esri.browse.DataBinderMapperImpl());
    result.add(new com.esri.mapping.DataBinderMapperImpl());
    result.add(new com.esri.offline.DataBinderMapperImpl());
    result.add(new com.esri.popupui.DataBinderMapperImpl());
    result.add(new com.esri.utilities.DataBinderMapperImpl());
    result.add(new com.esri.workforcecapability.DataBinderMapperImpl());
    return result;
  }

  /** The tag message: the text and the tag the view carried. */
  private static final class MessageFormatter {
    /**
     * Joins the fixed text and the tag with plain string concatenation. Every call site passes a
     * non-null tag, so the result holds that tag's toString, for example "…is invalid. Received:
     * layout/x_0".
     */
    static String format(String text, Object tag) {
      return text + tag;
    }
  }
}
