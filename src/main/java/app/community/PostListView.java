/*
 * Declares the callbacks a post list view receives: a page of posts, a load failure, and the
 * results of marking a post not interesting, blocking its publisher, deleting it, liking it and
 * preparing share data.
 */
package app.community;

import app.mvp.base.BaseView;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;

public interface PostListView extends BaseView {

    void showTopicPostingList(PageListBean<PostListBean> result);

    void loadFailed();

    /**
     * Results name the post by postingId rather than list position, so the view must find the
     * entry by id.
     */
    void notInterestedPostResult(int postingId);

    void blackUserPostResult(BlackPostPublisherReq req);

    void showDeletePostSuccess(int postingId);

    void showAttitudeResult(int postingId, int attitude, StatementResultVO result);
    
    void showShareData(boolean isSave, int postingId, PostListBean bean, AppShareModel model);
}
