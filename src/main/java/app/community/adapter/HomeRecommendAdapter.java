/*
 * Shows a RecyclerView feed of PostRecommendListBean rows. Each row gets a layout from its view
 * type and is filled by a matching bind method. Single taps on covers, avatars and names go
 * through PostClickListener, which throttles against lastRowClickTime and, by view id, opens a
 * post, video, news, topic or profile screen. Double taps on covers and taps on like areas are
 * passed to the host's ChildClickListener. Talent rows hold a nested RecommendTalentAdapter; a
 * follow tap saves focusedHolder, talentPosition and talentAdapter before calling the host, and
 * updateTalentFocus, removeTalentItem and playFocusAnimation act on whatever those fields hold
 * when they are called.
 */
package app.community.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.HomeRecommendItemBean;
import com.renraria.community.mvp.bean.HomeRecommendNewsItemBean;
import com.renraria.community.mvp.bean.HomeRecommendTopicVO;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.ResourceBean;
import com.renraria.community.mvp.bean.homepage.RecommendTalentVO;
import com.renraria.community.mvp.ui.PostVideoDetailActivity;
import com.renraria.community.mvp.ui.PostingDetailActivity;
import com.renraria.community.mvp.ui.TopicDetailActivity;
import com.renraria.community.mvp.ui.mine.PersonalHomepageActivity;
import com.renraria.community.widgets.MyConstraintLayout;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.image.ImageLoader3;
import app.util.FormatUtils;
import app.util.ObjectUtils;
import app.util.ScreenUtils;
import app.util.SystemUtil;
import app.layout.LayoutSizer;
import app.widget.ClickThrottle;
import ui.multiclick.MultiClickListener;
import app.community.widget2.SimpleLinkText;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐列表适配器
 */

public class HomeRecommendAdapter extends BaseRecyclerAdapter<PostRecommendListBean> {

    /**
     * Bean type 1 is split by the post's posting type, and every other bean type is used as the
     * view type unchanged. For example, type 1 with postingtype 1 gives 1 (video), type 1 with
     * postingtype 3 gives 0 (post), and type 8 gives 8 (topic).
     */
    @Override
    public int getItemViewType(int position) {
        PostRecommendListBean postBean = getItems().get(position);
        // 类型1的帖子按发帖类型区分：发帖类型1为视频(1)，其余为普通帖子(0)
        if (postBean.getType() == 1) {
            // A type 1 row needs a non-null post, because getPost() is dereferenced here without a
            // check.
            if (postBean.getPost().getPostingtype() == 1) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return postBean.getType();
        }
    }

    /**
     * Returns a divider layout. onCreateViewHolder hands view types it does not list, such as 4 or
     * 7, to super.
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.include_divider_f7f7f7;
    }

    /**
     * The child holder in the talent list whose follow button last passed the tap check.
     * playFocusAnimation animates it, and it stays null until the first such tap.
     */
    public BaseViewHolder focusedHolder;
    /**
     * The outer row position of the talent row last tapped. The whole row is removed at this
     * position once its nested list becomes empty.
     */
    public int talentPosition;
    /**
     * Time of the last follow tap that passed the FormatUtils.isClickIntervalPassed check; it is
     * updated only when that check passes.
     */
    public long lastFocusTime = 0L;
    /**
     * A scratch flag used only inside updateTalentFocus's delayed task. It is set when the
     * incoming talent's uid is already in the list and is reset to false right after use.
     */
    public boolean talentUpdating = false;
    /**
     * Replaced on every bindRecommendTalent call and on every focus tap, so it refers to the
     * talent row last bound or tapped.
     */
    public RecommendTalentAdapter talentAdapter;
    /**
     * onChildClick receives the type code given to notifyChildClick; double taps pass 0 for a post
     * image, 1 for a video cover and 3 for a featured cover. recommendTalentFocusClick receives
     * the tapped view, the child position, the talent, the outer row position and the row bean.
     */
    public interface ChildClickListener {
        void onChildClick(int type, int postion, PostRecommendListBean postRecommendBean);
        void recommendTalentFocusClick(View view, int postion, RecommendTalentVO vo, int parentPosition, PostRecommendListBean bean);
    }

    public void setChildViewClickListener(ChildClickListener childViewClickListener) {
        this.childClickListener = childViewClickListener;
    }
    /**
     * May stay null; notifyChildClick and the follow tap both check it before calling, so no host
     * means these events are dropped.
     */
    public ChildClickListener childClickListener;
    /**
     * Multiplying before dividing keeps the 168/375 ratio from truncating to zero. For example, on
     * a 1080 px wide screen, 1080 * 168 / 375 = 483 px.
     */
    public int smallCoverWidth = ScreenUtils.getScreenWidth() * 168 / 375;

    //列表推荐话题布局高度
    public int topicCoverWidth = ScreenUtils.getScreenWidth() * 168 / 375;

    //列表视频高度
    public int videoCoverHeight = ScreenUtils.getScreenWidth() * 250 / 375;
    /**
     * Shared by PostClickListener's throttle and notifyChildClick, so a reported double tap also
     * moves the stamp that single taps are compared against.
     */
    public long lastRowClickTime = 0L;

    public HomeRecommendAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types 0, 1, 2, 3, 5, 6 and 8 each get their own layout here. Type 4, type 7 and any
        // other type fall through to the base adapter.
        if (viewType == 0) {
            return BaseViewHolder.newInstance(activity, inflateItemView(R.layout.item_double_recommend_post, parent));
        } else if (viewType == 1) {
            return BaseViewHolder.newInstance(activity, inflateItemView(R.layout.item_double_recommend_video, parent));
        } else if (viewType == 2) {//咨询布局
            return BaseViewHolder.newInstance(activity, inflateItemView(R.layout.item_double_recommend_home_news_more, parent));
        } else if (viewType == 3) {
            return BaseViewHolder.newInstance(activity, inflateItemView(R.layout.item_double_recommend_special_video_and_article, parent));
        } else if (viewType == 5) {
            return BaseViewHolder.newInstance(activity, inflateItemView(R.layout.item_double_recommend_special_column, parent));
        } else if (viewType == 6) {
            return BaseViewHolder.newInstance(activity, inflateItemView(R.layout.item_double_recommend_recommend_talent, parent));
        }  else if (viewType == 8) {
            return BaseViewHolder.newInstance(activity, inflateItemView(R.layout.item_double_recommend_topic, parent));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // A position past the end of items passes a null item instead of indexing out of range.
        bindItem(holder, position, position >= items.size() ? null : items.get(position));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindItem(BaseViewHolder holder, @SuppressLint("RecyclerView") int position, PostRecommendListBean item) {
        try {
            // The type is worked out again from the position, so the bind branch matches the
            // layout that onCreateViewHolder inflated for this row.
            int type = getItemViewType(position);
            if (type == 0) {//普通帖子样式
                bindPost(holder, item, position);
            } else if (type == 1) {//视频样式
                bindVideo(holder, item, position);
            } else if (type == 2) {//咨询布局
                bindNews(holder, item, position);
            } else if (type == 3) {//文章视频混合样式
                bindSpecialVideoAndArticle(holder, item, position);
            } else if (type == 6) {//推荐人样式
                bindRecommendTalent(holder, item, position);
            } else if (type == 8) {//热门话题样式
                bindTopic(holder, item);
            }
        } catch (Exception e) {
            // Any bind failure is only printed, so a recycled row may keep views left from its
            // earlier binding.
            e.printStackTrace();
        }
    }

    /**
     * 视频和文章混合
     *
     * @param holder viewholder
     * @param item   recommendbean
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindSpecialVideoAndArticle(final BaseViewHolder holder, final PostRecommendListBean item, final int position) {
        // When a name is present, the text becomes "[name]title". For example, name "A" and title
        // "B" give "[A]B"; otherwise only the title is shown.
        HomeRecommendItemBean recommendBean = item.getRecommend();
        final int type = getItemViewType(position);
        final PostClickListener postClickListener = new PostClickListener(type, item);
        if (ObjectUtils.isNotEmpty(recommendBean)) {
            int fileType = recommendBean.getFiletype();
            String content = recommendBean.getTitle();
            if (!TextUtils.isEmpty(recommendBean.getName())) {
                content = "[" + recommendBean.getName() + "]" + recommendBean.getTitle();
            }
            holder.setText(R.id.tv_video_and_article_content, content);
            MyConstraintLayout clCoverImageLayout = holder.findView(R.id.fl_video_and_article_layout);
            ImageView ivCoverImage = holder.findView(R.id.iv_video_and_article_image);
            ViewGroup.LayoutParams layoutParams = clCoverImageLayout.getLayoutParams();
            // The cover fills the width at the fixed videoCoverHeight, whatever the image's own
            // proportions.
            layoutParams.height = videoCoverHeight;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            clCoverImageLayout.setLayoutParams(layoutParams);
            // The same layout has both a single-tap listener, which opens the item through
            // postClickListener, and a touch listener that reports a double tap as child click
            // type 3.
            clCoverImageLayout.setOnSingleClickListener((x, y) -> postClickListener.onClick(clCoverImageLayout));

            clCoverImageLayout.setOnTouchListener(new MultiClickListener() {
                @Override
                public void onDoubleClick() {
                    notifyChildClick(3, position, item);
                }

            });
            String coverimgurl = recommendBean.getCoverurl();
            String gifurl = recommendBean.getGifurl();

            // A video entry (filetype 2) with a gif URL loads an image URL built from both the
            // cover and the gif. Anything else loads the static cover with corner radius 6.
            if (fileType == 2 && ObjectUtils.isNotEmpty(gifurl)) {
                ImageLoader3.getInstance().showImage(activity, SystemUtil.buildImageUrlFrom(coverimgurl, gifurl, smallCoverWidth), ivCoverImage);
            } else {
                ImageLoader3.getInstance().showRoundedCornersImage(activity, SystemUtil.buildImageUrl(coverimgurl, smallCoverWidth), ivCoverImage, 6);
            }

            //用户头像，需要圆角
            ImageView ivUserImage = holder.findView(R.id.iv_video_and_article_user_image);
            ImageLoader3.getInstance().showRoundImage(activity, recommendBean.getHeadimgurl(), ivUserImage, 1, Color.parseColor("#f0f0f0"));

            //点赞数量
            holder.setText(R.id.tv_video_and_article_attitude_count, FormatUtils.formatCount999(recommendBean.getLikenum()));
            //是否点过赞
            holder.setSelected(R.id.rl_video_and_article_attitude, recommendBean.getIslike() == 3);

            //用户名称
            holder.setText(R.id.tv_video_and_article_user_name, recommendBean.getPublisher());

            //视频身份标识
            holder.setText(R.id.tv_video_and_article_identify, recommendBean.getFiletype() == 2 ? "精选视频" : "精选文章");

            holder.setVisibility(R.id.iv_video_icon, recommendBean.getFiletype() == 2 ? View.VISIBLE : View.GONE);

            // The content, avatar and name taps reach handleRecommendClick through
            // postClickListener, which chooses the screen by view id. The like area is wired
            // separately through bindChildClick.
            holder.setOnClickListener(R.id.tv_video_and_article_content, postClickListener);
            holder.setOnClickListener(R.id.iv_video_and_article_user_image, postClickListener);
            holder.setOnClickListener(R.id.tv_video_and_article_user_name, postClickListener);
            bindChildClick(R.id.rl_video_and_article_attitude, holder, position, item);
        }
    }


    /**
     * 普通推荐视频布局
     *
     * @param holder viewholder
     * @param item   recommendbean
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindVideo(final BaseViewHolder holder, final PostRecommendListBean item, final int position) {
        int type = getItemViewType(position);
        PostClickListener postClickListener = new PostClickListener(type, item);
        // The row is only filled when the post exists; otherwise the recycled views keep their
        // earlier contents.
        final PostListBean video = item.getPost();
        if (ObjectUtils.isNotEmpty(video)) {
            ImageView ivVideoImage = holder.findView(R.id.iv_video_image);
            MyConstraintLayout clVideoLayout = holder.findView(R.id.cl_video_layout);
            // The single tap opens the video detail through handlePostClick's cl_video_layout
            // branch. The touch listener reports a double tap as child click type 1.
            clVideoLayout.setOnSingleClickListener((x, y) -> postClickListener.onClick(clVideoLayout));

            clVideoLayout.setOnTouchListener(new MultiClickListener() {
                @Override
                public void onDoubleClick() {
                    notifyChildClick(1, position, item);
                }
            });

            // The cover is sized and loaded only when the first image entry exists.
            // LayoutSizer.getInstance() is shared, and PostDetailImageAdapter2 gives it other
            // heights, so both heights are set again before each applyAspectRatio call.
            if (ObjectUtils.isNotEmpty(video.getImgList()) && ObjectUtils.isNotEmpty(video.getImgList().get(0))) {
                LayoutSizer layoutSizer = LayoutSizer.getInstance();
                layoutSizer.setSmallHeight(smallCoverWidth);
                layoutSizer.setLargeHeight(videoCoverHeight);
                String imageUrl = video.getImgList().get(0).getCoverpageimgurl();
                ViewGroup.LayoutParams ivCoverParams = ivVideoImage.getLayoutParams();
                layoutSizer.applyAspectRatio(imageUrl, ivCoverParams);
                ivVideoImage.setLayoutParams(ivCoverParams);

                ImageLoader3 imageLoader = ImageLoader3.getInstance();

                String coverImageUrl = video.getImgList().get(0).getCoverpageimgurl();
                String gifImageUrl = video.getImgList().get(0).getGifurl();

                // A non-empty gif URL is preferred; otherwise only the cover URL is scaled to
                // smallCoverWidth.
                if (ObjectUtils.isNotEmpty(gifImageUrl)) {
                    imageLoader.showImage(activity, SystemUtil.buildImageUrlFrom(coverImageUrl, gifImageUrl, smallCoverWidth), ivVideoImage);
                } else {
                    imageLoader.showImage(activity, SystemUtil.buildImageUrl(coverImageUrl, smallCoverWidth), ivVideoImage);
                }
            }


            TextView tvVideoContent = holder.findView(R.id.tv_video_content);
            SimpleLinkText contentLinker = new SimpleLinkText();

            String topicName = video.getTopicname();
            String contentText = video.getContent();
            // The text view is hidden only when both the topic and the content are empty as
            // isEmpty4 judges them; either one alone keeps it visible.
            if (ObjectUtils.isEmpty4(topicName) && ObjectUtils.isEmpty4(contentText)) {
                tvVideoContent.setVisibility(View.GONE);
            } else {
                tvVideoContent.setVisibility(View.VISIBLE);
                // A non-empty topic is wrapped in hash marks, so "cats" becomes "#cats#"; an empty
                // or null topic is passed on as it is. Line breaks in the content are flattened so
                // it shows as one run of text.
                String highlight = !TextUtils.isEmpty(topicName) ? "#" + topicName + "#" : topicName;
                String content = SystemUtil.flattenLines(contentText);
                contentLinker.bindText(tvVideoContent, highlight, content);

                // A tap on the content part opens the video detail, and a tap on the topic part
                // opens the topic detail. Each does nothing when its id is empty.
                contentLinker.setListener(textType -> {
                    if (textType == SimpleLinkText.TYPE_CONTENT) {
                        if (!TextUtils.isEmpty(video.getId())) {
                            PostVideoDetailActivity.startTarget(video.getId(), PostVideoDetailActivity.TYPE_POST_VIDEO_DETAIL);
                        }
                    } else if (textType == SimpleLinkText.TYPE_NAME) {
                        if (!TextUtils.isEmpty(video.getTopicid())) {
                            TopicDetailActivity.startTarget(activity, video.getTopicid());
                        }
                    }
                });
            }


            //用户头像，需要圆角
            ImageView ivUserImage = holder.findView(R.id.iv_video_user_image);
            ImageLoader3.getInstance().showRoundImage(activity, video.getPostuserimgurl(), ivUserImage, 1, activity.getResources().getColor(R.color.color_cccccc));

            //用户名称
            holder.setText(R.id.tv_video_user_name, video.getUsername());

            //点赞数量
            holder.setText(R.id.tv_video_attitude_count, FormatUtils.formatCount999(video.getAttitudecount()));
            //是否点过赞
            holder.setSelected(R.id.rl_video_attitude, video.getAttitudestatus() == 3);

            // The avatar and the name go through PostClickListener to handlePostClick, which opens
            // the poster's homepage when a user id is present.
            holder.setOnClickListener(R.id.iv_video_user_image, postClickListener);
            holder.setOnClickListener(R.id.tv_video_user_name, postClickListener);
            // The like area is reported to the host through bindChildClick, not through
            // PostClickListener.
            bindChildClick(R.id.rl_video_attitude, holder, position, item);
        }
    }

    /**
     * 文章帖子布局
     *
     * @param holder viewholder
     * @param item   recommendbean
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindPost(BaseViewHolder holder, final PostRecommendListBean item, final int position) {
        int type = getItemViewType(position);
        PostClickListener postClickListener = new PostClickListener(type, item);
        final PostListBean postBean = item.getPost();
        if (ObjectUtils.isNotEmpty(postBean)) {
            // The image area is bound first; bindPostImages catches its own errors, so an image
            // problem does not stop the text and user info below from binding.
            bindPostImages(position, item, holder, postBean.getImgList());

            TextView tvPostContent = holder.findView(R.id.tv_post_content);
            SimpleLinkText contentLinker = new SimpleLinkText();

            String topicName = postBean.getTopicname();
            String contentText = postBean.getContent();
            if (ObjectUtils.isEmpty4(topicName) && ObjectUtils.isEmpty4(contentText)) {
                tvPostContent.setVisibility(View.GONE);
            } else {
                tvPostContent.setVisibility(View.VISIBLE);
                String highlight = !TextUtils.isEmpty(topicName) ? "#" + topicName + "#" : topicName;
                String content = SystemUtil.flattenLines(contentText);
                contentLinker.bindText(tvPostContent, highlight, content);

                // This matches the video row, except that a content tap opens
                // PostingDetailActivity instead of the video detail.
                contentLinker.setListener(textType -> {
                    if (textType == SimpleLinkText.TYPE_CONTENT) {
                        if (!TextUtils.isEmpty(postBean.getId())) {
                            PostingDetailActivity.startTarget(postBean.getId());
                        }
                    } else if (textType == SimpleLinkText.TYPE_NAME) {
                        if (!TextUtils.isEmpty(postBean.getTopicid())) {
                            TopicDetailActivity.startTarget(activity, postBean.getTopicid());
                        }
                    }
                });
            }

            //用户头像，需要圆角
            ImageView ivUserImage = holder.findView(R.id.iv_post_user_image);
            ImageLoader3.getInstance().showRoundImage(activity, postBean.getPostuserimgurl(), ivUserImage, 1, activity.getResources().getColor(R.color.color_cccccc));

            //用户名称
            holder.setText(R.id.tv_post_user_name, postBean.getUsername());

            //点赞数量
            holder.setText(R.id.tv_post_attitude_count, FormatUtils.formatCount999(postBean.getAttitudecount()));
            //是否点过赞
            holder.setSelected(R.id.rl_post_attitude, postBean.getAttitudestatus() == 3);

            holder.setOnClickListener(R.id.iv_post_user_image, postClickListener);
            holder.setOnClickListener(R.id.tv_post_user_name, postClickListener);
            bindChildClick(R.id.rl_post_attitude, holder, position, item);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindPostImages(final int position,
                                PostRecommendListBean postRecommendBean,
                                BaseViewHolder holder,
                                List<ResourceBean> imgList) {
        try {
            // A null or empty list skips everything, including the click listeners, so a recycled
            // image area keeps the listeners from its earlier binding.
            if (imgList != null && imgList.size() > 0) {
                List<ResourceBean> imageList = new ArrayList<>();
                imageList.clear();
                for (ResourceBean imgBean : imgList) {
                    // Only resources of type 0 are used as images; other resource types in the
                    // list are skipped.
                    if (imgBean.getType() == 0) {
                        imageList.add(imgBean);
                    }
                }
                ImageView ivPostImage = holder.findView(R.id.iv_post_image);
                MyConstraintLayout clPostImageLayout = holder.findView(R.id.cl_post_image_layout);
                // The item type is fixed at 0 because bindPost is the only caller shown, so a tap
                // on the image goes to handlePostClick's cl_post_image_layout branch.
                PostClickListener postClickListener = new PostClickListener(0, postRecommendBean);
                clPostImageLayout.setOnSingleClickListener((x, y) -> postClickListener.onClick(clPostImageLayout));

                clPostImageLayout.setOnTouchListener(new MultiClickListener() {
                    @Override
                    public void onDoubleClick() {
                        notifyChildClick(0, position, postRecommendBean);
                    }
                });

                // The listeners are already set by this point, so a post whose resources include
                // no type 0 entry still responds to taps but loads no image.
                if (ObjectUtils.isNotEmpty(imageList) &&
                        ObjectUtils.isNotEmpty(imageList.get(0).getResourceurl())) {
                    String postImage = imageList.get(0).getResourceurl();
                    LayoutSizer layoutSizer = LayoutSizer.getInstance();
                    layoutSizer.setSmallHeight(smallCoverWidth);
                    layoutSizer.setLargeHeight(videoCoverHeight);
                    ViewGroup.LayoutParams ivCoverParams = ivPostImage.getLayoutParams();
                    layoutSizer.applyAspectRatio(postImage, ivCoverParams);
                    ivPostImage.setLayoutParams(ivCoverParams);
                    ImageLoader3.getInstance().showRoundedCornersImage(activity, SystemUtil.buildImageUrl(postImage, smallCoverWidth), ivPostImage, 6);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The host is notified and lastRowClickTime is stamped only when a listener is set. That stamp
     * then feeds the next PostClickListener throttle check.
     */
    public final void notifyChildClick(int type, int position, PostRecommendListBean postRecommendBean) {
        if (childClickListener != null) {
            childClickListener.onChildClick(type, position, postRecommendBean);
            lastRowClickTime = System.currentTimeMillis();
        }
    }

    /**
     * 咨询布局绑定
     *
     * @param holder viewholder
     * @param item   recommendbean
     */
    public final void bindNews(BaseViewHolder holder, PostRecommendListBean item, int position) {
        final int type = getItemViewType(position);
        final PostClickListener postClickListener = new PostClickListener(type, item);
        List<HomeRecommendNewsItemBean> newsList = item.getNews();
        // Only the first news item of the row is shown and opened; any further items are ignored.
        if (ObjectUtils.isNotEmpty(newsList) && newsList.size() > 0 && ObjectUtils.isNotEmpty(newsList.get(0))) {
            HomeRecommendNewsItemBean newsBean = newsList.get(0);
            ImageView ivImage = holder.findView(R.id.iv_mews_more_image);
            ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The image height is three quarters of smallCoverWidth; for example, 483 * 3 / 4 =
            // 362 px. The same size is requested in the image URL.
            layoutParams.height = smallCoverWidth * 3 / 4;
            ivImage.setLayoutParams(layoutParams);
            ImageLoader3.getInstance().showRoundedCornersImage(activity, SystemUtil.appendImageParams(newsBean.getCoverurl(), smallCoverWidth, smallCoverWidth * 3 / 4), ivImage, 6);
            // The title is flattened to one line and given the news prefix shown in the layout.
            holder.setText(R.id.tv_news_more_content, "[资讯] " + SystemUtil.flattenLines(newsBean.getTitle()));
            holder.setOnClickListener(R.id.iv_mews_more_image, postClickListener);
            holder.setOnClickListener(R.id.tv_news_more_content, postClickListener);
        }
    }

    /**
     * 推荐人布局
     *
     * @param holder viewholder
     * @param item   recommendbean
     */
    public final void bindRecommendTalent(BaseViewHolder holder, final PostRecommendListBean item, final int position) {
        List<RecommendTalentVO> talentList = item.getRecommenduser();
        if (ObjectUtils.isNotEmpty(talentList) && talentList.size() > 0) {
            RecyclerView rvTalents = holder.findView(R.id.rv_recyclerView);
            // A fresh adapter on each bind; a focus tap points the talentAdapter field back at its
            // own row's adapter, so focus updates act on the tapped row.
            talentAdapter = new RecommendTalentAdapter(activity);
            // Captured so that the follow lambda can point talentAdapter back to this row's
            // adapter after another talent row has been bound and replaced the field.
            final RecommendTalentAdapter rowAdapter = talentAdapter;
            // The nested list uses a vertical layout, with nested scrolling and focus turned off
            // so it scrolls with the outer feed and does not take focus from it.
            rvTalents.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            rvTalents.setAdapter(talentAdapter);
            rvTalents.setNestedScrollingEnabled(false);
            rvTalents.setFocusable(false);
            talentAdapter.clearItems();
            talentAdapter.addItems(talentList);
            talentAdapter.notifyDataSetChanged();
            talentAdapter.setOnItemChildClickListener((view, childHolder, childPosition, node) -> {
                if (view.getId() == R.id.tv_recommend_talent_focus) {
                    // The tap goes through only when isClickIntervalPassed returns true against
                    // lastFocusTime, and only then is the time updated.
                    if (FormatUtils.isClickIntervalPassed(System.currentTimeMillis(), lastFocusTime)) {
                        lastFocusTime = System.currentTimeMillis();
                        if (childClickListener != null) {
                            // Recorded before the callback so updateTalentFocus, removeTalentItem and
                            // playFocusAnimation can find the tapped child and the outer row.
                            focusedHolder = childHolder;
                            talentPosition = position;
                            talentAdapter = rowAdapter;
                            childClickListener.recommendTalentFocusClick(view, childPosition, node, position, item);
                        }
                    }
                }
            });
            // The refresh button for the talent list is reported to the host through
            // bindChildClick.
            bindChildClick(R.id.tv_update_talent, holder, position, item);
        }
    }

    /**
     * 绑定推荐话题布局
     */
    public final void bindTopic(BaseViewHolder holder, PostRecommendListBean item) {
        final HomeRecommendTopicVO topicvo = item.getTopicvo();
        if (ObjectUtils.isNotEmpty(topicvo)) {
            ImageView ivTopicImage = holder.findView(R.id.iv_topic_image);
            // The URL asks for an image of smallCoverWidth by topicCoverWidth, which are equal,
            // with corner radius 6.
            ImageLoader3.getInstance().showRoundedCornersImage(activity, SystemUtil.appendImageParams(topicvo.getRecommendUrl(), smallCoverWidth, topicCoverWidth), ivTopicImage, 6);
            holder.setText(R.id.tv_topic_name, "#" + topicvo.getName() + "#");
            // The participant count is followed by the "people joined" suffix. The topic name is
            // wrapped in hash marks the same way as in post rows.
            holder.setText(R.id.tv_topic_join_num, topicvo.getJoindiscussnum() + "人参与");
            holder.setText(R.id.tv_topic_desc, topicvo.getDescription());
            // A tap anywhere on the row opens the topic detail, but only when the topic id is
            // non-empty.
            holder.itemView.setOnClickListener(v -> {
                if (ObjectUtils.isNotEmpty(topicvo.getId())) {
                    TopicDetailActivity.startTarget(activity, topicvo.getId());
                }
            });
        }
    }

    /**
     * A new instance is made for each bind. It captures the row's view type and bean, so a tap
     * always acts on the row as it was when it was bound.
     */
    public class PostClickListener implements View.OnClickListener {
        public int itemType;
        public PostRecommendListBean bean;

        public PostClickListener(int itemType, PostRecommendListBean bean) {
            this.itemType = itemType;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // ClickThrottle.throttle returns a time: if it equals the stored stamp, the tap is
            // dropped; any other value is stored and the tap goes on. Because the stamp is shared,
            // a tap on one row also throttles taps on every other row.
            long currentTime = ClickThrottle.throttle(lastRowClickTime);
            if (lastRowClickTime == currentTime) {
                return;
            }
            lastRowClickTime = currentTime;

            // View types 0 and 1 go to the post handler, 2 to the first news item and 3 to the
            // featured item. Any other type, or a missing bean part, does nothing.
            if (itemType == 0 || itemType == 1) {
                final PostListBean post = bean.getPost();
                if (ObjectUtils.isNotEmpty(post))
                    handlePostClick(v, itemType, post);
            } else if (itemType == 2) {
                List<HomeRecommendNewsItemBean> newsList = bean.getNews();
                if (ObjectUtils.isNotEmpty(newsList) && newsList.size() > 0 && ObjectUtils.isNotEmpty(newsList.get(0))) {
                    HomeRecommendNewsItemBean newsBean = newsList.get(0);
                    handleNewsClick(v, newsBean);
                }
            } else if (itemType == 3) {
                final HomeRecommendItemBean recommend = bean.getRecommend();
                if (ObjectUtils.isNotEmpty(recommend))
                    handleRecommendClick(v, recommend);
            }
        }
    }

    /**
     * 帖子点击处理
     *
     * @param postBean 帖子的bean
     */
    public final void handlePostClick(View v, int type, PostListBean postBean) {
        int id = v.getId();
        // Avatar and name ids from both the post layout and the video layout open the poster's
        // homepage. The image layout opens the post detail, the video layout opens the video
        // detail, and any other view id does nothing.
        if (id == R.id.iv_post_user_image || id == R.id.tv_post_user_name || id == R.id.iv_video_user_image || id == R.id.tv_video_user_name) {
            if (ObjectUtils.isNotEmpty(postBean.getPostuserid())) {
                PersonalHomepageActivity.startTarget(activity, postBean.getPostuserid());
            }
        } else if (id == R.id.cl_post_image_layout) {
            if (ObjectUtils.isNotEmpty(postBean.getId())) {
                PostingDetailActivity.startTarget(postBean.getId());
            }
        } else if (id == R.id.cl_video_layout) {
            if (ObjectUtils.isNotEmpty(postBean.getId())) {
                PostVideoDetailActivity.startTarget(postBean.getId(), PostVideoDetailActivity.TYPE_POST_VIDEO_DETAIL);
            }
        }
    }

    public final void handleNewsClick(View v, HomeRecommendNewsItemBean bean) {
        int id = v.getId();
        // Both the image and the title open the same news route with detail type 0; an empty id
        // does nothing.
        if (id == R.id.iv_mews_more_image || id == R.id.tv_news_more_content) {
            if (!TextUtils.isEmpty(bean.getId())) {
                String newsId = bean.getId();
                ARouter.getInstance()
                        .build("/community13/path_to_news_detail")
                        .withString("news_detail_id", newsId)
                        .withInt("news_detail_type", 0)
                        .navigation();
            }
        }
    }

    /**
     * 精选内容点击处理
     *
     * @param bean 精选内容的bean
     */
    public final void handleRecommendClick(View v, HomeRecommendItemBean bean) {
        int id = v.getId();
        // A tap on the cover or the content opens an article (filetype 1) on the news route with
        // detail type 1, or a video (filetype 2) in the video detail with type 1. Any other
        // filetype does nothing.
        if (id == R.id.fl_video_and_article_layout || id == R.id.tv_video_and_article_content) {
            if (bean.getFiletype() == 1) {
                if (ObjectUtils.isNotEmpty(bean.getId())) {
                    ARouter.getInstance().build("/community13/path_to_news_detail")
                            .withString("news_detail_id", bean.getId())
                            .withInt("news_detail_type", 1)
                            .navigation();
                }
            } else if (bean.getFiletype() == 2) {
                if (ObjectUtils.isNotEmpty(bean.getId()))
                    PostVideoDetailActivity.startTarget(bean.getId(), 1);
            }
        } else if (id == R.id.iv_video_and_article_user_image
                || id == R.id.tv_video_and_article_user_name) {
            // The avatar and the name open the publisher's homepage when a publisher id is
            // present.
            if (ObjectUtils.isNotEmpty(bean.getPublisherid())) {
                PersonalHomepageActivity.startTarget(activity, bean.getPublisherid());
            }
        }
    }

    /**
     * 更新推荐人关注状态
     */
    public void updateTalentFocus(int position, RecommendTalentVO bean) {
        // The animation starts at once. After 100 ms, if the talent's uid matches any item in the
        // list, the entry at position is removed; otherwise that entry is replaced by the new
        // talent. For example, with uids a and b and an incoming b at position 1, item 1 is
        // removed and one item is left.
        try {
            playFocusAnimation();
            // new Handler() uses the calling thread's Looper, so this must run on a thread that
            // has one, such as the main thread. The task uses talentAdapter as it is after the
            // delay, not as it was when called.
            new Handler().postDelayed(() -> {
                List<RecommendTalentVO> talentVOList = talentAdapter.getItems();
                if (talentVOList != null && talentVOList.size() > 0) {
                    for (RecommendTalentVO talentVO : talentVOList) {
                        if (ObjectUtils.isNotEmpty(bean.getUid()) && ObjectUtils.isNotEmpty(talentVO.getUid())) {
                            if (talentVO.getUid().equals(bean.getUid())) {
                                talentUpdating = true;
                            }
                        }
                    }
                }

                if (talentUpdating) {
                    talentAdapter.removeItem(position);
                } else {
                    talentAdapter.setItem(position, bean);
                }

                talentAdapter.notifyDataSetChanged();
                talentUpdating = false;
                // When the nested list is empty, the whole talent row at talentPosition is removed
                // from the outer feed.
                if (talentAdapter.getItemCount() <= 0) {
                    removeItem(talentPosition);
                    notifyItemChanged(talentPosition);
                }
            }, 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The entry is removed only when position is below the nested count, so an out-of-range
     * position leaves the list unchanged. The outer row is then dropped at talentPosition if
     * nothing is left.
     */
    public void removeTalentItem(int position) {
        try {
            playFocusAnimation();
            if (position < talentAdapter.getItemCount()) {
                talentAdapter.removeItem(position);
                talentAdapter.notifyDataSetChanged();
            }
            if (talentAdapter != null && talentAdapter.getItemCount() <= 0) {
                removeItem(talentPosition);
                notifyItemChanged(talentPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The scale and alpha animations run together without sharing an interpolator, and setDuration
     * makes both last 300 ms. Nothing plays until a follow tap has set focusedHolder.
     */
    public final void playFocusAnimation() {
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.scale_show);
        Animation animAlpha = AnimationUtils.loadAnimation(activity, R.anim.alpha_show);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(anim);
        animationSet.addAnimation(animAlpha);
        animationSet.setDuration(300L);
        if (focusedHolder != null) {
            focusedHolder.itemView.startAnimation(animationSet);
        }
    }
}
