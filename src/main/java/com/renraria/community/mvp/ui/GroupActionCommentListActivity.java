/*
 * Shows a paged list of comments for one action, lets the current user post a new comment, and
 * toggles an attitude on single comments. Requests go out through the presenter's getCommentList,
 * makeComment and doAttitude, and results come back through showCommentList, showCommentResult,
 * showAttitudeResult and loadFailed. The fields pageIndex and totalSize are shared state: each
 * request first raises pageIndex, a refresh resets it, and totalSize decides when load-more stops.
 * initData and initAction rely on the views and adapter that initView creates.
 */
package com.renraria.community.mvp.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renraria.base_component.dialog.AttitudeNewDialog;
import com.renraria.base_component.dialog.CommentDialog;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.PostingCommentVO;
import com.renraria.community.mvp.bean.request.GroupActionCommentListReq;
import com.renraria.community.mvp.presenter.GroupActionCommentListPresenter;
import com.renraria.community.widgets.IRecyclerView;
import com.renraria.community.widgets.LoadMoreFooterView;

import app.image.ImageLoader3;
import app.community.adapter.CommentAdapter;
import app.community.CommentView;
import app.session.UserSession;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 活动评论列表页
 *
 */
public class GroupActionCommentListActivity extends BaseMvpActivity<GroupActionCommentListPresenter> implements
        CommentView,
        CommentAdapter.OnItemChildClickListener, View.OnClickListener {

    public IRecyclerView mRvCommentList;
    public RelativeLayout mVsEmptyPost;
    public ImageView mIvAvatar;

    public CommentAdapter adapter;
    public LoadMoreFooterView loadMoreFooterView;

    /**
     * Number of the last page requested, 1-based; 0 means none yet, so the next getCommentList
     * asks for page 1, which showCommentList treats as a replacement rather than an append.
     */
    public int pageIndex;
    public String actionId;
    public CommentDialog commentDialog;
    /**
     * Total reported by the last page response, raised by one for each comment posted here;
     * load-more compares the adapter's item count against it.
     */
    public int totalSize;

    /**
     * The id travels under the "actionId" extra, which initData reads back.
     */
    public static void startTarget(Context mContext, String actionId) {
        Intent intent = new Intent(mContext, GroupActionCommentListActivity.class);
        intent.putExtra("actionId", actionId);
        mContext.startActivity(intent);
    }

    private void getCommentList() {
        // Incremented before the request so pages go 1, 2, 3 with a fixed size of 10; loadFailed
        // rolls the increment back.
        pageIndex += 1;
        getPresenter().getCommentList(new GroupActionCommentListReq(pageIndex, 10, actionId, UserSession.getCurrentUid()));
    }

    @SuppressLint("CheckResult")
    private void handleClick(final View destView) {
        // Keeps only the first click in each 800 ms window, so a quick double tap opens one
        // comment dialog; surviving clicks reach onClick on the main thread.
        RxView.clicks(destView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> {
                    onClick(destView);
                });
    }

    private void hideEmptyView() {
        mVsEmptyPost.setVisibility(View.GONE);
        mRvCommentList.setVisibility(View.VISIBLE);
    }

    /**
     * The empty image and title are set each time the empty state is shown, both for an empty
     * first page and for a null result.
     */
    private void showEmptyView() {
        mVsEmptyPost.setVisibility(View.VISIBLE);
        mRvCommentList.setVisibility(View.GONE);

        ImageView mIvEmptyImage = findViewById(R.id.iv_EmptyImg);
        mIvEmptyImage.setImageResource(R.drawable.emptypage_pic);
        TextView emptyTitle = findViewById(R.id.tv_EmptyTitle);
        emptyTitle.setText(R.string.sneaker_no_comment_list_desc);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_action_comment_list;
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.sneaker_more_comment_list_title));

        mRvCommentList = findViewById(R.id.rv_commentList);
        mVsEmptyPost = findViewById(R.id.vs_empty_post);
        mIvAvatar = findViewById(R.id.iv_avatar);
        TextView commentTV = findViewById(R.id.tv_comment);

        handleClick(commentTV);

        // The footer's status gates load-more through canLoadMore and shows LOADING or THE_END.
        loadMoreFooterView = (LoadMoreFooterView) mRvCommentList.getLoadMoreFooterView();
        mRvCommentList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        ((SimpleItemAnimator) Objects.requireNonNull(mRvCommentList.getItemAnimator())).setSupportsChangeAnimations(false);
        adapter = new CommentAdapter(this, 3);

        adapter.setListener(this);
        // With no item animator, notifyItemChanged after an attitude toggle redraws the row
        // without an animation.
        mRvCommentList.setItemAnimator(null);
        mRvCommentList.setIAdapter(adapter);
        mRvCommentList.setRefreshEnabled(true);
    }

    @Override
    public void initData() {
        actionId = getIntent().getStringExtra("actionId");
        getCommentList();
        ImageLoader3.getInstance().showImage(this, UserSession.getCurrentImage(), mIvAvatar);
    }

    @Override
    public void initAction() {
        mRvCommentList.setOnLoadMoreListener(() -> {
            // Example: with totalSize 23 and 23 items loaded the footer switches to THE_END; with
            // 20 loaded, page 3 is requested and the footer shows LOADING.
            if (loadMoreFooterView.canLoadMore()) {
                //判断是否已加载全部
                if (adapter.getItemCount() >= totalSize) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.THE_END);
                } else {
                    //加载更多
                    getCommentList();
                    loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.LOADING);
                }
            }
        });
        mRvCommentList.setOnRefreshListener(() -> {
            //下拉刷新
            pageIndex = 0;
            getCommentList();
        });
    }

    @Override
    public void showCommentList(PageListBean<PostingCommentVO> result) {
        try {
            // Every path that returns normally ends by stopping the refresh indicator.
            if (result != null) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
                totalSize = result.getTotal();
                // A zero total leaves the title set in initView unchanged.
                if (totalSize > 0) {
                    setTitle(String.format(mContext.getResources().getString(R.string.all_comment_num), totalSize));
                }
                hideLoadingView();
                if (result.getList() != null) {
                    // Page 1 covers both the first load and a pull-to-refresh; an empty first page
                    // switches to the empty view, while later pages are appended.
                    if (pageIndex == 1) {
                        adapter.setComments(result.getList());
                        if (result.getList().size() == 0) {
                            showEmptyView();
                        }
                    } else {
                        adapter.addComments(result.getList());
                    }
                }
            } else {
                // A null result counts as no data: load-more ends and the empty view is shown.
                loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.THE_END);
                showEmptyView();
            }
            mRvCommentList.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadFailed() {
        // Undoes getCommentList's increment so the next load-more asks for the same page again;
        // page 1 is kept, so pageIndex never drops to 0 here.
        if (pageIndex > 1) {
            --pageIndex;
        }
        mRvCommentList.setRefreshing(false);
        loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_comment) {
            commentDialog = CommentDialog.newInstance();
            commentDialog.show(getSupportFragmentManager(), false, (view, s) -> {
                // The reply targets this action and carries the text typed in the dialog; the
                // presenter answers through showCommentResult.
                ReplyReq replyReq = new ReplyReq().setTargetid(actionId).setCommenttype(7).setOperationtype(1).setContent(s);
                getPresenter().makeComment(replyReq);
            });
        }
    }

    @Override
    public void showCommentResult(ReplyReq replyReq, CommentResultVO result) {
        try {
            // The new comment is inserted locally instead of reloading, so the list is no longer
            // empty.
            hideEmptyView();
            if(commentDialog!=null){
                commentDialog.dismiss();
            }
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Built from the current session's id, avatar and nickname, the comment id returned by
            // the server, the local time in yyyy-MM-dd HH:mm:ss, and the submitted text.
            PostingCommentVO commentItem = new PostingCommentVO(UserSession.getCurrentUid(), UserSession.getCurrentImage(), UserSession.getCurrentNickname(), result.getCommentid(), sdf.format(System.currentTimeMillis()), replyReq.getContent());
            commentItem.setCommenttype(replyReq.getCommenttype());
            adapter.addCommentFirst(commentItem);
            adapter.notifyDataSetChanged();
            // Pre-increment so the title shows the new count, for example 5 becomes 6.
            setTitle(String.format(mContext.getResources().getString(R.string.all_comment_num), ++totalSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void click(View v, int position, PostingCommentVO commentItem, CommentAdapter.CommentViewHolder holder) {
        // Toggles between status values 3 and 4: an item at 3 sends 4, any other item sends 3; the
        // position travels along so the result maps back to this row.
        if (v.getId() == R.id.view_statement) {
            if (commentItem.getAttitudestatus() == 3) {
                getPresenter().doAttitude(position, new StatementReq(commentItem.getCommentid(), 1, 4, commentItem.getUserid()));
            } else {
                getPresenter().doAttitude(position, new StatementReq(commentItem.getCommentid(), 1, 3, commentItem.getUserid()));
            }
        }
    }

    @Override
    public void showAttitudeResult(int position, StatementResultVO result) {
        if (result != null) {
            try {
                // The dialog gets the status the server returned; afterwards any value other than
                // 3 is set to 4, so later code sees only those two values.
                AttitudeNewDialog.newInstance(result.getStatus()).show(getSupportFragmentManager(), "Attitude");
                if (result.getStatus() == 3) {
                    result.setStatus(3);
                } else {
                    result.setStatus(4);
                }
                // A negative position leaves the list untouched.
                if (position >= 0) {
                    PostingCommentVO commentItem = adapter.getComment(position);
                    updateCommentAttitudeNumInfo(position, result);
                    commentItem.setAttitudestatus(result.getStatus());
                    adapter.notifyItemChanged(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //更新评论列表中的点赞数量
    public void updateCommentAttitudeNumInfo(int position, StatementResultVO resultVO) {
        // Status 3 adds one; any other status subtracts one but never goes below zero, so 4
        // becomes 3 and 0 stays 0.
        if (resultVO != null) {
            PostingCommentVO commentItem = adapter.getComment(position);
            if (resultVO.getStatus() == 3) {
                commentItem.setAttitudecount(commentItem.getAttitudecount() + 1);
            } else {
                commentItem.setAttitudecount(commentItem.getAttitudecount() - 1 < 0 ? 0 : commentItem.getAttitudecount() - 1);
            }
        }
    }
}
