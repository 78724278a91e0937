/*
 * Binds one liked post per row: author avatar and name, a cover from the first resource, the topic
 * and content text with tappable parts, and the like count. Images are requested at imageWidth,
 * and applyImageSize sizes the image view from the URL through the shared LayoutSizer before each
 * load. Post type 0 shows a rounded-top image, while type 1 shows a video cover with the video
 * icon visible.
 */
package app.community.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.CollectPostBean;
import com.renraria.community.mvp.bean.ResourceBean;
import com.renraria.community.mvp.ui.PostingDetailActivity;
import com.renraria.community.mvp.ui.TopicDetailActivity;

import app.community.widget2.SimpleLinkText;
import app.image.ImageLoader3;
import app.layout.LayoutSizer;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.ObjectUtils;
import app.util.ScreenUtils;
import app.util.SystemUtil;

import java.util.List;

public class PersonalLikePostAdapter extends BaseRecyclerAdapter<CollectPostBean> {
    public PersonalLikePostAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_personal_home_page_like;
    }

    /**
     * Two columns: the screen width less 40dp, halved. On a 1080px screen at density 3 that is
     * (1080 - 120) / 2 = 480px. Both fields are computed once, when the adapter is built.
     */
    public int imageWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxInt(40.0F)) / 2;
    /**
     * Scales a 375:250 ratio to the screen width; a 1080px screen gives 1080 * 250 / 375 = 720px.
     */
    public int imageHeight = ScreenUtils.getScreenWidth() * 250 / 375;

    @Override
    public void bindItem(BaseViewHolder holder, int position, CollectPostBean item) {
        holder.loadPlaceholderImage(R.id.iv_authorHeadIcon, item.getPostuserimgurl());
        holder.setText(R.id.tv_authorName, item.getUsername());

        ImageView iv_icon = holder.findView(R.id.iv_icon);
        ImageView iv_video_icon = holder.findView(R.id.iv_video_icon);
        TextView tv_approvalNum = holder.findView(R.id.tv_approvalNum);
        TextView tv_content = holder.findView(R.id.tv_content);

        List<ResourceBean> imglist = item.getImglist();
        ResourceBean bean;
        // Only the first resource is shown; with no resources the image is cleared and the text view
        // is hidden.
        if (imglist != null && imglist.size() > 0) {
            bean = imglist.get(0);
            if (item.getPostingtype() == 0) {
                // With no resource or no resource URL, the view is neither resized nor loaded.
                if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getResourceurl())) {
                    final String resourceurl = bean.getResourceurl();
                    applyImageSize(iv_icon, resourceurl);
                    // Corner radius 6 on the top corners only, from a URL built for imageWidth.
                    ImageLoader3.getInstance().showImageTransformed(activity,
                            SystemUtil.buildImageUrl(resourceurl, imageWidth), iv_icon, 6, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.TOP);
                }
                iv_video_icon.setVisibility(View.GONE);
            } else if (item.getPostingtype() == 1) {
                String gifurl = bean.getGifurl();
                String coverPageImgUrl = bean.getCoverpageimgurl();
                applyImageSize(iv_icon, coverPageImgUrl);
                // A GIF URL, when present, is combined with the cover URL; otherwise only the
                // cover is requested, both at imageWidth.
                ImageLoader3.getInstance().showImage(iv_icon.getContext(), ObjectUtils.isNotEmpty(gifurl) ? SystemUtil.buildImageUrlFrom(coverPageImgUrl, gifurl, imageWidth) : SystemUtil.buildImageUrl(coverPageImgUrl, imageWidth), iv_icon);
                iv_video_icon.setVisibility(View.VISIBLE);
            }

            SimpleLinkText linkText = new SimpleLinkText();

            String title = item.getTopicname();
            String content = item.getContent();
            // The text view is hidden only when both the topic name and the content pass isEmpty4.
            if (ObjectUtils.isEmpty4(title) && ObjectUtils.isEmpty4(content)) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setVisibility(View.VISIBLE);
                // A non-empty topic is wrapped as #topic#; an empty one is passed on unchanged.
                final String titleText = !TextUtils.isEmpty(title) ? "#" + title + "#" : title;
                linkText.bindText(tv_content, titleText, SystemUtil.flattenLines(content));
                // Content taps open the post detail and topic-name taps open the topic; each does
                // nothing when its id is empty.
                linkText.setListener(type -> {
                    if (type == SimpleLinkText.TYPE_CONTENT) {
                        if (!TextUtils.isEmpty(item.getId())) {
                            PostingDetailActivity.startTarget(item.getId());
                        }
                    } else if (type == SimpleLinkText.TYPE_NAME) {
                        if (!TextUtils.isEmpty(item.getTopicid())) {
                            TopicDetailActivity.startTarget(activity, item.getTopicid());
                        }
                    }
                });
            }
        } else {
            iv_icon.setImageDrawable(null);
            iv_video_icon.setVisibility(View.GONE);
            tv_content.setText("");
            tv_content.setVisibility(View.GONE);
        }

        // The like count is shown as a raw number, the selected state mirrors isLike, and taps go
        // to the child-click listener.
        tv_approvalNum.setText(String.valueOf(item.getAttitudecount()));
        tv_approvalNum.setSelected(item.isLike());
        bindChildClick(R.id.tv_approvalNum, holder, position, item);
    }

    /**
     * Stores imageWidth and imageHeight in the shared LayoutSizer on every call, lets it set the
     * layout params' size from the URL, and assigns the params back so that the view lays out
     * again.
     */
    public final void applyImageSize(View view, String url) {
        LayoutSizer sizer = LayoutSizer.getInstance();

        // 设置宽高
        sizer.setSmallHeight(imageWidth);  // 小图的宽度
        sizer.setLargeHeight(imageHeight);  // 大图的宽度

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        sizer.applyAspectRatio(url, layoutParams);
        view.setLayoutParams(layoutParams);
    }
}
