// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupElement: one block of a popup.
package com.esri.arcgisruntime.mapping.popup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class PopupElement {
  String title = "";
  String description = "";

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  /** An element of a popupInfo's popupElements; null for kinds the stand-in does not know. */
  static PopupElement fromJson(JSONObject o, PopupDefinition definition) {
    PopupElement e;
    switch (o.optString("type")) {
      case "text":
        e = new TextPopupElement(o.optString("text"));
        break;
      case "fields": {
        List<PopupField> fields = new ArrayList<>();
        JSONArray infos = o.optJSONArray("fieldInfos");
        for (int i = 0; infos != null && i < infos.length(); i++) {
          fields.add(PopupField.fromJson(infos.optJSONObject(i)));
        }
        e = new FieldsPopupElement(infos == null ? definition.getFields() : fields);
        break;
      }
      case "media": {
        List<PopupMedia> media = new ArrayList<>();
        JSONArray infos = o.optJSONArray("mediaInfos");
        for (int i = 0; infos != null && i < infos.length(); i++) {
          media.add(new PopupMedia(infos.optJSONObject(i)));
        }
        e = new MediaPopupElement(infos == null ? definition.getMedia() : media);
        break;
      }
      case "attachments":
        e = new AttachmentsPopupElement("list".equals(o.optString("displayType")) ? AttachmentsPopupElement.DisplayType.LIST
            : "preview".equals(o.optString("displayType")) ? AttachmentsPopupElement.DisplayType.PREVIEW : AttachmentsPopupElement.DisplayType.AUTO);
        break;
      case "expression":
        e = new ExpressionPopupElement(o.optJSONObject("expressionInfo") == null ? "" : o.optJSONObject("expressionInfo").optString("expression"));
        break;
      default:
        return null;
    }
    e.title = o.optString("title");
    e.description = o.optString("description");
    return e;
  }
}
