package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core KML node (the core library is not available): the values
 * it was given, kept. There is no renderer, so a node has no icon of its own, and nothing is ever
 * refreshed from a network link; there is no KML writer, so saving it fails.
 */
public class CoreKMLNode {
    private final CoreKMLNodeType mObjectType;
    private CoreKMLNode mParentNode;
    private String mAddress = "";
    private String mBalloonContent = "";
    private String mDescription = "";
    private String mId = "";
    private String mName = "";
    private String mSnippet = "";
    private int mSnippetMaxLines = 2;
    private boolean mHighlighted;
    private boolean mVisible = true;
    private CoreKMLNonSchemaData mExtendedNonSchemaData;
    private final CoreVector mExtendedSchemaData = new CoreVector(CoreElementType.VARIANT);
    private CoreEnvelope mExtent;
    private CoreKMLStyle mHighlightStyle;
    private CoreKMLStyle mStyle;
    private CoreTimeExtent mTimeExtent;
    private CoreKMLViewpoint mViewpoint;
    private CoreIconUpdatedCallbackCallbackListener mIconUpdated;
    private CoreRefreshStatusChangedCallbackCallbackListener mRefreshStatusChanged;

    protected CoreKMLNode(CoreKMLNodeType objectType) {
        this.mObjectType = objectType;
    }

    public CoreKMLNodeType getObjectType() {
        return mObjectType;
    }

    /**
     * Nothing sets the parent, so this is always null, even for a node inside a folder or
     * document, whose parent the SDK's core reports.
     */
    public CoreKMLNode getParentNode() {
        return mParentNode;
    }

    public CoreKMLRefreshStatus getRefreshStatus() {
        return CoreKMLRefreshStatus.NONE;
    }

    public CoreError getRefreshError() {
        return null;
    }

    public void setIconUpdateCallback(CoreIconUpdatedCallbackCallbackListener listener) {
        this.mIconUpdated = listener;
    }

    public void setRefreshStatusChangedEventCallback(CoreRefreshStatusChangedCallbackCallbackListener listener) {
        this.mRefreshStatusChanged = listener;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String value) {
        this.mAddress = value;
    }

    /**
     * Always opaque white here, whatever the style holds, whereas the SDK's core takes this color
     * from the node's balloon style.
     */
    public CoreColor getBalloonBackgroundColor() {
        return new CoreRGBColor((short) 255, (short) 255, (short) 255, (short) 255);
    }

    /**
     * Stays empty because nothing fills it, whereas the SDK's core builds the balloon text from
     * the node's description and style.
     */
    public String getBalloonContent() {
        return mBalloonContent;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String value) {
        this.mDescription = value;
    }

    public CoreKMLNonSchemaData getExtendedNonSchemaData() {
        return mExtendedNonSchemaData;
    }

    public void setExtendedNonSchemaData(CoreKMLNonSchemaData value) {
        this.mExtendedNonSchemaData = value;
    }

    public CoreVector getExtendedSchemaData() {
        return mExtendedSchemaData;
    }

    public CoreEnvelope getExtent() {
        return mExtent;
    }

    public CoreKMLStyle getHighlightStyle() {
        return mHighlightStyle;
    }

    public void setHighlightStyle(CoreKMLStyle value) {
        this.mHighlightStyle = value;
    }

    public String getId() {
        return mId;
    }

    public void setId(String value) {
        this.mId = value;
    }

    public boolean isHighlighted() {
        return mHighlighted;
    }

    public void setHighlighted(boolean value) {
        this.mHighlighted = value;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean value) {
        this.mVisible = value;
    }

    public String getName() {
        return mName;
    }

    public void setName(String value) {
        this.mName = value;
    }

    public int getUXIconId() {
        return 0;
    }

    public CoreImage getUXIcon() {
        return null;
    }

    public CoreColor getUXIconColor() {
        return new CoreRGBColor((short) 255, (short) 255, (short) 255, (short) 255);
    }

    public int getSnippetMaxLines() {
        return mSnippetMaxLines;
    }

    public void setSnippetMaxLines(int value) {
        this.mSnippetMaxLines = value;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public void setSnippet(String value) {
        this.mSnippet = value;
    }

    public CoreKMLStyle getStyle() {
        return mStyle;
    }

    public void setStyle(CoreKMLStyle value) {
        this.mStyle = value;
    }

    public CoreTimeExtent getTimeExtent() {
        return mTimeExtent;
    }

    public void setTimeExtent(CoreTimeExtent value) {
        this.mTimeExtent = value;
    }

    public CoreKMLViewpoint getViewpoint() {
        return mViewpoint;
    }

    public void setViewpoint(CoreKMLViewpoint value) {
        this.mViewpoint = value;
    }

    public CoreTask saveAsAsync(String filePath) {
        return CoreTask.failed("No KML writer in the stand-in core: " + filePath);
    }
}
