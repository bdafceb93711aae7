package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geometry editor reticle (the core library is not available): the image and size it was given, kept. */
public class CoreGeometryEditorReticle {
    private CoreImage mImage;
    private float mWidth;
    private float mHeight;

    public void setImage(CoreImage image) {
        setImageWithSize(image, 0F, 0F);
    }

    public void setImageWithSize(CoreImage image, float width, float height) {
        this.mImage = image;
        this.mWidth = width;
        this.mHeight = height;
    }

    public CoreImage getImage() {
        return mImage;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }
}
