/*
 * Keeps only size, density and the last viewpoint set. Drawing, pausing, grid, time extent and the
 * geometry-editor hooks do nothing, and graphics-overlay identify, multi-layer identify, export
 * and bookmark tasks complete at once with null. Only single-layer identify and the screen/map
 * conversions compute anything, all from the stored viewpoint, so the conversions need a viewpoint
 * set first.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geo view (the core library is not available): a view of the given size and display density whose viewpoint is the last one set; it draws nothing, places map points on the screen in Web Mercator at the viewpoint's scale (96 dots an inch, one dot a density-independent pixel) and rotation, and identifies the features of a feature layer within the tolerance of a screen point. */
public class CoreGeoView {
    private String mAttributionText;
    private CoreSpatialReference mSpatialReference;
    private CoreTimeExtent mTimeExtent;
    private CoreDrawStatus mDrawStatus;
    private CoreGrid mGrid;
    private CoreVector mImageOverlays = new CoreVector(CoreElementType.VARIANT);
    private CoreViewLabelProperties mLabeling;
    private CoreSelectionProperties mSelectionProperties;
    private boolean mAttributionTextVisible;
    private boolean mNavigating;
    private boolean mWrapAroundEnabled;
    private CoreVector mGraphicsOverlays = new CoreVector(CoreElementType.GRAPHICSOVERLAY);
    private CoreViewpointChangedCallbackListener mViewpointChangedCallback;
    private CoreNavigationChangedCallbackListener mNavigationChangedCallback;
    private CoreSpatialReferenceChangedCallbackListener mSpatialReferenceChangedCallback;
    private CoreTimeExtentChangedCallbackListener mTimeExtentChangedCallback;
    private CoreLayerViewStateChangedCallbackListener mLayerViewStateChangedCallback;
    private CoreAttributionChangedCallbackListener mAttributionChangedCallback;
    private CoreDrawStatusChangedCallbackListener mDrawStatusChangedCallback;
    private CoreDrawRequestedCallbackListener mDrawRequestedCallback;
    private int mWidth;
    private int mHeight;
    private float mDensity = 1f;
    private CoreViewpoint mViewpoint;
    /**
     * A feature matches when the screen position of its extent centre lies within tolerance times
     * density pixels of the point, so tolerance 10 at density 2 reaches 20 pixels. Only features
     * of a service feature table are searched, and any other layer, or no viewpoint yet, gives an
     * empty result. A negative maximumResults, as identifyLayer passes, means no limit, and 0
     * stops before the first feature.
     */
    private CoreTask identify(CoreLayer layer, double[] screenPoint, double tolerance, int maximumResults) {
        CoreVector found = new CoreVector(CoreElementType.FEATURE);
        if (mViewpoint != null && layer instanceof CoreFeatureLayer
                && ((CoreFeatureLayer) layer).getFeatureTable() instanceof CoreServiceFeatureTable) {
            CoreServiceFeatureTable table = (CoreServiceFeatureTable) ((CoreFeatureLayer) layer).getFeatureTable();
            double reach = tolerance * mDensity;
            for (CoreArcGISFeature feature : table.features()) {
                if (maximumResults >= 0 && found.getSize() >= maximumResults) {
                    break;
                }
                double[] at = toScreen(feature.getGeometry().getExtent().getCenter());
                if (Math.hypot(at[0] - screenPoint[0], at[1] - screenPoint[1]) <= reach) {
                    found.add(CoreElement.fromFeature(feature));
                }
            }
        }
        CoreArrayBuilder elements = CoreArray.createBuilder(CoreElementType.FEATURE);
        for (long i = 0; i < found.getSize(); i++) {
            elements.add(found.at(i));
        }
        return CoreTask.completed(CoreElement.fromIdentifyLayerResult(new CoreIdentifyLayerResult(layer, elements.moveToArray())));
    }

    public String getAttributionText() {
        return mAttributionText;
    }

    public CoreSpatialReference getSpatialReference() {
        return mSpatialReference;
    }

    public CoreTimeExtent getTimeExtent() {
        return mTimeExtent;
    }

    public CoreDrawStatus getDrawStatus() {
        return mDrawStatus;
    }

    public CoreGrid getGrid() {
        return mGrid;
    }

    public CoreVector getImageOverlays() {
        return mImageOverlays;
    }

    public CoreViewLabelProperties getLabeling() {
        return mLabeling;
    }

    public void setLabeling(CoreViewLabelProperties value) {
        this.mLabeling = value;
    }

    public CoreSelectionProperties getSelectionProperties() {
        return mSelectionProperties;
    }

    public boolean isAttributionTextVisible() {
        return mAttributionTextVisible;
    }

    public void setAttributionTextVisible(boolean value) {
        this.mAttributionTextVisible = value;
    }

    public boolean isNavigating() {
        return mNavigating;
    }

    public boolean isWrapAroundEnabled() {
        return mWrapAroundEnabled;
    }

    public CoreVector getGraphicsOverlays() {
        return mGraphicsOverlays;
    }

    public void setGrid(CoreGrid arg0) {
    }

    public void setSelectionProperties(CoreSelectionProperties arg0) {
    }

    public void dispose() {
    }

    public void draw(CoreDevice arg0) {
    }

    public void pause(CoreDevice arg0, Object arg1) {
    }

    public void pulse() {
    }

    public void resize(int arg0, int arg1) {
        this.mWidth = arg0;
        this.mHeight = arg1;
    }

    public void resume(CoreDevice arg0) {
    }

    public CoreTask exportImageAsync() {
        return CoreTask.completed(null);
    }

    public void geometryEditorInteractionCancel() {
    }

    public void geometryEditorInteractionDragEnd(Object arg0) {
    }

    public void geometryEditorInteractionDragMove(Object arg0) {
    }

    public boolean geometryEditorInteractionDragStart(Object arg0, Object arg1) {
        return false;
    }

    public boolean geometryEditorInteractionTap(Object arg0, Object arg1) {
        return false;
    }

    public CoreViewpoint getCurrentViewpoint(CoreViewpointType arg0) {
        return mViewpoint;
    }

    public CoreLayerViewState getLayerViewState(CoreLayer arg0) {
        return null;
    }

    public void hasValidSize() {
    }

    public CoreTask identifyGraphicsOverlayWithMaxResults(CoreGraphicsOverlay arg0, Object arg1, double arg2, boolean arg3, int arg4) {
        return CoreTask.completed(null);
    }

    public CoreTask identifyGraphicsOverlay(CoreGraphicsOverlay arg0, Object arg1, double arg2, boolean arg3) {
        return CoreTask.completed(null);
    }

    public CoreTask identifyGraphicsOverlays(Object arg0, double arg1, boolean arg2) {
        return CoreTask.completed(null);
    }

    public CoreTask identifyGraphicsOverlaysWithMaxResults(Object arg0, double arg1, boolean arg2, int arg3) {
        return CoreTask.completed(null);
    }

    public CoreTask identifyLayer(CoreLayer arg0, double[] arg1, double arg2, boolean arg3) {
        return identify(arg0, arg1, arg2, -1);
    }

    public CoreTask identifyLayerWithMaxResults(CoreLayer arg0, double[] arg1, double arg2, boolean arg3, int arg4) {
        return identify(arg0, arg1, arg2, arg4);
    }

    public CoreTask identifyLayers(Object arg0, double arg1, boolean arg2) {
        return CoreTask.completed(null);
    }

    public CoreTask identifyLayersWithMaxResults(Object arg0, double arg1, boolean arg2, int arg3) {
        return CoreTask.completed(null);
    }

    public void setViewpointChangedCallback(CoreViewpointChangedCallbackListener listener) {
        this.mViewpointChangedCallback = listener;
    }

    public void setNavigationChangedCallback(CoreNavigationChangedCallbackListener listener) {
        this.mNavigationChangedCallback = listener;
    }

    public void setSpatialReferenceChangedCallback(CoreSpatialReferenceChangedCallbackListener listener) {
        this.mSpatialReferenceChangedCallback = listener;
    }

    public void setTimeExtentChangedCallback(CoreTimeExtentChangedCallbackListener listener) {
        this.mTimeExtentChangedCallback = listener;
    }

    public void setLayerViewStateChangedCallback(CoreLayerViewStateChangedCallbackListener listener) {
        this.mLayerViewStateChangedCallback = listener;
    }

    public void setAttributionChangedCallback(CoreAttributionChangedCallbackListener listener) {
        this.mAttributionChangedCallback = listener;
    }

    public void setDrawStatusChangedCallback(CoreDrawStatusChangedCallbackListener listener) {
        this.mDrawStatusChangedCallback = listener;
    }

    public CoreTask setBookmarkAsync(CoreBookmark arg0) {
        return CoreTask.completed(null);
    }

    public void setDrawRequestedCallback(CoreDrawRequestedCallbackListener listener) {
        this.mDrawRequestedCallback = listener;
    }

    public void setTimeExtent(CoreTimeExtent arg0) {
    }

    public void setViewpoint(CoreViewpoint arg0) {
        setCurrentViewpoint(arg0);
    }

    public CoreTask setViewpointWithDurationAsync(CoreViewpoint arg0, float arg1) {
        setCurrentViewpoint(arg0);
        return CoreTask.completed(CoreElement.fromBool(true));
    }

    public CoreTask setViewpointAsync(CoreViewpoint arg0) {
        setCurrentViewpoint(arg0);
        return CoreTask.completed(CoreElement.fromBool(true));
    }

    public void setIsInteracting(boolean arg0) {
    }

    public void interactionZoomInAnimated(Object arg0, double arg1) {
    }

    public void interactionZoomOutAnimated(Object arg0, double arg1) {
    }

    protected void initSize(int width, int height, float density) {
        this.mWidth = width;
        this.mHeight = height;
        // A density of zero or below falls back to 1, which keeps metersPerPixel from dividing by
        // zero.
        this.mDensity = density > 0f ? density : 1f;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    CoreViewpoint viewpoint() {
        return mViewpoint;
    }

    /** Sets the viewpoint (its centre in Web Mercator) and tells the listeners; the map view also tells scale and rotation. */
    void setCurrentViewpoint(CoreViewpoint viewpoint) {
        if (viewpoint == null) {
            return;
        }
        CorePoint center = mercator(viewpoint.getTargetGeometry());
        mViewpoint = new CoreViewpoint(center, viewpoint.getTargetScale(), viewpoint.getRotation());
        viewpointSet();
        if (mViewpointChangedCallback != null) {
            mViewpointChangedCallback.viewpointChanged();
        }
    }

    void viewpointSet() {
    }

    static CorePoint mercator(CoreGeometry geometry) {
        if (geometry == null) {
            return null;
        }
        CorePoint point = geometry instanceof CorePoint ? (CorePoint) geometry : geometry.getExtent().getCenter();
        CoreSpatialReference sr = point.getSpatialReference();
        if (sr == null || sr.equals(CoreSpatialReference.webMercator())) {
            return new CorePoint(point.getX(), point.getY(), CoreSpatialReference.webMercator());
        }
        return (CorePoint) CoreGeometryEngine.project(point, CoreSpatialReference.webMercator());
    }

    /** Ground metres per screen pixel at the current scale. */
    double metersPerPixel() {
        // Example: scale 10000 at density 2 gives 10000 × 0.0254 / 96 / 2 ≈ 1.32 metres a pixel.
        return mViewpoint.getTargetScale() * 0.0254 / 96.0 / mDensity;
    }

    double[] toScreen(CorePoint location) {
        CorePoint point = mercator(location);
        CorePoint center = (CorePoint) mViewpoint.getTargetGeometry();
        double dx = (point.getX() - center.getX()) / metersPerPixel();
        double dy = (center.getY() - point.getY()) / metersPerPixel();
        double angle = Math.toRadians(mViewpoint.getRotation());
        // Rotates the screen offset by the viewpoint rotation around the view centre; toLocation
        // applies the inverse rotation, so the two conversions undo each other.
        return new double[] {
            mWidth / 2.0 + dx * Math.cos(angle) + dy * Math.sin(angle),
            mHeight / 2.0 - dx * Math.sin(angle) + dy * Math.cos(angle)
        };
    }

    CorePoint toLocation(double x, double y) {
        CorePoint center = (CorePoint) mViewpoint.getTargetGeometry();
        double sx = x - mWidth / 2.0;
        double sy = y - mHeight / 2.0;
        double angle = Math.toRadians(mViewpoint.getRotation());
        double dx = sx * Math.cos(angle) - sy * Math.sin(angle);
        double dy = sx * Math.sin(angle) + sy * Math.cos(angle);
        return new CorePoint(center.getX() + dx * metersPerPixel(), center.getY() - dy * metersPerPixel(),
                CoreSpatialReference.webMercator());
    }
}
