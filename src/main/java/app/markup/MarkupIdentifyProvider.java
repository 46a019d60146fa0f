/*
 * Runs an identify at a screen point against either a markup layer or a plain graphics overlay,
 * chosen at construction, and reports a name and content type for the results. When popups are
 * wanted and the overlay has no popup definition yet, invoke installs one first. It then passes
 * the same tolerance, result limit and continuation to the matching suspending identifyOverlay
 * function.
 */
package app.markup;

import android.content.Context;
import android.graphics.Point;

import app.identify.ContentType;
import app.identify.Identifiable;
import app.identify.IdentifiableGraphicsOverlayKt;
import app.markup2.MarkupLayer;

import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class MarkupIdentifyProvider implements Identifiable {
    public final ContentType contentType;
    public final String name;
    public final boolean showPopup;
    // Either a MarkupLayer or a GraphicsOverlay.
    public final Object target;

    /**
     * Defaults showPopup to true. Markup layers always use the MarkupKind content type.
     */
    public MarkupIdentifyProvider(final MarkupLayer target, final String s) {
        this(target, s, true);
    }

    /**
     * The content type is fixed to MarkupKind here, and target and name are stored as given.
     */
    public MarkupIdentifyProvider(final MarkupLayer target, final String name, final boolean showPopup) {
        this.target = target;
        this.name = name;
        this.contentType = ContentType.MarkupKind.INSTANCE;
        this.showPopup = showPopup;
    }

    /**
     * Defaults to the GraphicKind content type with popups shown.
     */
    public MarkupIdentifyProvider(final GraphicsOverlay target, final String name) {
        this(target, name, ContentType.GraphicKind.INSTANCE, true);
    }

    public MarkupIdentifyProvider(final GraphicsOverlay target, final String name, final ContentType contentType, final boolean showPopup) {
        Intrinsics.checkNotNullParameter(target, "graphicsOverlay");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.target = target;
        this.name = name;
        this.contentType = contentType;
        this.showPopup = showPopup;
    }

    @Override
    public final Object invoke(final MapView mapView, final Point point, final double tolerance, final int maxResults, final Continuation continuation) {
        final Object target = this.target;
        if (target instanceof GraphicsOverlay) {
            // An existing definition is left in place, and with showPopup false nothing is
            // installed. Plain overlays get an empty PopupDefinition.
            if (((GraphicsOverlay)target).getPopupDefinition() == null && this.showPopup) {
                ((GraphicsOverlay)target).setPopupDefinition(new PopupDefinition());
            }
            return IdentifiableGraphicsOverlayKt.identifyOverlay(mapView, (GraphicsOverlay)target, point, tolerance, this.showPopup, maxResults, continuation);
        }
        // Any target that is not a GraphicsOverlay is taken to be a MarkupLayer, since the
        // constructors store only one of the two.
        final MarkupLayer markupLayer = (MarkupLayer)target;
        // Markup layers get the factory's definition, whose {title} template and notes field match
        // the attributes IdentifyResultList writes into each graphic.
        if (markupLayer.graphicsOverlay.getPopupDefinition() == null && this.showPopup) {
            final IdentifyResultList.PopupDefinitionFactory companion = IdentifyResultList.Companion;
            final Context context = mapView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "mapView.context");
            companion.getClass();
            final PopupDefinition create = IdentifyResultList.PopupDefinitionFactory.create(context);
            markupLayer.graphicsOverlay.setPopupDefinition(create);
        }
        // Returns whatever the suspending call returns, which under Kotlin coroutine rules may be
        // the suspension marker instead of a result.
        return IdentifiableMarkupGraphicsOverlayKt.identifyOverlay(mapView, markupLayer, point, tolerance, this.showPopup, maxResults, continuation);
    }

    @Override
    public final ContentType getContentType() {
        return this.contentType;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
