/*
 * Maps a zoom ratio within [minZoomRatio, maxZoomRatio] to a linear 0 to 1 zoom value by
 * interpolating on the ratio's inverse; resetZoom sets both to the 1.0 ratio.
 */
package app.dispatch;

public final class LinearZoomConverter {

    public final float maxZoomRatio;

    public final float minZoomRatio;

    public float zoomRatio;

    public float linearZoom;

    public LinearZoomConverter(float maxRatio, float minRatio) {
        maxZoomRatio = maxRatio;
        minZoomRatio = minRatio;
    }

    /**
     * Precondition: 1.0 must lie within [min, max], or an IllegalArgumentException is thrown and
     * neither field changes.
     */
    public final void resetZoom() {
        float requestedRatio = 1.0F;
        if (requestedRatio > maxZoomRatio || requestedRatio < minZoomRatio) {
            throw new IllegalArgumentException("Requested zoomRatio 1.0 is not within valid range [" + minZoomRatio + " , " + maxZoomRatio + "]");
        }
        // Linear zoom is interpolated on the inverse of the zoom ratio.
        if (maxZoomRatio == minZoomRatio) {
            // Equal bounds would divide by zero below, so linear zoom is pinned to 0.
            linearZoom = 0.0f;
        } else if (requestedRatio == maxZoomRatio) {
            linearZoom = 1.0f;
        } else if (requestedRatio == minZoomRatio) {
            linearZoom = 0.0f;
        } else {
            // Example: min 0.5, max 4 gives ratio 2 and (1 - 2) / (0.25 - 2) = 0.571.
            float ratio = 1 / minZoomRatio;
            float linearZoom = (1 - ratio) / ((1 / maxZoomRatio) - ratio);
            this.linearZoom = linearZoom;
        }
        zoomRatio = requestedRatio;
    }
}
