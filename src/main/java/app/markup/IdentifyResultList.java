/*
 * Turns a graphics-overlay identify result into popups for markup elements. A popup is kept only
 * if its graphic maps back to an element of the given layer. Before a popup is kept, that
 * element's display title and notes are written into the graphic's attributes under "title" and
 * "notes". PopupDefinitionFactory builds the matching definition, whose {title} template and notes
 * field read those same keys, so the two must stay in step.
 */
package app.markup;

import android.content.Context;
import android.content.res.Resources;

import app.identify.IdentifyElement;
import app.identify.IdentifyResult;

import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.fieldmaps.beta.R;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

import app.markup2.MarkupElement;
import app.markup2.MarkupLayer;

import kotlin.jvm.internal.Intrinsics;

public final class IdentifyResultList implements IdentifyResult {
    public static final PopupDefinitionFactory Companion;
    public final ArrayList popups;

    static {
        Companion = new PopupDefinitionFactory();
    }

    public IdentifyResultList(final Context context, final MarkupLayer layer, final IdentifyGraphicsOverlayResult identifyGraphicsOverlayResult) {
        Intrinsics.checkNotNullParameter(layer, "layer");
        // A null popup list is treated as empty, so the constructor then produces an empty list
        // instead of failing.
        final List<Popup> popupList = identifyGraphicsOverlayResult.getPopups();
        final Iterable popups = (Iterable) (popupList == null ? EmptyList.INSTANCE : popupList);
        final ArrayList popups2 = new ArrayList();
        for (Popup popup : (Iterable<Popup>) popups) {
            final GeoElement geoElement = popup.getGeoElement();
            Graphic graphic;
            // Geo elements that are not Graphics get a null graphic, find no element and are
            // dropped below.
            if (geoElement instanceof Graphic) {
                graphic = (Graphic)geoElement;
            } else {
                graphic = null;
            }
            MarkupElement element = null;
            if (graphic != null) {
                element = layer.findElement(graphic);
            }
            // Keeps a popup only when its geo element is a Graphic and the layer maps it back to
            // an element whose getGraphic() is that same graphic. All other popups are dropped.
            if (element != null && Intrinsics.areEqual(element.getGraphic(), graphic)) {
                // The values go into the map from getAttributes() under the keys the factory's
                // template and field refer to.
                final Map<String, Object> attributes = graphic.getAttributes();
                Intrinsics.checkNotNullExpressionValue(attributes, "graphic.attributes");
                final Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                attributes.put("title", element.getDisplayTitle(resources));
                final Map<String, Object> attributes2 = graphic.getAttributes();
                Intrinsics.checkNotNullExpressionValue(attributes2, "graphic.attributes");
                // Stores the notes value current when this list is built.
                attributes2.put("notes", element.getNotesFlow().getValue());
            }
            else {
                // Nulling the loop variable is how a rejected popup gets skipped by the null check
                // that follows.
                popup = null;
            }
            if (popup != null) {
                popups2.add(popup);
            }
        }
        // Only the kept popups are here, in the order the result listed them.
        this.popups = popups2;
        identifyGraphicsOverlayResult.getError();
    }

    @Override
    public final List<Popup> getPopups() {
        return this.popups;
    }

    @Override
    public final List<IdentifyElement> elements() {
        return null;
    }

    @Override
    public final int count() {
        return this.getPopups().size();
    }

    @Override
    public final boolean isEmpty() {
        // The cast holds because getPopups() always returns the ArrayList built in the constructor.
        return ((ArrayList)this.getPopups()).isEmpty();
    }

    public static final class PopupDefinitionFactory {
        /**
         * Builds a new definition on each call. The single field's label comes from the notes
         * string resource of the given context.
         */
        public static PopupDefinition create(final Context context) {
            final PopupDefinition popupDefinition = new PopupDefinition();
            popupDefinition.setTitle("{title}");
            final PopupField popupField = new PopupField();
            popupField.setFieldName("notes");
            popupField.setLabel(context.getString(R.string.notes));
            popupDefinition.getFields().add(popupField);
            return popupDefinition;
        }
    }
}
