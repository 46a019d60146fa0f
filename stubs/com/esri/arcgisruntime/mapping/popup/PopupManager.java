// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupManager: shows and edits a popup's
// element: formatted values, validation, attachments, and saving the edit to the feature's table.
package com.esri.arcgisruntime.mapping.popup;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.CodedValue;
import com.esri.arcgisruntime.data.CodedValueDomain;
import com.esri.arcgisruntime.data.ContingencyConstraintViolation;
import com.esri.arcgisruntime.data.ContingencyConstraintViolationType;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.data.RangeDomain;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;

public final class PopupManager {
  public enum FeatureTypeChangeMode {
    KEEP_VALUES, RESET_TO_DEFAULTS
  }

  private final Popup popup;
  private final PopupAttachmentManager attachmentManager;
  private final Map<String, Object> originalAttributes;
  private final Geometry originalGeometry;

  public PopupManager(Context context, Popup popup) {
    this.popup = popup;
    Feature feature = popup.getGeoElement() instanceof Feature ? (Feature) popup.getGeoElement() : null;
    this.attachmentManager = feature instanceof ArcGISFeature && feature.getFeatureTable() != null && feature.getFeatureTable().hasAttachments()
        ? new PopupAttachmentManager((ArcGISFeature) feature, new File(context == null ? System.getProperty("java.io.tmpdir") : context.getCacheDir().getPath(), "attachments"))
        : null;
    this.originalAttributes = popup.getGeoElement() == null ? new LinkedHashMap<>() : new LinkedHashMap<>(popup.getGeoElement().getAttributes());
    this.originalGeometry = popup.getGeoElement() == null ? null : popup.getGeoElement().getGeometry();
  }

  public Popup getPopup() {
    return popup;
  }

  public PopupAttachmentManager getAttachmentManager() {
    return attachmentManager;
  }

  /** The definition's visible fields. */
  public List<PopupField> getDisplayedFields() {
    List<PopupField> out = new ArrayList<>();
    for (PopupField f : popup.getPopupDefinition().getFields()) {
      if (f.isVisible()) {
        out.add(f);
      }
    }
    return out;
  }

  public Field getField(PopupField popupField) {
    return PopupText.field(popup, popupField.getFieldName());
  }

  public Object getFieldValue(PopupField popupField) {
    return PopupText.value(popup, popupField.getFieldName());
  }

  public String getFormattedValue(PopupField popupField) {
    return PopupText.format(popup, popupField.getFieldName(), popupField);
  }

  /** The popup field's label, else the field's alias, else its name. */
  public String getFieldLabel(PopupField popupField) {
    if (popupField.getLabel() != null && !popupField.getLabel().isEmpty()) {
      return popupField.getLabel();
    }
    Field field = getField(popupField);
    return field != null && field.getAlias() != null && !field.getAlias().isEmpty() ? field.getAlias() : popupField.getFieldName();
  }

  /** The text with {field} and {expression/name} placeholders filled from the popup's element. */
  public String substitute(String text) {
    return PopupText.substitute(text, popup);
  }

  public boolean isShowCustomHtmlDescription() {
    String d = popup.getPopupDefinition().getDescription();
    return d != null && !d.trim().isEmpty();
  }

  public String getCustomHtmlDescription() {
    return substitute(popup.getPopupDefinition().getDescription());
  }

  public boolean isShowEditSummary() {
    return popup.getPopupDefinition().isShowEditSummary();
  }

  public boolean isShowMedia() {
    return !popup.getPopupDefinition().getMedia().isEmpty();
  }

  public boolean isShowAttachments() {
    return attachmentManager != null && popup.getPopupDefinition().isShowAttachments();
  }

  /** Sets the field's attribute, turning a number into the field's own number type; returns the value set. */
  public Object updateValue(Object value, PopupField popupField) {
    Field field = getField(popupField);
    Object v = value;
    if (field != null && value instanceof Number) {
      Number n = (Number) value;
      switch (field.getFieldType()) {
        case SHORT:
          v = n.shortValue();
          break;
        case INTEGER:
          v = n.intValue();
          break;
        case LONG:
          v = n.longValue();
          break;
        case FLOAT:
          v = n.floatValue();
          break;
        case DOUBLE:
          v = n.doubleValue();
          break;
        default:
          break;
      }
    }
    popup.getGeoElement().getAttributes().put(field != null ? field.getName() : popupField.getFieldName(), v);
    return v;
  }

  /** Gives the feature the template's values: all of them on a reset, else only those of attributes still empty. */
  public void updateValue(FeatureTemplate template, FeatureTypeChangeMode mode) {
    Map<String, Object> attributes = popup.getGeoElement().getAttributes();
    for (Map.Entry<String, Object> e : template.getPrototypeAttributes().entrySet()) {
      if (mode == FeatureTypeChangeMode.RESET_TO_DEFAULTS || attributes.get(e.getKey()) == null || e.getKey().equalsIgnoreCase(typeIdField())) {
        attributes.put(e.getKey(), e.getValue());
      }
    }
  }

  private String typeIdField() {
    FeatureTable table = table();
    return table == null ? "" : table.getTypeIdField();
  }

  /** True when applying the template would change a value the feature already has. */
  public boolean doesChangeRequireNotification(FeatureTemplate template) {
    Map<String, Object> attributes = popup.getGeoElement().getAttributes();
    for (Map.Entry<String, Object> e : template.getPrototypeAttributes().entrySet()) {
      Object current = attributes.get(e.getKey());
      if (current != null && !e.getKey().equalsIgnoreCase(typeIdField()) && !String.valueOf(current).equals(String.valueOf(e.getValue()))) {
        return true;
      }
    }
    return false;
  }

  /** Why the field's value cannot be saved: a missing required value, a value outside its domain, a text too long; else null. */
  public ArcGISRuntimeException getValidationError(PopupField popupField) {
    Field field = getField(popupField);
    if (field == null) {
      return null;
    }
    Object value = getFieldValue(popupField);
    if (value == null || (value instanceof String && ((String) value).isEmpty())) {
      return field.isNullable() ? null : error("A value is required.");
    }
    if (field.getDomain() instanceof CodedValueDomain) {
      boolean found = false;
      for (CodedValue cv : ((CodedValueDomain) field.getDomain()).getCodedValues()) {
        found |= String.valueOf(cv.getCode()).equals(String.valueOf(value))
            || (cv.getCode() instanceof Number && value instanceof Number && ((Number) cv.getCode()).doubleValue() == ((Number) value).doubleValue());
      }
      if (!found) {
        return error("The value is not in the field's domain.");
      }
    }
    if (field.getDomain() instanceof RangeDomain && value instanceof Number) {
      RangeDomain r = (RangeDomain) field.getDomain();
      double v = ((Number) value).doubleValue();
      if ((r.getMinValue() instanceof Number && v < ((Number) r.getMinValue()).doubleValue())
          || (r.getMaxValue() instanceof Number && v > ((Number) r.getMaxValue()).doubleValue())) {
        return error("The value is outside the field's range " + r.getMinValue() + " to " + r.getMaxValue() + ".");
      }
    }
    if (value instanceof String && field.getLength() > 0 && ((String) value).length() > field.getLength()) {
      return error("The value is longer than " + field.getLength() + " characters.");
    }
    return null;
  }

  /**
   * A contingent values warning while the feature's values fit none of the contingencies of a non-restrictive
   * field group holding the field (a restrictive group's violation is an error, not a warning); else null.
   */
  public ArcGISRuntimeException getValidationWarning(PopupField popupField) {
    if (table() instanceof ArcGISFeatureTable) {
      for (ContingencyConstraintViolation v : ((ArcGISFeatureTable) table()).validateContingencyConstraints((Feature) popup.getGeoElement())) {
        if (v.getType() == ContingencyConstraintViolationType.WARNING && v.getFieldGroup().getFields().stream().anyMatch(popupField.getFieldName()::equalsIgnoreCase)) {
          return error("The values do not fit the contingent values of the field group " + v.getFieldGroup().getName() + ".");
        }
      }
    }
    return null;
  }

  private static ArcGISRuntimeException error(String message) {
    return new ArcGISRuntimeException(-1, ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, message, "", null);
  }

  private FeatureTable table() {
    return popup.getGeoElement() instanceof Feature ? ((Feature) popup.getGeoElement()).getFeatureTable() : null;
  }

  /**
   * Saves the edit: the feature is added to its table when it has no object id yet, else updated; pending
   * attachment changes are put on it. The future gives the validation error that stopped the save, or null.
   */
  public ListenableFuture<ArcGISRuntimeException> finishEditingAsync() {
    return SimpleFuture.run(() -> {
      for (PopupField f : popup.getPopupDefinition().getFields()) {
        ArcGISRuntimeException e = f.isEditable() ? getValidationError(f) : null;
        if (e != null) {
          return e;
        }
      }
      FeatureTable table = table();
      Feature feature = (Feature) popup.getGeoElement();
      if (table != null) {
        String oidField = table instanceof ArcGISFeatureTable ? ((ArcGISFeatureTable) table).getObjectIdField() : "";
        if (oidField.isEmpty() || feature.getAttributes().get(oidField) == null) {
          table.addFeatureAsync(feature).get();
        } else {
          table.updateFeatureAsync(feature).get();
        }
      }
      if (attachmentManager != null) {
        attachmentManager.apply();
      }
      return null;
    });
  }

  /** Puts back the values and geometry the element had, and drops pending attachment changes. */
  public void cancelEditing() {
    Map<String, Object> attributes = popup.getGeoElement().getAttributes();
    attributes.clear();
    attributes.putAll(originalAttributes);
    popup.getGeoElement().setGeometry(originalGeometry);
    if (attachmentManager != null) {
      attachmentManager.discard();
    }
  }

  /** The popup's elements as evaluated for its feature (the stand-in evaluates no expressions: the defined elements). */
  public List<PopupElement> getEvaluatedElements() {
    PopupDefinition definition = getPopup().getPopupDefinition();
    if (definition == null) {
      return new ArrayList<>();
    }
    // Media get the values of the popup's feature, so its charts have data.
    Map<String, Object> attributes = getPopup().getGeoElement() == null ? new LinkedHashMap<>() : getPopup().getGeoElement().getAttributes();
    List<PopupElement> elements = new ArrayList<>();
    for (PopupElement element : definition.getElements()) {
      if (element instanceof MediaPopupElement) {
        List<PopupMedia> media = new ArrayList<>();
        for (PopupMedia m : ((MediaPopupElement) element).getMedia()) {
          media.add(m.evaluate(attributes));
        }
        MediaPopupElement evaluated = new MediaPopupElement(media);
        evaluated.title = element.title;
        evaluated.description = element.description;
        element = evaluated;
      }
      elements.add(element);
    }
    return elements;
  }
}
