/*
 * Backs a post's image viewer and the actions on that post. Route arguments (user name, start
 * position, image list) are read from a Bundle under keys made from class simple names. The tag
 * overlay state of each image is kept in a caller-owned SparseBooleanArray that the two tag
 * methods read and flip. The delete, statement, block and not-interested requests go to the
 * community service on the io scheduler, with results on the main thread.
 */
package app.community.api;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.community.mvp.bean.ResourceBean;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;
import com.renraria.community.mvp.bean.request.PostDeleteReq;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import app.util.ObjectUtils;
import app.community.PostImageModel;
import app.community.api2.CommunityServiceHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PostActionPresenter extends BasePresenter2 implements PostImageModel {

    /**
     * The key is "String", the simple name of String.class, so the sender must store the user name
     * under that exact key. A null bundle or a missing key gives "".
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
     * The key is "Integer". A null bundle or a missing key gives 0, the first image.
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
     * The list must have been put in the bundle as a Serializable under the key "ResourceBean".
     * This returns null when the bundle is null or the key is absent, so callers must handle a
     * null list.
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
     * The position is looked up as a key; a position with no stored entry reads as false.
     */
    @Override
    public boolean isImageTagged(int position, SparseBooleanArray photoTagVisibility) {
        boolean imageTagged = false;
        // A negative position returns false without touching the array.
        if ((photoTagVisibility != null) && position >= 0) {
            imageTagged = photoTagVisibility.get(position);
        }
        return imageTagged;
    }

    /**
     * Flips the stored flag only when the position is inside the list, the bean at that position
     * is not null, its label list is not empty, and the array exists. For example, an untouched
     * position 2 becomes true on the first call and false on the second. Images without labels are
     * never flipped.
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

    /**
     * Every submit method follows the same pattern: subscribe on io, observe on the main thread,
     * and let the observer receive success or failure.
     */
    @Override
    public void submitPostDelete(PostDeleteReq deleteReq, PresenterObserver<Object> observer) {
        CommunityServiceHolder.getInstance().getService().deletePost(deleteReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public void submitStatement(StatementReq statementReq,
                                PresenterObserver<StatementResultVO> observer) {
        CommunityServiceHolder.getInstance().getService().sendStatement(statementReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Asks the service to black the post's publisher. Only the observer learns the outcome;
     * nothing in this class changes.
     */
    @Override
    public void submitBlackPost(BlackPostPublisherReq blackPostPublisherReq,
                                PresenterObserver<Object> observer) {
        CommunityServiceHolder.getInstance().getService()
                .blackPostPublisher(blackPostPublisherReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public void submitNotInterest(NotInterestPostReq notInterestReq, PresenterObserver<Object> observer) {
        CommunityServiceHolder.getInstance().getService().notInterestPost(notInterestReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

}
