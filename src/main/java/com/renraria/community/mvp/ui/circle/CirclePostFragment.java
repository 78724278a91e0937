/*
 * Shows one circle's posts as a single-column staggered list, loading pages of 15 through the
 * presenter and appending each page as setData receives it. requestData(true) starts over at page
 * 1 and turns load-more off; each delivered page advances page and sets loadMoreEnable, but the
 * footer only loads more once an event has also set isTop. Item and child clicks open detail pages
 * or profiles, share menus and like requests, and the presenter's callbacks then remove, update or
 * mark rows in the adapter. initAction uses the adapter that initData creates, so initData must
 * run first.
 */
package com.renraria.community.mvp.ui.circle;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renraria.base_component.commonmodule.bean.req.ShareReq;
import com.renraria.base_component.dialog.AttitudeNewDialog;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.mvp.fragment.BaseRefreshFragment;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.CirclePostingReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;
import com.renraria.community.mvp.bean.request.PostDeleteReq;
import com.renraria.community.mvp.bean.request.PostShareReq;
import com.renraria.community.mvp.presenter.circle.CirclePostPresenter;
import com.renraria.community.mvp.ui.PostVideoDetailActivity;
import com.renraria.community.mvp.ui.PostingDetailActivity;
import com.renraria.community.mvp.ui.ReportActivity;
import com.renraria.community.mvp.ui.mine.PersonalHomepageActivity;

import app.session.UserSession;
import app.launch.AppState;
import app.util.CommunityShare;
import app.util.ObjectUtils;
import app.core.base.util.toast.ToastUtils;
import app.community.adapter.PostRecommendAdapter;
import app.community.view.circle.RecommendPostView;
import community.media.CommunityDialogs;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 圈子帖子fragment
 **/
public class CirclePostFragment extends BaseRefreshFragment<CirclePostPresenter> implements RecommendPostView {


    /**
     * Next page number to request: reset to 1 on refresh and increased by one after every page
     * setData receives.
     */
    public int page = 1;

    public String groupId;

    //圈子类型
    public int groupType;

    public RecyclerView mRvList;

    public PostRecommendAdapter adapter;

    /**
     * A single request object is reused for every fetch; requestData writes the current page into
     * it just before each call.
     */
    public CirclePostingReq req;

    public NestedScrollView mNsvNoData;

    /**
     * True once a page has arrived since the last refresh; setEnableLoadMore combines it with
     * isTop.
     */
    public boolean loadMoreEnable = false;

    //是否置顶
    public boolean isTop = false;

    /**
     * Arguments are stored under the same keys that onCreate reads back.
     */
    public static CirclePostFragment newInstance(String groupId, int groupType) {
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putInt("groupType", groupType);
        CirclePostFragment fragment = new CirclePostFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            groupId = bundle.getString("groupId");
            // groupType falls back to 1 when the bundle has no such key.
            groupType = bundle.getInt("groupType", 1);
        }
    }

    @Override
    public int getRefreshContentResource() {
        return R.layout.fragment_circle_post;
    }

    @Override
    public void initContentView(View rootView) {
        // Pull-to-refresh is off, so a refresh only comes from requestData(true) in initData or
        // from an Integer event that matches groupType.
        setEnableRefresh(false);
        mRvList = rootView.findViewById(R.id.rv_list);
        mNsvNoData = rootView.findViewById(R.id.nsv_noData);
        setRefreshFooterColor(R.color.color_f5f5f5);
    }

    @Override
    public void initAction() {

        // The row's view type picks the screen: 0 opens the text and image detail, 1 the video
        // detail; other types and empty post ids do nothing.
        adapter.setOnItemClickListener2((v, pos, item) -> {
            final int type = adapter.getItemViewType(pos);
            if (type == 0) {
                //图文
                if (ObjectUtils.isNotEmpty(item.getPost().getId())) {
                    PostingDetailActivity.startTarget(item.getPost().getId());
                }
            } else if (type == 1) {
                //视频
                if (ObjectUtils.isNotEmpty(item.getPost().getId())) {
                    PostVideoDetailActivity.startTarget(item.getPost().getId(),0);
                }
            }
        });

        adapter.setChildViewClickListener((view, pos, item) -> {
            final int id = view.getId();
            if (id == R.id.iv_post_user_image || id == R.id.tv_post_user_name) {
                //进入个人主页
                PersonalHomepageActivity.startTarget(mActivity, item.getPostuserid());
                return;
            }
            if (id == R.id.iv_bottom_post_share) {
                if (!AppState.ensureLoginPermission()) {
                    return;
                }
                // isMine reaches showShareData, where it picks share view type 2 for the user's
                // own post and 1 for anyone else's.
                boolean isMine = item.getPostuserid().equals(UserSession.getCurrentUid());
                getPresenter().getShareData(isMine, pos, item, new ShareReq(1, item.getId()));
                return;
            }
            if (id == R.id.tv_attitude_num) {
                if (!AppState.ensureLoginPermission()) {
                    return;
                }
                //点赞
                if (item.getAttitudestatus() == 3) {
                    getPresenter().doAttitude(pos, 1, new StatementReq(item.getId(), 0, 4, item.getPostuserid()));
                } else {
                    getPresenter().doAttitude(pos, 1, new StatementReq(item.getId(), 0, 3, item.getPostuserid()));
                }

            }
        });
    }

    @Override
    public void initData() {
        req = new CirclePostingReq(page, 15, groupId, groupType);
        adapter = new PostRecommendAdapter(mActivity);
        // One span in vertical orientation, so items lie in a single column.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRvList.setLayoutManager(staggeredGridLayoutManager);
        mRvList.setAdapter(adapter);
        // A null animator turns off RecyclerView's default add, remove and change animations for
        // this list.
        mRvList.setItemAnimator(null);
        requestData(true);
    }

    @Override
    public void receiveEvent(Object data) {
        // Boolean payloads set isTop and re-evaluate load-more; Integer payloads refresh only when
        // they equal this fragment's groupType; other payloads are ignored.
        if (data instanceof Boolean) {
            //是否置顶
            isTop = (boolean) data;
            setEnableLoadMore();
        } else if (data instanceof Integer) {
            //刷新当前页
            if (((int) data == groupType)) {
                onRefreshListener(getSmartRefreshLayout());
            }
        }
    }

    @Override
    public String registerEvent() {
        return "circle_message_key";
    }

    @Override
    public void showNoData(boolean isShow) {
        // Each branch acts only when the other view is showing, so repeated calls with the same
        // value change nothing.
        if (isShow) {
            if (mNsvNoData.getVisibility() == View.GONE) {
                mNsvNoData.setVisibility(View.VISIBLE);
                mRvList.setVisibility(View.GONE);
            }
        } else {
            if (mRvList.getVisibility() == View.GONE) {
                mRvList.setVisibility(View.VISIBLE);
                mNsvNoData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefreshListener(RefreshLayout refreshLayout) {
        requestData(true);
    }

    @Override
    public void onLoadMoreListener(RefreshLayout refreshLayout) {
        requestData(false);
    }

    @Override
    public void setData(List<PostRecommendListBean> data) {
        page++;
        loadMoreEnable = true;
        showNoData(false);
        setEnableLoadMore();
        // The start is read before adding, so the new page is announced at the old end; with 15
        // rows and a new page of 15, the range is (15, 15).
        final int positionStart = adapter.getItemCount();
        adapter.addItems(data);
        adapter.notifyItemRangeInserted(positionStart, data.size());
    }

    @Override
    public void clearData() {
        adapter.clearItems();
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getDataSize() {
        return adapter.getItemCount();
    }

    @Override
    public void showShareData(boolean isMine, int position, PostListBean bean, AppShareModel shareModel) {
        int shareViewType = isMine ? 2 : 1;
        CommunityShare.shareWithManager(mActivity.getSupportFragmentManager(), shareModel, shareViewType, (channel, channelName) -> {
                //帖子分享回调
                PostShareReq shareReq = new PostShareReq(bean.getId(), 1, channelName);
                //发送请求
                getPresenter().postShare(shareReq);
        }, type -> {
                if (type == 3) {
                    //删除帖子
                    deletePost(position, bean);
                } else if (type == 1) {
                    //不感兴趣
                    getPresenter().notInterestedPost(position, new NotInterestPostReq(bean.getId()));
                } else if (type == 2) {
                    //举报
                    ReportActivity.startTarget(mActivity, ReportActivity.POST, bean.getId());
                } else if (type == 4) {
                    //拉黑
                    getPresenter().blackUserPost(position,new BlackPostPublisherReq(bean.getPostuserid()));
                }
        });
    }

    @Override
    public void showDeletePostSuccess(int position) {
        // Rows after the removed one are rebound so their positions stay right; removing position
        // 2 of 10 leaves 9 rows and rebinds the range (2, 7).
        adapter.removeItem(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
    }

    @Override
    public void showAttitudeResult(int position, int type, StatementResultVO resultVO) {
        // Any exception while showing the result is only printed, so the list may stay unchanged.
        try {

            if (resultVO != null) {
                // The dialog is shown for every non-null result; only type 1 also changes the row.
                AttitudeNewDialog attitudeNewDialog = AttitudeNewDialog.newInstance(resultVO.getStatus());
                attitudeNewDialog.show(getFragmentManager(), "Attitude");
                if (type == 1) {
                    PostRecommendListBean item = adapter.getItem(position);
                    updateAttitudeNumInfo(position, resultVO);
                    item.getPost().setAttitudestatus(resultVO.getStatus());
                    adapter.notifyItemChanged(position);
                }
            } else {

                ToastUtils.show(getResources().getString(R.string.community_StatementFailureToast));

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    @Override
    public void notInterestedPostResult(int position) {
        ToastUtils.show(getResources().getString(R.string.not_interested_post_desc));
        adapter.removeItem(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
    }

    @Override
    public void blackUserPostResult(BlackPostPublisherReq req) {
        try {
            ToastUtils.show(getResources().getString(R.string.black_user_post_desc));

            // Matching rows are flagged as blocked rather than removed, and the whole list is then
            // redrawn.
            List<PostRecommendListBean> items = adapter.getItems();
            if (items != null && items.size() > 0) {
                for (PostRecommendListBean item : items) {
                    // Only entries whose type is 1 are checked against the blocked uid.
                    if (item.getType() == 1) {
                        String postuserid = item.getPost().getPostuserid();
                        if (ObjectUtils.isNotEmpty(postuserid) && ObjectUtils.isNotEmpty(req.getUid()) && req.getUid().equals(postuserid)) {
                            item.getPost().setUserBlack(true);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing true starts over: page 1, load-more off and the footer's no-more state cleared;
     * passing false asks for the next page as it stands.
     */
    private void requestData(boolean isLoadMore) {
        if (isLoadMore) {
            page = 1;
            loadMoreEnable = false;
            // Without this reset the footer would stay in its no-more state after an earlier last
            // page and never load again.
            getSmartRefreshLayout().resetNoMoreData();
            setEnableLoadMore();
        }
        req.setPage(page);
        getPresenter().getData(req);
    }


    public void deletePost(int position, PostListBean postListBean) {
        // The presenter's delete request is sent only when the user clicks in the confirmation
        // dialog.
        CommunityDialogs.showDeletePostsDialog(mActivity, v -> getPresenter().deletePost(position, new PostDeleteReq().setPostingid(postListBean.getId())));
    }

    private void setEnableLoadMore() {
        // Load-more is on only when isTop and loadMoreEnable are both true.
        setEnableLoadMore(isTop && loadMoreEnable);
    }

    public void updateAttitudeNumInfo(int position, StatementResultVO statusVO) {
        PostRecommendListBean item = adapter.getItem(position);
        // A returned status of 3 adds one to the count; any other status subtracts one but never
        // goes below zero, so a count of 0 stays 0.
        if (statusVO.getStatus() == 3) {
            item.getPost().setAttitudecount(item.getPost().getAttitudecount() + 1);
        } else {
            item.getPost().setAttitudecount(Math.max((item.getPost().getAttitudecount() - 1), 0));
        }

    }
}
