/*
 * Shows a user's moments as a grid of cards, with an optional add card placed first. When
 * showAddCard is set, getItemViewType returns 1 for position 0 and onCreateViewHolder inflates the
 * add layout for it, and onBindViewHolder shifts the later positions down by one to index moments.
 * Post cards load an image or a video cover sized by applyImageSize, and bindTopicContent makes
 * the topic text and the body text open their detail screens. Moments arrive through addMoments
 * and clearMoments, and each card's click passes through one shared throttle before reaching
 * ItemClickListener.
 */
package app.community.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.PersonalMomentVO;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.ResourceBean;
import com.renraria.community.mvp.ui.PostingDetailActivity;
import com.renraria.community.mvp.ui.TopicDetailActivity;

import app.community.widget2.SimpleLinkText;
import app.image.ImageLoader3;
import app.layout.LayoutSizer;
import app.ui.adapter.SimpleViewHolder;
import app.util.ObjectUtils;
import app.util.ScreenUtils;
import app.util.SystemUtil;
import app.widget.ClickThrottle;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.List;

public class PersonalMomentAdapter extends RecyclerView.Adapter<SimpleViewHolder> {

    public Activity activity;
    public List<PersonalMomentVO> moments;
    /**
     * Column width in pixels is the screen width minus 40dp, halved. On a 1080-pixel screen at
     * density 3 this is (1080 - 120) / 2 = 480.
     */
    public int itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxInt(40.0F)) / 2;
    /**
     * The tall-card height scales a 375-wide design to 250 high, so a 1080-pixel screen gives 1080
     * * 250 / 375 = 720.
     */
    public int itemHeight = ScreenUtils.getScreenWidth()*250/375;
    /**
     * Time of the last accepted click. All cards share it, so one throttle covers the whole list.
     */
    public long lastClickTime = 0;

    public ItemClickListener itemClickListener;
    public interface ItemClickListener{
        void onItemClick(int position, PersonalMomentVO vo);
    }
    /**
     * When true, the list has one extra add card before the moments, and both getItemCount and the
     * index mapping count it.
     */
    public boolean showAddCard = false;

    public PersonalMomentAdapter(Activity activity, boolean showAddCard) {
        this.showAddCard = showAddCard;
        this.activity = activity;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return SimpleViewHolder.create(parent, R.layout.item_personal_home_page_add_dynamic);
        } else {
            return SimpleViewHolder.create(parent, R.layout.item_personal_home_page_dynamic);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (showAddCard && position == 0) {
            return 1;
        } else {
            // Every other position uses RecyclerView's default view type 0, which
            // onCreateViewHolder maps to the moment layout.
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder helper, int position) {
        PersonalMomentVO item = null;
        if (getItemViewType(position) == 1) {
            ConstraintLayout clAdd = helper.findView(R.id.cl_add);
            ViewGroup.LayoutParams ivLayoutParams = clAdd.getLayoutParams();
            // The add card's height is set to the column width.
            ivLayoutParams.height = itemWidth;
            clAdd.setLayoutParams(ivLayoutParams);
        } else if (moments != null) {
            // With the add card shown, position 1 reads moments[0]; without it, positions map
            // directly onto moments.
            item = moments.get(showAddCard ? position - 1 : position);
            View clContent = helper.findView(R.id.cl_content);
            // Only type 1 moments show content. Other types hide the content area, but the card
            // itself stays in the list and can still be clicked.
            if(item.getType() == 1){
                clContent.setVisibility(View.VISIBLE);
                ImageView ivIcon = helper.findView(R.id.iv_icon);
                ImageView ivVideoIcon = helper.findView(R.id.iv_video_icon);
                TextView tvApprovalNum = helper.findView(R.id.tv_approvalNum);
                TextView tvContent = helper.findView(R.id.tv_content);

                PostListBean postVo = item.getPost();
                bindTopicContent(tvContent, postVo);
                tvApprovalNum.setText(postVo.getLikecount()+"");
                int postingType = postVo.getPostingtype();
                List<ResourceBean> resourceList = postVo.getImgList();
                // The icon and the video badge are cleared first, so a recycled row with no
                // resources does not keep its old image.
                ivIcon.setImageDrawable(null);
                ivVideoIcon.setVisibility(View.GONE);
                if (resourceList != null && resourceList.size() > 0) {
                    ResourceBean resource = resourceList.get(0);
                    // Posting type 0 is an image post. The first resource's URL sizes the icon,
                    // and the image is requested at the column width with only its top corners
                    // rounded at radius 6.
                    if (postingType == 0) {
                        if (ObjectUtils.isNotEmpty(resource) && ObjectUtils.isNotEmpty(resource.getResourceurl())) {
                            String imgUrl = resource.getResourceurl();
                            applyImageSize(ivIcon, imgUrl);
                            ImageLoader3.getInstance().showImageTransformed(
                                    ivIcon.getContext(),
                                    SystemUtil.buildImageUrl(imgUrl, itemWidth),
                                    ivIcon, 6, RoundedCornersTransformation.CornerType.TOP);
                        }
                        ivVideoIcon.setVisibility(View.GONE);
                    } else if (postingType == 1) {
                        String gifUrl = resource.getGifurl();
                        String coverUrl = resource.getCoverpageimgurl();
                        applyImageSize(ivIcon, coverUrl);
                        ImageLoader3.getInstance().showImage(ivIcon.getContext(),
                                ObjectUtils.isNotEmpty(gifUrl) ? SystemUtil.buildImageUrlFrom(coverUrl, gifUrl, itemWidth) :
                                SystemUtil.buildImageUrl(coverUrl, itemWidth),
                                ivIcon);
                        ivVideoIcon.setVisibility(View.VISIBLE);
                    }
                }

            }else {
                clContent.setVisibility(View.GONE);
            }
        }

        // The item is copied into a final local so the lambda can use it. For the add card it
        // stays null, so the listener receives a null moment.
        PersonalMomentVO finalItem = item;
        helper.itemView.setOnClickListener(v->{
            // A click is dropped when ClickThrottle.throttle returns the time already stored.
            // Otherwise that time is stored and the listener is called with the bound position.
            long clickTime = ClickThrottle.throttle(lastClickTime);
            if (lastClickTime == clickTime) {
                return;
            }
            lastClickTime = clickTime;
            if(itemClickListener != null){
                itemClickListener.onItemClick(position, finalItem);
            }
        });
    }

    /**
     * Hands the column width and the tall height to the shared LayoutSizer, lets it adjust the
     * view's layout params for the given URL, then applies those params to the view again.
     */
    public final void applyImageSize(View v, String url) {
        LayoutSizer sizer = LayoutSizer.getInstance();
        sizer.setSmallHeight(itemWidth);
        sizer.setLargeHeight(itemHeight);

        ViewGroup.LayoutParams lp = v.getLayoutParams();
        sizer.applyAspectRatio(url, lp);
        v.setLayoutParams(lp);
    }

    /**
     * 显示话题和正文，点击正文进入帖子详情，点击话题进入话题详情
     *
     * @param contentView textView
     * @param bean        帖子对象
     */
    public final void bindTopicContent(TextView contentView, PostListBean bean) {

        SimpleLinkText linkText = new SimpleLinkText();
        String topic = bean.getTopicname();
        String content = bean.getContent();
        if (ObjectUtils.isEmpty4(topic) && ObjectUtils.isEmpty4(content)) {
            //两者都是空的话 不需要此控件
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            // A non-empty topic is wrapped in hash marks, so Travel becomes #Travel#, and it is
            // then bound ahead of the body text after SystemUtil.flattenLines has been applied to
            // that text.
            if (!TextUtils.isEmpty(topic))
                topic = "#" + topic + "#";

            linkText.bindText(contentView, topic, SystemUtil.flattenLines(content));
            linkText.setListener(type -> {
                if (type == SimpleLinkText.TYPE_CONTENT) {
                    //点击的是正文内容
                    if (!TextUtils.isEmpty(bean.getId())) {
                        PostingDetailActivity.startTarget(bean.getId());
                    }
                } else if (type == SimpleLinkText.TYPE_NAME) {
                    //点击的是话题
                    if (!TextUtils.isEmpty(bean.getTopicid())) {
                        TopicDetailActivity.startTarget(activity, bean.getTopicid());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The total is the optional add card plus the moments, so showAddCard with 10 moments
        // gives 11 rows, and showAddCard with no list gives 1.
        int addCardCount = showAddCard ? 1 : 0;
        return addCardCount + (moments == null ? 0 : moments.size());
    }

    /**
     * Empties the current list in place and refreshes the view; when no list exists yet, it does
     * nothing.
     */
    public void clearMoments(){
        if(moments != null){
            moments.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The first call adopts the given list object itself, and later calls append to it. Neither
     * case notifies the view, so the caller must trigger a refresh after adding.
     */
    public void addMoments(List<PersonalMomentVO> list){
        if(moments == null){
            moments = list;
        }else {
            moments.addAll(list);
        }
    }
}
