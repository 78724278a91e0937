/*
 * Declares image-preview logic: reading the image list, start position and user name from a
 * Bundle, and reading or flipping a per-position tag flag held in a SparseBooleanArray.
 */
package app.community;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import com.renraria.community.mvp.bean.ResourceBean;

import java.util.List;

public interface ImageListModel {

    List<ResourceBean> getRouteImageList(Bundle data);

    int getRouteCurrentPosition(Bundle data);

    String getRouteUserName(Bundle data);

    /**
     * The caller owns the SparseBooleanArray; this only reads the entry for currentPosition.
     */
    boolean isImageTagged(int currentPosition, SparseBooleanArray imageTagStatusArray);

    /**
     * Flips the tag state for currentPosition in the given array.
     */
    void toggleImageTagStatus(int currentPosition, List<ResourceBean> imageListData, SparseBooleanArray imageTagStatusArray);
}
