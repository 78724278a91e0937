package app.community;

import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.TopicDetailBean;

import app.mvp.base.BaseView;

public interface TopicDetailView extends BaseView {

    void showToast(String msg);

    /**
     * Detail comes as a single bean. Messages go through showToast.
     */
    void showTopicDetail(TopicDetailBean data);

    /**
     * A post just published to this topic, as a feed item.
     */
    void showPostingDetail(PostListBean post);
}
