/*
 * Binds a mixed feed of image posts, video posts and recommended-talent rows, picking a layout per
 * row from the item's type and the post's kind. Each post row is filled by one bind path that sets
 * the body text, author info, circle and topic tags and action clicks, building fresh child
 * adapters for images and tags on every bind. A talent row holds its own horizontal list, and
 * clicking close or follow on a talent card stores that card's holder, the feed position and the
 * row's list adapter in shared fields. removeTalentAt and updateTalentFollow then work on those
 * fields, so a talent click must come before either call. When a talent list empties, its whole
 * feed row is removed.
 */
package app.community.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.ResourceBean;
import com.renraria.community.mvp.bean.TopicAndCircleBean;
import com.renraria.community.mvp.bean.homepage.RecommendTalentVO;
import com.renraria.community.mvp.ui.PostVideoDetailActivity;
import com.renraria.community.mvp.ui.PostingDetailActivity;
import com.renraria.community.mvp.ui.ScanBigImagePostActivity;
import com.renraria.community.mvp.ui.TopicDetailActivity;
import com.renraria.community.mvp.ui.mine.PersonalHomepageActivity;
import com.renraria.community.videoplayer.PureListVideoView;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.image.ImageLoader3;
import app.util.DateFormatter;
import app.util.FormatUtils;
import app.util.ObjectUtils;
import app.util.ScreenUtils;
import app.util.SystemUtil;
import app.community.widget.ScaleCalculator;
import app.community.widget2.ExpandableText;
import app.community.widget2.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class FocusFeedAdapter extends BaseRecyclerAdapter<PostRecommendListBean> {

    /**
     * Receives the avatar, name, share and attitude clicks from post rows and the follow clicks
     * from talent cards; while it is null, these clicks do nothing.
     */
    public FocusFeedAdapter.OnChildViewClickListener childClickListener ;

    /**
     * Time in milliseconds of the last follow click that got through the interval check in
     * bindTalentList; zero lets the first click pass.
     */
    public long lastFollowClickTime = 0;

    /**
     * Replaced on every talent-row bind and on every talent click, so it refers to the talent
     * list last bound or clicked.
     */
    public RecommendUserAdapter talentAdapter; // 用于处理推荐达人列表的适配器。
    /**
     * Set only inside updateTalentFollow, when the list holds a talent with the same uid, and
     * reset to false before that method goes on.
     */
    public boolean talentRemoving = false; // 标志是否正在移除达人项。
    /**
     * Holder of the talent card last closed or followed; playEnterAnimation animates its item
     * view.
     */
    public BaseViewHolder pendingHolder;  // 用于存储待处理的ViewHolder
    /**
     * Feed position of the talent row last clicked; this feed row is removed once its talent list
     * becomes empty.
     */
    public int pendingPosition; // 用于存储待处理的位置

    /**
     * Right-hand gap between talent cards; the last card gets none.
     */
    public int dividerSpace = ScreenUtils.dpToPxInt(10.0F); // 用于设置分隔线的间距。
    /**
     * Gap between images in the two-image and multi-image layouts.
     */
    public int smallSpace = ScreenUtils.dpToPxInt(7.0F); // 用于设置小间距
    /**
     * Both bounds are 250/375 of the screen width, so on a 1080 px screen the video cover is
     * scaled within 720 × 720.
     */
    public int imageWidth = ScreenUtils.getScreenWidth() * 250 / 375; // 用于设置图片宽度。
    public int imageHeight = ScreenUtils.getScreenWidth() * 250 / 375; // 用于设置图片高度。

    public FocusFeedAdapter(Activity activity) {
        super(activity);
    }

    // 删除 talentAdapter 中指定位置的达人项
    public void removeTalentAt(int position) {
        // With more than one talent, only the card is removed, and cards after it are rebound so
        // their positions stay right: removing index 1 of 4 leaves 3 and refreshes indexes 1–2,
        // while removing index 3 of 4 leaves the count equal to the index and skips the refresh.
        try {
            if (talentAdapter.getItemCount() > 1) {
                // 处理删除单个达人的通用逻辑：
                talentAdapter.removeItem(position);
                talentAdapter.notifyItemRemoved(position);
                if (position != talentAdapter.getItemCount()) {
                    talentAdapter.notifyItemRangeChanged(position, talentAdapter.getItemCount() - position);
                }
            } else {
                // 处理删除最后一个达人项的特殊情况：
                talentAdapter.removeItem(position);
                // This was the only talent, so the empty inner list is redrawn and the whole
                // talent row at pendingPosition is taken out of the feed, with later rows rebound.
                talentAdapter.notifyDataSetChanged();
                removeItem(pendingPosition);
                notifyItemRemoved(pendingPosition);
                notifyItemRangeChanged(pendingPosition, getItemCount());
            }
        } catch (Exception e) {
            // Any failure here is only printed, for example when talentAdapter is still null
            // because no talent row has been bound.
            e.printStackTrace();
        }
    }

    // 子视图点击回调接口
    public interface OnChildViewClickListener {

        /**
         * Passes the clicked view, so the receiver can tell the avatar, name, share and attitude
         * clicks apart by view.
         */
        void click(View v, int position, PostListBean postBean);

        /**
         * Position is the card index in the talent list and postPosition is the feed row index;
         * both are stored before this is called.
         */
        void recommendTalentFocusClick(View v, int position, RecommendTalentVO recommendTalentVO, int postPosition, PostRecommendListBean focusRecommendBean);
    }

    public void setChildViewClickListener(FocusFeedAdapter.OnChildViewClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_divider_f7f7f7;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the image post layout, 1 the video layout and 6 the talent row layout.
        if (viewType == 0) {
            return BaseViewHolder.newInstance(activity, inflateItemView(R.layout.item_focus_recommend_post, parent));
        } else if (viewType == 1) {
            return BaseViewHolder.newInstance(activity, inflateItemView(R.layout.item_focus_recommend_video, parent));
        } else if (viewType == 6) {
            return BaseViewHolder.newInstance(activity, inflateItemView(R.layout.item_community_recommend_talent, parent));
        }
        // Every other type, including -1 for blocked authors, uses the base adapter's holder.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void bindItem(BaseViewHolder holder, @SuppressLint("RecyclerView") int position, PostRecommendListBean bean) {
        bindRecommendItem(holder, position, bean);
    }

    public void bindRecommendItem(BaseViewHolder holder, @SuppressLint("RecyclerView") int position,PostRecommendListBean postRecommendListBean){
        // A failure in any bind step is printed and stops the rest of that row's binding, leaving
        // its views as they were.
        try {
            //判断位置 post视图or视频 视图
            //拿到每一个具体信息
            int recommendViewType = getItemViewType(position);
            if(recommendViewType == 0 ){
                //帖子
                bindImagePost(holder,position,postRecommendListBean.getPost());
            }else if(recommendViewType == 1){
                //视频
                bindVideoPost(holder,position,postRecommendListBean.getPost());
            }else if(recommendViewType == 6){
                //达人
                bindTalentList(holder, position, postRecommendListBean);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 items are posts and are split further: posting type 1 gives 1 (video), any other
        // posting type gives 0 (image post). Other item types pass through unchanged, such as 6
        // for a talent row.
        PostRecommendListBean item = getItems().get(position);
        if(item.getType() == 1){
            PostListBean  pbean = item.getPost();
            if(!pbean.getUserBlack()){
                if(pbean.getPostingtype() == 1){
                    //视频
                    return 1;
                }else{
                    //帖子
                    return 0;
                }
            }else{
                // Posts whose author is blocked get -1, which has no bind branch, so they show the
                // base layout with nothing bound.
                return -1;
            }
        }else{
            return item.getType();
        }
    }

    public final void bindImagePost(BaseViewHolder holder, int position, PostListBean listItemBean) {
        if (ObjectUtils.isNotEmpty(listItemBean)) {
            RecyclerView recyclerView = holder.findView(R.id.rv_postImg);
            // 设置图片Adapter
            PostImageAdapter postImageAdapter = new PostImageAdapter(activity);
            recyclerView.setAdapter(postImageAdapter);
            List<ResourceBean> resourceBeans = listItemBean.getImgList();
            // A null or empty resource list hides the image grid.
            boolean isEmptyImgList = resourceBeans == null || resourceBeans.size() <= 0;
            if (isEmptyImgList) {
                recyclerView.setVisibility(View.GONE);
            } else {
                List<ResourceBean> piclist = new ArrayList<>();
                piclist.clear();
                for (ResourceBean bean : resourceBeans) {
                    // 只保留图片(type 0)
                    if (bean.getType() == 0) piclist.add(bean);
                }
                if (ObjectUtils.isNotEmpty(piclist)) {
                    for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
                        recyclerView.removeItemDecorationAt(i);//移除之前的分割线
                    }
                    postImageAdapter.clearItems();
                    // One image uses a horizontal list with no spacing, two use a horizontal list
                    // with a 2-column gap, and three or more use a 3-column grid.
                    if (piclist.size() == 1) {// 单图
                        postImageAdapter.setSingleImage(true);
                        postImageAdapter.setTwoImages(false);
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    } else {
                        boolean isTwoImages = piclist.size() == 2;
                        postImageAdapter.setSingleImage(false);
                        postImageAdapter.setTwoImages(isTwoImages);
                        if (isTwoImages) {//双图
                            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                            recyclerView.addItemDecoration(new GridSpacingDecoration(2, smallSpace, 0, false));
                        } else {//多图
                            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                            recyclerView.addItemDecoration(new GridSpacingDecoration(3, smallSpace, 0, false));
                        }
                    }

                    // At most three thumbnails are shown.
                    if (piclist.size() <= 3) {
                        postImageAdapter.addItems(piclist);
                    } else {
                        for (int i = 0; i < 3; i++) {
                            postImageAdapter.addItem(piclist.get(i));
                        }
                    }
                    // The count of hidden images is stored on the last visible thumbnail: with 5
                    // images, 3 are shown and the third gets 2; with 2 images, the second gets 0.
                    int count = postImageAdapter.getItems().size();
                    int remain = piclist.size() - count;
                    ResourceBean res = postImageAdapter.getItems().get(count - 1);
                    res.setRemainNumber(Math.max(remain, 0));
                    recyclerView.setVisibility(View.VISIBLE);
                    // The viewer gets the full filtered list, not just the three thumbnails, with
                    // the tapped index as the starting position.
                    postImageAdapter.setOnImageClickListener((clickPosition, view) -> {
                        ScanBigImagePostActivity.startTarget(activity, clickPosition, piclist, listItemBean.getUsername());
                    });
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }
            // Nested scrolling and focus are turned off so the inner list does not take scroll or
            // focus from the feed.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            bindContentText(holder, 0, listItemBean);
            bindUserInfo(holder, listItemBean);
            bindTopicList(holder, listItemBean);
            bindActions(holder, position, listItemBean);
        }
    }

    public final void bindVideoPost(BaseViewHolder holder, int position, PostListBean listItemBean) {
        if (ObjectUtils.isNotEmpty(listItemBean)) {
            PureListVideoView videoView = holder.findView(R.id.plVideoView);
            TextView videoLengthView = holder.findView(R.id.tv_video_length);
            //视频控件 这里视频封面拿的是第一张图片
            if (ObjectUtils.isNotEmpty(listItemBean.getImgList()) && ObjectUtils.isNotEmpty(listItemBean.getImgList().get(0))) {
                //取出第一张作为视频封面
                ResourceBean resourceBean = listItemBean.getImgList().get(0);
                videoView.setVisibility(View.VISIBLE);
                // The cover size comes from the cover URL, bounded by imageWidth and imageHeight,
                // and the changed params are set back on the view to apply them.
                ScaleCalculator.getInstance().applyScaleOrSize(resourceBean.getCoverpageimgurl(), videoView.getLayoutParams(), imageWidth, imageHeight);
                videoView.setLayoutParams(videoView.getLayoutParams());
                ImageLoader3.getInstance().showRoundedCornersImage(activity, SystemUtil.buildImageUrl(resourceBean.getCoverpageimgurl(), imageWidth), videoView.getThumbImageView(), 6.0F);
                String videoDuration = resourceBean.getVideotime() + "";
                if (!TextUtils.isEmpty(videoDuration)) {
                    // The stored video time is multiplied by 1000 before formatting.
                    videoLengthView.setText(DateFormatter.formatDuration(resourceBean.getVideotime() * 1000));
                }
                videoView.setUp(resourceBean.getResourceurl());
                videoView.setPlayerStatusChangeListener(playerStatus -> {
                    // 状态为4时隐藏时长
                    if (playerStatus == 4) {
                        videoLengthView.setVisibility(View.GONE);
                    } else {
                        videoLengthView.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                videoView.setVisibility(View.GONE);
                videoLengthView.setText("");
            }
            bindContentText(holder, 1, listItemBean);
            bindUserInfo(holder, listItemBean);
            bindTopicList(holder, listItemBean);
            bindActions(holder, position, listItemBean);
        }
    }

    public final void bindUserInfo(BaseViewHolder holder, PostListBean listItemBean) {
        //用户头像
        ImageView username_img = holder.findView(R.id.iv_post_user_image);
        ImageLoader3.getInstance().showImageOnly(activity, listItemBean.getPostuserimgurl(), username_img);

        //名稱
        holder.setText(R.id.tv_post_user_name, listItemBean.getUsername());

        // 用户是否为达人标识
        boolean isTalent = listItemBean.getIdentity() != 0;
        holder.setVisibility(R.id.iv_vip, isTalent ? View.VISIBLE : View.GONE);

        // 发表时间
        String createTime = listItemBean.getPublishtime();
        String updateTimeText = DateFormatter.formatRelativeTime(createTime, 0);
        holder.setText(R.id.tv_time, updateTimeText);

        //优质帖标识
        boolean isGoodPost = listItemBean.getQuality() == 1;
        holder.setVisibility(R.id.iv_good_post_icon, isGoodPost ? View.VISIBLE : View.GONE);

        // 评论数量
        holder.setText(R.id.tv_message_num, FormatUtils.formatCount999(listItemBean.getCommentcount()));

        //赞顶状态
        boolean isAttitude = listItemBean.getAttitudestatus() == 3;//顶过帖子
        holder.setSelected(R.id.tv_attitude_num, isAttitude);
        // 赞顶数量
        holder.setText(R.id.tv_attitude_num, FormatUtils.formatCount999(listItemBean.getAttitudecount()));

    }

    public final void bindTopicList(BaseViewHolder holder, PostListBean listItemBean) {
        //帖子or视频的tag话题或圈子
        RecyclerView topicrv = holder.findView(R.id.rv_postTopic);
        // A new tag adapter is created on each bind, so a recycled row keeps no tags from its
        // earlier post.
        TopicCircleAdapter topicAdapter = new TopicCircleAdapter(activity);
        topicrv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        topicrv.setAdapter(topicAdapter);
        List<TopicAndCircleBean> topicList = new ArrayList<>();
        topicList.clear();
        //增加圈子
        String circleid = listItemBean.getTeamid();
        // The circle tag (type 2) is added first when a team id exists, then the topic tag (type
        // 1) when a topic name exists.
        if (!TextUtils.isEmpty(circleid)) {
            topicList.add(new TopicAndCircleBean(2, circleid, listItemBean.getTeamname()));
        }
        String topicName = listItemBean.getTopicname();
        if (ObjectUtils.isNotEmpty(topicName)) {
            topicList.add(new TopicAndCircleBean(1, listItemBean.getTopicid(), topicName));
        }
        // With neither tag present, the list is hidden.
        if (topicList.size() > 0) {
            topicrv.setVisibility(View.VISIBLE);
            topicAdapter.clearItems();
            topicAdapter.addItems(topicList);
            topicAdapter.notifyDataSetChanged();
        } else {
            topicrv.setVisibility(View.GONE);
        }
        topicrv.setNestedScrollingEnabled(false);
        topicrv.setFocusable(false);
        // Tags with an empty id do nothing; circles open through the router with their id and
        // from-type 1, and topics open the topic detail screen.
        topicAdapter.setOnItemClickListener2((itemHolder, position, item) -> {
            String id = item.getId();
            if (!TextUtils.isEmpty(id)) {
                int type = item.getType();
                if (type == 2) {
                    //圈子
                    ARouter.getInstance().build("/community12/path_to_circle_detail")
                            .withString("circle_id", id)
                            .withInt("circle_detail_from_type", 1)
                            .navigation();
                } else if (type == 1) {
                    //话题
                    TopicDetailActivity.startTarget(activity, id);
                }
            }
        });

    }

    public final void bindContentText(BaseViewHolder holder, int type, PostListBean listItemBean) {
        TextView tv_content = holder.findView(R.id.tv_content);
        ExpandableText expandableText = new ExpandableText();
        // A null content would throw here, and bindRecommendItem catches it.
        String content = listItemBean.getContent().trim();
        String topicName = "";
        boolean isEmptyTopic = TextUtils.isEmpty(topicName);//话题一定在前面
        String desc = "";
        boolean isEmptyDesc = TextUtils.isEmpty(desc);
        // The body is hidden only when both the trimmed content and desc are empty.
        if (TextUtils.isEmpty(content) && isEmptyDesc) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);

            String topicPrefix = "";
            if (!isEmptyTopic) {
                topicPrefix = "#" + topicName + "#";
            }
            // The text is flattened into one line before it is bound, and the topic prefix is
            // empty unless topicName is set.
            expandableText.bind(topicPrefix, tv_content, SystemUtil
                    .flattenLines(desc + content));

            // Each bind starts collapsed at three lines.
            expandableText.setMaxLines(3);
            expandableText.setExpanded(false);
            // A tap on the body opens the post detail for type 0 or the video detail for any other
            // type, and only when the post has an id. A tap on the name part opens the topic.
            expandableText.setListener((int textType) -> {
                if (textType == ExpandableText.TYPE_CONTENT) {
                    if (!TextUtils.isEmpty(listItemBean.getId())) {
                        if (type == 0) {
                            //帖子
                            PostingDetailActivity.startTarget(listItemBean.getId());
                        } else {
                            //视频
                            PostVideoDetailActivity.startTarget(listItemBean.getId(), PostVideoDetailActivity.TYPE_POST_VIDEO_DETAIL);
                        }
                    }

                } else if (textType == ExpandableText.TYPE_NAME) {
                    if (!TextUtils.isEmpty(listItemBean.getTopicid()))
                        TopicDetailActivity.startTarget(activity, listItemBean.getTopicid());
                }
            });
        }
    }

    /**
     * Holds the feed position and post of one bound row and passes clicks to the adapter's
     * childClickListener, checked when each click happens.
     */
    public class ChildClickListener implements View.OnClickListener {
        public int position;
        public PostListBean postBean;

        public ChildClickListener(int position, PostListBean postBean) {
            this.position = position;
            this.postBean = postBean;
        }

        @Override
        public void onClick(View view) {
            if (childClickListener != null) {
                childClickListener.click(view, position, postBean);
            }
        }
    }

    // 处理绑定操作项视图和设置点击监听器
    public final void bindActions(BaseViewHolder holder, int position, PostListBean listItemBean) {
        // One listener is shared by the avatar, name, share and attitude views of this row, all
        // carrying the same position and post.
        FocusFeedAdapter.ChildClickListener childClickListener = new FocusFeedAdapter.ChildClickListener(position,
                listItemBean);
        //头像
        holder.findView(R.id.iv_post_user_image).setOnClickListener(childClickListener);
        //个人名称
        holder.findView(R.id.tv_post_user_name).setOnClickListener(childClickListener);
        //分享
        holder.findView(R.id.iv_bottom_post_share).setOnClickListener(childClickListener);
        //赞顶
        holder.findView(R.id.tv_attitude_num).setOnClickListener(childClickListener);

    }

    // 绑定推荐达人视图项
    public final void bindTalentList(BaseViewHolder holder, int position, PostRecommendListBean postRecommendListBean) {
        // A talent row with no recommended-user list is left unbound.
        if (postRecommendListBean != null && postRecommendListBean.getRecommenduser() != null) {
            List<RecommendTalentVO> objects = postRecommendListBean.getRecommenduser();
            RecyclerView recyclerView = holder.findView(R.id.recyclerView);
            // A new list adapter replaces the field on each bind. The click handler below puts
            // rowAdapter back in the field before acting, because a later bind of another row may
            // have changed it.
            talentAdapter = new RecommendUserAdapter(activity);
            final RecommendUserAdapter rowAdapter = talentAdapter;
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            recyclerView.setAdapter(talentAdapter);

            //移除之前的分割线
            for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
                recyclerView.removeItemDecorationAt(i);
            }
            //添加间距
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Uses rowAdapter's count, so only the last card of this row gets no
                    // right-hand gap.
                    if (parent.getChildAdapterPosition(view) != rowAdapter.getItems().size() - 1) {
                        outRect.right = dividerSpace;
                    }
                }
            });
            talentAdapter.clearItems();
            talentAdapter.addItems(objects);
            talentAdapter.notifyDataSetChanged();
            talentAdapter.setOnItemChildClickListener((view, holder1, talentPosition, bean) -> {
                int id = view.getId();
                // Name or avatar taps open the user's homepage; close removes the card; any other
                // child view is handled as a follow click.
                if (id == R.id.tv_name || id == R.id.iv_image) {
                    PersonalHomepageActivity.startTarget(view.getContext(), bean.getUid());
                } else if (id == R.id.iv_close) {
                    // Stores the card holder, feed position and this row's adapter before
                    // removeTalentAt reads them.
                    pendingHolder = holder1;
                    pendingPosition = position;
                    talentAdapter = rowAdapter;
                    removeTalentAt(talentPosition);
                } else {
                    // Only follow clicks are throttled with lastFollowClickTime. The timestamp is
                    // updated only when the click goes through.
                    if (FormatUtils.isClickIntervalPassed(System.currentTimeMillis(), lastFollowClickTime)) {
                        lastFollowClickTime = System.currentTimeMillis();
                        if (childClickListener != null) {
                            // Stores the same state as close, so a later updateTalentFollow call
                            // works on this row and animates this card.
                            pendingHolder = holder1;
                            pendingPosition = position;
                            talentAdapter = rowAdapter;
                            childClickListener.recommendTalentFocusClick(view, talentPosition, bean, position, postRecommendListBean);
                        }
                    }
                }
            });
        }
    }

    // 播放进入动画方法
    public final void playEnterAnimation() {
        // Scale and fade run together in one set; AnimationSet(false) keeps each animation's own
        // interpolator, and setDuration(300) makes both 300 ms long.
        Animation scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_show);
        Animation alphaAnimation = AnimationUtils.loadAnimation(activity, R.anim.alpha_show);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(300);
        // With no card clicked yet, no animation plays.
        if (pendingHolder != null) {
            pendingHolder.itemView.startAnimation(animationSet);
        }
    }

    // 更新达人关注状态方法
    public void updateTalentFollow(int position, RecommendTalentVO talent) {
        // Meant to follow a follow click and uses the row adapter, feed position and holder that
        // click stored.
        try {
            playEnterAnimation();
            List<RecommendTalentVO> talentList = talentAdapter.getItems();
            if (talentList != null && talentList.size() > 0) {
                for (RecommendTalentVO model : talentList) {
                    if (ObjectUtils.isNotEmpty(talent.getUid()) && ObjectUtils.isNotEmpty(model.getUid())) {
                        // Uids are compared only when both are non-empty; any match in the list
                        // marks the card at position for removal.
                        if (model.getUid().equals(talent.getUid())) {
                            talentRemoving = true;
                        }
                    }
                }
            }
            // Example: with uid "a" in the list, the card at position is removed; with no match,
            // the card at position is replaced by talent.
            if (talentRemoving) {
                talentAdapter.removeItem(position);
                talentAdapter.notifyItemRemoved(position);
                talentAdapter.notifyItemRangeChanged(position, talentAdapter.getItemCount() - position);
            } else {
                talentAdapter.setItem(position, talent);
            }
            talentRemoving = false;
            // When removal empties the list, the talent row is also taken out of the feed at
            // pendingPosition.
            if (talentAdapter.getItemCount() <= 0) {
                removeItem(pendingPosition);
                notifyItemRemoved(pendingPosition);
                notifyItemRangeChanged(pendingPosition, getItemCount());
            }
        } catch (Exception e) {
            // Failures, such as a position out of range, are only printed.
            e.printStackTrace();
        }
    }


}
