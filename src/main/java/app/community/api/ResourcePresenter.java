/*
 * Supplies an image viewer with its route arguments and the per-image tag overlay state. The user
 * name, start position and image list come from a Bundle under the keys "String", "Integer" and
 * "ResourceBean". The tag flags live in a caller-owned SparseBooleanArray, which isImageTagged
 * reads and toggleImageTagStatus flips. Nothing here touches the network.
 */
package app.community.api;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import com.renraria.community.mvp.bean.ResourceBean;

import app.mvp.base.BasePresenter2;
import app.util.ObjectUtils;
import app.community.ImageListModel;

import java.util.List;

public class ResourcePresenter extends BasePresenter2 implements ImageListModel {

    /**
     * Returns "" when the bundle is null or the key is missing.
     */
    @Override
    public String getRouteUserName(Bundle bundleExtra) {
        String userName = "";
        if (bundleExtra != null) {
            userName = bundleExtra.getString(String.class.getSimpleName(), "");
        }
        return userName;
    }

    /**
     * Defaults to 0, the first image, when the bundle is null or the key is missing.
     */
    @Override
    public int getRouteCurrentPosition(Bundle bundleExtra) {
        int currentPosition = 0;
        if (bundleExtra != null) {
            currentPosition = bundleExtra.getInt(Integer.class.getSimpleName(), 0);
        }
        return currentPosition;
    }

    /**
     * This can return null, and the value is cast without a type check, so the sender must store a
     * List of ResourceBean.
     */
    @Override
    public List<ResourceBean> getRouteImageList(Bundle bundleExtra) {
        List<ResourceBean> resourceList = null;
        if (bundleExtra != null) {
            resourceList = (List<ResourceBean>) bundleExtra.getSerializable(ResourceBean.class.getSimpleName());
        }
        return resourceList;
    }

    /**
     * The position is looked up as a key; a position never set reads false.
     */
    @Override
    public boolean isImageTagged(int position, SparseBooleanArray photoTagVisibility) {
        boolean imageTagged = false;
        // A negative position is reported as untagged without a lookup.
        if ((photoTagVisibility != null) &&  position >= 0) {
            imageTagged = photoTagVisibility.get(position);
        }
        return imageTagged;
    }

    /**
     * Flips the flag only for an in-range position whose bean has a non-empty label list. For
     * example, an untouched position 0 turns true on the first call and false on the next.
     */
    @Override
    public void toggleImageTagStatus(int position, List<ResourceBean> imageList,
                                   SparseBooleanArray photoTagVisibility) {
        if (ObjectUtils.isNotEmpty(imageList) && position >= 0 &&
                position < imageList.size()) {
            ResourceBean resourceBean = imageList.get(position);
            if (resourceBean != null
                    && ObjectUtils.isNotEmpty(resourceBean.getLabellist())) {
                if (photoTagVisibility != null) {
                    photoTagVisibility.put(position, !photoTagVisibility.get(position));
                }
            }
        }
    }
}
