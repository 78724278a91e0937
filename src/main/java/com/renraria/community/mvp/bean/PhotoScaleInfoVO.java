/*
 * Holds a zoom scale and a transform Matrix for an image and makes both Java-serializable. Matrix
 * is not Serializable, so the field is transient, and the custom writeObject and readObject carry
 * its nine values as a float array after the default fields.
 */
package com.renraria.community.mvp.bean;

import android.graphics.Matrix;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;

/**
 * <p>描述：（图片缩放数据对象）
 */
public class PhotoScaleInfoVO implements Serializable {

    /**
     * Kept fixed so a stream written by one build of this class still reads in another; changing
     * it makes existing streams fail to load.
     */
    public static final long serialVersionUID = -4873564065956242303L;
    /** 缩放比例 */
    public float scale;
    /** 变换矩阵 */
    public transient Matrix matrix;

    public PhotoScaleInfoVO() {}

    /**
     * defaultWriteObject must come first to match defaultReadObject; a null matrix is written as a
     * null array.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        float[] values = null;
        if (matrix != null) {
            values = new float[9];
            matrix.getValues(values);
        }
        out.writeObject(values);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        float[] values;
        try {
            values = (float[]) in.readObject();
        } catch (OptionalDataException e) {
            values = null;
        }
        if (values != null) {
            matrix = new Matrix();
            matrix.setValues(values);
        }
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public float getScale() {
        return scale;
    }

    public PhotoScaleInfoVO setMatrix(Matrix matrix) {
        this.matrix = matrix;
        return this;
    }

    public PhotoScaleInfoVO setScale(float scale) {
        this.scale = scale;
        return this;
    }
}
