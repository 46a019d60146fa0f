/*
 * Maps an inflated view and a layout resource id to the typed data-binding object for that layout,
 * as a DataBinderMapper for the AndroidX data-binding library. A static SparseIntArray turns each
 * of 41 R.layout ids into a small internal number from 1 to 41. getDataBinder switches on that
 * number, checks the root view's tag against the exact string expected for that layout, and builds
 * the matching binding from the given component and view. Layout ids missing from the table give
 * null, and collectDependencies returns four other mappers that a caller combining mappers can
 * also consult. The static initializer fills the table, so it is complete before any method of the
 * class runs.
 */
package com.esri.popupui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

import app.databinding.AttachmentGalleryItemBinding;
import app.databinding.AttachmentsBinding;
import app.databinding.AttachmentsPopupElementItemBinding;
import app.databinding.BarChartPopupElementItemBinding;
import app.databinding.BarChartPopupElementItemPreviewBinding;
import app.databinding.ChartLegendItemBinding;
import app.databinding.ColumnChartPopupElementItemBinding;
import app.databinding.ColumnChartPopupElementItemPreviewBinding;
import app.databinding.FeatureDetailBinding;
import app.databinding.FieldsPopupElementItemBinding;
import app.databinding.ImagePopupElementItemBinding;
import app.databinding.ImagePopupElementItemPreviewBinding;
import app.databinding.ItemCardBinding;
import app.databinding.LabelBinding;
import app.databinding.LineChartPopupElementItemBinding;
import app.databinding.LineChartPopupElementItemPreviewBinding;
import app.databinding.LoadingPopupElementsItemBinding;
import app.databinding.MediaImageFragmentBinding;
import app.databinding.MediaPopupElementItemBinding;
import app.databinding.MediaPopupElementMultipleItemsBinding;
import app.databinding.NoChartFragmentBinding;
import app.databinding.PopupAttachmentListItemBinding;
import app.databinding.PopupContainerFragmentBinding;
import app.databinding.PopupDetailSeparatorBinding;
import app.databinding.PopupDetailsActionItemBinding;
import app.databinding.PopupDetailsAttributeItemBinding;
import app.databinding.PopupDetailsDescriptionItemBinding;
import app.databinding.PopupDetailsErrorsItemBinding;
import app.databinding.PopupDetailsFragmentBinding;
import app.databinding.PopupDetailsHeaderBinding;
import app.databinding.PopupDetailsRelatedRecordBinding;
import app.databinding.PopupDetailsSoldaNiaActionItemBinding;
import app.databinding.PopupMediaContainerFragmentBinding;
import app.databinding.PopupMediaFragmentBinding;
import app.databinding.RelatedElementsBinding;
import app.databinding.RelatedFeatureElementItemBinding;
import app.databinding.RelatedGeoelementItemBinding;
import app.databinding.ResultsSheetBinding;
import app.databinding.TextPopupElementItemBinding;
import app.databinding.SoldaNiaFeatureItemBinding;
import app.databinding.SoldaNiaFunctionItemBinding;

import java.util.ArrayList;
import java.util.List;


/**
 * Holds no instance fields. Every result depends only on the arguments and the static lookup
 * table, so separate instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal ids run from 1 upward with no gaps, and 0 is never used. SparseIntArray.get returns
     * 0 for a key it does not hold, and getDataBinder treats 0 as a layout this mapper does not
     * handle.
     */
    private static final int LAYOUT_ATTACHMENTGALLERYITEM = 1;

    private static final int LAYOUT_ATTACHMENTSPOPUPELEMENTITEM = 2;

    private static final int LAYOUT_BARCHARTPOPUPELEMENTITEM = 3;

    private static final int LAYOUT_BARCHARTPOPUPELEMENTITEMPREVIEW = 4;

    private static final int LAYOUT_CHARTLEGENDITEM = 5;

    private static final int LAYOUT_COLUMNCHARTPOPUPELEMENTITEM = 6;

    private static final int LAYOUT_COLUMNCHARTPOPUPELEMENTITEMPREVIEW = 7;

    private static final int LAYOUT_FIELDSPOPUPELEMENTITEM = 8;

    private static final int LAYOUT_IMAGEPOPUPELEMENTITEM = 9;

    private static final int LAYOUT_IMAGEPOPUPELEMENTITEMPREVIEW = 10;

    private static final int LAYOUT_LINECHARTPOPUPELEMENTITEM = 11;

    private static final int LAYOUT_LINECHARTPOPUPELEMENTITEMPREVIEW = 12;

    private static final int LAYOUT_LOADINGPOPUPELEMENTSITEM = 13;

    private static final int LAYOUT_MEDIAIMAGEFRAGMENT = 14;

    private static final int LAYOUT_MEDIAPOPUPELEMENTITEM = 15;

    private static final int LAYOUT_MEDIAPOPUPELEMENTMULTIPLEITEMS = 16;

    private static final int LAYOUT_NOCHARTFRAGMENT = 17;

    private static final int LAYOUT_PIECHARTPOPUPELEMENTITEM = 18;

    private static final int LAYOUT_PIECHARTPOPUPELEMENTITEMPREVIEW = 19;

    private static final int LAYOUT_POPUPATTACHMENTLISTFRAGMENT = 20;

    private static final int LAYOUT_POPUPATTACHMENTLISTITEM = 21;

    private static final int LAYOUT_POPUPCONTAINERFRAGMENT = 22;

    private static final int LAYOUT_POPUPDETAILSEPARATOR = 23;

    private static final int LAYOUT_POPUPDETAILSACTIONITEM = 24;

    private static final int LAYOUT_POPUPDETAILSATTRIBUTEITEM = 25;

    private static final int LAYOUT_POPUPDETAILSDESCRIPTIONITEM = 26;

    private static final int LAYOUT_POPUPDETAILSERRORSITEM = 27;

    private static final int LAYOUT_POPUPDETAILSFRAGMENT = 28;

    private static final int LAYOUT_POPUPDETAILSHEADER = 29;

    private static final int LAYOUT_POPUPDETAILSRELATEDRECORD = 30;

    private static final int LAYOUT_POPUPDETAILSUTILITYNETWORKACTIONITEM = 31;

    private static final int LAYOUT_POPUPMEDIACONTAINERFRAGMENT = 32;

    private static final int LAYOUT_POPUPMEDIAFRAGMENT = 33;

    private static final int LAYOUT_RELATEDELEMENTS = 34;

    private static final int LAYOUT_RELATEDFEATUREELEMENTITEM = 35;

    private static final int LAYOUT_RELATEDGEOELEMENTITEM = 36;

    private static final int LAYOUT_TEXTPOPUPELEMENTITEM = 37;

    private static final int LAYOUT_UTILITYNETWORKFEATUREITEM = 38;

    private static final int LAYOUT_UTILITYNETWORKFUNCTIONITEM = 39;

    private static final int LAYOUT_UTILITYNETWORKRESULTSFRAGMENT = 40;

    /**
     * At 41, this is the highest internal id; it equals the table's initial capacity and the
     * number of put calls below. A new layout needs the next number, 42, plus a put entry and a
     * switch case; without both, getDataBinder will not recognise it.
     */
    private static final int LAYOUT_UTILITYNETWORKRESULTSLISTHEADER = 41;

    /**
     * Keyed by the app's R.layout resource id, with the internal constant above as the value. It
     * is public and static, so all instances share it and code outside the class can read it. The
     * starting capacity of 41 holds every entry, so the array does not grow while the static block
     * fills it.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

    static {
        // Each put pairs one layout resource with its constant. The order here follows the
        // constants but has no effect, since SparseIntArray keeps its keys sorted for binary
        // search. If the same resource id were put twice, the later value would replace the
        // earlier one.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attachment_gallery_item, LAYOUT_ATTACHMENTGALLERYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attachments_popup_element_item, LAYOUT_ATTACHMENTSPOPUPELEMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bar_chart_popup_element_item, LAYOUT_BARCHARTPOPUPELEMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bar_chart_popup_element_item_preview, LAYOUT_BARCHARTPOPUPELEMENTITEMPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart_legend_item, LAYOUT_CHARTLEGENDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.column_chart_popup_element_item, LAYOUT_COLUMNCHARTPOPUPELEMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.column_chart_popup_element_item_preview, LAYOUT_COLUMNCHARTPOPUPELEMENTITEMPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fields_popup_element_item, LAYOUT_FIELDSPOPUPELEMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_popup_element_item, LAYOUT_IMAGEPOPUPELEMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_popup_element_item_preview, LAYOUT_IMAGEPOPUPELEMENTITEMPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_chart_popup_element_item, LAYOUT_LINECHARTPOPUPELEMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_chart_popup_element_item_preview, LAYOUT_LINECHARTPOPUPELEMENTITEMPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_popup_elements_item, LAYOUT_LOADINGPOPUPELEMENTSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_image_fragment, LAYOUT_MEDIAIMAGEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_popup_element_item, LAYOUT_MEDIAPOPUPELEMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_popup_element_multiple_items, LAYOUT_MEDIAPOPUPELEMENTMULTIPLEITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_chart_fragment, LAYOUT_NOCHARTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pie_chart_popup_element_item, LAYOUT_PIECHARTPOPUPELEMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pie_chart_popup_element_item_preview, LAYOUT_PIECHARTPOPUPELEMENTITEMPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_attachment_list_fragment, LAYOUT_POPUPATTACHMENTLISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_attachment_list_item, LAYOUT_POPUPATTACHMENTLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_container_fragment, LAYOUT_POPUPCONTAINERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_detail_separator, LAYOUT_POPUPDETAILSEPARATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_details_action_item, LAYOUT_POPUPDETAILSACTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_details_attribute_item, LAYOUT_POPUPDETAILSATTRIBUTEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_details_description_item, LAYOUT_POPUPDETAILSDESCRIPTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_details_errors_item, LAYOUT_POPUPDETAILSERRORSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_details_fragment, LAYOUT_POPUPDETAILSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_details_header, LAYOUT_POPUPDETAILSHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_details_related_record, LAYOUT_POPUPDETAILSRELATEDRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_details_utility_network_action_item, LAYOUT_POPUPDETAILSUTILITYNETWORKACTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_media_container_fragment, LAYOUT_POPUPMEDIACONTAINERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_media_fragment, LAYOUT_POPUPMEDIAFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.related_elements, LAYOUT_RELATEDELEMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.related_feature_element_item, LAYOUT_RELATEDFEATUREELEMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.related_geoelement_item, LAYOUT_RELATEDGEOELEMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_popup_element_item, LAYOUT_TEXTPOPUPELEMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.utility_network_feature_item, LAYOUT_UTILITYNETWORKFEATUREITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.utility_network_function_item, LAYOUT_UTILITYNETWORKFUNCTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.utility_network_results_fragment, LAYOUT_UTILITYNETWORKRESULTSFRAGMENT);
        // Any layout handled in the switch below must also appear in this table. A layout missing
        // from the table reads as 0 and goes straight to the final return null, and its tag is
        // never checked.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.utility_network_results_list_header, LAYOUT_UTILITYNETWORKRESULTSLISTHEADER);
    }

    /**
     * Builds a new list on every call, holding fresh instances of four more mappers: the library's
     * base-adapter mapper and three mappers from other packages. A caller that merges mappers can
     * ask these for layouts this class does not list. The starting size of 4 matches the four
     * adds, so the list is never resized.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.esri.agsutilities.DataBinderMapperImpl());
        result.add(new com.esri.mapping.DataBinderMapperImpl());
        result.add(new com.esri.utilities.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks layoutId up in the table, then requires view to carry a non-null tag that equals the
     * string expected for that layout. Example: R.layout.chart_legend_item maps to 5, so case 5
     * compares the tag with "layout/chart_legend_item_0" and returns a new ChartLegendItemBinding
     * built from component and view. A layout id the table lacks maps to 0, skips every check and
     * returns null, even when view has no tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component,
        View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a layout id that was never put in the table, for example one from another package,
        // the lookup gives 0. This block is then skipped and the view's tag is never read.
        if(localizedLayoutId > 0) {
            // getTag() with no argument returns the view's single general tag, not a keyed tag set
            // with setTag(int, Object). It is read only after the id is known to belong to this
            // mapper, so views of other layouts never need a tag.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout with a null tag raises RuntimeException, not the
                // IllegalArgumentException used for a wrong tag. A caller that catches only
                // IllegalArgumentException will not catch this case.
                throw new RuntimeException("view must have a tag");
            }
            //noinspection WrongConstant
            switch(localizedLayoutId) {
                // Every case has the same shape. equals is called on the string literal, so the
                // tag may be any Object. A non-String tag, or a String with a different name or
                // suffix, fails the test and reaches the throw.
                case LAYOUT_ATTACHMENTGALLERYITEM: {
                    if("layout/attachment_gallery_item_0".equals(tag)) {
                        return new AttachmentGalleryItemBinding(component, view);
                    }
                    // The message names the layout and appends the received tag, which string
                    // concatenation turns into text with toString(). Each case either returns or
                    // throws, so no case falls through into the next one.
                    throw new IllegalArgumentException("The tag for attachment_gallery_item is invalid. Received: " + tag);
                }
                case LAYOUT_ATTACHMENTSPOPUPELEMENTITEM: {
                    if("layout/attachments_popup_element_item_0".equals(tag)) {
                        return new AttachmentsPopupElementItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for attachments_popup_element_item is invalid. Received: " + tag);
                }
                case LAYOUT_BARCHARTPOPUPELEMENTITEM: {
                    if("layout/bar_chart_popup_element_item_0".equals(tag)) {
                        return new BarChartPopupElementItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bar_chart_popup_element_item is invalid. Received: " + tag);
                }
                // The preview layout is a separate resource with its own id, constant 4, and its
                // own tag. A view tagged for the full bar chart item, constant 3, throws here
                // instead of being accepted.
                case LAYOUT_BARCHARTPOPUPELEMENTITEMPREVIEW: {
                    if("layout/bar_chart_popup_element_item_preview_0".equals(tag)) {
                        return new BarChartPopupElementItemPreviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bar_chart_popup_element_item_preview is invalid. Received: " + tag);
                }
                case LAYOUT_CHARTLEGENDITEM: {
                    if("layout/chart_legend_item_0".equals(tag)) {
                        return new ChartLegendItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chart_legend_item is invalid. Received: " + tag);
                }
                case LAYOUT_COLUMNCHARTPOPUPELEMENTITEM: {
                    if("layout/column_chart_popup_element_item_0".equals(tag)) {
                        return new ColumnChartPopupElementItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for column_chart_popup_element_item is invalid. Received: " + tag);
                }
                case LAYOUT_COLUMNCHARTPOPUPELEMENTITEMPREVIEW: {
                    if("layout/column_chart_popup_element_item_preview_0".equals(tag)) {
                        return new ColumnChartPopupElementItemPreviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for column_chart_popup_element_item_preview is invalid. Received: " + tag);
                }
                // A view inflated from fields_popup_element_item but tagged for another layout,
                // such as "layout/text_popup_element_item_0", throws here. That happens even
                // though the same tag is accepted under case 37.
                case LAYOUT_FIELDSPOPUPELEMENTITEM: {
                    if("layout/fields_popup_element_item_0".equals(tag)) {
                        return new FieldsPopupElementItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fields_popup_element_item is invalid. Received: " + tag);
                }
                case LAYOUT_IMAGEPOPUPELEMENTITEM: {
                    if("layout/image_popup_element_item_0".equals(tag)) {
                        return new ImagePopupElementItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for image_popup_element_item is invalid. Received: " + tag);
                }
                case LAYOUT_IMAGEPOPUPELEMENTITEMPREVIEW: {
                    if("layout/image_popup_element_item_preview_0".equals(tag)) {
                        return new ImagePopupElementItemPreviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for image_popup_element_item_preview is invalid. Received: " + tag);
                }
                case LAYOUT_LINECHARTPOPUPELEMENTITEM: {
                    if("layout/line_chart_popup_element_item_0".equals(tag)) {
                        return new LineChartPopupElementItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for line_chart_popup_element_item is invalid. Received: " + tag);
                }
                case LAYOUT_LINECHARTPOPUPELEMENTITEMPREVIEW: {
                    if("layout/line_chart_popup_element_item_preview_0".equals(tag)) {
                        return new LineChartPopupElementItemPreviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for line_chart_popup_element_item_preview is invalid. Received: " + tag);
                }
                case LAYOUT_LOADINGPOPUPELEMENTSITEM: {
                    if("layout/loading_popup_elements_item_0".equals(tag)) {
                        return new LoadingPopupElementsItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loading_popup_elements_item is invalid. Received: " + tag);
                }
                // The tag comparison is exact and case-sensitive, so a tag of
                // "layout/media_image_fragment_1" or "Layout/media_image_fragment_0" throws here.
                case LAYOUT_MEDIAIMAGEFRAGMENT: {
                    if("layout/media_image_fragment_0".equals(tag)) {
                        return new MediaImageFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for media_image_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_MEDIAPOPUPELEMENTITEM: {
                    if("layout/media_popup_element_item_0".equals(tag)) {
                        return new MediaPopupElementItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for media_popup_element_item is invalid. Received: " + tag);
                }
                // The multiple-items layout has its own constant, 16, and is matched separately
                // from media_popup_element_item, 15. Their shared name prefix plays no part,
                // because equals compares the whole strings.
                case LAYOUT_MEDIAPOPUPELEMENTMULTIPLEITEMS: {
                    if("layout/media_popup_element_multiple_items_0".equals(tag)) {
                        return new MediaPopupElementMultipleItemsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for media_popup_element_multiple_items is invalid. Received: " + tag);
                }
                // Fragment layouts such as no_chart_fragment, 17, are checked exactly like
                // list-item layouts: all of them share one table and one switch.
                case LAYOUT_NOCHARTFRAGMENT: {
                    if("layout/no_chart_fragment_0".equals(tag)) {
                        return new NoChartFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for no_chart_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_PIECHARTPOPUPELEMENTITEM: {
                    if("layout/pie_chart_popup_element_item_0".equals(tag)) {
                        return new FeatureDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pie_chart_popup_element_item is invalid. Received: " + tag);
                }
                case LAYOUT_PIECHARTPOPUPELEMENTITEMPREVIEW: {
                    if("layout/pie_chart_popup_element_item_preview_0".equals(tag)) {
                        return new ItemCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pie_chart_popup_element_item_preview is invalid. Received: " + tag);
                }
                case LAYOUT_POPUPATTACHMENTLISTFRAGMENT: {
                    if("layout/popup_attachment_list_fragment_0".equals(tag)) {
                        return new AttachmentsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_attachment_list_fragment is invalid. Received: " + tag);
                }
                // This is separate from popup_attachment_list_fragment, 20, which the case above
                // matches with its own tag string. A view from one of these layouts never
                // satisfies the other's case.
                case LAYOUT_POPUPATTACHMENTLISTITEM: {
                    if("layout/popup_attachment_list_item_0".equals(tag)) {
                        return new PopupAttachmentListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_attachment_list_item is invalid. Received: " + tag);
                }
                case LAYOUT_POPUPCONTAINERFRAGMENT: {
                    if("layout/popup_container_fragment_0".equals(tag)) {
                        return new PopupContainerFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_container_fragment is invalid. Received: " + tag);
                }
                // The constant name and the resource name are spelled slightly differently here.
                // At run time only the int value 23 and the tag string matter.
                case LAYOUT_POPUPDETAILSEPARATOR: {
                    if("layout/popup_detail_separator_0".equals(tag)) {
                        return new PopupDetailSeparatorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_detail_separator is invalid. Received: " + tag);
                }
                case LAYOUT_POPUPDETAILSACTIONITEM: {
                    if("layout/popup_details_action_item_0".equals(tag)) {
                        return new PopupDetailsActionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_details_action_item is invalid. Received: " + tag);
                }
                case LAYOUT_POPUPDETAILSATTRIBUTEITEM: {
                    if("layout/popup_details_attribute_item_0".equals(tag)) {
                        return new PopupDetailsAttributeItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_details_attribute_item is invalid. Received: " + tag);
                }
                case LAYOUT_POPUPDETAILSDESCRIPTIONITEM: {
                    if("layout/popup_details_description_item_0".equals(tag)) {
                        return new PopupDetailsDescriptionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_details_description_item is invalid. Received: " + tag);
                }
                case LAYOUT_POPUPDETAILSERRORSITEM: {
                    if("layout/popup_details_errors_item_0".equals(tag)) {
                        return new PopupDetailsErrorsItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_details_errors_item is invalid. Received: " + tag);
                }
                case LAYOUT_POPUPDETAILSFRAGMENT: {
                    if("layout/popup_details_fragment_0".equals(tag)) {
                        return new PopupDetailsFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_details_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_POPUPDETAILSHEADER: {
                    if("layout/popup_details_header_0".equals(tag)) {
                        return new PopupDetailsHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_details_header is invalid. Received: " + tag);
                }
                case LAYOUT_POPUPDETAILSRELATEDRECORD: {
                    if("layout/popup_details_related_record_0".equals(tag)) {
                        return new PopupDetailsRelatedRecordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_details_related_record is invalid. Received: " + tag);
                }
                case LAYOUT_POPUPDETAILSUTILITYNETWORKACTIONITEM: {
                    if("layout/popup_details_utility_network_action_item_0".equals(tag)) {
                        return new PopupDetailsSoldaNiaActionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_details_utility_network_action_item is invalid. Received: " + tag);
                }
                case LAYOUT_POPUPMEDIACONTAINERFRAGMENT: {
                    if("layout/popup_media_container_fragment_0".equals(tag)) {
                        return new PopupMediaContainerFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_media_container_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_POPUPMEDIAFRAGMENT: {
                    if("layout/popup_media_fragment_0".equals(tag)) {
                        return new PopupMediaFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_media_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_RELATEDELEMENTS: {
                    if("layout/related_elements_0".equals(tag)) {
                        return new RelatedElementsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for related_elements is invalid. Received: " + tag);
                }
                case LAYOUT_RELATEDFEATUREELEMENTITEM: {
                    if("layout/related_feature_element_item_0".equals(tag)) {
                        return new RelatedFeatureElementItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for related_feature_element_item is invalid. Received: " + tag);
                }
                case LAYOUT_RELATEDGEOELEMENTITEM: {
                    if("layout/related_geoelement_item_0".equals(tag)) {
                        return new RelatedGeoelementItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for related_geoelement_item is invalid. Received: " + tag);
                }
                case LAYOUT_TEXTPOPUPELEMENTITEM: {
                    if("layout/text_popup_element_item_0".equals(tag)) {
                        return new TextPopupElementItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for text_popup_element_item is invalid. Received: " + tag);
                }
                case LAYOUT_UTILITYNETWORKFEATUREITEM: {
                    if("layout/utility_network_feature_item_0".equals(tag)) {
                        return new SoldaNiaFeatureItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for utility_network_feature_item is invalid. Received: " + tag);
                }
                case LAYOUT_UTILITYNETWORKFUNCTIONITEM: {
                    if("layout/utility_network_function_item_0".equals(tag)) {
                        return new SoldaNiaFunctionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for utility_network_function_item is invalid. Received: " + tag);
                }
                case LAYOUT_UTILITYNETWORKRESULTSFRAGMENT: {
                    if("layout/utility_network_results_fragment_0".equals(tag)) {
                        return new ResultsSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for utility_network_results_fragment is invalid. Received: " + tag);
                }
                // This is the highest internal id, 41. The switch has no default, but every value
                // the static block puts into the table, 1 to 41, has a case, so for those entries
                // the switch always returns or throws.
                case LAYOUT_UTILITYNETWORKRESULTSLISTHEADER: {
                    if("layout/utility_network_results_list_header_0".equals(tag)) {
                        return new LabelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for utility_network_results_list_header is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup gave 0 or another value that is not positive, meaning this
        // mapper does not handle layoutId. A caller that combines mappers can then try another
        // mapper.
        return null;
    }

    /**
     * The multi-view form of the same lookup. It returns null for an empty array. For a layout the
     * table knows, it requires the first view to have a tag and throws RuntimeException when that
     * tag is null. Every call that does not throw returns null, including a known layout whose
     * first view is tagged. No binding is built from the array.
     */
    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component,
        View[] views, int layoutId) {
        // The empty check comes first so that views[0] below cannot throw
        // ArrayIndexOutOfBoundsException. A null array is not checked and fails when length is
        // read.
        if(views.length == 0) {
            return null;
        }
        // The same lookup as in the single-view method: an unknown id reads as 0 and leads
        // straight to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; tags on the other elements are never inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // The message and exception type match the single-view method, so both overloads
                // fail the same way when a known layout's view has no tag.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned for a known layout once its tag check has passed, and for any unknown layout.
        return null;
    }
}
