/*
 * Declares callbacks for a paged recommended post list: setting data, the empty state, clearing,
 * and ending load-more.
 */
package app.community.view.circle;

import app.mvp.base.BaseView;

import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;

import java.util.List;

public interface RecommendPostView extends BaseView {
    void setData(List<PostRecommendListBean> data);

    void finishLoadMoreWithNoMoreData();

    void showNoData(boolean noData);

    void clearData();

    /**
     * 获取列表数据size
     */
    int getDataSize();

    void finishLoadMore();

    /**
     * These result callbacks match PostListView's, but they identify posts by recommend or topic
     * post ids.
     */
    void notInterestedPostResult(int postRecommendId);

    void blackUserPostResult(BlackPostPublisherReq req);

    void showDeletePostSuccess(int topicPostId);

    /**
     * The requested attitude is passed along with the server result, so the view knows which
     * reaction was asked for.
     */
    void showAttitudeResult(int topicPostId, int attitude, StatementResultVO result);

    void showShareData(boolean isSave, int postingId, PostListBean bean, AppShareModel model);
}
