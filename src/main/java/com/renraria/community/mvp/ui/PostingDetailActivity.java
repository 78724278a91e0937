/*
 * Shows one community post with its images, a drawing gallery, its circle and topic, and a paged
 * comment list with nested replies. The post id arrives as the "postingId" extra. initData asks
 * the presenter for the detail, and showPostingDetail both binds the post and starts the first
 * comment page. Taps pass through an 800 ms throttle into onClick, which opens other pages or
 * sends like, follow, share and comment requests. The presenter answers through the show and set
 * callbacks, which patch adapter rows and the counters kept in fields (commentCount,
 * attitudeStatus, attitudeCount, pageIndex) locally instead of reloading the post.
 */
package com.renraria.community.mvp.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.dialog.AttitudeNewDialog;
import com.renraria.base_component.dialog.CommentDialog;
import com.renraria.base_component.mvp.activity.BaseRefreshActivity;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.CommentListReq;
import com.renraria.base_component.mvp.community.request.FollowingReq;
import com.renraria.base_component.mvp.community.request.ReplyListReq;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.widgets.blurview.RoundCornerBlurView;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.PostingCommentVO;
import com.renraria.community.mvp.bean.PostingDetailVO;
import com.renraria.community.mvp.bean.RefreshNotInterestAndUserEventData;
import com.renraria.community.mvp.bean.ResourceBean;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;
import com.renraria.community.mvp.bean.request.PostDeleteReq;
import com.renraria.community.mvp.bean.request.PostShareReq;
import com.renraria.community.mvp.bean.request.PostingDetailReq;
import com.renraria.community.mvp.presenter.PostingDetailPresenter;
import com.renraria.community.mvp.ui.mine.PersonalHomepageActivity;
import com.umeng.socialize.UMShareAPI;

import app.session.UserSession;
import app.launch.AppState;
import app.event.bus.LiveEventBusHelper;
import app.image.ImageLoader3;
import app.util.CommunityShare;
import app.util.DateFormatter;
import app.util.ScreenUtils;
import app.util.FormatUtils;
import app.util.ObjectUtils;
import app.core.base.util.toast.ToastUtils;
import app.widget.decoration.SpaceItemDecoration;
import app.community.adapter.CommentAdapter;
import app.community.adapter.PostCommentAdapter;
import app.community.adapter.ReplyAdapter;
import app.community.adapter.PostDetailImageAdapter2;
import app.community.PostingCommentDetailView;
import community.media.CommunityDialogs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 贴子详情页
 */
@Route(path = "/community5/path_to_community_posting_detail")
public class PostingDetailActivity extends BaseRefreshActivity<PostingDetailPresenter> implements PostingCommentDetailView, CommentAdapter.OnItemChildClickListener, View.OnClickListener {

	/**
	 * Filled from the intent extra of the same name by the injector's inject. It is the target id
	 * for the detail, comment list, post like, share and not-interested requests.
	 */
	@Autowired(name = "postingId")
	public String postingId;

	public TextView mTvHotTitle;
	public TextView mTvLatestTitle;
	public Group mGroupCommentType;
	public TextView mTvTopicTag;
	public ImageView mTvSharePost;
	public TextView mTvCommentPost;
	public TextView mTvLikePost;
	/**
	 * 1 selects the hot ordering and 2 the latest, matching the two title tabs; it is sent with
	 * every CommentListReq.
	 */
	public int mCommentListType = 1;
	/**
	 * Last comment page requested. getCommentList pre-increments it, so 0 means the next request
	 * asks for page 1.
	 */
	public int pageIndex;

	public RecyclerView mRvComment;
	public TextView mTvBottomLikeCount;
	public ImageView mIvBottomLike;
	public PostingDetailVO mPostingDetailVO;
	/**
	 * True when the post's publisher id equals the signed-in user id; it picks share mode 2 and
	 * keeps the drawings unlocked.
	 */
	public boolean mIsMe;
	public TextView mTvAllCommentCount;
	public ConstraintLayout mClBottomComment;
	public ConstraintLayout mClBottomLike;
	public TextView mTvBottomCommentCount;
	public TextView mTvBottomComment;
	public ConstraintLayout mLlNoCommentList;
	public String postUserId;
	public PostCommentAdapter mCommentAdapter;
	/**
	 * Local copy of the post's comment count, seeded from the detail and raised by one for each
	 * successful comment or reply.
	 */
	public int commentCount;
	public String mTopicId;
	public String mCircleId;
	/**
	 * Post-level like state; 3 is the liked state that selects the like views, and
	 * showAttitudeResult adds or removes one from attitudeCount as it flips.
	 */
	public int attitudeStatus;
	public int attitudeCount;
	public ViewStub mVsEmptyPost;
	public PostDetailImageAdapter2 mImageAdapter;
	public List<ResourceBean> mPostImageList;
	public RecyclerView mRvPostImage;
	public ConstraintLayout mClDrawingLayout;
	public RoundCornerBlurView mBlurView;
	public TextView mTvCheckDrawing;
	public ImageView mIvShadow;
	public ImageView mIvDrawingCover;
	public Group mGroupEnterDrawing;
	/**
	 * Every drawing URL split from the post's drawimgurl, the first being the cover; the whole
	 * list is passed to the drawing viewer.
	 */
	public List<String> mDrawingList;
	/**
	 * 1 lets the viewer open the drawings; any other value keeps them blurred unless the post is
	 * the user's own.
	 */
	public int mDrawRulePass;
	public View mViewViewDrawing;
	public TextView mTvDrawingTitle;
	public ImageView mIvCircleCover;
	public TextView mTvCircleName;
	public TextView mTvEnterCircle;
	public ImageView mIvUserImage;
	public ImageView mIvVipUser;
	public TextView mTvUserName;
	public TextView mTvTime;
	public TextView mTvFollowUser;
	public TextView mTvContent;
	/**
	 * Kept so showCommentResult(boolean) can dismiss the dialog opened by makeComment.
	 */
	public CommentDialog mCommentDialog;

	/**
	 * Opens this page through the router; the id travels as the "postingId" extra that the
	 * injector copies into postingId.
	 */
	public static void startTarget(String postingId) {
		ARouter.getInstance().build("/community5/path_to_community_posting_detail")
				.withString("postingId", postingId)
				.navigation();
	}

	@Override
	public boolean isShowTitleBar() {
		return false;
	}

	@Override
	public int getRefreshContentResource() {
		return 0;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_posting_detail_base;
	}

	@Override
	public void initContentView() {
		setEnableLoadMore(true);
		mIvCircleCover = findViewById(R.id.iv_circle_cover);
		mTvCircleName = findViewById(R.id.tv_circle_name);
		mTvEnterCircle = findViewById(R.id.tv_enter_circle);
		mIvUserImage = findViewById(R.id.iv_post_user_avatar);
		mIvVipUser = findViewById(R.id.iv_post_user_tag);
		mTvUserName = findViewById(R.id.tv_post_user_name);
		mTvTime = findViewById(R.id.tv_time);
		mTvFollowUser = findViewById(R.id.tv_follow_user);
		mTvContent = findViewById(R.id.tv_content);
		mRvPostImage = findViewById(R.id.rv_post_image);
		mClDrawingLayout = findViewById(R.id.cl_drawing_layout);
		mTvDrawingTitle = findViewById(R.id.tv_drawing_title);
		mIvDrawingCover = findViewById(R.id.iv_drawing_cover);
		mBlurView = findViewById(R.id.blur_view);
		mIvShadow = findViewById(R.id.iv_shadow);
		mTvCheckDrawing = findViewById(R.id.tv_check_drawing);
		mGroupEnterDrawing = findViewById(R.id.group_enter_drawing);
		mViewViewDrawing = findViewById(R.id.view_drawing);
		mTvTopicTag = findViewById(R.id.tv_topic_tag);
		mTvSharePost = findViewById(R.id.tv_share_post);
		mTvCommentPost = findViewById(R.id.tv_comment_post);
		mTvLikePost = findViewById(R.id.tv_like_post);
		mTvAllCommentCount = findViewById(R.id.tv_all_comment_count);
		mGroupCommentType = findViewById(R.id.group_comment_type);
		mTvHotTitle = findViewById(R.id.tv_hot_title);
		// Hot is the default tab, matching mCommentListType's initial value of 1.
		mTvHotTitle.setSelected(true);
		mTvLatestTitle = findViewById(R.id.tv_latest_title);
		mRvComment = findViewById(R.id.rv_comment_list);
		mLlNoCommentList = findViewById(R.id.cl_empty_comment_layout);

		mClBottomComment = findViewById(R.id.cl_bottom_comment);
		mTvBottomCommentCount = findViewById(R.id.tv_bottom_comment_count);
		mTvBottomComment = findViewById(R.id.tv_comment);

		mClBottomLike = findViewById(R.id.cl_bottom_like);
		mIvBottomLike = findViewById(R.id.iv_bottom_like);
		mTvBottomLikeCount = findViewById(R.id.tv_bottom_like_count);
		mVsEmptyPost = findViewById(R.id.vs_empty_post);

		// Both adapters must exist before initAction attaches their listeners.
		initImageAdapter();

		initCommentAdapter();
	}

	private void initImageAdapter() {
		mRvPostImage.setLayoutManager(new LinearLayoutManager(this));
		SpaceItemDecoration divider = new SpaceItemDecoration(ScreenUtils.dpToPxInt(12.0F));
		mRvPostImage.addItemDecoration(divider);
		mRvPostImage.setItemAnimator(null);
		mImageAdapter = new PostDetailImageAdapter2(mActivity);
		mRvPostImage.setAdapter(mImageAdapter);
	}

	@Override
	public void initData() {
		// Lists are created here before the first request, because getPostingDetail clears them.
		mPostImageList = new ArrayList<>();
		mDrawingList = new ArrayList<>();
		getPostingDetail();
	}

	private void getPostingDetail() {
		mPostImageList.clear();
		mDrawingList.clear();
		// mDrawingList is cleared only here, so without this step a refresh would append the
		// drawings a second time.
		getPresenter().getPostingDetail(new PostingDetailReq(postingId), false);
	}

	// 800毫秒内的重复点击只处理一次
	@SuppressLint("CheckResult")
	private void handleClick(View v) {
		// Each call subscribes a separate throttled click stream for one view and routes the tap
		// into onClick; the subscription is not kept, which is why CheckResult is suppressed.
		RxView.clicks(v).throttleFirst(800L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> onClick(v));
	}

	@Override
	public void initAction() {
		// Every view listed here shares onClick, which dispatches by view id, so a new clickable
		// view needs both an entry here and a branch there.
		handleClick(mIvCircleCover);
		handleClick(mTvCircleName);
		handleClick(mTvEnterCircle);
		handleClick(mIvUserImage);
		handleClick(mTvUserName);
		handleClick(mTvFollowUser);
		handleClick(mViewViewDrawing);
		handleClick(mTvSharePost);
		handleClick(mTvCommentPost);
		handleClick(mTvLikePost);
		handleClick(mTvTopicTag);
		handleClick(mClBottomComment);
		handleClick(mClBottomLike);
		handleClick(mTvAllCommentCount);
		handleClick(mTvHotTitle);
		handleClick(mTvLatestTitle);
		handleClick(mTvBottomComment);

		initAdapterAction();
	}

	private void initAdapterAction() {
		// Opens the big-image viewer at the tapped index over the type-0 images gathered in
		// showPostingDetail.
		mImageAdapter.setOnItemClickListener2((holder, position, item) ->
				ScanBigImagePostActivity.startTarget(mActivity, position, mPostImageList, mPostingDetailVO));

		mCommentAdapter.setOnItemChildClickListener((view, holder, position, item) -> {
			int id = view.getId();
			if (id == R.id.tv_expand_more_reply) {
				String commentid = item.getCommentid();
				List<ReplyVO> replylist = item.getReplylist();
				// The last loaded reply's id is the cursor, so the next page of replies follows
				// it; the row must already hold at least one reply.
				String replayId = replylist.get(replylist.size() - 1).getCommentid();
				getReplyList(position, commentid, replayId);
			} else if (id == R.id.cl_like_comment) {
				// 赞
				if (!AppState.ensureLoginPermission()) {
					return;
				}
				// A comment already at state 3 is sent action 4, any other state action 3. The
				// second argument 1 is used for comment targets, where likePost uses 0 for the
				// post.
				if (item.getAttitudestatus() == 3) {
					getPresenter().doAttitude(position, new StatementReq(item.getCommentid(), 1, 4, item.getUserid()));
				} else {
					getPresenter().doAttitude(position, new StatementReq(item.getCommentid(), 1, 3, item.getUserid()));
				}
			} else if (id == R.id.tv_comment_content) {
				// Tapping a comment's text opens a reply to that comment and its author, tied to
				// this row and its reply adapter.
				makeComment(false, true, position, mCommentAdapter.getReplyAdapter(position), item.getUsername(), item.getCommentid(), item.getUserid());
			}
		});

		// Tapping a reply starts a nested reply (leaveComment true) addressed to that reply's
		// author, under the parent row.
		mCommentAdapter.setOnReplyItemClickListener((parentAdapter, parentPosition, item) ->
				makeComment(true, true, parentPosition, parentAdapter, item.getFromusername(), item.getCommentid(), item.getFromuserid()));
	}

	private void getReplyList(int currentPosition, String commentid, String lastCommentId) {
		// Asks for 5 replies after lastCommentId; the presenter hands them to setReplyList with
		// the same position.
		getPresenter().getReplyList(currentPosition, new ReplyListReq(commentid, lastCommentId, 5));
	}

	/**
	 * Looks up, among the parent comment's loaded replies, the author of the reply whose id equals
	 * replyId. Returns null when either is null or when no reply matches.
	 */
	private String findReplyUserId(int parentPosition, String replyId) {
		List<ReplyVO> replies = mCommentAdapter.getItem(parentPosition).getReplylist();
		if (replies != null && replyId != null) {
			for (ReplyVO r : replies) {
				if (replyId.equals(r.getCommentid())) {
					return r.getFromuserid();
				}
			}
		}
		return null;
	}

	@Override
	public void setReplyList(int position, List<ReplyVO> results) {
		PostingCommentVO postingCommentVO = mCommentAdapter.getItem(position);
		List<ReplyVO> replylist = postingCommentVO.getReplylist();
		// Appends the fetched page after the replies already shown, then rebinds only that row.
		replylist.addAll(results);
		mCommentAdapter.notifyItemChanged(position);
	}

	@Override
	@SuppressLint("SimpleDateFormat")
	public void showCommentResult(ReplyReq replyReq, CommentResultVO commentResultVO, int parentPosition, boolean isReply, ReplyAdapter replyAdapter) {
		// isReply picks between a reply under row parentPosition and a new top-level comment.
		// Either item is built locally from the session user and the request, since the result
		// carries only the new comment id.
		if (isReply) {
			// 子评论
			ReplyVO replyVO = new ReplyVO()
					.setCommentid(commentResultVO.getCommentid())
					.setContent(replyReq.getContent())
					.setUserimgurl(UserSession.getCurrentImage())
					.setFromuserid(UserSession.getCurrentUid())
					.setFromusername(UserSession.getCurrentNickname());
			// 是否盖楼回复(innerComment==true为盖楼回复，false为回复)
			if (replyReq.isInnerComment()) {
				// For a nested reply the target id is the reply being answered, so that reply's
				// author becomes the to-user.
				replyVO.setTouserid(findReplyUserId(parentPosition, replyReq.getTargetid())).setTousername(replyReq.getTargetname());
			}
			PostingCommentVO commentVO = mCommentAdapter.getItem(parentPosition);
			commentVO.setReplycount(commentVO.getReplycount() + 1);
			List<ReplyVO> replylist = commentVO.getReplylist();
			// When the comment had no replies, the parent row has no reply list to insert into
			// yet, so a new list is set. Otherwise the reply goes on top of the comment's list.
			// Either way the row is rebuilt.
			if (replylist == null || replylist.size() == 0) {
				List<ReplyVO> replyList = new ArrayList<>();
				replyList.add(replyVO);
				commentVO.setReplylist(replyList);
				mCommentAdapter.notifyItemChanged(parentPosition);
			} else {
				replylist.add(0, replyVO);
				mCommentAdapter.notifyItemChanged(parentPosition);
			}
		} else {
			// The first comment on an empty list has to undo what showEmptyCommentData hid and
			// showed.
			if (mCommentAdapter.getItemCount() == 0) {
				mGroupCommentType.setVisibility(View.VISIBLE);
				mRvComment.setVisibility(View.VISIBLE);
				mLlNoCommentList.setVisibility(View.GONE);
			}
			@SuppressLint("SimpleDateFormat")
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// 主评论
			PostingCommentVO postingCommentVO = new PostingCommentVO();
			postingCommentVO.setUserid(UserSession.getCurrentUid());
			postingCommentVO.setUserimgurl(UserSession.getCurrentImage());
			postingCommentVO.setUsername(UserSession.getCurrentNickname());
			postingCommentVO.setCommentid(commentResultVO.getCommentid());
			// The time is stamped from the device clock because the server result carries no time.
			postingCommentVO.setCommenttime(format.format(System.currentTimeMillis()));
			postingCommentVO.setContent(replyReq.getContent());
			postingCommentVO.setCommenttype(replyReq.getCommenttype());
			// Starts at 4 so the new comment shows as not liked; the like handlers send action 3
			// for any state other than 3.
			postingCommentVO.setAttitudestatus(4);
			// The newest comment goes to the top whatever ordering is selected.
			mCommentAdapter.addItem(0, postingCommentVO);
			mCommentAdapter.notifyDataSetChanged();

			// Posting a top-level comment unlocks the drawing, whatever the count was before.
			mDrawRulePass = 1;
			setDrawingVisible();
		}
		// Runs for both branches, so a reply also raises the post's total comment count.
		++commentCount;
		showCommentCount(commentCount);
	}

	@Override
	public void showCommentResult(boolean success) {
		// Null when no dialog has been opened yet.
		if (mCommentDialog != null) {
			mCommentDialog.dismissAllowingStateLoss();
		}
	}

	@Override
	public void addCommentList(List<PostingCommentVO> results) {
		mCommentAdapter.addItems(results);
		// The range starts at the size before adding: 10 rows plus 10 results notifies 10 inserted
		// items from index 10.
		mCommentAdapter.notifyItemRangeInserted(mCommentAdapter.getItemCount() - results.size(), results.size());
	}

	@Override
	public void click(View view, int position, PostingCommentVO item, CommentAdapter.CommentViewHolder commentViewHolder) {
		if (!AppState.ensureLoginPermission()) {
			return;
		}
		if (view.getId() == R.id.view_statement) {
			if (item.getAttitudestatus() == 3) {
				getPresenter().doAttitude(position, new StatementReq(item.getCommentid(), 1, 4, item.getUserid()));
			} else {
				getPresenter().doAttitude(position, new StatementReq(item.getCommentid(), 1, 3, item.getUserid()));
			}
		}
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Nothing opens while mCircleId is null, which holds until showPostingDetail sets it.
		if (id == R.id.iv_circle_cover || id == R.id.tv_circle_name || id == R.id.tv_enter_circle) {
			// 进入圈子详情
			if (mCircleId != null) {
				ARouter.getInstance().build("/community12/path_to_circle_detail")
						.withString("circle_id", mCircleId).navigation();
			}
		} else if (id == R.id.iv_post_user_avatar || id == R.id.tv_post_user_name) {
			// 进入他人主页
			PersonalHomepageActivity.startTarget(mActivity, mPostingDetailVO.getPostUserId());
		} else if (id == R.id.cl_bottom_like || id == R.id.tv_like_post) {
			// 点赞处理
			likePost();
		} else if (id == R.id.tv_follow_user) {
			// 关注用户
			if (AppState.ensureLoginPermission()) {
				// postUserId comes from the last shown detail; the result arrives in
				// showFollowResult.
				getPresenter().doFollow(new FollowingReq(postUserId));
			}
		} else if (id == R.id.view_drawing) {
			// 进入涂鸦大图浏览页
			ARouter.getInstance().build("/community8/path_to_drawing_detail")
					.withObject("post_drawing_list", mDrawingList)
					.withString("post_drawing_user", mPostingDetailVO.getUserName())
					.navigation();
		} else if (id == R.id.tv_topic_tag) {
			// 进入话题详情
			if (ObjectUtils.isNotEmpty(mTopicId)) {
				TopicDetailActivity.startTarget(mActivity, mTopicId);
			}
		} else if (id == R.id.tv_comment || id == R.id.cl_bottom_comment || id == R.id.tv_comment_post) {
			// 暴露评论框
			if (AppState.ensureLoginPermission()) {
				// postingId fills the commentId slot, but reply is false, so makeComment targets
				// the post itself and no row is tied to it (-1, null).
				makeComment(false, false, -1, null, null, postingId, null);
			}
		} else if (id == R.id.tv_share_post) {
			// 分享贴子
			if (mPostingDetailVO != null) {
				if (!AppState.ensureLoginPermission()) {
					return;
				}
				AppShareModel shareinfo = mPostingDetailVO.getShareinfo();

				// Mode 2 is passed for the user's own post and 1 otherwise. The first callback
				// reports a completed share with its shareId. The second maps menu actions: 3
				// delete, 1 not interested, 2 report, 4 block the publisher.
				CommunityShare.shareWithManager(getSupportFragmentManager(),
						shareinfo,
						mIsMe ? 2 : 1,
						(shareType, shareId) -> getPresenter().postShare(new PostShareReq(postingId, 1, shareId)),
						action -> {
							if (action == 3) {
								deletePost();
							} else if (action == 1) {
								getPresenter().notInterestedPost(new NotInterestPostReq(postingId));
							} else if (action == 2) {
								ReportActivity.startTarget(mActivity, ReportActivity.POST, mPostingDetailVO.getId());
							} else if (action == 4) {
								// 屏蔽用户
								getPresenter().blackUserPost(new BlackPostPublisherReq(postUserId));
							}
						});
			}
		} else if (id == R.id.tv_hot_title) {
			changeCommentList(1);
		} else if (id == R.id.tv_latest_title) {
			changeCommentList(2);
		}
	}

	/**
	 * Resets paging, marks the chosen tab and re-enables load-more before asking for page 1 of the
	 * new ordering.
	 */
	private void changeCommentList(int state) {
		pageIndex = 0;
		mCommentListType = state;
		mTvHotTitle.setSelected(mCommentListType == 1);
		mTvLatestTitle.setSelected(mCommentListType == 2);
		setEnableLoadMore(true);
		getCommentList();
		showLoadingView();
	}

	private void getCommentList() {
		// Pre-increment: pageIndex 0 requests page 1, and each load-more asks for the next page,
		// 10 comments per page.
		getPresenter().getCommentList(new CommentListReq(postingId, 1, mCommentListType, ++pageIndex, 10));
	}

	// 删除贴子
	public void deletePost() {
		if (AppState.ensureLoginPermission()) {
			// The delete request is sent only from the confirmation dialog's callback.
			CommunityDialogs.showDeletePostsDialog(this,
					v -> getPresenter().deletePost(new PostDeleteReq().setPostingid(mPostingDetailVO.getId())));
		}
	}

	@Override
	public void finishCurrentPage() {
		// Posts 1 on the "mine_key" channel before closing so listeners on that channel can react.
		LiveEventBusHelper.getInstance().getChannel("mine_key").post(1);
		finish();
	}

	/**
	 * @param leaveComment 是否为盖楼回复，(点击某条回复进行回复)
	 * @param reply 是否为回复评论，否则为评论贴子
	 * @param replyPosition 评论或回复的位置，不需要刷新则为-1
	 * @param replyAdapter 为某条评论的回复适配器
	 * @param toUserName 回复留言的用户名
	 * @param commentId 需要回复的评论id
	 * @param toId 需要回复的用户id
	 */
	private void makeComment(final boolean leaveComment, final boolean reply, final int replyPosition,
							 final ReplyAdapter replyAdapter, String toUserName, String commentId, final String toId) {
		if (!AppState.ensureLoginPermission()) {
			return;
		}
		// Replying to oneself is refused with a toast. Comments on the post skip this check, since
		// reply is false.
		if (reply && UserSession.getCurrentUid().equals(toId)) {
			ToastUtils.show(getResources().getString(R.string.comment_self_comment_action));
		} else {
			mCommentDialog = CommentDialog.newInstance();
			if (reply) {
				// Replies show the target user's name as the input hint.
				mCommentDialog.setHintText("回复：" + toUserName);
			}

			mCommentDialog.show(getSupportFragmentManager(), (view, commentContent) -> {
				// Built only when the user submits text. A reply targets commentId with operation
				// type 2, a post comment targets postingId with type 1, and innerComment carries
				// leaveComment so showCommentResult can set the to-user.
				ReplyReq replyReq = new ReplyReq()
						.setTargetid(reply ? commentId : postingId)
						.setCommenttype(1)
						.setOperationtype(reply ? 2 : 1)
						.setContent(commentContent)
						.setInnerComment(leaveComment);
				if (reply) {
					// 留言
					replyReq.setTargetname(toUserName);
				}
				// replyPosition and replyAdapter travel with the request and come back in
				// showCommentResult.
				getPresenter().makeComment(replyReq, replyPosition, reply, replyAdapter);
			});
		}
	}

	public int getCurrentPosition() {
		return 0;
	}

	@Override
	public String registerEvent() {
		return "posting_detail_refresh";
	}

	@Override
	public void receiveEvent(Object event) {
		// Only a Boolean true on the channel named by registerEvent reloads the detail; any other
		// payload is ignored.
		if ((event instanceof Boolean) && (boolean) event) {
			getPostingDetail();
		}
	}

	@Override
	public void onLoadMoreListener(RefreshLayout refreshLayout) {
		// Load-more continues the current ordering from the next page.
		getCommentList();
	}

	@Override
	public void onRefreshListener(RefreshLayout refreshLayout) {
		// Pull-to-refresh reloads the detail, and showPostingDetail then restarts the comments
		// from page 1.
		getPostingDetail();
	}

	@Override
	public void showPostingDetail(PostingDetailVO postingDetailVO) {
		if (postingDetailVO == null) {
			return;
		}
		// Comments restart from page 1 on every detail load, including refreshes.
		pageIndex = 0;
		setEnableLoadMore(true);
		getCommentList();
		mPostingDetailVO = postingDetailVO;
		// Compares the publisher with the signed-in user; this decides the share menu mode and
		// whether the drawings stay locked.
		mIsMe = mPostingDetailVO.getPostuserid().equals(UserSession.getCurrentUid());
		if (mPostingDetailVO.getDeleted() == 1
				|| mPostingDetailVO.getVerifystatus() == 2
				|| mPostingDetailVO.getVerifystatus() == 3
				|| mPostingDetailVO.getVerifystatus() == 4) {
			// deleted是1则为删除帖子
			// verifystatus为2,3,4时直接显示空态
			mVsEmptyPost.setVisibility(View.VISIBLE);
			mRvComment.setVisibility(View.GONE);
			((ImageView) findViewById(R.id.iv_EmptyImg)).setImageResource(R.drawable.emptypage_pic);
			((TextView) findViewById(R.id.tv_EmptyTitle)).setText(R.string.favor_PostDetailEmptyTitle);
			return;
		}

		mIvVipUser.setVisibility(mPostingDetailVO.getIdentity() == 1 ? View.VISIBLE : View.GONE);
		ImageLoader3.getInstance().showRoundImage(this, mPostingDetailVO.getPostuserimgurl(), mIvUserImage, 1.0F, Color.parseColor("#E6E6E6"));
		mTvUserName.setText(mPostingDetailVO.getUsername());
		postUserId = mPostingDetailVO.getPostuserid();
		mTvUserName.setOnClickListener(v -> PersonalHomepageActivity.startTarget(mActivity, mPostingDetailVO.getPostuserid()));
		mTvTime.setText(DateFormatter.formatRelativeTime(mPostingDetailVO.getPublishtime(), 0));
		// Follow button visibility is decided from the publisher id and the follow state together.
		FormatUtils.setVisibilityByState(mPostingDetailVO.getPostuserid(), mPostingDetailVO.getStar(), mTvFollowUser);
		mTvBottomLikeCount.setText(FormatUtils.formatCount999(mPostingDetailVO.getAttitudecount()));
		mTvBottomLikeCount.setSelected(mPostingDetailVO.getAttitudestatus() == 3);
		mIvBottomLike.setSelected(mPostingDetailVO.getAttitudestatus() == 3);
		mTvLikePost.setText(FormatUtils.formatCount999(mPostingDetailVO.getAttitudecount()));
		mTvLikePost.setSelected(mPostingDetailVO.getAttitudestatus() == 3);
		// Seeds the local like state, which showAttitudeResult later adjusts without refetching.
		attitudeStatus = mPostingDetailVO.getAttitudestatus();
		attitudeCount = mPostingDetailVO.getAttitudecount();
		mTopicId = mPostingDetailVO.getTopicid();
		mCircleId = mPostingDetailVO.getTeamid();
		String teamname = mPostingDetailVO.getTeamname();
		String teamimgurl = mPostingDetailVO.getTeamimgurl();
		String content = mPostingDetailVO.getContent();
		String topicname = mPostingDetailVO.getTopicname();
		// The circle header shows only when the post has a circle id.
		if (ObjectUtils.isNotEmpty(mCircleId)) {
			mIvCircleCover.setVisibility(View.VISIBLE);
			mTvCircleName.setVisibility(View.VISIBLE);
			mTvEnterCircle.setVisibility(View.VISIBLE);
			mTvCircleName.setText(teamname);
			ImageLoader3.getInstance().showRoundedCornersImage(mActivity, teamimgurl, mIvCircleCover, 4.0F);
		} else {
			mIvCircleCover.setVisibility(View.GONE);
			mTvCircleName.setVisibility(View.GONE);
			mTvEnterCircle.setVisibility(View.GONE);
		}

		if (ObjectUtils.isNotEmpty(content)) {
			mTvContent.setVisibility(View.VISIBLE);
			mTvContent.setText(content);
		} else {
			mTvContent.setVisibility(View.GONE);
		}

		if (ObjectUtils.isNotEmpty(topicname)) {
			mTvTopicTag.setVisibility(View.VISIBLE);
			mTvTopicTag.setText(topicname);
		} else {
			mTvTopicTag.setVisibility(View.GONE);
		}

		// Only resources of type 0 become images. The list and adapter are rebuilt from scratch,
		// so a refresh does not duplicate them.
		mPostImageList.clear();
		// 图片
		mImageAdapter.clearItems();
		for (ResourceBean imgUrlBean : mPostingDetailVO.getImglist()) {
			if (imgUrlBean.getType() == 0) {
				mPostImageList.add(imgUrlBean);
			}
		}
		mImageAdapter.addItems(mPostImageList);
		mImageAdapter.notifyDataSetChanged();

		// 涂鸦
		String drawimgurl = mPostingDetailVO.getDrawimgurl();
		if (ObjectUtils.isNotEmpty(drawimgurl)) {
			// drawimgurl holds URLs joined by '|', which must be escaped because split takes a
			// regex. "a|b|c" gives 3 drawings, with a as the cover and 3 in the title.
			String[] drawList = drawimgurl.split("\\|");
			String coverUrl = drawList[0];
			mClDrawingLayout.setVisibility(View.VISIBLE);
			ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
			// Height follows a ratio read from the cover URL. If 30 dp is 90 px on a 1080 px
			// screen, the width is 990, and a ratio of 1.5 gives a height of 660.
			float scale = FormatUtils.readFloat(coverUrl);
			params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxInt(30.0F);
			params.height = (int) (params.width / scale);
			mIvDrawingCover.setLayoutParams(params);
			ImageLoader3.getInstance().showRoundedCornersImage(mActivity, coverUrl, mIvDrawingCover, 8.0F);
			mTvDrawingTitle.setText(mActivity.getResources().getString(R.string.community_post_drawing_title, drawList.length));
			// The unlock state is read only for posts with drawings, then applied by
			// setDrawingVisible.
			this.mDrawRulePass = mPostingDetailVO.getDrawrulepass();
			mDrawingList.addAll(Arrays.asList(drawList));
			setDrawingVisible();
		} else {
			mClDrawingLayout.setVisibility(View.GONE);
		}

		// The empty-comments view is driven by the post's count here, not by the comment list
		// reply.
		commentCount = mPostingDetailVO.getCommentcount();
		mLlNoCommentList.setVisibility(commentCount > 0 ? View.GONE : View.VISIBLE);
		showCommentCount(commentCount);
	}

	private void setDrawingVisible() {
		// For someone else's post with mDrawRulePass not 1, the label, blur and shadow show and
		// the entry group hides. Otherwise the overlays hide and the entry shows.
		mTvCheckDrawing.setVisibility(!mIsMe && mDrawRulePass != 1 ? View.VISIBLE : View.GONE);
		mBlurView.setVisibility(!mIsMe && mDrawRulePass != 1 ? View.VISIBLE : View.GONE);
		mIvShadow.setVisibility(!mIsMe && mDrawRulePass != 1 ? View.VISIBLE : View.GONE);
		mGroupEnterDrawing.setVisibility(!mIsMe && mDrawRulePass != 1 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void showFollowResult(FollowingResultVO followingResultVO) {
		if (followingResultVO != null) {
			// Status 1 is the followed state and alone gets a toast; any status is stored on the
			// post and decides the button.
			if (followingResultVO.getStatus() == 1) {
				ToastUtils.show(getResources().getString(R.string.community_focus_success));
			}
			mPostingDetailVO.setStar(followingResultVO.getStatus());
			FormatUtils.setVisibilityByState(mPostingDetailVO.getPostuserid(),
					followingResultVO.getStatus(),
					mTvFollowUser);
		}
	}

	@Override
	public void showAttitudeResult(int position, StatementResultVO statementResultVO) {
		if (statementResultVO != null) {
			int status = statementResultVO.getStatus();
			// The dialog shows the server's new status for both post and comment likes.
			AttitudeNewDialog.newInstance(statementResultVO.getStatus())
					.show(getSupportFragmentManager(), AttitudeNewDialog.class.getSimpleName());
			// position -1 comes from likePost and means the post itself; 0 or more is a comment
			// row.
			if (position >= 0) {
				// 评论
				PostingCommentVO postingCommentVO = mCommentAdapter.getItem(position);
				postingCommentVO.setAttitudestatus(statementResultVO.getStatus());
				int count = postingCommentVO.getAttitudecount();
				// Status 3 adds one and anything else removes one: a count of 5 becomes 6 when
				// liked, or 4 when unliked.
				if (statementResultVO.getStatus() == 3) {
					postingCommentVO.setAttitudecount(count + 1);
				} else {
					postingCommentVO.setAttitudecount(count - 1);
				}
				// Payload 1 asks the adapter for a partial rebind of that row.
				mCommentAdapter.notifyItemChanged(position, 1);
			} else {
				attitudeStatus = status;
				if (attitudeStatus == 3) {
					attitudeCount += 1;
				} else {
					attitudeCount -= 1;
				}
				mTvLikePost.setText(FormatUtils.formatCount999(attitudeCount));
				mTvLikePost.setSelected(attitudeStatus == 3);
				mTvBottomLikeCount.setText(FormatUtils.formatCount999(attitudeCount));
				mTvBottomLikeCount.setSelected(attitudeStatus == 3);
				mIvBottomLike.setSelected(attitudeStatus == 3);
			}
		}
	}

	// 点赞处理
	public void likePost() {
		if (!AppState.ensureLoginPermission()) {
			return;
		}
		if (attitudeStatus == 3) {
			// 取消点赞
			getPresenter().doAttitude(-1, new StatementReq(postingId, 0, 4, postUserId));
		} else {
			getPresenter().doAttitude(-1, new StatementReq(postingId, 0, 3, postUserId));
		}
		// Called right after sending, so the dialog gets the state from before the server answer.
		CommunityDialogs.showAttitudeDialog((androidx.appcompat.app.AppCompatActivity) mActivity, attitudeStatus);
	}

	@Override
	public void showEmptyCommentData() {
		mGroupCommentType.setVisibility(View.GONE);
		mRvComment.setVisibility(View.GONE);
		mLlNoCommentList.setVisibility(View.VISIBLE);
	}

	@Override
	public void loadFailed() {
		// Rolls back the page that failed so the next load-more asks for it again: if page 3
		// fails, pageIndex returns to 2.
		if (pageIndex > 1) {
			pageIndex -= 1;
		}
	}

	@Override
	public void setCommentList(List<PostingCommentVO> commentList) {
		mGroupCommentType.setVisibility(View.VISIBLE);
		// Replaces all rows, unlike addCommentList, which appends.
		mCommentAdapter.clearItems();
		mCommentAdapter.addItems(commentList);
		mCommentAdapter.notifyDataSetChanged();
	}

	private void initCommentAdapter() {
		mRvComment.setLayoutManager(new LinearLayoutManager(this));
		// With no item animator, notifyItemChanged redraws a row without a change animation.
		mRvComment.setItemAnimator(null);
		mCommentAdapter = new PostCommentAdapter(mActivity);
		mRvComment.setAdapter(mCommentAdapter);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards activity results to the share SDK so share flows started from this page can
		// complete.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the share SDK's hold on this activity.
		UMShareAPI.get(this).release();
	}

	// 给贴子详情页面的评论数赋值的方法，通用
	public void showCommentCount(int count) {
		// The same count goes to three views: the formatted header string and two short counters.
		mTvAllCommentCount.setText(getResources().getString(R.string.community_all_comments_value, count));
		mTvBottomCommentCount.setText(FormatUtils.formatCount999(count));
		mTvCommentPost.setText(FormatUtils.formatCount999(count));
	}

	// 屏蔽此人
	@Override
	public void blackUserPostResult(BlackPostPublisherReq blackPostPublisherReq) {
		// 屏蔽此人返回结果
		ToastUtils.show(getResources().getString(R.string.black_user_post_desc));
		// Both channels receive the blocked publisher's id so listeners elsewhere learn which user
		// was blocked; then the page closes.
		LiveEventBusHelper.getInstance().getChannel("event_refresh_topic_data")
				.post(new RefreshNotInterestAndUserEventData(RefreshNotInterestAndUserEventData.BLACK_PUBLISHER, postUserId));
		LiveEventBusHelper.getInstance().getChannel("event_update_user_info")
				.post(new RefreshNotInterestAndUserEventData(RefreshNotInterestAndUserEventData.BLACK_PUBLISHER, postUserId));
		finish();
	}

	// 不感兴趣
	@Override
	public void notInterestedPostResult() {
		// 不感兴趣返回结果
		ToastUtils.show(getResources().getString(R.string.not_interested_post_desc));
		// Same broadcast as blocking, but with NOT_INTEREST_POST and this post's id.
		LiveEventBusHelper.getInstance().getChannel("event_refresh_topic_data")
				.post(new RefreshNotInterestAndUserEventData(RefreshNotInterestAndUserEventData.NOT_INTEREST_POST, postingId));
		LiveEventBusHelper.getInstance().getChannel("event_update_user_info")
				.post(new RefreshNotInterestAndUserEventData(RefreshNotInterestAndUserEventData.NOT_INTEREST_POST, postingId));
		finish();
	}
}
