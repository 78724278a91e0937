/*
 * Shows one discount product's details together with its comments, replies, likes, sharing and a
 * buy link, and talks to a presenter through ProductDetailCommentView callbacks. The RecyclerView
 * uses HeaderFooterAdapter with the detail view as header and a look-more/no-data view as footer.
 * The code treats adapter position p as comment item p-1 and adds or subtracts 1 when switching
 * between the two. Comment paging is kept in page, mCommentTabType, firstLookMore and a reused
 * commentListReq: each tab first shows a two-item preview, and the first look-more tap switches to
 * pages of 10. A position of -99 marks actions on the product itself rather than on a comment. On
 * finish, the list position and the current like state go back to the caller as the result.
 */
package com.renraria.product.mvp.ui.productdetail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.renraria.base_component.dialog.AttitudeNewDialog;
import com.renraria.base_component.dialog.CommentDialog;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.CommentListReq;
import com.renraria.base_component.mvp.community.request.ReplyListReq;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.product.R;
import com.renraria.product.mvp.bean.ProductCommentVO;
import com.renraria.product.mvp.bean.productdetail.GoodPriceProductDetailBean;
import com.renraria.product.mvp.presenter.productdetail.GoodPriceProductDetailPresenter;

import app.session.UserSession;
import app.launch.AppState;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.image.ImageLoader3;
import app.util.AppLauncher;
import app.util.CommunityShare;
import app.util.DateFormatter;
import app.core.base.util.toast.ToastUtils;
import product.adapter.HeaderFooterAdapter;
import product.adapter.ReplyAdapter;
import product.view.detail.ProductDetailCommentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 优品详情
 */
@Route(path = "/product11/path_good_price_product_detail")
public class GoodPriceProductDetailActivity extends BaseMvpActivity<GoodPriceProductDetailPresenter> implements ProductDetailCommentView, View.OnClickListener {


    public TextView mTvHotTitle;
    public TextView mTvLatestTitle;
    public TextView mTvLookMore;
    public ImageView mIvShare;
    public TextView mTvComment;
    public TextView mTvCommentBottom;
    public TextView mTvAttitude;
    public TextView mTvGoBuy;

    public ImageView mIvImage;
    public TextView mTvProductName;
    public TextView mTvProductPrice;
    public TextView mTvDesc;
    public TextView mTvBuyStep;
    public TextView mTvLimitCondition;
    public TextView mTvCommentNum;
    public ImageView mIvPostUserAvatar;
    public RecyclerView mRvContent;
    public TextView mTvPlatformName;

    /**
     * The header and footer views are inflated in initView and handed to HeaderFooterAdapter in
     * initData, so they must exist before the adapter is built.
     */
    public View topView;
    public View bottomView;
    public TextView mTvNoData;

    public HeaderFooterAdapter commentAdapter;
    /**
     * Starts at -1 so the first selectCommentType(1) passes its equality check. 1 is the hot tab
     * and 2 is the latest tab.
     */
    public int mCommentTabType = -1;
    /**
     * The next comment page to request. The presenter advances it through addPage.
     */
    public int page = 1;

    @Autowired(name = "good_price_product_id")
    public String productId;

    public CommentListReq commentListReq;
    public CommentDialog mCommentDialog;
    public String mReplyToUserId;
    public int source;
    public String linkUrl;
    public String userid;
    public Group mCommentFilter;
    /**
     * like, attitudeCount and commentCount are seeded by setDetailData. After that they are
     * adjusted locally from each like or comment result instead of being fetched again.
     */
    public boolean like;
    public int attitudeCount;
    public int commentCount;

    @Autowired(name = "good_price_item_position")
    public int itemPosition;

    /**
     * A three-state flag. false is preview mode with size 2, true means the first look-more is
     * pending, and null means the list is already expanded so the size stays 10. A tab switch
     * resets it to false.
     */
    public Boolean firstLookMore = false;

    public AppShareModel shareModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_price_product_detail;
    }

    @Override
    public void initView() {
        mRvContent = findViewById(R.id.rv_content);
        mIvShare = findViewById(R.id.iv_share);

        mTvCommentBottom = findViewById(R.id.tv_commentBottom);
        mTvAttitude = findViewById(R.id.tv_attitude);
        mTvGoBuy = findViewById(R.id.tv_goBuy);

        // Inflated against the parent only for layout params and not attached, because the adapter
        // places these views itself.
        topView = LayoutInflater.from(this).inflate(R.layout.include_good_price_product_detail_top, getMLlParentContent(), false);
        bottomView = LayoutInflater.from(this).inflate(R.layout.include_good_price_product_detail_bottom, getMLlParentContent(), false);

        mIvImage = topView.findViewById(R.id.iv_image);
        mTvProductName = topView.findViewById(R.id.tv_productName);
        mTvProductPrice = topView.findViewById(R.id.tv_productPrice);
        mTvPlatformName = topView.findViewById(R.id.tv_platformName);
        mTvDesc = topView.findViewById(R.id.tv_desc);
        mTvBuyStep = topView.findViewById(R.id.tv_buyStep);
        mTvLimitCondition = topView.findViewById(R.id.tv_limitCondition);

        mTvCommentNum = topView.findViewById(R.id.tv_commentNum);
        mTvHotTitle = topView.findViewById(R.id.tv_hot_title);
        mTvLatestTitle = topView.findViewById(R.id.tv_latest_title);
        mIvPostUserAvatar = topView.findViewById(R.id.iv_post_user_avatar);
        mTvComment = topView.findViewById(R.id.tv_comment);
        mCommentFilter = topView.findViewById(R.id.comment_filter);

        mTvLookMore = bottomView.findViewById(R.id.tv_lookMore);
        mTvNoData = bottomView.findViewById(R.id.tv_noData);


    }

    @Override
    public void initData() {
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new HeaderFooterAdapter(this, topView, bottomView);
        mRvContent.setAdapter(commentAdapter);

        getDetail();

        // Loads the hot tab. Because mCommentTabType starts at -1, this first call always runs.
        selectCommentType(1);
    }

    @Override
    public void initAction() {
        mTvHotTitle.setOnClickListener(this);
        mTvLatestTitle.setOnClickListener(this);
        mTvLookMore.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        mTvComment.setOnClickListener(this);
        mTvCommentBottom.setOnClickListener(this);

        mTvAttitude.setOnClickListener(this);
        mTvGoBuy.setOnClickListener(this);

        commentAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener<ProductCommentVO>() {
            @Override
            public void onItemChildCLick(@NonNull View view, @NonNull BaseViewHolder holder, int position, @NonNull ProductCommentVO bean) {
                // The callback's position is the comment index. Adding 1 gives the adapter
                // position that the presenter callbacks later hand back.
                int currentPosition = position + 1;
                int viewId = view.getId();
                if (viewId == R.id.tv_expand_more_reply) {
                    String commentId = bean.getCommentid();
                    List<ReplyVO> replyList = bean.getReplylist();
                    // More replies are fetched after the id of the last reply already shown, 5 at
                    // a time. With an empty reply list, nothing is requested.
                    int replyListSize = replyList.size();
                    if (replyListSize > 0) {
                        String replyCommentId = replyList.get(replyListSize - 1).getCommentid();
                        getReplyList(currentPosition, commentId, replyCommentId);
                    }
                } else if (viewId == R.id.cl_like_comment) {
                    if (!AppState.ensureLoginPermission()) {
                        return;
                    }
                    // Status 3 means liked and 4 means not liked, so the request sends the
                    // opposite of the current status to toggle it.
                    if (bean.getAttitudestatus() == 3) {
                        getPresenter().doAttitude(currentPosition,
                                new StatementReq(bean.getCommentid(), 1,
                                        4, bean.getUserid()));
                    } else {
                        getPresenter().doAttitude(currentPosition,
                                new StatementReq(bean.getCommentid(), 1,
                                        3, bean.getUserid()));
                    }
                } else if (viewId == R.id.tv_comment_content) {
                    // Tapping a comment's text starts a direct reply to that comment. Replies to a
                    // reply, set up below, pass innerComment as true.
                    makeComment(false, true, currentPosition, commentAdapter.getReplyAdapter(currentPosition), bean.getUsername(), bean.getCommentid(), bean.getUserid());
                }
            }
        });

        commentAdapter.setOnReplyItemClickListener((adapter, position, bean) ->
                makeComment(true, true, position + 1, adapter, bean.getFromusername(), bean.getCommentid(), bean.getFromuserid()));
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_hot_title) {
            selectCommentType(1);
        } else if (v.getId() == R.id.tv_latest_title) {
            selectCommentType(2);
        } else if (v.getId() == R.id.tv_lookMore) {
            lookMore();
        } else if (v.getId() == R.id.iv_share) {
            getPresenter().getShareData(productId);
        } else if (v.getId() == R.id.tv_comment || v.getId() == R.id.tv_commentBottom) {
            // A top-level comment targets the product, so it gets no adapter or target user and
            // uses -99 as its position.
            makeComment(false, false, -99, null, null, productId, null);
        } else if (v.getId() == R.id.tv_attitude) {
            doAttitude();
        } else if (v.getId() == R.id.tv_goBuy) {
            AppLauncher.openLink(this, linkUrl, source);
        }
    }

    private void selectCommentType(int type) {
        // Tapping the tab that is already selected does nothing.
        if (mCommentTabType != type) {
            mTvHotTitle.setSelected(type == 1);
            mTvLatestTitle.setSelected(type == 2);
            // A tab switch re-enables the footer, returns to preview mode and restarts at page 1
            // before loading with the loading view shown.
            setLookMoreStatus(false);
            firstLookMore = false;
            mCommentTabType = type;
            page = 1;
            showLoadingView();
            getCommentList(true);
        }
    }

    /**
     * 获取详情数据
     */
    private void getDetail() {
        getPresenter().getDetail(productId);
        // The current user's avatar is placed next to the comment entry in the header.
        ImageLoader3.getInstance().showImage(mActivity, UserSession.getCurrentImage(), mIvPostUserAvatar, R.drawable.icon_default_avatar);
    }

    @Override
    public void setDetailData(GoodPriceProductDetailBean bean) {
        ImageLoader3.getInstance().showImage(this, bean.getImgurl(), mIvImage);
        mTvProductName.setText(bean.getTitle());
        mTvProductPrice.setText(bean.getPrice());
        String show = bean.getSourcename();
        String shopname = bean.getShopname();
        // The shop name is added after a separator string only when it is non-empty. Otherwise
        // only the source name is shown.
        if (!TextUtils.isEmpty(shopname)) {
            show = show + getString(R.string.goodPricePlatform) + shopname;
        }
        mTvPlatformName.setText(show);
        String description = bean.getDescription();
        // The description's visibility is changed only when there is text, so an empty description
        // keeps the layout's initial state.
        if (!TextUtils.isEmpty(description)) {
            mTvDesc.setVisibility(View.VISIBLE);
            mTvDesc.setText(description);
        }
        String buystep = bean.getBuystep();
        // An empty buy step, like an empty limit condition below, falls back to the same
        // placeholder string.
        if (TextUtils.isEmpty(buystep)) {
            buystep = getString(R.string.noting);
        }
        mTvBuyStep.setText(buystep);

        String limitcondition = bean.getLimitcondition();
        if (TextUtils.isEmpty(limitcondition)) {
            limitcondition = getString(R.string.noting);
        }
        mTvLimitCondition.setText(limitcondition);

        this.attitudeCount = bean.getLikecount();
        this.like = bean.isLike();
        showAttitudeCount();

        this.commentCount = bean.getCommentcount();
        showCommentCount();

        // These values are kept for the buy button and for the product like request.
        source = bean.getSource();
        linkUrl = bean.getLinkurl();
        userid = bean.getUserid();
    }

    /**
     * 获取评论列表
     */
    private void getCommentList(boolean show) {
        if (null == commentListReq) {
            // Built once with size 2 for the preview. Later calls update page, tab and size on the
            // same object.
            commentListReq = new CommentListReq(productId, 7, mCommentTabType, page, 2);
        }
        // The null check comes first because firstLookMore becomes null once expanded, and
        // unboxing null would throw. For example, after the preview (page 1, size 2) addPage makes
        // page 2. The first look-more then sets size 10 and page back to 1, so the request covers
        // items 1–10 instead of 11–20.
        if (null != firstLookMore && firstLookMore) {
            commentListReq.setSize(10);
            if (page == 2) {
                page = 1;
            }
            firstLookMore = null;
        } else if (null != firstLookMore) {
            commentListReq.setSize(2);
        }
        commentListReq.setPage(page);
        commentListReq.setTabtype(mCommentTabType);
        getPresenter().getCommentList(show, commentListReq);
    }

    private void getReplyList(int position, String commentId, String lastReplyId) {
        // Asks for at most 5 replies that follow lastReplyId.
        getPresenter().getReplyList(position, new ReplyListReq(commentId, lastReplyId, 5));
    }

    @Override
    public void addCommentData(List<ProductCommentVO> commentBeans) {
        commentAdapter.addItems(commentBeans);
        // The start is computed after appending: a count of 12 with 10 new comments inserts 10
        // rows from row 1.
        commentAdapter.notifyItemRangeInserted(commentAdapter.getItemCount() - 1 - commentBeans.size(), commentBeans.size());
    }

    @Override
    public void clearData() {
        commentAdapter.clearItems();
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public int getCommentSize() {
        // Counts only the loaded comments, without the header or footer.
        return commentAdapter.getItems().size();
    }

    @Override
    public void showCommentResult(ReplyReq replyReq, CommentResultVO resultVO, int position, boolean isReply, ReplyAdapter replyAdapter) {
        if (isReply) {
            ReplyVO replyVO = new ReplyVO()
                    .setCommentid(resultVO.getCommentid())
                    .setContent(replyReq.getContent())
                    .setUserimgurl(UserSession.getCurrentImage())
                    .setFromuserid(UserSession.getCurrentUid())
                    .setFromusername(UserSession.getCurrentNickname());
            // For a reply to a reply, the replied-to user comes from mReplyToUserId, which was set
            // when the reply was sent.
            if (replyReq.isInnerComment()) {
                replyVO.setTouserid(mReplyToUserId);
                replyVO.setTousername(replyReq.getTargetname());
            }
            //更新内存中的数据
            ProductCommentVO productCommentVO = commentAdapter.getItem(position - 1);
            // The reply counter is increased locally to match the reply just added.
            productCommentVO.setReplycount(productCommentVO.getReplycount() + 1);
            List<ReplyVO> replyVOList = productCommentVO.getReplylist();
            // First reply: the row is rebound to show the new list. Otherwise the reply goes to
            // the top of the comment's list and the row is rebound too.
            if (null == replyVOList || replyVOList.size() == 0) {
                List<ReplyVO> newList = new ArrayList<>();
                newList.add(replyVO);
                productCommentVO.setReplylist(newList);
                commentAdapter.notifyItemChanged(position);
            } else {
                replyVOList.add(0, replyVO);
                commentAdapter.notifyItemChanged(position);
            }
        } else {
            // A new top-level comment hides the no-data state and is inserted as item 0 with
            // status 4 (not liked) and the device's current time.
            showNoCommentData(false);
            ProductCommentVO partComment = new ProductCommentVO();
            partComment.setUserid(UserSession.getCurrentUid());
            partComment.setUserimgurl(UserSession.getCurrentImage());
            partComment.setUsername(UserSession.getCurrentNickname());
            partComment.setCommentid(resultVO.getCommentid());
            partComment.setCommenttime(DateFormatter.formatDateTime(System.currentTimeMillis()));
            partComment.setContent(replyReq.getContent());
            partComment.setCommenttype(replyReq.getCommenttype());
            partComment.setAttitudestatus(4);
            commentAdapter.addItem(0, partComment);
            commentAdapter.notifyDataSetChanged();
        }
        //增加评论的数量
        commentCount++;
        // Both the header count and the bottom bar count are refreshed for replies and for
        // top-level comments.
        showCommentCount();
    }

    @Override
    public void setReplyList(int position, List<ReplyVO> data) {
        // The position is an adapter position, so position - 1 selects the comment. Fetched
        // replies go after the ones already shown.
        commentAdapter.getItem(position - 1).getReplylist().addAll(data);
        commentAdapter.notifyItemChanged(position);
    }

    private void lookMore() {
        // Only a change from false to true is made here. Once the flag is null, later taps just
        // request the next page with size 10.
        if (null != firstLookMore && !firstLookMore) {
            firstLookMore = true;
        }
        getCommentList(false);
    }


    private void makeComment(boolean innerComment, boolean isReply, int position, ReplyAdapter replyAdapter, String targetName, String targetId, String targetUserId) {
        if (!AppState.ensureLoginPermission()) {
            return;
        }
        // Replying to your own comment or reply is refused with a toast.
        if (isReply && UserSession.getCurrentUid().equals(targetUserId)) {
            ToastUtils.showToast(getResources().getString(R.string.comment_self_comment_action));
            return;
        }
        mCommentDialog = CommentDialog.newInstance();
        if (isReply) {
            mCommentDialog.setHintText("回复：" + targetName);
        }
        mCommentDialog.show(getSupportFragmentManager(),
                (view, content) -> {
                    //回复时targetId为评论id，否则为商品id
                    ReplyReq req = new ReplyReq()
                            .setTargetid(isReply ? targetId : productId)
                            .setOperationtype(isReply ? 2 : 1)
                            .setCommenttype(7)
                            .setContent(content)
                            .setInnerComment(innerComment);
                    if (isReply) {
                        req.setTargetname(targetName);
                    }
                    // Stored when the user sends, so showCommentResult can fill in the target of
                    // an inner reply.
                    mReplyToUserId = targetUserId;
                    getPresenter().makeComment(req, position, isReply, replyAdapter);
                });
    }

    @Override
    public void dismissCommentDialog() {
        // The dialog exists only after a comment has been started.
        if (null != mCommentDialog) {
            mCommentDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void addPage() {
        page++;
    }

    @Override
    public void showNoMoreCommentData() {
        setLookMoreStatus(true);
    }

    private void setLookMoreStatus(boolean isEnd) {
        if (isEnd) {
            // The footer changes only when its state differs. At the end it shows the end text,
            // loses its arrow and is disabled so taps stop loading.
            if (mTvLookMore.isEnabled()) {
                mTvLookMore.setText(R.string.message_common_footer);
                mTvLookMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTvLookMore.setEnabled(false);
            }
        } else {
            if (!mTvLookMore.isEnabled()) {
                mTvLookMore.setText(R.string.lookMoreComment);
                mTvLookMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
                mTvLookMore.setEnabled(true);
            }
        }
    }

    @Override
    public void setShareModel(AppShareModel shareModel) {
        // The share data is kept for getShareModel and the share sheet opens at once.
        this.shareModel = shareModel;
        CommunityShare.shareCommunity(this, shareModel, null);
    }

    @Override
    public AppShareModel getShareModel() {
        return shareModel;
    }

    @Override
    public void showNoCommentData(boolean isNoData) {
        if (isNoData) {
            // The no-data text replaces the look-more footer and the tab filter, and each switch
            // happens only when the visibility actually differs.
            if (mTvNoData.getVisibility() == View.GONE) {
                mTvLookMore.setVisibility(View.GONE);
                mTvNoData.setVisibility(View.VISIBLE);
                mCommentFilter.setVisibility(View.GONE);
            }
        } else {
            if (mTvNoData.getVisibility() == View.VISIBLE) {
                mTvLookMore.setVisibility(View.VISIBLE);
                mTvNoData.setVisibility(View.GONE);
                mCommentFilter.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // The caller gets back its list position and the like state, 3 if liked and 4 if not,
        // taken from the button's selected state.
        intent.putExtra("good_price_item_position", itemPosition);
        intent.putExtra("good_price_attitude_status", mTvAttitude.isSelected() ? 3 : 4);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    private void showAttitudeCount() {
        // A count of zero shows as empty text instead of "0".
        mTvAttitude.setText(attitudeCount == 0 ? "" : String.valueOf(attitudeCount));
        mTvAttitude.setSelected(like);
    }

    private void doAttitude() {
        if (AppState.ensureLoginPermission()) {
            StatementReq req = new StatementReq();
            req.setRefid(productId);
            // The product like toggles just as comment likes do: selected sends 4, otherwise 3.
            // The position -99 routes the result to the product branch.
            req.setAttitudestatus(mTvAttitude.isSelected() ? 4 : 3);
            req.setType(7);
            req.setReceiveuserid(userid);
            getPresenter().doAttitude(-99, req);
        }
    }

    private void showCommentCount() {
        mTvCommentNum.setText(String.format(getString(R.string.comment_num), commentCount));
        mTvCommentBottom.setText(commentCount == 0 ? "" : String.valueOf(commentCount));
    }

    @Override
    public void showAttitudeResult(int position, StatementResultVO statementResultVO) {
        if (null != statementResultVO) {
            int status = statementResultVO.getStatus();
            AttitudeNewDialog
                    .newInstance(statementResultVO.getStatus())
                    .show(getSupportFragmentManager(), AttitudeNewDialog.class.getSimpleName());
            // Comment rows always have positions of 1 or more, so the product's -99 falls to the
            // else branch. For a comment, the count moves by 1 and the row is rebound with payload
            // 1.
            if (position >= 0) {
                ProductCommentVO productCommentVO = commentAdapter.getItem(position - 1);
                productCommentVO.setAttitudestatus(statementResultVO.getStatus());
                int attitudecount = productCommentVO.getAttitudecount();
                if (statementResultVO.getStatus() == 3) {
                    productCommentVO.setAttitudecount(attitudecount + 1);
                } else {
                    productCommentVO.setAttitudecount(attitudecount - 1);
                }
                commentAdapter.notifyItemChanged(position, 1);
            } else {
                // For example, with a count of 5 and like false, a result of status 3 sets like to
                // true and the count to 6.
                this.like = status == 3;
                this.attitudeCount += like ? 1 : -1;
                showAttitudeCount();
            }
        }
    }
}
