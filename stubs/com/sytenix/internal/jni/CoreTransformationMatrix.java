package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core transformation matrix (the core library is not available): a
 * rotation quaternion and a translation; adding applies the other transformation after this one,
 * subtracting undoes the other one.
 */
public class CoreTransformationMatrix {
    private final double mQuaternionX;
    private final double mQuaternionY;
    private final double mQuaternionZ;
    private final double mQuaternionW;
    private final double mTranslationX;
    private final double mTranslationY;
    private final double mTranslationZ;

    private CoreTransformationMatrix(double qx, double qy, double qz, double qw, double tx, double ty, double tz) {
        this.mQuaternionX = qx;
        this.mQuaternionY = qy;
        this.mQuaternionZ = qz;
        this.mQuaternionW = qw;
        this.mTranslationX = tx;
        this.mTranslationY = ty;
        this.mTranslationZ = tz;
    }

    public static CoreTransformationMatrix createIdentityMatrix() {
        return new CoreTransformationMatrix(0, 0, 0, 1, 0, 0, 0);
    }

    public static CoreTransformationMatrix createWithQuaternionAndTranslation(double qx, double qy, double qz, double qw, double tx, double ty, double tz) {
        return new CoreTransformationMatrix(qx, qy, qz, qw, tx, ty, tz);
    }

    public double getQuaternionX() {
        return mQuaternionX;
    }

    public double getQuaternionY() {
        return mQuaternionY;
    }

    public double getQuaternionZ() {
        return mQuaternionZ;
    }

    public double getQuaternionW() {
        return mQuaternionW;
    }

    public double getTranslationX() {
        return mTranslationX;
    }

    public double getTranslationY() {
        return mTranslationY;
    }

    public double getTranslationZ() {
        return mTranslationZ;
    }

    public CoreTransformationMatrix addTransformation(CoreTransformationMatrix other) {
        return compose(this, other);
    }

    public CoreTransformationMatrix subtractTransformation(CoreTransformationMatrix other) {
        // the inverse of other: the conjugate rotation and the translation rotated back and negated
        double[] t = rotate(-other.mQuaternionX, -other.mQuaternionY, -other.mQuaternionZ, other.mQuaternionW,
            -other.mTranslationX, -other.mTranslationY, -other.mTranslationZ);
        return compose(this, new CoreTransformationMatrix(-other.mQuaternionX, -other.mQuaternionY, -other.mQuaternionZ,
            other.mQuaternionW, t[0], t[1], t[2]));
    }

    // first a, then b: rotation b*a, translation b applied to a's translation
    private static CoreTransformationMatrix compose(CoreTransformationMatrix a, CoreTransformationMatrix b) {
        double x = b.mQuaternionW * a.mQuaternionX + b.mQuaternionX * a.mQuaternionW + b.mQuaternionY * a.mQuaternionZ - b.mQuaternionZ * a.mQuaternionY;
        double y = b.mQuaternionW * a.mQuaternionY - b.mQuaternionX * a.mQuaternionZ + b.mQuaternionY * a.mQuaternionW + b.mQuaternionZ * a.mQuaternionX;
        double z = b.mQuaternionW * a.mQuaternionZ + b.mQuaternionX * a.mQuaternionY - b.mQuaternionY * a.mQuaternionX + b.mQuaternionZ * a.mQuaternionW;
        double w = b.mQuaternionW * a.mQuaternionW - b.mQuaternionX * a.mQuaternionX - b.mQuaternionY * a.mQuaternionY - b.mQuaternionZ * a.mQuaternionZ;
        double[] t = rotate(b.mQuaternionX, b.mQuaternionY, b.mQuaternionZ, b.mQuaternionW, a.mTranslationX, a.mTranslationY, a.mTranslationZ);
        return new CoreTransformationMatrix(x, y, z, w, t[0] + b.mTranslationX, t[1] + b.mTranslationY, t[2] + b.mTranslationZ);
    }

    // v' = v + 2w(q x v) + 2 q x (q x v)
    private static double[] rotate(double qx, double qy, double qz, double qw, double vx, double vy, double vz) {
        double cx = qy * vz - qz * vy;
        double cy = qz * vx - qx * vz;
        double cz = qx * vy - qy * vx;
        return new double[] {
            vx + 2 * (qw * cx + qy * cz - qz * cy),
            vy + 2 * (qw * cy + qz * cx - qx * cz),
            vz + 2 * (qw * cz + qx * cy - qy * cx)
        };
    }
}
