/*
 * Shows the detail tab of a bundled product: a description list filled from the product detail,
 * and a paged comment list with replies, likes and posting of new comments. initView binds the
 * views and both adapters, initData loads the detail and the first comment page through the
 * presenter, and initAction wires the clicks. The presenter answers through the ProductCommentView
 * callbacks (setDetailData, setCommentList, addCommentList, showCommentResult, showAttitudeResult,
 * setReplyList). Paging state is kept in pageIndex, mCommentListType and isFirstClick, while
 * commentCount and mReplyToUserId carry values from a request over to its callback.
 */
package com.renraria.product.mvp.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renraria.base_component.dialog.AttitudeNewDialog;
import com.renraria.base_component.dialog.CommentDialog;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.CommentListReq;
import com.renraria.base_component.mvp.community.request.ReplyListReq;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.mvp.fragment.BaseMvpFragment;
import com.renraria.product.R;
import com.renraria.product.mvp.bean.ProductCommentVO;
import com.renraria.product.mvp.bean.ProductDetailBean;
import com.renraria.product.mvp.presenter.ProductSuitDetailFragmentPresenter;

import app.session.UserSession;
import app.launch.AppState;
import app.image.ImageLoader3;
import app.core.base.util.toast.ToastUtils;
import product.adapter.ProductCommentAdapter;
import product.adapter.ProductDetailDescAdapter;
import product.adapter.ReplyAdapter;
import product.view.ProductCommentView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 组合商品Fragment(详情页面)
 */
public class ProductSuitDetailInfoFragment extends BaseMvpFragment<ProductSuitDetailFragmentPresenter> implements ProductCommentView, View.OnClickListener {

    /**
     * Page size of the short first page shown under the description. setCommentList also uses it
     * as the threshold for deciding that nothing more is left.
     */
    public static final int DEFAULT_MAX_COMMENT_LENGTH = 2;
    /**
     * Page size used once the user asks for more comments.
     */
    public static final int DEFAULT_MAX_PAGE_SIZE = 10;

    public String productId;
    /**
     * Sort order sent with each comment request: 1 when the hot tab is selected, 2 when the latest
     * tab is selected.
     */
    public int mCommentListType = 1;
    /**
     * Last page requested. getCommentList pre-increments it, so a value of 0 makes the next
     * request fetch page 1.
     */
    public int pageIndex;

    //热评最新
    public TextView mTvHotTitle;
    public TextView mTvLatestTitle;
    //评论 头像
    public ImageView ivPostUserAvatar;
    public ConstraintLayout mLlNoCommentList;
    //评论底部
    public TextView mTvBottomComment;
    // 总评论
    public TextView mTvAllCommentCount;
    public Group mGroupCommentType;
    //更多评论
    public TextView mTvMoreComment;
    //底部没有评论提示
    public TextView tvNoCommentFooter;
    //商品详情描述
    public ProductDetailDescAdapter descAdapter;
    public RecyclerView mRvComment;
    public ProductCommentAdapter mCommentAdapter;
    public CommentDialog mCommentDialog;
    /**
     * Author id of the comment or reply being answered. makeComment sets it on submit, and
     * showCommentResult reads it for inner replies, so only the latest submission's value is kept.
     */
    public String mReplyToUserId;
    /**
     * True until the first "more" click after a load or a sort change. That click restarts paging
     * so page 1 is fetched again at the full page size.
     */
    public boolean isFirstClick = true;
    //点赞数
    public int attitudeCount;
    //评论数
    public int commentCount;

    /**
     * The id travels in the arguments bundle so that onCreate can read it back, including when the
     * fragment is recreated from saved state.
     */
    public static ProductSuitDetailInfoFragment newInstance(String productId) {
        ProductSuitDetailInfoFragment fragment = new ProductSuitDetailInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_suit_detail_product;
    }

    @Override
    public void initView(View rootView) {
        // Row titles for the description adapter, taken from string resources.
        String[] titles = new String[]{getString(R.string.brands), getString(R.string.productCode)};

        RecyclerView rv_desc = rootView.findViewById(R.id.rv_desc);
        mRvComment = (RecyclerView) rootView.findViewById(R.id.rv_commentList);
        //评论
        mTvAllCommentCount = (TextView) rootView.findViewById(R.id.tv_all_comment_count);
        mGroupCommentType = (Group) rootView.findViewById(R.id.group_comment_type);
        //最热、 最新
        mTvHotTitle = (TextView) rootView.findViewById(R.id.tv_hot_title);
        // Starts with the hot tab selected, matching the initial mCommentListType of 1.
        mTvHotTitle.setSelected(true);
        mTvLatestTitle = (TextView) rootView.findViewById(R.id.tv_latest_title);
        //评论 头像
        ivPostUserAvatar = (ImageView) rootView.findViewById(R.id.iv_post_user_avatar);
        //评论底部
        mTvBottomComment = (TextView) rootView.findViewById(R.id.tv_comment);
        mLlNoCommentList = (ConstraintLayout) rootView.findViewById(R.id.cl_empty_comment_layout);

        //更多评论
        mTvMoreComment = (TextView) rootView.findViewById(R.id.tv_more_comment);
        //底部没有评论提示
        tvNoCommentFooter = (TextView) rootView.findViewById(R.id.tv_no_comment_footer);
        //加载商品描述信息
        descAdapter = new ProductDetailDescAdapter(titles);
        rv_desc.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_desc.setNestedScrollingEnabled(false);
        rv_desc.setFocusable(false);
        rv_desc.setAdapter(descAdapter);
        //加载评论列表
        mCommentAdapter = new ProductCommentAdapter(mActivity);
        mRvComment.setLayoutManager(new LinearLayoutManager(mActivity));
        // No item animator, so the notifyItemChanged calls used after likes and replies rebind
        // rows without the default change animation.
        mRvComment.setItemAnimator(null);
        mRvComment.setAdapter(mCommentAdapter);
        mRvComment.setNestedScrollingEnabled(false);
        mRvComment.setFocusable(false);
    }

    @Override
    public void initData() {
        //加载userImage
        ImageLoader3.getInstance().showImage(mActivity, UserSession.getCurrentImage(), ivPostUserAvatar, R.drawable.icon_default_avatar);
        //加载产品详情
        getPresenter().getDetail(productId);
        //加载评论
        pageIndex = 0;
        // pageIndex 0 plus the pre-increment gives page 1 with the short size of 2.
        getCommentList(true);
    }

    @Override
    public void initAction() {
        mTvMoreComment.setOnClickListener(this);
        mTvLatestTitle.setOnClickListener(this);
        mTvHotTitle.setOnClickListener(this);
        mTvBottomComment.setOnClickListener(this);
        mCommentAdapter.setOnItemChildClickListener((view, viewHolder, position, item) -> {
            int id = view.getId();
            if (id == R.id.tv_expand_more_reply) {
                //更多回复
                String commentid = item.getCommentid();
                List<ReplyVO> replylist = item.getReplylist();
                if (null != replylist && replylist.size() > 0) {
                    // The commentid of the last loaded reply serves as the cursor for the next
                    // batch. Nothing is requested when the comment has no replies yet.
                    getReplyList(position, commentid, replylist.get(replylist.size() - 1).getCommentid());
                }
            } else if (id == R.id.cl_like_comment) {
                //点赞取消点赞
                if (!AppState.ensureLoginPermission()) {
                    return;
                }
                int attitudestatus = item.getAttitudestatus();
                // Toggles the like: a comment whose status is 3 gets a request with status 4, and
                // any other status gets a request with 3. showAttitudeResult treats 3 as liked.
                if (attitudestatus == 3) {
                    getPresenter().doAttitude(position, new StatementReq(item.getCommentid(), 1, 4, item.getUserid()));
                } else {
                    getPresenter().doAttitude(position, new StatementReq(item.getCommentid(), 1, 3, item.getUserid()));
                }
            } else if (id == R.id.tv_comment_content) {
                //回复评论
                makeComment(false, true, position, mCommentAdapter.getReplyAdapter(position), item.getUsername(), item.getCommentid(), item.getUserid());
            }
        });
        mCommentAdapter.setOnReplyItemClickListener((replyAdapter, position, item) -> {
            // A reply to a reply is sent as an inner comment, using the reply author's name and id
            // as the target.
            makeComment(true, true, position, replyAdapter, item.getFromusername(), item.getCommentid(), item.getFromuserid());
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_more_comment) {
            //加载更多
            if (isFirstClick) {
                pageIndex = 0;
                isFirstClick = false;
            }
            getCommentList(false);
        } else if (id == R.id.tv_hot_title) {
            //最热
            isFirstClick = true;
            mCommentListType = 1;
            mTvHotTitle.setSelected(true);
            mTvLatestTitle.setSelected(false);
            pageIndex = 0;
            getCommentList(true);
        } else if (id == R.id.tv_latest_title) {
            //最新
            isFirstClick = true;
            mCommentListType = 2;
            mTvHotTitle.setSelected(false);
            mTvLatestTitle.setSelected(true);
            pageIndex = 0;
            getCommentList(true);
        } else if (id == R.id.tv_comment) {
            //发表评论
            if (!AppState.ensureLoginPermission()) {
                return;
            }
            // A top-level comment needs no position or reply adapter: position -1 is unused on the
            // non-reply path of showCommentResult, and productId is passed only as the target id.
            makeComment(false, false, -1, null, null, productId, null);
        }
    }

    @Override
    public void loadFailed() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The product id arrives only through the arguments set in newInstance. It stays null
            // when the arguments are missing.
            productId = getArguments().getString("productId");
        }
    }

    /**
     * 加载商品评论的列表
     *
     * @param resetPageIndex 为true时每页加载2条评论, 否则每页加载10条
     */
    private void getCommentList(boolean resetPageIndex) {
        // The request is built with comment type 3 and the current sort. pageIndex is incremented
        // before it is sent, so this method also advances the page for the next call.
        getPresenter().getCommentList(new CommentListReq(productId, 3, mCommentListType, ++pageIndex, resetPageIndex ? DEFAULT_MAX_COMMENT_LENGTH : DEFAULT_MAX_PAGE_SIZE));
    }


    @Override
    public void setDetailData(ProductDetailBean detail) {
        descAdapter.setDetail(detail);
        // The count is kept so that showCommentResult can increment it locally after a post.
        commentCount = detail.getCommentcount();
        showCommentCount(commentCount);
    }

    @Override
    public void setCommentList(CommentListReq req, List<ProductCommentVO> list) {
        // Only the first full-size page (page 1, size 10) is tested. If it returns 2 or fewer
        // comments, the short first page already showed everything, so the "more" link is swapped
        // for the no-more footer. In every other case the link is shown.
        if (req.getPage() == 1 && req.getSize() == DEFAULT_MAX_PAGE_SIZE && list.size() <= DEFAULT_MAX_COMMENT_LENGTH) {
            //数据已经完全加载完毕
            showNoMoreCommentData();
        } else {
            mTvMoreComment.setVisibility(View.VISIBLE);
            tvNoCommentFooter.setVisibility(View.GONE);
        }
        mLlNoCommentList.setVisibility(View.GONE);
        // Replaces the whole list, as on a sort change or on the first "more" click that refetches
        // page 1.
        mCommentAdapter.clearItems();
        mCommentAdapter.addItems(list);
        mCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void addCommentList(List<ProductCommentVO> list) {
        mTvMoreComment.setVisibility(View.VISIBLE);
        tvNoCommentFooter.setVisibility(View.GONE);
        mLlNoCommentList.setVisibility(View.GONE);
        mCommentAdapter.addItems(list);
        // The start index is computed after adding. For example, with 10 rows and 5 new ones the
        // count is 15, so the inserted range starts at 10 and has a length of 5.
        mCommentAdapter.notifyItemRangeInserted((mCommentAdapter.getItemCount() - list.size()), list.size());
    }

    @Override
    public void showNoCommentData() {
        mLlNoCommentList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoMoreCommentData() {
        mTvMoreComment.setVisibility(View.GONE);
        tvNoCommentFooter.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCommentResult(boolean success) {
        //评论成功回调
        if (null != mCommentDialog) {
            // Allowing state loss keeps the dismiss from failing when the callback arrives after
            // the fragment's state has been saved.
            mCommentDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showCommentResult(ReplyReq req, CommentResultVO vo, int position, boolean isReply, ReplyAdapter adapter) {
        if (isReply) {
            ReplyVO data = new ReplyVO()
                    .setCommentid(vo.getCommentid())
                    .setContent(req.getContent())
                    .setUserimgurl(UserSession.getCurrentImage())
                    .setFromuserid(UserSession.getCurrentUid())
                    .setFromusername(UserSession.getCurrentNickname());
            // For a reply to a reply, the target user comes from the mReplyToUserId value saved at
            // submit time, and the target name comes from the request.
            if (req.isInnerComment()) {
                data.setTouserid(mReplyToUserId)
                        .setTousername(req.getTargetname());
            }
            //评论回复 直接
            ProductCommentVO item = mCommentAdapter.getItem(position);
            item.setReplycount(item.getReplycount() + 1);
            List<ReplyVO> replyList = item.getReplylist();
            // With no earlier replies, a new one-element list is set on the comment; otherwise the
            // reply goes to the top of its list. Either way the whole row is rebound.
            if (null == replyList || replyList.size() == 0) {
                //原来这里是空的
                List<ReplyVO> list = new ArrayList<>();
                list.add(data);
                item.setReplylist(list);
                mCommentAdapter.notifyItemChanged(position);
            } else {
                replyList.add(0, data);
                mCommentAdapter.notifyItemChanged(position);
            }
        } else {
            // The first comment on an empty list also reveals the list and hides the empty-state
            // layout.
            if (mCommentAdapter.getItemCount() == 0) {
                mRvComment.setVisibility(View.VISIBLE);
                mLlNoCommentList.setVisibility(View.GONE);
            }
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            //直接评论
            ProductCommentVO commentVO = new ProductCommentVO();
            commentVO.setUserid(UserSession.getCurrentUid());
            commentVO.setUserimgurl(UserSession.getCurrentImage());
            commentVO.setUsername(UserSession.getCurrentNickname());
            commentVO.setCommentid(vo.getCommentid());
            commentVO.setCommenttime(sdf.format(System.currentTimeMillis()));
            commentVO.setContent(req.getContent());
            commentVO.setCommenttype(req.getCommenttype());
            commentVO.setAttitudestatus(4);//评论未点赞
            mCommentAdapter.addItem(0, commentVO);
            mCommentAdapter.notifyDataSetChanged();
        }
        // Both replies and top-level comments raise the shown total by one.
        commentCount = commentCount + 1;
        showCommentCount(commentCount);
    }

    public void showCommentCount(int count) {
        // The comment header group is hidden while the total is zero.
        mGroupCommentType.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mTvAllCommentCount.setText(getResources().getString(R.string.community_all_comments_value, count));
    }

    @Override
    public void showAttitudeResult(int position, StatementResultVO vo) {
        if (vo != null) {
            int status = vo.getStatus();
            //回调提示
            AttitudeNewDialog.newInstance(vo.getStatus()).show(getFragmentManager(), AttitudeNewDialog.class.getSimpleName());
            // A position of 0 or more refers to a comment row, which gets its status and count
            // adjusted and is rebound with payload 1. A negative position adjusts only the
            // fragment-level attitudeCount. A status of 3 adds one, and any other status subtracts
            // one.
            if (position >= 0) {
                ProductCommentVO item = mCommentAdapter.getItem(position);
                item.setAttitudestatus(vo.getStatus());
                int attitudecount = item.getAttitudecount();
                if (vo.getStatus() == 3) {
                    item.setAttitudecount(attitudecount + 1);
                } else {
                    item.setAttitudecount(attitudecount - 1);
                }
                mCommentAdapter.notifyItemChanged(position, 1);
            } else {
                //详情点赞
                if (status == 3) {
                    attitudeCount = attitudeCount + 1;
                } else {
                    attitudeCount = attitudeCount - 1;
                }
            }
        }
    }

    @Override
    public void setReplyList(int position, List<ReplyVO> list) {
        //回复评论
        ProductCommentVO commentVO = mCommentAdapter.getItem(position);
        List<ReplyVO> replyList = commentVO.getReplylist();
        // The fetched batch is appended after the replies already shown, matching the last-reply
        // cursor used in getReplyList.
        replyList.addAll(list);
        mCommentAdapter.notifyItemChanged(position);
    }

    /**
     * 加载更多评论
     *
     * @param commentid         评论的commentid
     * @param last_reply_userid 已加载的最后一条回复的commentid
     */
    private void getReplyList(int position, String commentid, String last_reply_userid) {
        // Requests at most 5 replies after the given cursor.
        getPresenter().getReplyList(position, new ReplyListReq(commentid, last_reply_userid, 5));
    }


    /**
     * 在详情页面发表评论
     *
     * @param isInnerComment 是否是内联评论
     * @param isReply        是否是回复
     * @param position       评论item位置
     * @param replyAdapter   子Adapter
     * @param targetName     被回复人的名字
     * @param targetId       被回复评论的ID
     * @param fromId         被回复评论的作者ID
     */
    private void makeComment(boolean isInnerComment, boolean isReply, int position, ReplyAdapter replyAdapter, String targetName, String targetId, String fromId) {
        if (!AppState.ensureLoginPermission()) {
            return;
        }
        //是回复, 且被回复人和评论人相同
        if (isReply && UserSession.getCurrentUid().equals(fromId)) {
            ToastUtils.showToast(getResources().getString(R.string.comment_self_comment_action));
            return;
        }
        mCommentDialog = CommentDialog.newInstance();
        if (isReply) {
            mCommentDialog.setHintText("回复：" + targetName);
        }
        // The request is built only when the dialog delivers text. A top-level comment targets the
        // product with operation type 1, and a reply targets the comment id with operation type 2.
        // Comment type 3 is used in both cases.
        mCommentDialog.show(getFragmentManager(), (view, content) -> {
            ReplyReq replyReq = new ReplyReq()
                    .setTargetid(!isReply ? productId : targetId)
                    .setOperationtype(isReply ? 2 : 1)
                    .setCommenttype(3)
                    .setContent(content)
                    .setInnerComment(isInnerComment);
            if (isReply) {
                //回复
                replyReq.setTargetname(targetName);
            }
            // Saved here because showCommentResult needs the answered user's id, and the request
            // does not carry it.
            mReplyToUserId = fromId;
            getPresenter().makeComment(replyReq, position, isReply, replyAdapter);
        });
    }
}
