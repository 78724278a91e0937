/*
 * Screen for composing a post: text, up to nine images or a single video, up to twenty drawings, a
 * circle and at most one topic. Picker screens are opened through ARouter with request codes.
 * onActivityResult folds their results into the image adapter, the drawing list and the circle
 * fields, and updates the remaining-count quotas and mPostType (1 images, 2 video).
 * ReleaseMomentPresenter drives draft recovery, hot topics and publishing. It reads the form
 * through the ReleasePostView getters and calls back into recoverDraftBox, setTopicList and the
 * toast methods. Clicks are throttled and routed through onClick, and both back paths go to the
 * presenter's checkEditContent.
 */
package com.renraria.community.mvp.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.PhotoInfoVO;
import com.renraria.community.mvp.bean.ReleaseEditBean;
import com.renraria.community.mvp.bean.TopicVO;
import com.renraria.community.mvp.bean.VideoInfoVO;
import com.renraria.community.mvp.bean.news.ReleaseTopicVO;
import com.renraria.community.mvp.bean.request.ReleaseVideoReq;
import com.renraria.community.mvp.presenter.ReleaseMomentPresenter;
import com.renraria.community.service.UploadVideoService;

import app.image.ImageLoader3;
import app.util.ResourceUtil;
import app.util.ScreenUtils;
import app.util.FileStorage;
import app.util.ActivityUtils;
import app.util.ObjectUtils;
import app.community.adapter.PostDetailImageAdapter;
import app.community.adapter.HotTopicAdapter;
import app.community.ReleasePostView;
import app.core.base.util.toast.ToastUtils;
import app.event.bus.EventBusManager;
import app.widget.decoration.SpaceItemDecoration;
import community.media.CommunityDialogs;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;


import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/community4/path_release_post", extras = 1)
public class ReleaseMomentActivity extends BaseMvpActivity<ReleaseMomentPresenter> implements ReleasePostView, View.OnClickListener {
    /**
     * Shown as the limit in the word counter; nothing in this class cuts input at this length.
     */
    public static final int MAX_WORD_COUNT = 1500;

    /**
     * 帖子图片最多支持的图片数量
     */
    public static final int POST_IMAGE_MAX_COUNT = 9;

    /**
     * 帖子图纸最多支持的图纸数量
     */
    public static final int POST_DRAWING_MAX_COUNT = 20;

    /**
     * Request codes passed to the picker navigations and matched in onActivityResult; they must
     * stay distinct so each result reaches its own branch.
     */
    public static final int REQUEST_CODE_ADD_IMAGE_VIDEO = 17;
    public static final int REQUEST_CODE_ADD_DRAWING = 18;
    public static final int REQUEST_CODE_CHOOSE_CIRCLE = 19;

    public ImageView mIvBack;
    public TextView mTvRelease;
    public Group mGroupDrawing;
    public View mViewTopDrawingBg;
    public ImageView mIvFirstDrawing;
    public TextView mTvDrawingCount;
    public EditText mEtInputBox;
    public TextView mTvCountWords;
    public TextView mTvCircleName;
    public View mViewChooseCircle;
    public RecyclerView mRvTopicTag;
    public View mViewChoosePostImage;
    public View mViewChoosePostDrawing;

    public PostDetailImageAdapter mPostImageAdapter;
    public HotTopicAdapter mTopicAdapter;

    /**
     * How many more images the picker may return, sent as max_choose_photo_count. Each image batch
     * lowers it and each deleted image raises it by one; e.g. adding 4 images leaves 5.
     */
    public int mPostImageRemainingCount = POST_IMAGE_MAX_COUNT;
    /**
     * Remaining drawing quota sent to the drawing picker. It is reset to 20 when drawings are
     * replaced or removed, and lowered by each appended batch.
     */
    public int mDrawingRemainingCount = POST_DRAWING_MAX_COUNT;

    /**
     * Drawings chosen so far, kept outside any adapter. Only the first is previewed; the size
     * feeds the count label and the 20-item check in onClick.
     */
    public List<PhotoInfoVO> mSelectDrawingList;

    /**
     * Set on every drawing result and never cleared in this class; once true, the image picker
     * always opens with to_choose_drawing true.
     */
    public boolean mIsAddDrawing;
    /**
     * 1 means the image adapter holds photos, 2 means it holds one video. It starts at 1 and goes
     * back to 1 when the adapter empties or the drawings are removed.
     */
    public int mPostType = 1;

    /**
     * Starts from the launch extra. It is then replaced by a recovered draft or a topic tap, or
     * set to null when the selected topic is tapped again.
     */
    @Autowired(name = "release_topic_id")
    public String mTopicId;

    @Autowired(name = "release_circle_id")
    public String mCircleId;

    @Autowired(name = "release_circle_name")
    public String mCircleName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_moment;
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvRelease = findViewById(R.id.tv_release);
        mGroupDrawing = findViewById(R.id.group_drawing);
        mViewTopDrawingBg = findViewById(R.id.view_top_drawing_bg);
        mIvFirstDrawing = findViewById(R.id.iv_first_drawing);
        mTvDrawingCount = findViewById(R.id.tv_drawing_count);
        mEtInputBox = findViewById(R.id.et_input_box);
        mTvCountWords = findViewById(R.id.tv_count_words);
        RecyclerView rvPostImage = findViewById(R.id.rv_post_image);
        mTvCircleName = findViewById(R.id.tv_circle_name);
        mViewChooseCircle = findViewById(R.id.view_choose_circle);
        mRvTopicTag = findViewById(R.id.rv_topic_tag);
        mViewChoosePostImage = findViewById(R.id.view_choose_post_image);
        mViewChoosePostDrawing = findViewById(R.id.view_choose_post_drawing);

        mPostImageAdapter = new PostDetailImageAdapter(mActivity);
        rvPostImage.setLayoutManager(new LinearLayoutManager(this));
        rvPostImage.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dpToPxInt(12.0F)));
        // With no item animator, the remove and range-change notifications after a deletion take
        // effect without animation.
        rvPostImage.setItemAnimator(null);
        rvPostImage.setAdapter(mPostImageAdapter);

        mTopicAdapter = new HotTopicAdapter(mActivity);
        // Horizontal row of topic chips; it stays in its layout default visibility until
        // setTopicList makes it visible.
        mRvTopicTag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvTopicTag.setItemAnimator(null);
        mRvTopicTag.setAdapter(mTopicAdapter);
    }

    @Override
    public void initData() {
        mSelectDrawingList = new ArrayList<>();
        // The counter shows 0 of 1500 until draft text is restored or typed.
        mTvCountWords.setText(getResources().getString(R.string.community_release_input_text_count, 0, MAX_WORD_COUNT));
        // The selected state of the circle label marks whether a circle is chosen; here it is set
        // only when the launch supplied a circle name.
        mTvCircleName.setSelected(mCircleName != null);
        if (mCircleName != null) {
            mTvCircleName.setText(getResources().getString(R.string.community_release_circle_name, mCircleName));
        }
        // Results come back through recoverDraftBox and setTopicList; setTopicList preselects
        // whatever mTopicId holds at that time.
        getPresenter().recoverDraftBoxData();
        getPresenter().getHotTopicList();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initAction() {
        handleClick(mIvBack);
        handleClick(mTvRelease);
        handleClick(mViewTopDrawingBg);
        handleClick(mViewChooseCircle);
        handleClick(mViewChoosePostImage);
        handleClick(mViewChoosePostDrawing);

        mTopicAdapter.setOnItemClickListener2((holder, position, model) -> updateTopicItem(position, model));
        mPostImageAdapter.setOnItemClickListener2((holder, position, model) -> showEditPostImageDialog(position));

        // throttleFirst passes the first text change in each 200 ms window and ignores later
        // changes in that window.
        RxTextView.textChanges(mEtInputBox).throttleFirst(200L, TimeUnit.MILLISECONDS).subscribe(charSequence -> {
            // Counts trimmed characters, so leading and trailing spaces don't count; e.g. "  hi "
            // counts 2.
            int wordCount = charSequence.toString().trim().length();
            // The box keeps a 190 dp minimum height only while it holds no non-blank text; once
            // text exists the minimum drops to 0.
            mEtInputBox.setMinHeight(wordCount > 0 ? 0 : ScreenUtils.dpToPxInt(190.0F));
            mTvCountWords.setText(getResources().getString(R.string.community_release_input_text_count, wordCount, MAX_WORD_COUNT));
        });
    }

    @SuppressLint("CheckResult")
    private void handleClick(View view) {
        // Each view gets its own stream: taps within 800 ms of an accepted tap are ignored, and
        // onClick runs on the main thread.
        RxView.clicks(view).throttleFirst(800L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> onClick(view));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without an Intent, are ignored entirely.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_ADD_IMAGE_VIDEO) {
                // A missing type defaults to 1 (images); mPostType takes whatever the picker
                // reports, even if that branch then adds nothing.
                int selectType = data.getIntExtra("bundle_extra_type", 1);
                mPostType = selectType;
                if (selectType == 1) {
                    List<PhotoInfoVO> addImageList = (List<PhotoInfoVO>) data.getSerializableExtra(PhotoInfoVO.class.getSimpleName());
                    if (ObjectUtils.isNotEmpty(addImageList)) {
                        // The quota drops by the batch size; e.g. 9 minus 3 new images leaves 6
                        // for the next picker.
                        mPostImageRemainingCount -= addImageList.size();
                        mPostImageAdapter.addItems(addImageList);
                        mPostImageAdapter.notifyDataSetChanged();
                    }
                } else if (selectType == 2) {
                    PhotoInfoVO selectVideo = data.getParcelableExtra(PhotoInfoVO.class.getSimpleName());
                    if (selectVideo != null) {
                        // A video replaces whatever the adapter held, leaving exactly one item;
                        // the image quota is not changed here.
                        mPostImageAdapter.clearItems();
                        mPostImageAdapter.addItem(selectVideo);
                        mPostImageAdapter.notifyDataSetChanged();
                    }
                }
                // Runs after either branch so the release state follows the new adapter count.
                setReleaseButtonState();
            } else if (requestCode == REQUEST_CODE_ADD_DRAWING) {
                mIsAddDrawing = true;
                List<PhotoInfoVO> choseDrawingList = (List<PhotoInfoVO>) data.getSerializableExtra(PhotoInfoVO.class.getSimpleName());
                // The Boolean simple-name extra tells setDrawingData whether to replace the
                // current drawings or append to them.
                boolean reset = data.getBooleanExtra(Boolean.class.getSimpleName(), false);
                setDrawingData(reset, choseDrawingList);
            } else if (requestCode == REQUEST_CODE_CHOOSE_CIRCLE) {
                // The circle picker's hot_circle_* extras overwrite any launch or draft values.
                mCircleId = data.getStringExtra("hot_circle_id");
                mCircleName = data.getStringExtra("hot_circle_name");
                mTvCircleName.setText(getResources().getString(R.string.community_release_circle_name, mCircleName));
                mTvCircleName.setSelected(true);
                setReleaseButtonState();
            }
        }
    }

    /**
     * Release is shown selected only when the adapter holds at least one image or video; text,
     * drawings or a circle alone leave it unselected.
     */
    private void setReleaseButtonState() {
        int imageAdapterItemCount = mPostImageAdapter.getItemCount();
        boolean selected = imageAdapterItemCount > 0 ;
        mTvRelease.setSelected(selected);
    }

    private void setDrawingData(boolean reset, List<PhotoInfoVO> choseDrawingList) {
        // A null or empty result changes nothing, so the preview, the count and the quota stay as
        // they were.
        if (ObjectUtils.isNotEmpty(choseDrawingList)) {
            if (reset) {
                // Replace mode: the quota goes back to 20 and the old drawings are dropped before
                // the new ones are added.
                mDrawingRemainingCount = POST_DRAWING_MAX_COUNT;
                mSelectDrawingList.clear();
            } else {
                // Append mode: e.g. 20 minus 5 chosen leaves 15 for the next pick.
                mDrawingRemainingCount -= choseDrawingList.size();
            }
            mGroupDrawing.setVisibility(View.VISIBLE);
            mSelectDrawingList.addAll(choseDrawingList);
            int drawingCount = mSelectDrawingList.size();
            // The list cannot be empty here because a non-empty batch was just added; only its
            // first drawing is previewed, with rounded corners.
            PhotoInfoVO topDrawing = mSelectDrawingList.get(0);
            ImageLoader3.getInstance().displayRoundedImage(mActivity, topDrawing.getImageUri(),
                    mIvFirstDrawing, 6);
            mTvDrawingCount.setText(getResources().getString(R.string.community_release_selected_drawing_count, drawingCount));
        }
    }

    /**
     * Tapping the selected topic clears it. Tapping another selects it and deselects every other
     * item, so at most one topic is selected and mTopicId holds its id.
     */
    private void updateTopicItem(int position, TopicVO topic) {
        if (topic.isSelected()) {
            topic.setSelected(false);
            mTopicAdapter.notifyItemChanged(position);
            mTopicId = null;
        } else {
            List<TopicVO> topicList = mTopicAdapter.getItems();
            for (TopicVO vo : topicList) {
                // Selection is matched by topic id, not by adapter position.
                vo.setSelected(topic.getId().equals(vo.getId()));
                mTopicId = topic.getId();
            }
            mTopicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the tapped item; the items after it are rebound, so the positions they report stay
     * current.
     */
    private void showEditPostImageDialog(int position) {
        CommunityDialogs.showReleaseEditImageDialog((androidx.appcompat.app.AppCompatActivity)mActivity, false, editImage -> {
            if (mPostType == 1) {
                // Only photos give quota back; removing the video leaves the image quota
                // unchanged.
                mPostImageRemainingCount++;
            }
            mPostImageAdapter.removeItem(position);
            mPostImageAdapter.notifyItemRemoved(position);
            // E.g. removing index 1 of 4 leaves 3 items and rebinds the 2 starting at index 1.
            mPostImageAdapter.notifyItemRangeChanged(position, mPostImageAdapter.getItemCount() - position);
            if (mPostImageAdapter.getItemCount() == 0) {
                // An empty adapter reopens the choice between images and video.
                mPostType = 1;
            }
            setReleaseButtonState();
        });
    }

    /**
     * The dialog's result either reopens the drawing picker in replace mode when isTop is true, or
     * discards all drawings and resets the quota, the post type and the preview.
     */
    private void showEditDrawingDialog() {
        CommunityDialogs.showReleaseEditImageDialog((androidx.appcompat.app.AppCompatActivity)mActivity, true, editImage -> {
            boolean currentDrawingPinedTop = editImage.isTop();
            if (currentDrawingPinedTop) {
                startChooseDrawing(true);
            } else {
                mPostType = 1;
                mDrawingRemainingCount = POST_DRAWING_MAX_COUNT;
                mSelectDrawingList.clear();
                mGroupDrawing.setVisibility(View.GONE);
            }
        });
    }

    /**
     * to_choose_drawing is true when photos (not a video) are already in the adapter, or when any
     * drawing result has ever arrived. The picker also gets the current image quota and whether
     * anything is chosen yet.
     */
    private void startChoosePostImage() {
        boolean postImageAddedChecked;
        if (mPostImageAdapter.getItemCount() > 0 ) {
            if (mPostType == 1) {
                postImageAddedChecked = true;
            } else {
                postImageAddedChecked = false;
            }
        } else {
            postImageAddedChecked = false;
        }

        ARouter.getInstance().build("/community11/path_to_choose_photo")
                .withInt("max_choose_photo_count", mPostImageRemainingCount)
                .withBoolean("has_chosen_image_video", mPostImageAdapter.getItemCount() > 0)
                .withBoolean("to_choose_drawing", postImageAddedChecked || mIsAddDrawing)
                .navigation(this, REQUEST_CODE_ADD_IMAGE_VIDEO);

    }

    private void startChooseDrawing(boolean reset) {
        // Uses the same picker route as images but always in drawing mode, limited by the drawing
        // quota; reset asks for a fresh selection.
        ARouter.getInstance().build("/community11/path_to_choose_photo")
                .withInt("max_choose_photo_count", mDrawingRemainingCount)
                .withBoolean("to_choose_drawing", true)
                .withBoolean("reset_choose_drawing", reset)
                .navigation(this, REQUEST_CODE_ADD_DRAWING);
    }

    @Override
    public void setTopicList(List<TopicVO> topicList) {
        // Preselects the launch or draft topic by id before the list is shown.
        if (ObjectUtils.isNotEmpty(mTopicId)) {
            for (TopicVO topic : topicList) {
                if (topic.getId().equals(mTopicId)) {
                    topic.setSelected(true);
                }
            }
        }
        mRvTopicTag.setVisibility(View.VISIBLE);
        mTopicAdapter.addItems(topicList);
        mTopicAdapter.notifyDataSetChanged();
    }

    @Override
    public String getCachePath() {
        // The draft file sits in this context's draft-box directory.
        return FileStorage.getDraftBoxFilePath(FileStorage.getDraftBoxDir(mActivity));
    }

    @Override
    public File getImageCacheFile() {
        return FileStorage.getCommunityImageDir(mActivity);
    }

    @Override
    public String getCircleId() {
        return mCircleId;
    }

    @Override
    public String getTopicId() {
        return mTopicId;
    }

    @Override
    public String getCircleName() {
        return mCircleName;
    }

    @Override
    public List<PhotoInfoVO> getPostImageList() {
        return mPostImageAdapter.getItems();
    }

    @Override
    public List<PhotoInfoVO> getDrawingList() {
        // Returns the field itself, so the caller sees later additions and clears made by this
        // screen.
        return mSelectDrawingList;
    }

    @Override
    public String getEditContent() {
        // Trimmed the same way as the word counter.
        return mEtInputBox.getText().toString().trim();
    }

    @Override
    public int getCurrentPostType() {
        return mPostType;
    }

    @Override
    public void recoverDraftBox(ReleaseEditBean bean) {
        // The content must not be null here, because its length is read to place the cursor at the
        // end.
        String content = bean.getContent();
        List<PhotoInfoVO> postImageList = bean.getImageList();
        List<PhotoInfoVO> drawingList = bean.getDrawingList();
        String circleName = bean.getCircleName();
        mEtInputBox.setText(content);
        mEtInputBox.setSelection(content.length());
        mTvCountWords.setText(getResources().getString(R.string.community_release_input_text_count, content.trim().length(), MAX_WORD_COUNT));
        // Topic and circle ids are taken as they are, even when null, overwriting launch values.
        // The circle name replaces the current one only when it is non-empty.
        mTopicId = bean.getTopicId();
        mCircleId = bean.getCircleId();
        if (ObjectUtils.isNotEmpty(circleName)) {
            mCircleName = circleName;
            mTvCircleName.setText(getResources().getString(R.string.community_release_circle_name, circleName));
            mTvCircleName.setSelected(true);
        }
        if (ObjectUtils.isNotEmpty(postImageList)) {
            mPostImageAdapter.addItems(postImageList);
            mPostImageAdapter.notifyDataSetChanged();
        }
        if (ObjectUtils.isNotEmpty(drawingList)) {
            // Replace mode clears any current drawings before the draft's drawings are added.
            setDrawingData(true,drawingList);
        }
        // Recomputed after the images are restored, so a draft with images or a video shows
        // release as selected.
        setReleaseButtonState();
    }

    @Override
    public boolean checkNetWork() {
        // Returns true when there is no network, after showing a toast; false means the caller may
        // go on.
        if (!ActivityUtils.isNetworkAvailable(mActivity)) {
            ToastUtils.showToast(ResourceUtil.getStringById(R.string.nonetwork_desc));
            return true;
        }
        return false;
    }

    @Override
    public void showSaveDraftBoxDialog(ReleaseEditBean bean) {
        // The first listener saves this bean to the draft box and the second clears the draft box.
        CommunityDialogs.showSaveEditDialog((androidx.appcompat.app.AppCompatActivity)mActivity,
                view -> getPresenter().saveToDraftBox(bean), view -> getPresenter().clearDraftBox());
    }

    @Override
    public void showEmptyImageToast() {
        ToastUtils.showToast(getResources().getString(R.string.community_PostPhotoEmptyToast));
    }

    public void showEmptyVideoToast() {
        ToastUtils.showToast(getResources().getString(R.string.community_PostVideoEmptyToast));
    }

    public void showUnSelectCircleToast() {
        ToastUtils.showToast(getResources().getString(R.string.community_PostCircleEmptyToast));
    }

    @Override
    public void showReleaseMomentSuccessToast() {
        ToastUtils.showToast(getResources().getString(R.string.community_PostPublishSuccessToast));
    }

    @Override
    public void showReleaseMomentFailureToast() {
        ToastUtils.showToast(getResources().getString(R.string.community_PostPublishFailureToast));
    }

    @Override
    public void startVideoUploadService(PhotoInfoVO videoPost, ReleaseVideoReq requestParam) {
        // Copies the video fields into a VideoInfoVO and stamps it with the current circle id and
        // name, so the upload service gets the circle chosen on this screen.
        VideoInfoVO videoInfo = new VideoInfoVO();
        videoInfo.setVideoID(videoPost.getVideoID());
        videoInfo.setVideoUri(videoPost.getVideoUri());
        videoInfo.setVideoSize(videoPost.getVideoSize());
        videoInfo.setVideoDuration(videoPost.getVideoDuration());
        videoInfo.setVideoWidth(videoPost.getVideoWidth());
        videoInfo.setVideoHeight(videoPost.getVideoHeight());
        videoInfo.setVideoOutWidth(videoPost.getVideoOutWidth());
        videoInfo.setVideoOutHeight(videoPost.getVideoOutHeight());
        videoInfo.setDate(videoPost.getDate());
        videoInfo.setImageCompressPath(videoPost.getImageCompressPath());
        videoInfo.setVideoCompressPath(videoPost.getVideoCompressPath());
        videoInfo.setQiNiuImageUrl(videoPost.getQiNiuImageUrl());
        videoInfo.setQiNiuVideoUrl(videoPost.getQiNiuVideoUrl());
        videoInfo.setVideoType(videoPost.getVideoType());
        videoInfo.setTeamid(mCircleId);
        videoInfo.setTeamname(mCircleName);
        // An event_update_user_info event carrying ReleaseTopicVO(true) is posted before the
        // service starts.
        EventBusManager.getInstance().post("event_update_user_info", new ReleaseTopicVO(true));
        Intent uploadVideoIntent = new Intent(mActivity, UploadVideoService.class);
        uploadVideoIntent.putExtra(VideoInfoVO.class.getSimpleName(), videoInfo);
        uploadVideoIntent.putExtra(ReleaseVideoReq.class.getSimpleName(), requestParam);
        // From Android 8.0 the service is started as a foreground service, and such a service must
        // call startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.startForegroundService(uploadVideoIntent);
        } else {
            mActivity.startService(uploadVideoIntent);
        }
        // The screen closes as soon as the upload request is handed to the service.
        finish();
    }

    @Override
    public void showUploadImageFailedToast() {
        ToastUtils.showToast(getResources().getString(R.string.community_PostPhotoUploadFailedToast));
    }

    @Override
    public void onBackPressed(View view) {
        // 是否数据缓存草稿箱内
        getPresenter().checkEditContent();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the six views registered in initAction reach here through their
        // throttled streams.
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed(v);
        } else if (id == R.id.tv_release) {
            // 发布说说
            getPresenter().handleReleaseImageMoment();
        } else if (id == R.id.view_top_drawing_bg) {
            // 是否编辑置顶图纸数据
            showEditDrawingDialog();
        } else if (id == R.id.view_choose_circle) {
            // 选择圈子
            ARouter.getInstance().build("/community10/path_to_choose_circle").navigation(this, REQUEST_CODE_CHOOSE_CIRCLE);
        } else if (id == R.id.view_choose_post_image) {
            // 选择说说图片
            if (mPostImageAdapter.getItemCount() >= POST_IMAGE_MAX_COUNT) {
                ToastUtils.showToast(getResources().getString(R.string.community_release_select_image_tips, POST_IMAGE_MAX_COUNT));
            } else {
                // 说说图片未超过总数,可以继续添加说说图片
                startChoosePostImage();
            }
        } else if (id == R.id.view_choose_post_drawing) {
            // 选择说说图纸
            if (mPostType == 2) {
                // 当前发布的说说类型是视频,不能添加图纸
                ToastUtils.showToast(mActivity.getResources().getString(R.string.community_release_upload_drawing_tips));
            } else {
                // Checks the list size against 20 rather than the remaining quota.
                if (mSelectDrawingList.size() >= POST_DRAWING_MAX_COUNT) {
                    // 图纸添加总数已达上限
                    ToastUtils.showToast(getResources().getString(R.string.community_release_select_drawing_tips, POST_DRAWING_MAX_COUNT));
                } else {
                    // 图纸总数未达上限,可以继续添加图纸
                    startChooseDrawing(false);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the default handling does not close the screen. Every other key
        // returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed(null);
            return true;
        }
        return false;
    }
}
