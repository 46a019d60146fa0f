/*
 * Runs the toolbar of the feature edit screen, above all the submit action. Submit marks fields
 * for validation, checks the feature's geometry, and sorts contingent-value violations from the
 * visible groups into error and warning labels. From these it either submits, shows a dialog that
 * lets warnings be bypassed, or shows a failure message, and it tracks an analytics event whenever
 * fields have changed. The navigation button closes the editor at once or asks to discard,
 * depending on whether the attributes, geometry or attachments differ from the editor's copy.
 * setUp must run before the title or touch listener is read.
 */
package app.editing;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ContingencyConstraintViolation;
import com.esri.arcgisruntime.data.ContingencyConstraintViolationType;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.arcgisruntime.mapping.popup.PopupManager;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.FeatureMenuProvider;
import com.esri.fieldmaps.beta.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment.BottomSheetController;

import app.dialog.AlertDialogData;
import app.dialog.MessageDialogData;
import app.dialog.host.BaseItemViewModel;
import app.dialog.host.EventKt;
import app.analytics2.ContingentValueEvent;
import app.map.AppUtilKt;
import solvadex.FeatureUtils;
import velmeza.AttributeListItem;
import velmeza.FeatureEditor;
import velmeza.VelmeZaGroupListItem;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class EditFeatureMenuProvider implements FeatureMenuProvider {
    /**
     * Null until setUp creates a CollectMapTouchListener for the map view.
     */
    public MapView.OnTouchListener touchListener;
    public String toolbarTitle;
    public final EditFeatureViewModel viewModel;
    public final int iconResId;

    public EditFeatureMenuProvider(EditFeatureViewModel viewModel) {
        this.viewModel = viewModel;
        iconResId = R.drawable.ic_close;
    }

    @Override
    public final int getIconResId() {
        return iconResId;
    }

    @Override
    public final String getToolbarTitle() {
        return toolbarTitle;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.edit_feature_menu, menu);
    }

    /**
     * Leaves the inflated items as they are, so the submit item stays visible here.
     */
    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    /**
     * Fires the cancel event and returns true, so the back press goes no further.
     */
    @Override
    public final boolean onBackPressed() {
        EventKt.triggerEvent(viewModel.cancelEvent);
        return true;
    }

    /**
     * Only submit is handled. Any other item returns false so other handlers can take it.
     */
    @Override
    public final boolean onMenuItemSelected(Context context, MenuItem item) {
        if (item.getItemId() == R.id.submit) {
            EditFeatureViewModel viewModel = this.viewModel;

            // Fire the submit click event.
            EventKt.triggerEvent(viewModel.submitClickEvent);

            FeatureEditor form = viewModel.getFeatureEditor();
            // Updates are let through for the validation pass below and set back to suppressed at
            // the end of that pass.
            form.suppressUpdates = false;

            // Collect the items to validate, remembering whether each belongs to a contingent group.
            ArrayList<EditFeatureViewModel.FieldInfo> itemsList = new ArrayList<>();
            // Each list row adds zero or more FieldInfo entries. A standalone attribute row is
            // kept when it is visible-or-required or has a contingency violation, and is always
            // flagged contingent. A group row adds each of its qualifying fields, flagged with the
            // group's own isContingent. Rows of any other type add nothing.
            for (Object element : (Iterable) viewModel.getItems()) {
                BaseItemViewModel recyclerViewItem = (BaseItemViewModel) element;
                List fieldInfos = EmptyList.INSTANCE;
                if (recyclerViewItem instanceof AttributeListItem) {
                    AttributeListItem attributeItem = (AttributeListItem) recyclerViewItem;
                    // For a standalone row the contingent argument is always true. Group fields
                    // pass the group's flag instead.
                    if (EditFeatureViewModel.Companion.isVisibleOrRequired(attributeItem, true)
                            || EditFeatureViewModel.Companion.hasContingencyViolation(attributeItem)) {
                        fieldInfos = kotlin.collections.CollectionsKt.listOf(new EditFeatureViewModel.FieldInfo(attributeItem, true));
                    }
                } else if (recyclerViewItem instanceof VelmeZaGroupListItem) {
                    VelmeZaGroupListItem groupItem = (VelmeZaGroupListItem) recyclerViewItem;
                    ArrayList<AttributeListItem> groupFields = new ArrayList<>();
                    for (Object field : (Iterable) groupItem.items) {
                        AttributeListItem fieldItem = (AttributeListItem) field;
                        if (EditFeatureViewModel.Companion.isVisibleOrRequired(fieldItem, groupItem.isContingent())
                                || EditFeatureViewModel.Companion.hasContingencyViolation(fieldItem)) {
                            groupFields.add(fieldItem);
                        }
                    }

                    // The capacity is sized to the filtered field count, and the group's flag is
                    // copied onto every entry.
                    ArrayList<EditFeatureViewModel.FieldInfo> groupInfos = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(groupFields, 10));
                    for (AttributeListItem fieldItem : groupFields) {
                        groupInfos.add(new EditFeatureViewModel.FieldInfo(fieldItem, groupItem.isContingent()));
                    }

                    fieldInfos = groupInfos;
                }

                kotlin.collections.CollectionsKt.toCollection(fieldInfos, itemsList);
            }

            // validating is true only while the error displays below run.
            viewModel.validating = true;
            for (EditFeatureViewModel.FieldInfo fieldInfo : itemsList) {
                fieldInfo.item.displayValidationErrors();
            }

            // Every attribute row that belongs to at least one field group shows its errors too,
            // even when the filter above skipped it. Such a row can therefore have
            // displayValidationErrors called twice.
            List attributeItems = viewModel.allAttributeItems();
            ArrayList<AttributeListItem> groupedItems = new ArrayList<>();
            for (Object element : attributeItems) {
                AttributeListItem attributeItem = (AttributeListItem) element;
                if (!((Collection) attributeItem.item.getFieldGroups()).isEmpty()) {
                    groupedItems.add(attributeItem);
                }
            }

            for (AttributeListItem attributeItem : groupedItems) {
                attributeItem.displayValidationErrors();
            }

            viewModel.validating = false;
            form.suppressUpdates = true;

            FeatureEditTask editTask = viewModel.editTask;
            ArcGISFeature feature1 = editTask.feature;
            // Non-spatial rows skip the geometry check. A null feature counts as spatial, and
            // hasValidGeometry fails it.
            boolean isStandAloneTable = feature1 != null && FeatureUtils.isNonSpatial(feature1);
            Context applicationContext = viewModel.getApplication();
            boolean shouldContinue;
            // The map's current geometry value is passed in as the point location for the check.
            if (!isStandAloneTable && !hasValidGeometry(feature1, viewModel.getGeometry().getValue())) {
                ArcGISFeature feature2 = editTask.feature;
                FeatureTable featureTable;
                GeometryType geometryType;
                if (feature2 != null && (featureTable = feature2.getFeatureTable()) != null) {
                    geometryType = featureTable.getGeometryType();
                } else {
                    geometryType = null;
                }
                // With no feature or table the type falls back to UNKNOWN, which always leads to
                // the generic message.
                if (geometryType == null) {
                    geometryType = GeometryType.UNKNOWN;
                }

                Feature feature3 = editTask.feature;
                Geometry geometry;
                int partCount;
                if (feature3 != null && (geometry = feature3.getGeometry()) != null) {
                    partCount = AppUtilKt.nonEmptyPartCount(geometry);
                } else {
                    partCount = 0;
                }

                // The message follows the type. A point with no current map geometry gets the
                // point message. A line with 1 non-empty part gets the polyline message, and a
                // polygon with 2 parts gets the polygon message. A point that has a map location
                // but empty stored geometry gets the generic message.
                int msgResId;
                if (geometryType == GeometryType.POINT && viewModel.getGeometry().getValue() == null) {
                    msgResId = R.string.invalid_point_geometry;
                } else if (geometryType == GeometryType.POLYLINE && partCount < 2) {
                    msgResId = R.string.invalid_polyline_geometry;
                } else if (geometryType == GeometryType.POLYGON && partCount < 3) {
                    msgResId = R.string.invalid_polygon_geometry;
                } else {
                    msgResId = R.string.invalid_feature_geometry;
                }

                String msg = applicationContext.getResources().getString(msgResId);
                String title = AppUtilKt.applicationResources(viewModel).getString(R.string.submit_failed_title);
                viewModel.showError(msg, title);
                // Submission stops, but the changed-fields analytics below still runs.
                shouldContinue = false;
            } else {
                // All attribute items, used below to turn violated field names into labels.
                List labelSource = viewModel.allAttributeItems();

                // Labels of the attributes that take part in an error violation.
                Iterable<VelmeZaGroupListItem> selectedGroups = (Iterable) viewModel.visibleGroups();
                // Violations from every visible group are pooled before they are filtered by type.
                ArrayList<ContingencyConstraintViolation> allViolations = new ArrayList<>();
                for (VelmeZaGroupListItem groupItem : selectedGroups) {
                    kotlin.collections.CollectionsKt.toCollection(groupItem.getContingencyViolations(), allViolations);
                }

                ArrayList<ContingencyConstraintViolation> errorViolations = new ArrayList<>();
                for (ContingencyConstraintViolation violation : allViolations) {
                    if (violation.getType() == ContingencyConstraintViolationType.ERROR) {
                        errorViolations.add(violation);
                    }
                }

                // A field named by more than one error violation appears more than once here, and
                // the distinct step below removes the repeats.
                ArrayList<String> errorFields = new ArrayList<>();
                for (ContingencyConstraintViolation violation : errorViolations) {
                    List<String> fields = violation.getFieldGroup().getFields();
                    kotlin.collections.CollectionsKt.toCollection(fields, errorFields);
                }

                ArrayList<String> errorViolatedAttrs = new ArrayList<>();
                // Each violated field takes the label of the first attribute item of that field. A
                // field with no matching item is dropped.
                for (Object element : (Iterable) kotlin.collections.CollectionsKt.distinct(errorFields)) {
                    String violationField = (String) element;
                    String violationLabel = null;
                    for (Object labelElement : labelSource) {
                        AttributeListItem labelItem = (AttributeListItem) labelElement;
                        // Names are compared ignoring case, so a violation naming "STATUS" takes
                        // the label of a row whose field is "Status".
                        if (kotlin.text.StringsKt.equals(labelItem.item.popupField.getFieldName(), violationField, true)) {
                            violationLabel = labelItem.getLabel();
                            break;
                        }
                    }

                    if (violationLabel != null) {
                        errorViolatedAttrs.add(violationLabel);
                    }
                }

                // Labels of the attributes that take part in a warning violation.
                Iterable<VelmeZaGroupListItem> selectedGroups2 = (Iterable) viewModel.visibleGroups();
                // The same steps as the error pass, here keeping only WARNING violations. The
                // visible groups are read again.
                ArrayList<ContingencyConstraintViolation> allViolations2 = new ArrayList<>();
                for (VelmeZaGroupListItem groupItem : selectedGroups2) {
                    kotlin.collections.CollectionsKt.toCollection(groupItem.getContingencyViolations(), allViolations2);
                }

                ArrayList<ContingencyConstraintViolation> warningViolations = new ArrayList<>();
                for (ContingencyConstraintViolation violation : allViolations2) {
                    if (violation.getType() == ContingencyConstraintViolationType.WARNING) {
                        warningViolations.add(violation);
                    }
                }

                ArrayList<String> warningFields = new ArrayList<>();
                for (ContingencyConstraintViolation violation : warningViolations) {
                    List<String> fields = violation.getFieldGroup().getFields();
                    kotlin.collections.CollectionsKt.toCollection(fields, warningFields);
                }

                // As above, fields with no matching row are dropped and the first matching row's
                // label wins.
                ArrayList<String> warningViolatedAttrs = new ArrayList<>();
                for (Object element : (Iterable) kotlin.collections.CollectionsKt.distinct(warningFields)) {
                    String violationField = (String) element;
                    String violationLabel = null;
                    for (Object labelElement : labelSource) {
                        AttributeListItem labelItem = (AttributeListItem) labelElement;
                        if (kotlin.text.StringsKt.equals(labelItem.item.popupField.getFieldName(), violationField, true)) {
                            violationLabel = labelItem.getLabel();
                            break;
                        }
                    }

                    if (violationLabel != null) {
                        warningViolatedAttrs.add(violationLabel);
                    }
                }

                // A row counts as invalid when its value fails validation or it has any non-null
                // warning text, even an empty one.
                ArrayList<EditFeatureViewModel.FieldInfo> invalidItems = new ArrayList<>();
                for (EditFeatureViewModel.FieldInfo fieldInfo : itemsList) {
                    if (!fieldInfo.item.isValueValid() || fieldInfo.item.item.getValidationWarningText() != null) {
                        invalidItems.add(fieldInfo);
                    }
                }

                // Rows with invalid values always stay. A valid row stays only if it has non-empty
                // warning text or its label appears in either violation list, so a row whose
                // warning text is empty and whose label matches no violation is dropped.
                ArrayList<EditFeatureViewModel.FieldInfo> invalidResolvableItems = new ArrayList<>();
                for (EditFeatureViewModel.FieldInfo fieldInfo : invalidItems) {
                    boolean include;
                    if (fieldInfo.item.isValueValid()) {
                        AttributeListItem attributeItem = fieldInfo.item;
                        String valWarnTxt = attributeItem.item.getValidationWarningText();
                        if ((valWarnTxt == null || valWarnTxt.length() == 0)
                                && !errorViolatedAttrs.contains(attributeItem.getLabel())
                                && !warningViolatedAttrs.contains(attributeItem.getLabel())) {
                            include = false;
                        } else {
                            include = true;
                        }
                    } else {
                        include = true;
                    }

                    if (include) {
                        invalidResolvableItems.add(fieldInfo);
                    }
                }

                // Only rows whose visibility value is exactly TRUE (a null value counts as hidden)
                // and that are flagged contingent are counted here.
                ArrayList<EditFeatureViewModel.FieldInfo> invalidVisibleItems = new ArrayList<>();
                for (EditFeatureViewModel.FieldInfo fieldInfo : invalidResolvableItems) {
                    if (Intrinsics.areEqual(fieldInfo.item.isVisible().getValue(), Boolean.TRUE) && fieldInfo.contingent) {
                        invalidVisibleItems.add(fieldInfo);
                    }
                }

                // With nothing left to resolve, the form is submitted after the analytics step.
                if (invalidResolvableItems.isEmpty()) {
                    shouldContinue = true;
                } else {
                    // For example, 5 resolvable rows with 2 visible contingent ones give counts of
                    // 2, 3 hidden and 5 in total.
                    int invalidContingentAttrCount = invalidVisibleItems.size();
                    int invalidContingentHiddenAttrCount = invalidResolvableItems.size() - invalidContingentAttrCount;
                    int invalidVisibleAttrCount = invalidContingentAttrCount + invalidContingentHiddenAttrCount;

                    // The edits may still be submitted when every remaining item only carries a warning.
                    boolean onlyWarnings = true;
                    // A row that has neither warning text nor a label in the warning list makes
                    // this false. A row with an invalid value but some warning text still counts
                    // as a warning.
                    for (EditFeatureViewModel.FieldInfo fieldInfo : invalidResolvableItems) {
                        String errWarnTxt = fieldInfo.item.item.getValidationWarningText();
                        if ((errWarnTxt == null || errWarnTxt.length() == 0)
                                && !warningViolatedAttrs.contains(fieldInfo.item.getLabel())) {
                            onlyWarnings = false;
                            break;
                        }
                    }

                    // Bypassing also requires that no error violation matched any row label.
                    boolean canBypass = onlyWarnings && errorViolatedAttrs.isEmpty();

                    // The label of the first visible contingent row, or null when there is none.
                    // It names the row to view and selects the dialog's second button.
                    EditFeatureViewModel.FieldInfo firstInvalidVisibleItem =
                            (EditFeatureViewModel.FieldInfo) kotlin.collections.CollectionsKt.firstOrNull(invalidVisibleItems);
                    AttributeListItem firstInvalidContingentItem;
                    velmeza.AttributePopupField firstInvalidContingentField;
                    String invalidContingentItemMsg;
                    if (firstInvalidVisibleItem != null
                            && (firstInvalidContingentItem = firstInvalidVisibleItem.item) != null
                            && (firstInvalidContingentField = firstInvalidContingentItem.item) != null) {
                        invalidContingentItemMsg = firstInvalidContingentField.getLabel();
                    } else {
                        invalidContingentItemMsg = null;
                    }

                    String invalidBypassItemLabel;
                    // Plural format by hidden count: with none hidden the visible count is used;
                    // with all hidden the hidden count; otherwise the total and the hidden count.
                    // For example, 2 visible and 3 hidden give the mixed format with 5 and 3.
                    if (invalidContingentHiddenAttrCount == 0) {
                        invalidBypassItemLabel = applicationContext.getResources().getQuantityString(
                                R.plurals.failed_attribute_count_format, invalidContingentAttrCount,
                                Integer.valueOf(invalidContingentAttrCount));
                    } else if (invalidContingentHiddenAttrCount == invalidVisibleAttrCount) {
                        invalidBypassItemLabel = applicationContext.getResources().getQuantityString(
                                R.plurals.failed_hidden_attribute_count_format, invalidContingentHiddenAttrCount,
                                Integer.valueOf(invalidContingentHiddenAttrCount));
                    } else {
                        invalidBypassItemLabel = applicationContext.getResources().getQuantityString(
                                R.plurals.failed_some_hidden_attribute_count_format, invalidVisibleAttrCount,
                                Integer.valueOf(invalidVisibleAttrCount),
                                Integer.valueOf(invalidContingentHiddenAttrCount));
                    }

                    // The bypass dialog offers submit, plus a view button when a visible
                    // contingent row exists or cancel otherwise. Its action receives the view
                    // model and that row's label.
                    if (canBypass) {
                        AlertDialogData alertData = new AlertDialogData(
                                AppUtilKt.applicationResources(viewModel).getString(R.string.submit_feature_streaming_title),
                                invalidBypassItemLabel,
                                AppUtilKt.applicationResources(viewModel).getString(R.string.submit_edit_feature_menu_title),
                                invalidContingentItemMsg != null
                                        ? AppUtilKt.applicationResources(viewModel).getString(R.string.submit_failed_view_button_title)
                                        : AppUtilKt.applicationResources(viewModel).getString(R.string.cancel_button),
                                false,
                                false,
                                new SubmitViewEditsAction(viewModel, invalidContingentItemMsg)
                                );
                        EventKt.postEvent(viewModel.get_dialog(), alertData);
                    } else if (!invalidVisibleItems.isEmpty()) {
                        viewModel.showSubmitFailed(invalidBypassItemLabel, invalidContingentItemMsg);
                    } else {
                        // Every failing row is hidden, so a plain message is posted with only the
                        // count text.
                        MessageDialogData messageDialogData = new MessageDialogData(
                                AppUtilKt.applicationResources(viewModel).getString(R.string.submit_failed_title),
                                invalidBypassItemLabel,
                                null,
                                12);
                        EventKt.postEvent(viewModel.get_message(), messageDialogData);
                    }

                    // Each dialog path stops submission here. Submission happens only through the
                    // dialog's own action.
                    shouldContinue = false;
                }
            }

            // Report the validation state of the changed form.
            if (!((Collection) form.getChangedFields()).isEmpty()) {
                // Runs only when the editor reports changed fields, whether or not the form is
                // submitted. The loop stops at the first field whose validation error is a
                // contingency violation.
                Iterable<PopupField> popupFields = (Iterable) form.getPopupFields();
                PopupManager popupManager = form.popupManager;
                boolean hasValidationError = false;
                for (PopupField field : popupFields) {
                    ArcGISRuntimeException validationError = popupManager.getValidationError(field);
                    if (validationError != null && mapview.ValidationErrorsKt.isContingencyViolation(validationError)) {
                        hasValidationError = true;
                        break;
                    }
                }

                Iterable<PopupField> popupFields2 = (Iterable) form.getPopupFields();
                boolean hasValidationWarning = false;
                for (PopupField field : popupFields2) {
                    // The same scan as above, here over validation warnings, reusing the same
                    // popup manager.
                    ArcGISRuntimeException validationWarning = popupManager.getValidationWarning(field);
                    if (validationWarning != null && mapview.ValidationErrorsKt.isContingencyViolation(validationWarning)) {
                        hasValidationWarning = true;
                        break;
                    }
                }

                // Both kinds of violation give Mixed, one kind gives Error or Warning, and neither
                // gives Valid.
                ContingentValueEvent event;
                if (hasValidationError && hasValidationWarning) {
                    event = ContingentValueEvent.SubmitMixed;
                } else if (hasValidationError) {
                    event = ContingentValueEvent.SubmitError;
                } else if (hasValidationWarning) {
                    event = ContingentValueEvent.SubmitWarning;
                } else {
                    event = ContingentValueEvent.SubmitValid;
                }

                event.track();
            }

            // The submit call comes after tracking, so the event reflects the state before
            // submitting.
            if (shouldContinue) {
                viewModel.submit();
            }

            // Returns true even when submission was blocked, since the submit item was handled.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onNavigationClick() {
        EditFeatureViewModel viewModel = this.viewModel;
        // Clicks are ignored while the view model is stopping.
        if (!viewModel.isStopping().get()) {
            FeatureEditTask editTask = viewModel.editTask;
            Feature feature = editTask.feature;
            Map attributes = feature != null ? feature.getAttributes() : null;
            FeatureEditor editor = editTask.featureEditor;
            // Edits are assumed unless the attributes equal the editor's copy. Only then is the
            // geometry compared. With no editor the comparison is against null, so a feature with
            // attributes counts as edited.
            boolean hasEdits = true;
            if (Intrinsics.areEqual(attributes, editor != null ? editor.featureAttributes : null)) {
                Feature feature1 = editTask.feature;
                Geometry geometry = feature1 != null ? feature1.getGeometry() : null;
                FeatureEditor editor1 = editTask.featureEditor;
                hasEdits = !Intrinsics.areEqual(geometry, editor1 != null ? editor1.featureGeometry : null);
            }

            // Close right away when nothing was changed on an existing feature.
            if (!hasEdits && editTask.action != FeatureEditTask.EditAction.Create) {
                // A missing attachments item counts as unchanged, so an unedited existing feature
                // closes without a prompt.
                EditFeatureAttachmentsItem attachments = viewModel.attachmentsItem;
                if (attachments == null || !attachments.hasChanges) {
                    viewModel.closeWithoutSaving();
                    return;
                }
            }

            // Reached for any edit, any create task, or attachment changes.
            viewModel.showDiscardConfirmation();
        }
    }

    @Override
    public final void setUp(LifecycleCoroutineScope lifecycleScope, Context context, BottomSheetController bottomSheetController, MapView mapView) {
        String title = context.getString(R.string.collect_menu_title);
        toolbarTitle = title;
        touchListener = new CollectMapTouchListener(context, mapView);
    }

    /**
     * A point needs its location, placed on the feature too (what is stored), a line 2 points, a
     * polygon 3, any other shape some geometry.
     */
    static boolean hasValidGeometry(ArcGISFeature feature, Geometry location) {
        // A null feature gives a null geometry and the UNKNOWN type, so the result is false.
        Geometry geometry = feature != null ? feature.getGeometry() : null;
        FeatureTable table = feature != null ? feature.getFeatureTable() : null;
        GeometryType type = table != null ? table.getGeometryType() : GeometryType.UNKNOWN;
        // With no geometry the count is 0, which fails both the line and polygon checks.
        int parts = geometry != null ? AppUtilKt.nonEmptyPartCount(geometry) : 0;
        // A point needs both the passed location and a non-empty stored geometry. Either one alone
        // fails.
        if (type == GeometryType.POINT) return location != null && geometry != null && !geometry.isEmpty();
        if (type == GeometryType.POLYLINE) return parts >= 2;
        if (type == GeometryType.POLYGON) return parts >= 3;
        return geometry != null && !geometry.isEmpty();
    }

    @Override
    public final MapView.OnTouchListener getTouchListener() {
        return touchListener;
    }
}
