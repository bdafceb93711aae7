/*
 * Every method that edits, selects, moves, undoes or starts does nothing, and stop returns null,
 * so getCanRedo, getCanUndo and isStarted stay false and getGeometry and getSelectedElement stay
 * null. The snap settings, tool and visibility setters store their value, and each callback setter
 * stores its listener without ever calling it.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geometry editor (the core library is not available): the values it was given, kept. */
public class CoreGeometryEditor {
    private boolean mCanRedo;
    private boolean mCanUndo;
    private CoreGeometry mGeometry;
    private boolean mStarted;
    private CoreGeometryEditorElement mSelectedElement;
    private CoreSnapSettings mSnapSettings;
    private CoreGeometryEditorTool mTool;
    private boolean mVisible;
    private CoreCanRedoChangedCallbackListener mCanRedoChangedCallback;
    private CoreCanUndoChangedCallbackListener mCanUndoChangedCallback;
    private CoreGeometryChangedCallbackListener mGeometryChangedCallback;
    private CoreIsStartedChangedCallbackListener mIsStartedChangedCallback;
    private CoreSelectedElementChangedCallbackListener mSelectedElementChangedCallback;
    private CoreSnapChangedCallbackListener mSnapChangedCallback;

    public CoreGeometryEditor() {
    }

    public boolean getCanRedo() {
        return mCanRedo;
    }

    public boolean getCanUndo() {
        return mCanUndo;
    }

    public CoreGeometry getGeometry() {
        return mGeometry;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public CoreGeometryEditorElement getSelectedElement() {
        return mSelectedElement;
    }

    public CoreSnapSettings getSnapSettings() {
        return mSnapSettings;
    }

    public void setSnapSettings(CoreSnapSettings value) {
        this.mSnapSettings = value;
    }

    public CoreGeometryEditorTool getTool() {
        return mTool;
    }

    public void setTool(CoreGeometryEditorTool value) {
        this.mTool = value;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean value) {
        this.mVisible = value;
    }

    public void clearGeometry() {
    }

    public void clearSelection() {
    }

    public void deleteSelectedElement() {
    }

    public void insertVertex(CorePoint arg0) {
    }

    public void redo() {
    }

    public void replaceGeometry(CoreGeometry arg0) {
    }

    public void rotateSelectedElement(double arg0, CorePoint arg1) {
    }

    public void scaleSelectedElement(double arg0, double arg1, CorePoint arg2) {
    }

    public void selectGeometry() {
    }

    public void selectMidVertex(int arg0, int arg1) {
    }

    public void selectPart(int arg0) {
    }

    public void selectVertex(int arg0, int arg1) {
    }

    public void startWithGeometry(CoreGeometry arg0) {
    }

    public void startWithGeometryType(CoreGeometryType arg0) {
    }

    public void moveSelectedElement(CorePoint arg0) {
    }

    public void moveSelectedElementWithDelta(double arg0, double arg1) {
    }

    public CoreGeometry stop() {
        return null;
    }

    public void undo() {
    }

    public void setCanRedoChangedCallback(CoreCanRedoChangedCallbackListener listener) {
        this.mCanRedoChangedCallback = listener;
    }

    public void setCanUndoChangedCallback(CoreCanUndoChangedCallbackListener listener) {
        this.mCanUndoChangedCallback = listener;
    }

    public void setGeometryChangedCallback(CoreGeometryChangedCallbackListener listener) {
        this.mGeometryChangedCallback = listener;
    }

    public void setIsStartedChangedCallback(CoreIsStartedChangedCallbackListener listener) {
        this.mIsStartedChangedCallback = listener;
    }

    public void setSelectedElementChangedCallback(CoreSelectedElementChangedCallbackListener listener) {
        this.mSelectedElementChangedCallback = listener;
    }

    public void setSnapChangedCallback(CoreSnapChangedCallbackListener listener) {
        this.mSnapChangedCallback = listener;
    }
}
