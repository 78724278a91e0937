/*
 * Builds a mixed recommendation feed in which each entry wraps a post shown as an image post, a
 * video post, or hidden. getItemViewType maps each entry to a kind, onCreateViewHolder inflates
 * the matching layout, and bindItem dispatches to bindImagePost or bindVideoPost. Both paths then
 * call bindContent, bindUserInfo, bindTopics and bindActions to fill the text, author row,
 * circle/topic chips and click targets. Taps on the avatar, name, share icon and reaction count go
 * to the one ChildViewClickListener held by the adapter. Content, topic and image taps navigate
 * directly.
 */
package app.community.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.renraria.community.mvp.ui.PostVideoDetailActivity;
import com.renraria.community.mvp.ui.PostingDetailActivity;
import com.renraria.community.mvp.ui.ScanBigImagePostActivity;
import com.renraria.community.mvp.ui.TopicDetailActivity;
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

public class PostRecommendAdapter extends BaseRecyclerAdapter<PostRecommendListBean> {

    /**
     * Gap in pixels between image tiles, passed to GridSpacingDecoration for posts with two images
     * and for three-column grids.
     */
    public int dividerSpacing = ScreenUtils.dpToPxInt(7.0F);

    /**
     * Default square video box at 250/375 of the screen width. It is the fallback size for the
     * player and the width requested for the cover image URL.
     */
    public int videoWidth = ScreenUtils.getScreenWidth() * 250 / 375;
    public int videoHeight = ScreenUtils.getScreenWidth() * 250 / 375;

    public PostRecommendAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_divider_f7f7f7;
    }

    public interface ChildViewClickListener {
        void click(View view, int postion, PostListBean item);
    }

    /*子view的点击事件*/
    public ChildViewClickListener childClickListener;

    public void setChildViewClickListener(ChildViewClickListener childClickLitener) {
        this.childClickListener = childClickLitener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is an image post and type 1 a video post; -1 and any other entry type go to the
        // base implementation.
        if (viewType == 0) {
            return BaseViewHolder.newInstance(activity, inflateItemView(R.layout.item_single_recommend_post, parent));
        } else if (viewType == 1) {
            return BaseViewHolder.newInstance(activity, inflateItemView(R.layout.item_single_recommend_video, parent));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindItem(BaseViewHolder holder, @SuppressLint("RecyclerView") int position, PostRecommendListBean item) {
        // Any exception while binding is printed and swallowed. A malformed entry then leaves its
        // row partly bound instead of crashing the list.
        try {
            int viewType = getItemViewType(position);

            if (viewType == 0) {
                bindImagePost(holder, position, item.getPost());
            } else if (viewType == 1) {
                bindVideoPost(holder, position, item.getPost());
            } else {
                // Any kind other than 0 or 1, such as -1 for a blocked author, collapses the row
                // by hiding its root view.
                hideItem(holder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A new listener is made on each bind, carrying this position and post. All four views
     * therefore report the same values to childClickListener, and a recycled row's listeners are
     * replaced on its next bind.
     */
    public final void bindActions(BaseViewHolder holder, int position, PostListBean bean) {
        PostClickListener listener = new PostClickListener(position, bean);

        View iv_post_user_image = holder.findView(R.id.iv_post_user_image);
        iv_post_user_image.setOnClickListener(listener);

        View tv_post_user_name = holder.findView(R.id.tv_post_user_name);
        tv_post_user_name.setOnClickListener(listener);

        View iv_bottom_post_share = holder.findView(R.id.iv_bottom_post_share);
        iv_bottom_post_share.setOnClickListener(listener);

        View tv_attitude_num = holder.findView(R.id.tv_attitude_num);
        tv_attitude_num.setOnClickListener(listener);


    }

    /**
     * postKind is 0 when bindImagePost calls and 1 when bindVideoPost calls.
     */
    public final void bindContent(BaseViewHolder holder, int postKind, PostListBean postBean) {
        // When the trimmed content is empty the text view is hidden and no tap listener is set.
        // Otherwise the text is passed through SystemUtil.flattenLines and shown collapsed to
        // three lines.
        TextView tv_content = holder.findView(R.id.tv_content);

        ExpandableText expandableText = new ExpandableText();

        // A null content throws here, and the catch in bindItem absorbs it.
        String content = postBean.getContent().trim();

        String tag = "";

        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(tag)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(tag)) {
                tag = "#" + tag + "#";
            }

            expandableText.bind(tag, tv_content, SystemUtil.flattenLines(content));
            expandableText.setMaxLines(3);
            expandableText.setExpanded(false);
            // postKind 0 opens the image post detail, otherwise the video post detail
            expandableText.setListener(type -> {
                if (type == ExpandableText.TYPE_CONTENT) {
                    // Navigation is skipped when the post has no id.
                    if (!TextUtils.isEmpty(postBean.getId())) {
                        if (postKind == 0) {
                            PostingDetailActivity.startTarget(postBean.getId());
                        } else {
                            PostVideoDetailActivity.startTarget(postBean.getId(), PostVideoDetailActivity.TYPE_POST_VIDEO_DETAIL);
                        }
                    }
                } else if (type == ExpandableText.TYPE_NAME) {
                    // A tap on the name part opens the topic only when the post has a topic id.
                    if (!TextUtils.isEmpty(postBean.getTopicid())) {
                        TopicDetailActivity.startTarget(activity, postBean.getTopicid());
                    }

                }
            });
        }

    }

    /**
     * The first imgList entry supplies the cover, duration and video URL. Without it the player
     * is hidden and only text, user info, topics and actions are bound.
     */
    public final void bindVideoPost(BaseViewHolder holder, final int position, final PostListBean postBean) {
        if (ObjectUtils.isNotEmpty(postBean)) {
            PureListVideoView videoView = holder.findView(R.id.plVideoView);
            TextView tv_video_length = holder.findView(R.id.tv_video_length);

            if (ObjectUtils.isNotEmpty(postBean.getImgList()) && ObjectUtils.isNotEmpty(postBean.getImgList().get(0))) {
                ResourceBean imageBean = postBean.getImgList().get(0);
                videoView.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams videoParams = videoView.getLayoutParams();
                // Sizes the player from the cover image URL through ScaleCalculator, with
                // videoWidth x videoHeight passed as the alternative size.
                ScaleCalculator.getInstance().applyScaleOrSize(imageBean.getCoverpageimgurl(), videoParams, videoWidth, videoHeight);
                videoView.setLayoutParams(videoParams);

                ImageLoader3.getInstance().showRoundedCornersImage(
                        activity, SystemUtil.buildImageUrl(imageBean.getCoverpageimgurl(), videoWidth),
                        videoView.getThumbImageView(), 6.0F);

                if (!TextUtils.isEmpty(imageBean.getVideotime() + "")) {
                    // The stored video time is multiplied by 1000 before formatting, so 75 reaches
                    // the formatter as 75000.
                    tv_video_length.setText(DateFormatter.formatDuration(imageBean.getVideotime() * 1000));
                }

                videoView.setUp(imageBean.getResourceurl());

                // Player state 4 hides the duration label, and every other state shows it again.
                videoView.setPlayerStatusChangeListener((state) -> {
                    if (state == 4) {
                        tv_video_length.setVisibility(View.GONE);
                    } else {
                        tv_video_length.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                // With no first resource, the player is hidden and the duration cleared, so a
                // recycled row shows no old length.
                videoView.setVisibility(View.GONE);
                tv_video_length.setText("");
            }

            bindContent(holder, 1, postBean);


            bindUserInfo(holder, postBean);

            bindTopics(holder, postBean);

            bindActions(holder, position, postBean);
        }

    }

    public final void hideItem(BaseViewHolder holder) {
        holder.getRootView().setVisibility(View.GONE);
    }

    public final void bindImagePost(BaseViewHolder holder, int position, PostListBean postBean) {

        if (ObjectUtils.isNotEmpty(postBean)) {
            RecyclerView rv_postImg = holder.findView(R.id.rv_postImg);


            // A new child adapter is created and attached on every bind, so no image list state
            // carries over between recycled rows.
            PostImageAdapter imageAdapter = new PostImageAdapter(activity);
            rv_postImg.setAdapter(imageAdapter);
            List<ResourceBean> imgList = postBean.getImgList();
            if (imgList != null && imgList.size() > 0) {
                List<ResourceBean> showlist = new ArrayList<>();
                showlist.clear();
                // Only resources of type 0 are kept. Others appear neither in the tiles nor in the
                // list passed to the big-image viewer.
                for (ResourceBean bean : imgList) {
                    if (bean.getType() == 0) {
                        showlist.add(bean);
                    }
                }
                if (ObjectUtils.isNotEmpty(showlist)) {

                    // Removes spacing decorations left from an earlier bind before the one for the
                    // new layout is added.
                    for (int i = 0; i < rv_postImg.getItemDecorationCount(); i++) {
                        rv_postImg.removeItemDecorationAt(i);
                    }
                    imageAdapter.clearItems();
                    // One image gives a horizontal list sized by ScaleCalculator (child type 1).
                    // Two images give a horizontal list with 2-span spacing (type 2). Three or
                    // more give a 3-column grid (type 0).
                    if (showlist.size() == 1) {
                        imageAdapter.setSingleImage(true);
                        imageAdapter.setTwoImages(false);
                        rv_postImg.setLayoutManager(new LinearLayoutManager(activity,
                                LinearLayoutManager.HORIZONTAL, false));
                    } else {
                        boolean twoImages = showlist.size() == 2;
                        imageAdapter.setSingleImage(false);
                        imageAdapter.setTwoImages(twoImages);
                        if (twoImages) {
                            rv_postImg.setLayoutManager(new LinearLayoutManager(activity,
                                    LinearLayoutManager.HORIZONTAL, false));
                            rv_postImg.addItemDecoration(new GridSpacingDecoration(2, dividerSpacing, 0, false));
                        } else {

                            rv_postImg.setLayoutManager(new GridLayoutManager(activity, 3));
                            rv_postImg.addItemDecoration(new GridSpacingDecoration(3, dividerSpacing, 0, false));
                        }
                    }
                    // At most three tiles are added; for example, five images add the first three.
                    if (showlist.size() <= 3) {
                        imageAdapter.addItems(showlist);
                    } else {
                        for (int i = 0; i < 3; i++) {
                            imageAdapter.addItem(showlist.get(i));
                        }
                    }
                    // The last visible tile carries the count of hidden images. With 5 images it
                    // gets 5 - 3 = 2, which PostImageAdapter shows as a badge on grid tiles; with
                    // 3 or fewer images it is 0.
                    int imgCount = imageAdapter.getItems().size();
                    ResourceBean bean = imageAdapter.getItems().get(imgCount - 1);
                    bean.setRemainNumber(Math.max(showlist.size() - imgCount, 0));

                    rv_postImg.setVisibility(View.VISIBLE);
                    // The viewer gets the whole filtered list plus the tapped index, so images
                    // past the first three can be browsed there.
                    imageAdapter.setOnImageClickListener((clickPosition, view) ->
                            ScanBigImagePostActivity.startTarget(activity, clickPosition,  showlist
                                    ,postBean.getUsername()));

                } else {
                    rv_postImg.setVisibility(View.GONE);
                }

            } else {
                rv_postImg.setVisibility(View.GONE);
            }
            // Nested scrolling and focus are turned off so the inner image list neither scrolls on
            // its own nor takes focus inside the feed.
            rv_postImg.setNestedScrollingEnabled(false);
            rv_postImg.setFocusable(false);

            bindContent(holder, 0, postBean);

            bindUserInfo(holder, postBean);

            bindTopics(holder, postBean);

            bindActions(holder, position, postBean);
        }


    }

    /**
     * Adds a circle chip (type 2) when a team id is present, then a topic chip (type 1) when a
     * topic name is present, in that order. The chip list is hidden when both are absent.
     */
    public final void bindTopics(BaseViewHolder holder, PostListBean postBean) {
        RecyclerView rv_postTopic = holder.findView(R.id.rv_postTopic);
        TopicCircleAdapter topicAdapter = new TopicCircleAdapter(activity);
        rv_postTopic.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false));
        rv_postTopic.setAdapter(topicAdapter);
        List<TopicAndCircleBean> showlist = new ArrayList<>();
        showlist.clear();
        if (!TextUtils.isEmpty(postBean.getTeamid())) {
            TopicAndCircleBean topicAndCircleBean = new TopicAndCircleBean(2, postBean.getTeamid(), postBean.getTeamname());
            showlist.add(topicAndCircleBean);
        }
        String topicName = postBean.getTopicname();
        if (ObjectUtils.isNotEmpty(topicName)) {
            TopicAndCircleBean topicAndCircleBean = new TopicAndCircleBean(1, postBean.getTopicid(), topicName);
            showlist.add(topicAndCircleBean);
        }
        if (showlist.size() > 0) {
            rv_postTopic.setVisibility(View.VISIBLE);
            topicAdapter.clearItems();
            topicAdapter.addItems(showlist);
            topicAdapter.notifyDataSetChanged();
        } else {
            rv_postTopic.setVisibility(View.GONE);
        }
        rv_postTopic.setNestedScrollingEnabled(false);
        rv_postTopic.setFocusable(false);
        // type 2 is a circle, type 1 is a topic
        topicAdapter.setOnItemClickListener2((itemHolder, itemPosition, item) -> {
            // Empty ids are ignored. Circles open through an ARouter route with from-type 1, and
            // topics open TopicDetailActivity.
            String id = item.getId();
            if (!TextUtils.isEmpty(id)) {
                int type = item.getType();
                if (type == 2) {
                    ARouter.getInstance().build("/community12/path_to_circle_detail")
                            .withString("circle_id", id).withInt("circle_detail_from_type",
                            1).navigation();
                } else if (type == 1) {
                    TopicDetailActivity.startTarget(activity, id);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {


        // An entry of type 1 wraps a post: a blocked author gives -1, postingtype 1 gives 1
        // (video), and anything else gives 0 (image). Other entry types are returned unchanged, so
        // an entry type of 0 also takes the image path.
        PostRecommendListBean bean = getItems().get(position);
        if (bean.getType() == 1) {
            PostListBean postBean = bean.getPost();
            if (!postBean.getUserBlack()) {
                return postBean.getPostingtype() == 1 ? 1 : 0;
            }
            return -1;
        }
        return bean.getType();
    }


    public final void bindUserInfo(BaseViewHolder holder, PostListBean postBean) {
        ImageView iv_post_user_image = holder.findView(R.id.iv_post_user_image);
        // Loads the avatar and fills the name, badges, relative publish time, comment count and
        // reaction count from the post.
        ImageLoader3.getInstance().showImageOnly(activity, postBean.getPostuserimgurl(), iv_post_user_image);
        holder.setText(R.id.tv_post_user_name, postBean.getUsername());
        //1开通 0没有开通
        holder.setVisibility(R.id.iv_vip, postBean.getIdentity() != 0 ? View.VISIBLE : View.GONE);
        //1是优质帖子 0不是
        holder.setVisibility(R.id.iv_good_post_icon, postBean.getQuality() == 1 ? View.VISIBLE : View.GONE);

        holder.setText(R.id.tv_time, DateFormatter.formatRelativeTime(postBean.getPublishtime(), 0));

        holder.setText(R.id.tv_message_num, FormatUtils.formatCount999(postBean.getCommentcount()));

        // The reaction count is selected only when attitude status is 3; status 1 or 2, for
        // example, leaves it unselected.
        holder.setSelected(R.id.tv_attitude_num, postBean.getAttitudestatus() == 3);
        holder.setText(R.id.tv_attitude_num, FormatUtils.formatCount999(postBean.getAttitudecount()));
    }

    /**
     * Shared click handler holding the position and post captured at bind time. It does nothing
     * when no child listener is set.
     */
    public class PostClickListener implements View.OnClickListener {
        public int position;
        public PostListBean post;

        public PostClickListener(int position, PostListBean bean) {
            this.position = position;
            this.post = bean;
        }

        @Override
        public void onClick(View v) {
            if (childClickListener != null)
                childClickListener.click(v, position, post);
        }
    }
}
