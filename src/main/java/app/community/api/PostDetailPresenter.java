/*
 * Loads the detail of a topic or a single post for a detail screen. It inherits the shared post
 * API from CommunityPostApi and implements DeleteActions. Both requests go to the community
 * service singleton on the io scheduler and report to the observer on the main thread.
 */
package app.community.api;

import com.renraria.community.mvp.bean.PostingDetailVO;
import com.renraria.community.mvp.bean.TopicDetailBean;
import com.renraria.community.mvp.bean.request.PostingDetailReq;
import com.renraria.community.mvp.bean.request.TopicDetailReq;

import app.net.observer.PresenterObserver;
import app.community.DeleteActions;
import app.community.api2.CommunityServiceHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PostDetailPresenter extends CommunityPostApi implements DeleteActions {

    /**
     * Returns a TopicDetailBean for the topic named in the request.
     */
    public void requestTopicDetail(TopicDetailReq topicDetailReq,
                                   PresenterObserver<TopicDetailBean> observer) {
        CommunityServiceHolder.getInstance().getService().getTopicDetail(topicDetailReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Returns a PostingDetailVO for one post. It works on its own, independent of
     * requestTopicDetail.
     */
    public void requestPostDetail(PostingDetailReq postingDetailReq,
                                  PresenterObserver<PostingDetailVO> observer) {
        CommunityServiceHolder.getInstance().getService().getPostingDetail(postingDetailReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

}
