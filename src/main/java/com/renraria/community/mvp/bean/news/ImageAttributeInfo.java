/*
 * Holds two groups of position and size values as mutable floats, one plain (x, y, width, height)
 * and one prefixed with img, plus an optional Matrix. The constructor fills all eight floats but
 * leaves matrix null until setMatrix is called. Fields are public, so callers may read and write
 * them directly or through the accessors. Each setter returns the same instance so several calls
 * can be chained in one expression.
 */
package com.renraria.community.mvp.bean.news;

import android.graphics.Matrix;

public class ImageAttributeInfo {
    public float x;
    public float y;
    public float width;
    public float height;
    public float imgX;
    public float imgY;
    public float imgWidth;
    public float imgHeight;
    /**
     * Null after construction because only setMatrix assigns it; the reference is stored as given,
     * so later changes made to that Matrix object show through here.
     */
    public Matrix matrix;

    public ImageAttributeInfo(float x, float y, float width, float height,
                              float imgX, float imgY, float imgWidth, float imgHeight) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.imgX = imgX;
        this.imgY = imgY;
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
    }

    public float getHeight() {
        return height;
    }

    public float getImgHeight() {
        return imgHeight;
    }

    public float getImgWidth() {
        return imgWidth;
    }

    public float getImgX() {
        return imgX;
    }

    public float getImgY() {
        return imgY;
    }

    /**
     * Returns null unless setMatrix has been called on this instance.
     */
    public Matrix getMatrix() {
        return matrix;
    }

    public float getWidth() {
        return width;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public ImageAttributeInfo setHeight(float height) {
        this.height = height;
        return this;
    }

    public ImageAttributeInfo setImgHeight(float imgHeight) {
        this.imgHeight = imgHeight;
        return this;
    }

    public ImageAttributeInfo setImgWidth(float imgWidth) {
        this.imgWidth = imgWidth;
        return this;
    }

    public ImageAttributeInfo setImgX(float imgX) {
        this.imgX = imgX;
        return this;
    }

    public ImageAttributeInfo setImgY(float imgY) {
        this.imgY = imgY;
        return this;
    }

    public ImageAttributeInfo setMatrix(Matrix matrix) {
        this.matrix = matrix;
        return this;
    }

    public ImageAttributeInfo setWidth(float width) {
        this.width = width;
        return this;
    }

    public ImageAttributeInfo setX(float x) {
        this.x = x;
        return this;
    }

    public ImageAttributeInfo setY(float y) {
        this.y = y;
        return this;
    }
}
