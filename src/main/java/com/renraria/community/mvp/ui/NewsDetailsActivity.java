/*
 * Shows one news item or column article and its comments. The id and type come from intent extras;
 * initView binds views and sets up the refresh layout, WebView and comment list, and initData asks
 * the presenter for details. showNewsDetails renders the HTML body, fills the platform or
 * user-author header and, after 500 ms, requests the first comment page. Presenter callbacks then
 * replace or append comments and patch reply lists, like counts and comment totals in place.
 * pageIndex, mCommentListType and mCommentTotalSize are shared by refresh, paging and the
 * hot/latest switch, and image taps in the page reach the preview through JsImageListener.
 */
package com.renraria.community.mvp.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.renraria.base_component.dialog.AttitudeNewDialog;
import com.renraria.base_component.dialog.CommentDialog;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.CommentListReq;
import com.renraria.base_component.mvp.community.request.FollowingReq;
import com.renraria.base_component.mvp.community.request.ReplyListReq;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.widgets.loading.AVLoadingIndicatorView;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.NewsDetailsVO;
import com.renraria.community.mvp.bean.PostingCommentVO;
import com.renraria.community.mvp.bean.request.ColumnVideoCommentReq;
import com.renraria.community.mvp.bean.request.NewsDetailsReq;
import com.renraria.community.mvp.presenter.NewsDetailsPresenter;
import com.renraria.community.mvp.ui.mine.PersonalHomepageActivity;
import com.renraria.community.widgets.IRecyclerView;
import com.renraria.community.widgets.LoadMoreFooterView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.session.UserSession;
import app.launch.AppState;
import app.image.ImageLoader3;
import app.util.DateFormatter;
import app.util.FormatUtils;
import app.util.ObjectUtils;
import app.core.base.util.toast.ToastUtils;
import app.community.adapter.PostCommentAdapter;
import app.community.adapter.ReplyAdapter;
import app.community.widget2.OnLoadMoreListener;
import app.community.NewsDetailsView;
import app.community.widget.ImagePreviewPopup;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Desc: 行业资讯/专栏文章详情页
 */
@Route(path = "/community13/path_to_news_detail")
public class NewsDetailsActivity extends BaseMvpActivity<NewsDetailsPresenter> implements
        NewsDetailsView, OnLoadMoreListener, OnRefreshListener {

    /**
     * Values of mDetailType: 0 picks the news comment endpoint and content type 4, 1 picks the
     * column endpoint and type 6 in makeComment and likeNews.
     */
    public static final int TYPE_NEWS_DETAIL = 0;
    public static final int TYPE_COLUMN_DETAIL = 1;

    // 点击防抖时长（毫秒）
    public static final int WINDOW_DURATION = 800;

    /**
     * 目标资讯ID
     */
    @Autowired(name = "news_detail_id")
    public String mDetailId;

    /**
     * 资讯类型 === 0：行业资讯; 1: 专栏文章
     */
    @Autowired(name = "news_detail_type")
    public int mDetailType;

    /**
     * 资讯评论列表的类型：1:热门 2:最新，默认是1
     */
    public int mCommentListType = 1;

    /**
     * Replaced on each image tap and dismissed in onDestroy.
     */
    public ImagePreviewPopup mArticleImagePopupWindow;
    /**
     * Image URLs in img-tag order of the loaded body; JsImageListener indexes it with the position
     * the page script reports, so its size bounds the valid positions.
     */
    public List<String> mWebViewImgList = new ArrayList<>();
    /**
     * True only after a column article with a publisher image has been shown; the scroll listener
     * needs it before swapping in the title avatar.
     */
    public boolean isPublishByUser;
    /**
     * Last requested comment page; getCommentList pre-increments it, so a value of 0 makes the
     * next request ask for page 1.
     */
    public int pageIndex;
    /**
     * Scroll offset past which the title bar shows the author instead of the title text; measured
     * 500 ms after user-authored details render and 0 until then.
     */
    public int mScrollHeight;
    public ImageView mIvBack, mIvTitleAvatar, mIvTitleAvatarTag, mIvUserAvatar, mIvAvatarTag, mIvBottomLike;
    public TextView mTvTitleUserName, mTvNewsTitle, mTvNewsSource, mTvReleaseTime, mTvFollow,
            mTvTimeSource, mTvUserName, mTvTitle, mTvTitleFollow, mTvAllCommentCount, mTvLatestTitle,
            mTvHotTitle, mTvComment, mTvEmpty, mTvBottomLikeCount, mTvBottomCommentCount;
    public ConstraintLayout mClPlatformSourceLayout, mClUserSourceLayout, mClEmptyCommentLayout,
            mClBottomComment, mClBottomLike;
    public Group mGroupCommentType;
    public SmartRefreshLayout mSmartRefreshLayout;
    public NestedScrollView mNestedView, mSvLoading;
    public IRecyclerView mRvComments;
    public LoadMoreFooterView mLoadMoreFooterView;
    public WebView mWebView;
    public PostCommentAdapter mCommentAdapter;
    public AVLoadingIndicatorView mAnimation;
    /**
     * Null until the first details response; set by showNewsDetails and updated in place by like
     * results.
     */
    public NewsDetailsVO mDetailsVO;
    /**
     * Comment total from the details response, raised by one on each successful post; onLoadMore
     * compares the adapter count against it to stop paging.
     */
    public int mCommentTotalSize;
    public View mSpaceLine;
    /**
     * Last dialog opened by makeComment, kept so a post result or onDestroy can dismiss it.
     */
    public CommentDialog mCommentDialog;
    /**
     * 判断资讯详情的内容中是否有视频内容；
     */
    public boolean hasVideoContent;
    /**
     * 当前回复的目标用户ID
     */
    private String mReplyToUserId;
    /**
     * 是否已关注文章作者
     */
    private boolean isAuthorFollowed;

    /**
     * 初始化WebView
     */
    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility", "AddJavascriptInterface"})
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        //缓存设置
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Script must run for the onload handler appended in setWebViewContent to bind image taps.
        settings.setJavaScriptEnabled(true); // 是否允许脚本支持，默认不允许
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 设置允许JS弹窗
        settings.setAllowFileAccess(true);  // 设置可以访问文件
        settings.setDomStorageEnabled(true);
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        settings.setAppCacheEnabled(true);
        // The name must match window.imageListener in the appended page script; its methods are
        // called on a WebView thread, not the UI thread.
        mWebView.addJavascriptInterface(new JsImageListener(), "imageListener");
        // 5.0以上默认禁止了https和http混用，以下代码是开启运行混合模式的
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // A plain WebViewClient keeps any navigation inside this view instead of handing links to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * 初始化RefreshLayout
     */
    private void initRefreshLayout() {
        mSmartRefreshLayout.setEnableRefresh(true);
        // Paging is driven by the IRecyclerView footer instead, so this layout only handles
        // pull-to-refresh.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableFooterTranslationContent(false);
        mSmartRefreshLayout.setEnableNestedScroll(false);
        MaterialHeader mMaterialHeader = new MaterialHeader(mActivity);
        mMaterialHeader.setColorSchemeColors(getResources().getColor(com.renraria.base_component.R.color.color_ed2202));
        mSmartRefreshLayout.setRefreshHeader(mMaterialHeader);
        // onRefresh restarts paging and reloads details, which in turn requests comments again.
        mSmartRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 初始化RecyclerView控件
     */
    private void initRecyclerView() {
        // Cached so callbacks can change the footer status; the later status setters check it for
        // null.
        mLoadMoreFooterView = (LoadMoreFooterView) mRvComments.getLoadMoreFooterView();
        // 消除刷新item时闪动的问题；
        RecyclerView.ItemAnimator itemAnimator = mRvComments.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // With no animator at all, notifyItemChanged redraws a row without a cross-fade.
        mRvComments.setItemAnimator(null);
        mRvComments.setLayoutManager(new LinearLayoutManager(this));
        mRvComments.setFocusable(false);
        // Created once; every result callback below mutates this adapter in place instead of
        // rebuilding it.
        mCommentAdapter = new PostCommentAdapter(mActivity);
        mRvComments.setIAdapter(mCommentAdapter);
    }

    /**
     * 获取咨询详情数据
     */
    private void getNewsDetailsInfo() {
        // Requests details for mDetailId as the current user; the presenter answers through
        // showNewsDetails or showEmptyInformationDetails.
        NewsDetailsReq req = new NewsDetailsReq();
        req.setNewsid(mDetailId);
        req.setUid(UserSession.getCurrentUid());
        getPresenter().getNewsDetailsData(req);
    }

    /**
     * 获取资讯的评论列表
     */
    private void getCommentList() {
        // pageIndex is incremented before the request is built, so after a reset the first call
        // asks for page 1 with 10 items. News requests send the hot/latest type, column requests
        // send the user id and ignore mCommentListType; for any other type neither branch runs and
        // pageIndex stays unchanged.
        if (mDetailType == TYPE_NEWS_DETAIL) {
            getPresenter().getNewsCommentList(new CommentListReq(mDetailId, 4, mCommentListType, ++pageIndex, 10));
        } else if (mDetailType == TYPE_COLUMN_DETAIL) {
            getPresenter().getColumnCommentList(new ColumnVideoCommentReq(mDetailId, UserSession.getCurrentUid(), ++pageIndex, 10));
        }
    }

    /**
     * 获取WebView中的图片链接
     */
    public static List<String> getImgSrc(String htmlStr) {
        String img;
        Pattern p_image;
        Matcher m_image;
        List<String> pics = new ArrayList<>();
        String regEx_img = "(http[^\\s]+(jpg|jpeg|png|tiff)\\b)";
        p_image = Pattern.compile(regEx_img);
        m_image = p_image.matcher(htmlStr);
        // Each find resumes after the previous match, so results keep document order and don't
        // overlap.
        boolean result = m_image.find();
        if (result) {
            while (result) {
                img = m_image.group(1);
                pics.add(img);
                result = m_image.find();
            }
        }
        return pics;
    }

    /**
     * 按img标签顺序获取图片链接
     */
    private static List<String> getImgTagSrc(String htmlStr) {
        List<String> pics = new ArrayList<>();
        // Matches each img tag up to its first >, ignoring case, in source order, which is the
        // order document.getElementsByTagName gives the page script.
        Matcher tag = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE).matcher(htmlStr);
        // Requires whitespace before src and a quoted value, so data-src or an unquoted src does
        // not match.
        Pattern srcPattern = Pattern.compile("\\ssrc\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);
        while (tag.find()) {
            Matcher src = srcPattern.matcher(tag.group());
            // A tag without a matching src still adds an empty entry so list indexes stay equal to
            // the script's img indexes; e.g. tags a, none, c give three entries and tapping the
            // third image opens c.
            pics.add(src.find() ? src.group(1) : "");
        }
        return pics;
    }

    /**
     * 设置WebView内容
     */
    private void setWebViewContent(NewsDetailsVO detailsVO) {
        // A null body becomes empty, so the video check and the concatenation below never see
        // null.
        String content = detailsVO.getContent() == null ? "" : detailsVO.getContent();
        // Any occurrence of video, even in plain text, sets the flag; it is only ever set here,
        // never reset, and it drives the reload in onPause.
        if (content != null && content.contains("video")) {
            hasVideoContent = true;
        }
        // Viewport and CSS fit the body to the screen: 4vw font and side padding, images and
        // videos capped at full width, and images inside .image-link at half the width.
        String htmlStyle = "<!DOCTYPE HTML><html><head><meta name=\"viewport\" " +
                "id=\"viewport\" content=\"width=device-width," +
                "initial-scale=1.0,user-scalable=no," +
                "maximum-scale=1.0\" />" +
                "<style>" +
                "html{" +
                "font-size:4vw;" +
                "line-height:1.4 !important;" +
                "padding:0 4vw;" +
                "width:100vw;" +
                "box-sizing:border-box;" +
                "}" +
                "*{" +
                "box-sizing:inherit;" +
                "margin:0;" +
                "padding:0;" +
                "}" +
                "ul,ol{" +
                "list-style:none;" +
                "padding-inline-start:0;" +
                "-webkit-padding-start:0;" +
                "}" +
                "p{" +
                "line-height:1.4;" +
                "margin-bottom:.5rem;" +
                "font-size:4vw;" +
                "font-family:PingFangSC-Regular;" +
                "text-align:justify;" +
                "word-break:break-all !important;" +
                "}" +
                "img{" +
                "display:block;" +
                "max-width:100% !important;" +
                "box-sizing:border-box !important;" +
                "-webkit-box-sizing:border-box !important;" +
                "}" +
                "video{" +
                "max-width:100%!important;" +
                "}" +
                ".image-link{" +
                "width:50vw !important;" +
                "height:auto !important;" +
                "}" +
                ".image-link>img{" +
                "width:100% !important;" +
                "height:auto !important;" +
                "}" +
                "</style>" +
                "</head>" +
                "<body>";
        // After load, each img gets a handler bound to its own index by the immediately invoked
        // function, so tapping the third image calls openWebViewImage(2) instead of the loop's
        // final value.
        String htmlEnd =
                "<script type=\"text/javascript\">" +
                        "       window.onload=function (){" +
                        "           var objs = document.getElementsByTagName(\"img\");" +
                        "          for(var i=0;i<objs.length;i++) {" +
                        "             objs[i].onclick=function(i) {" +
                        "                 return function() {" +
                        "                     window.imageListener.openWebViewImage(i);" +
                        "                 }" +
                        "             }(i)" +
                        "         }" +
                        "}" +
                        "</script>" + "</body></html>";
        String mHtmlData = htmlStyle + content + htmlEnd;
        mWebView.loadDataWithBaseURL("about:blank", mHtmlData, "text/html", "utf-8", null);
        // Rebuilt from the same body right after loading, so indexes reported by the new page
        // match this list.
        mWebViewImgList = getImgTagSrc(content);
    }

    /**
     * 显示发表评论的弹框
     */
    private void makeComment(boolean innerComment, boolean isReply, ReplyAdapter adapter, int commentPosition,
                             String name, String commentId, String toUserId) {
        // Top-level comments pass isReply false, a null adapter and position -1; replies to a
        // comment pass innerComment false, replies inside a reply list pass true. Nothing opens
        // unless ensureLoginPermission returns true.
        if (!AppState.ensureLoginPermission()) {
            return;
        }
        // Replying to your own comment or reply only shows a toast.
        if (isReply && UserSession.getCurrentUid().equals(toUserId)) {
            ToastUtils.show(getResources().getString(R.string.comment_self_comment_action));
            return;
        }
        // A fresh dialog each time; keeping it in the field lets showCommentNewsResult and
        // onDestroy dismiss it.
        mCommentDialog = CommentDialog.newInstance();
        if (isReply) {
            mCommentDialog.setHintText("回复：" + name);
        }
        // On submit, replies target the tapped comment's id and top-level comments target the
        // article itself.
        mCommentDialog.show(getSupportFragmentManager(), (dialog, content) -> {
            String targetId = isReply ? commentId : mDetailId;
            ReplyReq req = new ReplyReq()
                    .setTargetid(targetId)
                    .setTargetname(name)
                    .setCommenttype(mDetailType == TYPE_NEWS_DETAIL ? 4 : 6) // 4:行业要闻, 6:专栏文章
                    .setOperationtype(isReply ? 2 : 1) // 1:评论, 2:回复
                    .setContent(content)
                    .setInnerComment(innerComment);
            if (isReply) {
                req.setTargetname(name);
            }
            // Stored for handleCommentNewsResult, which reads it only for inner replies; it holds
            // the value from the latest submit.
            mReplyToUserId = toUserId;
            // Position and adapter travel with the request so the result callback can update the
            // right row.
            getPresenter().requestCommentNews(req, commentPosition, isReply, adapter);
        });
    }

    /**
     * 切换评论列表类型（热门/最新）并重新拉取
     */
    private void changeCommentList(int type) {
        // Resetting to 0 makes getCommentList ask for page 1 of the newly chosen ordering.
        pageIndex = 0;
        mCommentListType = type;
        mTvHotTitle.setSelected(mCommentListType == 1);
        mTvLatestTitle.setSelected(mCommentListType == 2);
        getCommentList();
        showLoadingView();
    }

    /**
     * 初始化RecyclerView中的每一项的Listener
     */
    private void initAdapterEvent() {
        // p is the row's adapter position and data its comment.
        mCommentAdapter.setOnItemChildClickListener((v, h, p, data) -> {
            int viewId = v.getId();
            if (viewId == R.id.tv_expand_more_reply) {
                // 展开更多回复
                String commonId = data.getCommentid();
                List<ReplyVO> list = data.getReplylist();
                // Continues reply paging from the last loaded reply's id, 10 at a time; the row
                // must already hold at least one reply or get(size - 1) throws.
                String idLast = list.get(list.size() - 1).getCommentid();
                // setReplyList later appends the returned page to this row's reply list.
                getPresenter().getNewsReplyList(p, new ReplyListReq(commonId, idLast, 10));
            } else if (viewId == R.id.cl_like_comment) {
                // 评论点赞
                if (!AppState.ensureLoginPermission()) {
                    return;
                }
                // Status 3 means already liked, so 4 is sent to undo; any other status sends 3,
                // the same codes likeNews uses for the article.
                if (data.getAttitudestatus() == 3) {
                    // 取消点赞
                    getPresenter().doAttitudeForComment(p, new StatementReq(data.getCommentid()/*评论id*/,
                            1, 4, data.getUserid()/*createrid*/));
                } else {
                    // 点赞
                    getPresenter().doAttitudeForComment(p, new StatementReq(data.getCommentid()/*评论id*/,
                            1, 3, data.getUserid()/*createrid*/));
                }
            } else if (viewId == R.id.tv_comment_content) {
                // 评论回复
                makeComment(false, true, mCommentAdapter.getReplyAdapter(p),
                        p, data.getUsername(), data.getCommentid(), data.getUserid());
            }
        });

        // 回复列表条目点击监听器
        mCommentAdapter.setOnReplyItemClickListener((replyAdapter, p, data) ->
                makeComment(true, true, replyAdapter, p, data.getFromusername(),
                        data.getCommentid(), data.getFromuserid()));
    }

    /**
     * 文章右下角点赞功能
     */
    private void likeNews() {
        if (!AppState.ensureLoginPermission()) {
            return;
        }
        // Ignored until details have loaded, because the request needs the publisher id.
        if (mDetailsVO == null) {
            return;
        }
        int like = mDetailsVO.getLike();
        StatementReq req = new StatementReq();
        req.setRefid(mDetailId);
        req.setType(mDetailType == TYPE_NEWS_DETAIL ? 4 : 6);
        // 文章createruserid
        req.setReceiveuserid(mDetailsVO.getPublisherid());
        // Sends 4 when the article is already liked (3), otherwise 3; the icon and count change
        // only once showLikeNewsResult receives the server status.
        if (like == 3) {
            // 取消点赞
            req.setAttitudestatus(4);
        } else {
            req.setAttitudestatus(3);
        }
        getPresenter().doAttitudeForNews(req);
    }

    /**
     * 弹框显示Webview图片
     */
    private void openPopupWindow(int position, List<String> picList) {
        // Any exception while building the preview is printed and the tap is otherwise ignored.
        try {
            // 预览图片
            mArticleImagePopupWindow = new ImagePreviewPopup(mNestedView, this, position, picList);
            // 当弹窗消失的时候取消全屏
            mArticleImagePopupWindow.setOnDismissListener(() -> {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the screen with the same extra keys the route injector reads; detail_type is expected
     * to be TYPE_NEWS_DETAIL or TYPE_COLUMN_DETAIL.
     */
    public static void startTarget(Context context, String detail_id, int detail_type, boolean isFavEnter) {
        Intent intent = new Intent(context, NewsDetailsActivity.class);
        intent.putExtra("news_detail_id", detail_id);
        intent.putExtra("news_detail_type", detail_type);
        intent.putExtra("is_fav_enter", isFavEnter);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showNewsDetails(NewsDetailsVO detailsVO) {
        // Ends any pull-to-refresh first, so a refresh and the first load share this path; at its
        // end comments are requested 500 ms later.
        mSmartRefreshLayout.finishRefresh(true);
        mDetailsVO = detailsVO;
        setWebViewContent(mDetailsVO);
        // The server count seeds mCommentTotalSize, which onLoadMore uses as the paging limit.
        mCommentTotalSize = mDetailsVO.getCommentcount();
        showCommentCount(mCommentTotalSize);
        String publisherimage = detailsVO.getPublisherimg();
        // The user-author layout is used only for column articles with a non-empty publisher
        // image; news, and columns without one, use the platform source layout.
        if (mDetailType == TYPE_COLUMN_DETAIL && ObjectUtils.isNotEmpty(publisherimage)) {
            isPublishByUser = true;
            mClPlatformSourceLayout.setVisibility(View.GONE);
            mClUserSourceLayout.setVisibility(View.VISIBLE);
            ImageLoader3.getInstance().displayImage(mActivity, publisherimage, mIvTitleAvatar);
            ImageLoader3.getInstance().displayImage(mActivity, publisherimage, mIvUserAvatar);
            // The badge shows for any nonzero identity.
            mIvAvatarTag.setVisibility(mDetailsVO.getIdentity() != 0 ? View.VISIBLE : View.GONE);
            // Follow shows only when the viewer is not the publisher and star is 0.
            mTvFollow.setVisibility(!mDetailsVO.getPublisherid().equals(UserSession.getCurrentUid()) && mDetailsVO.getStar() == 0 ? View.VISIBLE : View.GONE);
            mTvTitleUserName.setText(detailsVO.getPublisher());
            mTvUserName.setText(detailsVO.getPublisher());
            mTvNewsTitle.setText(detailsVO.getTitle());
            mTvTimeSource.setText(DateFormatter.formatDateTime(DateFormatter.parseToMillis(detailsVO.getPublishtime())) + " · " +
                    detailsVO.getBrowsecount() + getResources().getString(R.string.community_browse_count));
            // Measured after 500 ms so layout has given the avatar and title their final bottoms;
            // until then mScrollHeight keeps its earlier value.
            new Handler().postDelayed(() -> mScrollHeight = mIvUserAvatar.getBottom() + mTvNewsTitle.getBottom(), 500);
        } else {
            isPublishByUser = false;
            mClPlatformSourceLayout.setVisibility(View.VISIBLE);
            mClUserSourceLayout.setVisibility(View.GONE);
            mTvNewsTitle.setText(detailsVO.getTitle());
            mTvNewsSource.setText(detailsVO.getPublisher());
            mTvReleaseTime.setText(DateFormatter.formatDateTime(DateFormatter.parseToMillis(detailsVO.getPublishtime())));
        }
        // Like state 3 marks the article as liked by the viewer and selects both the icon and the
        // count.
        mIvBottomLike.setSelected(mDetailsVO.getLike() == 3);
        int num = mDetailsVO.getLikecount();
        // The count is hidden when there are no likes.
        mTvBottomLikeCount.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
        mTvBottomLikeCount.setSelected(mDetailsVO.getLike() == 3);
        mTvBottomLikeCount.setText(FormatUtils.formatCount999(num));
        // 拉取评论列表
        new Handler().postDelayed(this::getCommentList, 500);
    }

    @Override
    public void setNewsCommentList(List<PostingCommentVO> data) {
        // Replaces every row instead of appending and reveals the hot/latest switch.
        mGroupCommentType.setVisibility(View.VISIBLE);
        mCommentAdapter.clearItems();
        mCommentAdapter.addItems(data);
        mCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void addCommentList(List<PostingCommentVO> data) {
        mCommentAdapter.addItems(data);
        // The inserted range starts at the old count; e.g. 10 rows plus 10 new ones notify
        // positions 10 to 19.
        mCommentAdapter.notifyItemRangeInserted(mCommentAdapter.getItemCount() - data.size(), data.size());
        mLoadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
    }

    public void showCommentCount(int size) {
        // The header gets size through the format string's placeholder, the bottom bar the bare
        // number.
        mTvAllCommentCount.setText(String.format(getResources().getString(R.string.community_all_comments_value), size));
        mTvBottomCommentCount.setText(String.valueOf(size));
    }

    @Override
    public void setReplyList(int commentPosition, List<ReplyVO> list) {
        // 评论回复的列表数据
        PostingCommentVO commentCreateInfo = mCommentAdapter.getItem(commentPosition);
        // Appends after the replies already shown, matching paging from the last reply id; the
        // whole comment row is then redrawn.
        commentCreateInfo.getReplylist().addAll(list);
        mCommentAdapter.notifyItemChanged(commentPosition);
    }

    @Override
    public void showEmptyCommentData() {
        // Hides the list and the switch and shows the empty state; handleCommentNewsResult undoes
        // this once a post succeeds.
        mGroupCommentType.setVisibility(View.GONE);
        mRvComments.setVisibility(View.GONE);
        mLoadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
        mClEmptyCommentLayout.setVisibility(View.VISIBLE);
        mTvEmpty.setText(getResources().getString(R.string.community_no_comment));
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void handleCommentNewsResult(ReplyReq req, CommentResultVO result, int commentPosition,
                                        boolean isReply, ReplyAdapter adapter) {
        // 切换到评论的列表
        if (mClEmptyCommentLayout.getVisibility() == View.VISIBLE || mRvComments.getVisibility() == View.GONE) {
            // Any successful post, comment or reply, brings the list back from the empty state.
            mClEmptyCommentLayout.setVisibility(View.GONE);
            mRvComments.setVisibility(View.VISIBLE);
        }
        if (isReply/*回复*/) {
            // The new reply is built locally from the request text and the session profile instead
            // of reloading the list.
            ReplyVO replyCreateInfo = new ReplyVO()
                    .setCommentid(result.getCommentid())
                    .setContent(req.getContent())
                    .setUserimgurl(UserSession.getCurrentImage())
                    .setFromuserid(UserSession.getCurrentUid())
                    .setFromusername(UserSession.getCurrentNickname());
            // Only inner replies record a target user, taking the id saved in makeComment and the
            // name sent in the request.
            if (req.isInnerComment()) {
                replyCreateInfo.setTouserid(mReplyToUserId)
                        .setTousername(req.getTargetname());
            }
            PostingCommentVO commentCreateInfo = mCommentAdapter.getItem(commentPosition);
            // The row's reply count rises by one along with the inserted reply.
            commentCreateInfo.setReplycount(commentCreateInfo.getReplycount() + 1);
            List<ReplyVO> replyList = commentCreateInfo.getReplylist();
            // A null or empty list gets a new one-element list; otherwise the new reply goes
            // first.
            if (replyList == null || replyList.size() == 0) {
                // 该评论还没有回复，则直接插入第一条数据
                List<ReplyVO> list = new ArrayList<>();
                list.add(replyCreateInfo);
                commentCreateInfo.setReplylist(list);
                mCommentAdapter.notifyItemChanged(commentPosition);
            } else {
                replyList.add(0, replyCreateInfo);
                mCommentAdapter.notifyItemChanged(commentPosition);
            }
        } else {
            // The first comment on an empty list also brings back the hot/latest group hidden by
            // showEmptyCommentData.
            if (mCommentAdapter.getItemCount() == 0) {
                mGroupCommentType.setVisibility(View.VISIBLE);
                mRvComments.setVisibility(View.VISIBLE);
                mClEmptyCommentLayout.setVisibility(View.GONE);
            }
            // 新增评论
            SimpleDateFormat spdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            PostingCommentVO commentCreateInfo = new PostingCommentVO();
            commentCreateInfo.setUserid(UserSession.getCurrentUid());
            commentCreateInfo.setUserimgurl(UserSession.getCurrentImage());
            commentCreateInfo.setUsername(UserSession.getCurrentNickname());
            commentCreateInfo.setCommentid(result.getCommentid());
            // Stamped with local time in the pattern above, since the result supplies only the new
            // comment id.
            commentCreateInfo.setCommenttime(spdf.format(System.currentTimeMillis()));
            commentCreateInfo.setContent(req.getContent());
            commentCreateInfo.setCommenttype(req.getCommenttype());
            // Starts as not liked (4), so tapping its like sends 3.
            commentCreateInfo.setAttitudestatus(4);
            // Inserted at the top, then every row is redrawn.
            mCommentAdapter.addItem(0, commentCreateInfo);
            mCommentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCommentNewsResult(boolean commentResult) {
        // The input dialog closes whether the post succeeded or failed.
        if (mCommentDialog != null) {
            mCommentDialog.dismissAllowingStateLoss();
        }
        if (commentResult) {
            // Only success raises the total shown in the header and bottom bar and used as
            // onLoadMore's limit.
            mCommentTotalSize++;
            showCommentCount(mCommentTotalSize);
        }
        ToastUtils.show(getResources().getString(
                commentResult ? R.string.community_CommentSuccessToast : R.string.community_CommentFailureToast));
    }

    @Override
    public void showFollowUserResult(FollowingResultVO result) {
        // Status 1 counts as followed; any other status leaves both follow buttons as they are.
        if (result.getStatus() == 1) {
            ToastUtils.show(getResources().getString(R.string.community_FollowSuccessToast));
            // Remembered so the scroll listener keeps the title follow button hidden afterwards.
            isAuthorFollowed = true;
            mTvFollow.setVisibility(View.GONE);
            mTvTitleFollow.setVisibility(View.GONE);
        }
    }

    @Override
    public void showReplyCommentResult(int commentPosition, StatementResultVO result) {
        // The dialog is shown with the returned status for every result, even when no row is
        // updated.
        AttitudeNewDialog attitudeNewDialog = AttitudeNewDialog.newInstance(result.getStatus());
        attitudeNewDialog.show(getSupportFragmentManager(), AttitudeNewDialog.class.getSimpleName());
        // A negative position skips the row update.
        if (commentPosition >= 0) {
            // 评论点赞
            PostingCommentVO commentCreateInfo = mCommentAdapter.getItem(commentPosition);
            commentCreateInfo.setAttitudestatus(result.getStatus());
            int currentLikeCount = commentCreateInfo.getAttitudecount();
            // 3 adds one like and any other status subtracts one; e.g. a count of 5 becomes 6 on
            // like and 4 on unlike.
            if (result.getStatus() == 3) {
                commentCreateInfo.setAttitudecount(currentLikeCount + 1);
            } else {
                commentCreateInfo.setAttitudecount(currentLikeCount - 1);
            }
            mCommentAdapter.notifyItemChanged(commentPosition, 1);
        }
    }

    @Override
    public void showLikeNewsResult(StatementResultVO result) {
        if (result != null) {
            // 文章点赞
            int status = result.getStatus();
            AttitudeNewDialog attitudeNewDialog = AttitudeNewDialog.newInstance(status);
            attitudeNewDialog.show(getSupportFragmentManager(), "Attitude");
            // The text shows the count after the change before the stored count catches up; e.g. 7
            // likes show 8 after a like, and 1 like hides the number after an unlike because 1 - 1
            // <= 0.
            if (status == 3) {
                mIvBottomLike.setSelected(true);
                mTvBottomLikeCount.setSelected(true);
                mTvBottomLikeCount.setVisibility(View.VISIBLE);
                mTvBottomLikeCount.setText(FormatUtils.formatCount999(mDetailsVO.getLikecount() + 1));
                mDetailsVO.setLikecount(mDetailsVO.getLikecount() + 1);
                mDetailsVO.setLike(3);
            } else {
                mIvBottomLike.setSelected(false);
                mTvBottomLikeCount.setSelected(false);
                mTvBottomLikeCount.setVisibility(mDetailsVO.getLikecount() - 1 <= 0 ? View.GONE : View.VISIBLE);
                mTvBottomLikeCount.setText(FormatUtils.formatCount999(mDetailsVO.getLikecount() - 1));
                mDetailsVO.setLikecount(mDetailsVO.getLikecount() - 1);
                mDetailsVO.setLike(4);
            }
        }
    }

    @Override
    public void showEmptyInformationDetails() {
        ToastUtils.show(getResources().getString(R.string.cannot_find_news_details));
    }

    /**
     * 关注用户
     */
    private void followUser() {
        if (!AppState.ensureLoginPermission()) {
            return;
        }
        // Needs loaded details; both follow buttons only become visible after showNewsDetails has
        // stored mDetailsVO.
        getPresenter().requestFollowUser(new FollowingReq(mDetailsVO.getPublisherid()));
    }

    @SuppressLint("CheckResult")
    @Override
    public void initAction() {
        // RecyclerView上拉加载监听
        mRvComments.setOnLoadMoreListener(this);
        // RecyclerView的ItemChildClick
        initAdapterEvent();
        // Runs on every scroll: the divider shows once the view is scrolled at all, and for
        // user-authored column articles the title bar swaps its text for the author's avatar,
        // name, badge and follow button beyond mScrollHeight.
        mNestedView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 显示或隐藏分栏线；
            mSpaceLine.setVisibility(scrollY > 0 ? View.VISIBLE : View.GONE);
            boolean isShowTitleUserAvatar = mDetailType == TYPE_COLUMN_DETAIL && isPublishByUser && scrollY > mScrollHeight;
            mTvTitle.setVisibility(isShowTitleUserAvatar ? View.GONE : View.VISIBLE);
            mIvTitleAvatar.setVisibility(isShowTitleUserAvatar ? View.VISIBLE : View.GONE);
            // mDetailsVO is read only when isShowTitleUserAvatar is true, which needs loaded
            // details through isPublishByUser.
            mIvTitleAvatarTag.setVisibility(isShowTitleUserAvatar && mDetailsVO.getIdentity() != 0 ? View.VISIBLE : View.GONE);
            mTvTitleUserName.setVisibility(isShowTitleUserAvatar ? View.VISIBLE : View.GONE);
            // Also stays hidden after a follow in this session, via isAuthorFollowed.
            mTvTitleFollow.setVisibility(isShowTitleUserAvatar && !mDetailsVO.getPublisherid()
                    .equals(UserSession.getCurrentUid()) && mDetailsVO.getStar() == 0 && !isAuthorFollowed
                    ? View.VISIBLE : View.GONE);
        });
        // Each click stream passes the first tap and drops others for 800 ms, so double taps don't
        // open two screens or send two requests.
        RxView.clicks(mIvBack).throttleFirst(WINDOW_DURATION, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> finish());
        RxView.clicks(mIvTitleAvatar).throttleFirst(WINDOW_DURATION, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> PersonalHomepageActivity.startTarget(mActivity, mDetailsVO.getPublisherid()));
        RxView.clicks(mIvUserAvatar).throttleFirst(WINDOW_DURATION, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> PersonalHomepageActivity.startTarget(mActivity, mDetailsVO.getPublisherid()));
        RxView.clicks(mTvTitleFollow).throttleFirst(WINDOW_DURATION, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> followUser());
        RxView.clicks(mTvFollow).throttleFirst(WINDOW_DURATION, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> followUser());
        // Top-level comment: not inner, not a reply, no adapter and position -1.
        RxView.clicks(mTvComment).throttleFirst(WINDOW_DURATION, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> makeComment(false, false, null, -1, null, null, null));
        RxView.clicks(mClBottomComment).throttleFirst(WINDOW_DURATION, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> makeComment(false, false, null, -1, null, null, null));
        RxView.clicks(mClBottomLike).throttleFirst(WINDOW_DURATION, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> likeNews());
        RxView.clicks(mTvHotTitle).throttleFirst(WINDOW_DURATION, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> changeCommentList(1));
        RxView.clicks(mTvLatestTitle).throttleFirst(WINDOW_DURATION, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> changeCommentList(2));
    }

    @Override
    public void initData() {
        // Only details are requested here; comments follow from showNewsDetails.
        getNewsDetailsInfo();
    }

    @Override
    public void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvTitleAvatar = findViewById(R.id.iv_title_avatar);
        mIvTitleAvatarTag = findViewById(R.id.iv_title_avatar_tag);
        mTvTitleUserName = findViewById(R.id.tv_title_user_name);
        mTvTitle = findViewById(R.id.tv_title);
        mTvTitleFollow = findViewById(R.id.tv_title_follow);
        mSpaceLine = findViewById(R.id.space_line);
        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        mNestedView = findViewById(R.id.nested_view);
        mTvNewsTitle = findViewById(R.id.tv_news_title);
        mTvNewsSource = findViewById(R.id.tv_news_source);
        mTvReleaseTime = findViewById(R.id.tv_release_time);
        mClPlatformSourceLayout = findViewById(R.id.cl_platform_source_layout);
        mClUserSourceLayout = findViewById(R.id.cl_user_source_layout);
        mIvUserAvatar = findViewById(R.id.iv_user_avatar);
        mTvUserName = findViewById(R.id.tv_user_name);
        mIvAvatarTag = findViewById(R.id.iv_avatar_tag);
        mTvTimeSource = findViewById(R.id.tv_time_source);
        mTvFollow = findViewById(R.id.tv_follow);
        mWebView = findViewById(R.id.web_view);
        mTvAllCommentCount = findViewById(R.id.tv_all_comment_count);
        mGroupCommentType = findViewById(R.id.group_comment_type);
        mTvHotTitle = findViewById(R.id.tv_hot_title);
        // Hot starts selected to match mCommentListType's initial 1.
        mTvHotTitle.setSelected(true); // 默认选中
        mTvLatestTitle = findViewById(R.id.tv_latest_title);
        mRvComments = findViewById(R.id.rv_comments);
        mTvEmpty = findViewById(R.id.tv_empty);
        mTvComment = findViewById(R.id.tv_comment);
        mClBottomComment = findViewById(R.id.cl_bottom_comment);
        mTvBottomCommentCount = findViewById(R.id.tv_bottom_comment_count);
        mClBottomLike = findViewById(R.id.cl_bottom_like);
        mIvBottomLike = findViewById(R.id.iv_bottom_like);
        mTvBottomLikeCount = findViewById(R.id.tv_bottom_like_count);
        mClEmptyCommentLayout = findViewById(R.id.cl_empty_comment_layout);
        mSvLoading = findViewById(R.id.sv_noData);
        mAnimation = findViewById(R.id.animation);
        // The title depends on mDetailType, so the extras must already be injected when this runs.
        mTvTitle.setText(mDetailType == TYPE_NEWS_DETAIL ?
                getResources().getString(R.string.community_news_details) :
                getResources().getString(R.string.community_article_details));
        // The loading overlay stays until loadComplete hides it.
        mSvLoading.setVisibility(View.VISIBLE);
        mAnimation.show();
        // Setup runs after every view is found, since each init method reads the bound fields.
        initRefreshLayout();
        initWebView();
        initRecyclerView();
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Paging restarts and load-more is enabled again after an earlier end of list; comments
        // reload 500 ms after the details arrive.
        pageIndex = 0;
        setLoadMoreEnable(true);
        getNewsDetailsInfo();
    }

    @Override
    public void onLoadMore() {
        // Acts only when the footer allows loading; a loaded count at or above the total marks the
        // end, e.g. 20 of 20 shows the end footer without a request.
        if (mLoadMoreFooterView != null && mLoadMoreFooterView.canLoadMore()) {
            if (mCommentAdapter.getItemCount() >= mCommentTotalSize) {
                setLoadMoreEnable(false);
                setNoMoreData();
            } else {
                setLoadMoreEnable(true);
                setHasMoreData();
                getCommentList();
            }
        }
    }

    @Override
    public void loadComplete() {
        // Hides the footer and the loading overlay; onDestroy nulls mAnimation, so it is checked
        // first.
        if (mLoadMoreFooterView != null) {
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
        }
        if (mAnimation != null) {
            mAnimation.hide();
        }
        mSvLoading.setVisibility(View.GONE);
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        mRvComments.setLoadMoreEnabled(enable);
    }

    public void setHasMoreData() {
        if (mLoadMoreFooterView != null) {
            // LOADING shows the spinner footer while the next page is fetched.
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.LOADING);
        }
    }

    @Override
    public void setNoMoreData() {
        if (mLoadMoreFooterView != null) {
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.THE_END);
        }
    }

    @Override
    public void onFailed(int what, String msg, int responseCode) {
        // Undoes getCommentList's pre-increment so a retry asks for the same page; e.g. a failed
        // page 3 leaves pageIndex at 2, and 0 stays 0.
        if (pageIndex > 0) {
            pageIndex = pageIndex - 1;
        }
        // Both indicators stop whichever request failed.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (mLoadMoreFooterView != null) {
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 内容中含有视频时重新加载WebView
        if (hasVideoContent) {
            if (mWebView != null) {
                // Reloading the page stops any playing video when the screen leaves the
                // foreground, at the cost of reloading the body.
                mWebView.reload();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // The WebView is emptied and detached from its parent before destroy, then the field
            // is nulled so later checks skip it.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        if (mArticleImagePopupWindow != null) {
            // Dismissed so the popup does not outlive the activity.
            mArticleImagePopupWindow.dismiss();
            mArticleImagePopupWindow = null;
        }
        if (mCommentDialog != null) {
            mCommentDialog.dismissAllowingStateLoss();
            mCommentDialog = null;
        }
        if (mAnimation != null) {
            mAnimation.hide();
            mAnimation = null;
        }
        // Base teardown runs last, after this screen's own views are released.
        super.onDestroy();
    }

    /**
     * 由js调用的方法
     */
    public class JsImageListener {

        /**
         * 打开查看Webview中的图片
         */
        @JavascriptInterface
        public void openWebViewImage(int position) {
            // Called from the page script on a WebView thread with the tapped image's index;
            // out-of-range indexes are ignored and the preview is posted to the UI thread.
            if (position < 0 || position >= mWebViewImgList.size()) {
                return;
            }
            runOnUiThread(() -> openPopupWindow(position, mWebViewImgList));
        }
    }
}
