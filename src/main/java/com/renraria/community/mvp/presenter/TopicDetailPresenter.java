/*
 * Loads data for the topic detail screen. getTopicDetail fetches the topic and shows it, or toasts
 * the error. getPostingDetail fetches one post, converts it into the list item type and shows it.
 * Both go through the model built in the constructor.
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.PostingDetailVO;
import com.renraria.community.mvp.bean.ResourceBean;
import com.renraria.community.mvp.bean.TopicDetailBean;
import com.renraria.community.mvp.bean.request.PostingDetailReq;
import com.renraria.community.mvp.bean.request.TopicDetailReq;

import app.net.observer.PresenterObserver;
import app.integration.GsonUtils;
import app.community.TopicDetailView;
import app.community.api.PostDetailPresenter;

import java.util.List;

/**
 * -------------------------------------
 * <p>
 * description：话题详情
 * <p>
 * -------------------------------------
 */
public class TopicDetailPresenter extends BasePresenter<TopicDetailView, PostDetailPresenter> {

    public TopicDetailView iView;
    /**
     * Created in the constructor, so it is ready before any request method is called.
     */
    public PostDetailPresenter model;

    public TopicDetailPresenter() {
        model = new PostDetailPresenter();
    }

    public void getPostingDetail(PostingDetailReq postingDetailReq){
        model.requestPostDetail(postingDetailReq, new PresenterObserver<PostingDetailVO>(this) {
            @Override
            public void onSuccess(BaseBean<PostingDetailVO> bean) {
                try {
                    if (bean != null&& bean.getData() !=null) {
                        PostingDetailVO postingDetailVO = bean.getData();
                        String jsonString = GsonUtils.toJson(postingDetailVO);
                        // Round-trips through JSON to turn PostingDetailVO into a PostListBean, so
                        // only fields whose JSON names match carry over.
                        PostListBean postBean = GsonUtils.fromJson(jsonString,PostListBean.class);
                        if (postBean != null){
                            postBean.setType(0);
                            List<ResourceBean> imgList = postBean.getImgList();
                            // Puts the count of hidden images on the last visible one. With 4 or 5
                            // images it marks index 2 (5 images gives 2); with more than 6 it
                            // marks index 5 (8 images gives 2). With 3 or fewer, or exactly 6,
                            // nothing is marked.
                            if (imgList == null) {
                                // no images to adjust
                            } else if (imgList.size() > 3 && imgList.size() < 6) {
                                imgList.get(2).setRemainNumber(imgList.size() - 3);
                            } else if (imgList.size() > 6) {
                                imgList.get(5).setRemainNumber(imgList.size() - 6);
                            }
                            // The view is fetched only after the response, unlike getTopicDetail,
                            // which reads it before the request.
                            iView = getView();
                            if (iView != null) {
                                iView.showPostingDetail(postBean);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String message, int errorCode) {
            }
        });

    }



    public void getTopicDetail (TopicDetailReq topicDetailReq){
        iView = getView();
        PresenterObserver<TopicDetailBean> observer = new PresenterObserver<TopicDetailBean>(this) {
            @Override
            public void onSuccess(BaseBean<TopicDetailBean> bean) {
                // Null topic data shows nothing; a failure toasts the server message when a view
                // is attached.
                if (iView !=null && bean.getData() !=null){
                    iView.showTopicDetail(bean.getData());
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                if (iView !=null){
                    iView.showToast(message);
                }
            }
        };
        model.requestTopicDetail(topicDetailReq,observer);
    }





}
