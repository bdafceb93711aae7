/*
 * Holds the symbols and opacity set on it in plain fields and hands them back unchanged through
 * paired getters and setters, with nothing checked or drawn; a new instance starts with every
 * symbol null and opacity 0, and the setters can be called in any order.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geometry editor style (the core library is not available): the values it was given, kept. */
public class CoreGeometryEditorStyle {
    private CoreSymbol mBoundingBoxHandleSymbol;
    private CoreSymbol mBoundingBoxSymbol;
    private CoreSymbol mFeedbackLineSymbol;
    private CoreSymbol mFeedbackVertexSymbol;
    private CoreSymbol mFillSymbol;
    private CoreSymbol mLineSymbol;
    private CoreSymbol mMidVertexSymbol;
    private CoreSymbol mMultipleSnapCandidatesSymbol;
    private float mOpacity;
    private CoreSymbol mRotateHandleSymbol;
    private CoreSymbol mSelectedMidVertexSymbol;
    private CoreSymbol mSelectedVertexSymbol;
    private CoreSymbol mSnappedToLineSymbol;
    private CoreSymbol mSnappedToVertexSymbol;
    private CoreSymbol mVertexSymbol;
    private CoreSymbol mVertexTextSymbol;

    public CoreGeometryEditorStyle() {
    }

    public CoreSymbol getBoundingBoxHandleSymbol() {
        return mBoundingBoxHandleSymbol;
    }

    public void setBoundingBoxHandleSymbol(CoreSymbol value) {
        this.mBoundingBoxHandleSymbol = value;
    }

    public CoreSymbol getBoundingBoxSymbol() {
        return mBoundingBoxSymbol;
    }

    public void setBoundingBoxSymbol(CoreSymbol value) {
        this.mBoundingBoxSymbol = value;
    }

    public CoreSymbol getFeedbackLineSymbol() {
        return mFeedbackLineSymbol;
    }

    public void setFeedbackLineSymbol(CoreSymbol value) {
        this.mFeedbackLineSymbol = value;
    }

    public CoreSymbol getFeedbackVertexSymbol() {
        return mFeedbackVertexSymbol;
    }

    public void setFeedbackVertexSymbol(CoreSymbol value) {
        this.mFeedbackVertexSymbol = value;
    }

    public CoreSymbol getFillSymbol() {
        return mFillSymbol;
    }

    public void setFillSymbol(CoreSymbol value) {
        this.mFillSymbol = value;
    }

    public CoreSymbol getLineSymbol() {
        return mLineSymbol;
    }

    public void setLineSymbol(CoreSymbol value) {
        this.mLineSymbol = value;
    }

    public CoreSymbol getMidVertexSymbol() {
        return mMidVertexSymbol;
    }

    public void setMidVertexSymbol(CoreSymbol value) {
        this.mMidVertexSymbol = value;
    }

    public CoreSymbol getMultipleSnapCandidatesSymbol() {
        return mMultipleSnapCandidatesSymbol;
    }

    public void setMultipleSnapCandidatesSymbol(CoreSymbol value) {
        this.mMultipleSnapCandidatesSymbol = value;
    }

    public float getOpacity() {
        return mOpacity;
    }

    public void setOpacity(float value) {
        this.mOpacity = value;
    }

    public CoreSymbol getRotateHandleSymbol() {
        return mRotateHandleSymbol;
    }

    public void setRotateHandleSymbol(CoreSymbol value) {
        this.mRotateHandleSymbol = value;
    }

    public CoreSymbol getSelectedMidVertexSymbol() {
        return mSelectedMidVertexSymbol;
    }

    public void setSelectedMidVertexSymbol(CoreSymbol value) {
        this.mSelectedMidVertexSymbol = value;
    }

    public CoreSymbol getSelectedVertexSymbol() {
        return mSelectedVertexSymbol;
    }

    public void setSelectedVertexSymbol(CoreSymbol value) {
        this.mSelectedVertexSymbol = value;
    }

    public CoreSymbol getSnappedToLineSymbol() {
        return mSnappedToLineSymbol;
    }

    public void setSnappedToLineSymbol(CoreSymbol value) {
        this.mSnappedToLineSymbol = value;
    }

    public CoreSymbol getSnappedToVertexSymbol() {
        return mSnappedToVertexSymbol;
    }

    public void setSnappedToVertexSymbol(CoreSymbol value) {
        this.mSnappedToVertexSymbol = value;
    }

    public CoreSymbol getVertexSymbol() {
        return mVertexSymbol;
    }

    public void setVertexSymbol(CoreSymbol value) {
        this.mVertexSymbol = value;
    }

    public CoreSymbol getVertexTextSymbol() {
        return mVertexTextSymbol;
    }

    public void setVertexTextSymbol(CoreSymbol value) {
        this.mVertexTextSymbol = value;
    }
}
