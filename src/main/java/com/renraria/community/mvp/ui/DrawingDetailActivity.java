/*
 * Shows a post's drawing images in a vertical list, each watermarked with the poster's name, and
 * opens a full-size viewer when one is tapped. Tapping the right title text saves every image,
 * with its watermark, to external storage. ARouter injects mImageList and mPostDrawingUser, and
 * initData loads the list into the adapter and indexes it in mImageMap. A save run emits each map
 * entry on the main thread and checks or asks for storage permission. It then downloads,
 * watermarks and writes each image on its own thread. finishSave counts each outcome on the main
 * thread through mPendingSaves and mAllSaved, and reports to SavingImageDialog when the count
 * reaches zero.
 */
package com.renraria.community.mvp.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.community.R;
import com.renraria.community.mvp.presenter.DrawingDetailPresenter;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import app.community.CommunityView;
import app.community.adapter.PostImageAdapter2;
import app.util.ImageUtils;
import app.util.PermissionRationaleHandler;
import app.util.ResourceUtil;
import app.util.ScreenUtils;
import app.core.base.util.toast.ToastUtils;
import app.widget.decoration.SpaceItemDecoration;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/community8/path_to_drawing_detail")
public class DrawingDetailActivity extends BaseMvpActivity<DrawingDetailPresenter> implements CommunityView {

    @Autowired(name = "post_drawing_list")
    public List<String> mImageList;
    @Autowired(name = "post_drawing_user")
    public String mPostDrawingUser;

    public PostImageAdapter2 mDrawingAdapter;
    /**
     * Maps each position to its URL; the save run iterates this map and uses the key for file
     * names and progress text.
     */
    public Map<Integer, String> mImageMap = new HashMap<>();
    /**
     * Each save run creates a new dialog, which is dismissed when the run ends or the activity is
     * destroyed.
     */
    public SavingImageDialog mSavingImageDialog;

    public int mCurrentPos;
    /**
     * Saves not yet finished, counting the dispatch of them all as one, and whether every
     * finished one was saved.
     */
    public int mPendingSaves;
    public boolean mAllSaved;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drawing_detail;
    }

    @Override
    public void initAction() {
        // Relies on initView having created the adapter. It passes the tapped position and the
        // whole list, so the viewer can page through all images.
        mDrawingAdapter.setOnItemClickListener2((view, pos, model) ->
                ARouter.getInstance()
                        .build("/community9/path_to_view_big_image")
                        .withInt("current_image_position", pos)
                        .withObject("big_image_list", mImageList)
                        .navigation());
    }

    @Override
    public void initData() {
        // mImageList must already be injected here, because its size is read in the loop below.
        mDrawingAdapter.addItems(mImageList);
        mDrawingAdapter.notifyDataSetChanged();
        for (int i = 0; i < mImageList.size(); i++) {
            mImageMap.put(i, mImageList.get(i));
        }
    }

    @Override
    public void initView() {
        setTitle(R.string.community_drawing_title);
        setRightText(getResources().getString(R.string.community_drawing_save), getResources().getColor(R.color.color_787878));
        RecyclerView recyclerView = findViewById(R.id.rv_drawing);
        mDrawingAdapter = new PostImageAdapter2(mActivity);
        // The saving code later asks this adapter for its watermark bitmap, so saved files carry
        // the same mark as the list.
        mDrawingAdapter.setWatermarkText(mPostDrawingUser);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(1,
                ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(12), true));
        recyclerView.setAdapter(mDrawingAdapter);
    }

    /**
     * 根据url，获得bitmap对象并保存到手机
     *
     * @param url 网络图片地址
     */
    private void url2Bitmap(int pos, String url) {
        // The network and file work run off the main thread, one new thread per image.
        new Thread(() -> {
            // Stays false on a malformed URL, an IO error, a stream that does not decode or a
            // missing watermark bitmap, so each of these counts as a failed save.
            boolean saved = false;
            URL fileUrl = null;
            try {
                fileUrl = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if (fileUrl != null) {
                try {
                    HttpURLConnection conn = (HttpURLConnection) fileUrl
                            .openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    Bitmap watermarkBitmap = mDrawingAdapter.getWatermarkBitmap();
                    if (bitmap != null && watermarkBitmap != null) {
                        Bitmap watermarkedBitmap = ImageUtils.getWatermarkedBitmap(mActivity, bitmap,
                                watermarkBitmap, 20, 15);
                        saved = doGrantedAction(pos, watermarkedBitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached whether or not the save worked, for the failures caught above, so each image
            // lowers mPendingSaves once.
            finishSave(saved);
        }).start();
    }

    /**
     * Counts one finished save on the main thread. When the last is done, the dialog shows whether
     * all were saved and closes 500 ms later.
     */
    private void finishSave(boolean saved) {
        // Posting to the main thread keeps every change to the counter and the flag on one thread,
        // the same thread onSubscribe sets them on.
        runOnUiThread(() -> {
            mAllSaved &= saved;
            // For example, three images start the count at 4, and three saves plus onComplete
            // bring it to 0; a single false among them makes the dialog report failure.
            if (--mPendingSaves == 0) {
                mSavingImageDialog.setFinishSavingResult(mAllSaved);
                new Handler().postDelayed(() -> mSavingImageDialog.dismissAllowingStateLoss(), 500);
            }
        });
    }

    private boolean doGrantedAction(int pos, Bitmap bitmap) {
        // Images go to a folder named after the app at the root of external storage, which is
        // created on first use.
        File appDir = new File(Environment.getExternalStorageDirectory(), mActivity.getResources().getString(R.string.app_name));
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The position keeps saves of the same millisecond apart.
        String fileName = System.currentTimeMillis() + "_" + pos + ".jpg";
        File file = new File(appDir, fileName);
        try {
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // Writes a JPEG at quality 90; the try-with-resources closes the stream before the
                // media scan is requested.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            }
            // 通知相册更新
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(new File(file.getPath()));
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
            // Updates the dialog's progress text on the main thread with this position and the
            // total number of images.
            runOnUiThread(() -> mSavingImageDialog.setSavingText(pos, mImageList.size()));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // A dialog exists only once a save run has started; dismissAllowingStateLoss avoids the
        // exception a normal dismiss throws after the state has been saved.
        if (mSavingImageDialog != null) {
            mSavingImageDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

    @Override
    public void onRightTextClickListener(View rightText) {
        // Entries are emitted on io and delivered on main. onNext only starts the work, so
        // onComplete fires once all downloads are dispatched; the result waits for the last save.
        Observable.fromIterable(mImageMap.entrySet())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map.Entry<Integer, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mSavingImageDialog = SavingImageDialog.newInstance();
                        mSavingImageDialog.show(getSupportFragmentManager());
                        // One count per image plus one for onComplete, so the result cannot show
                        // before every entry is dispatched, even if a fast save finishes early.
                        mPendingSaves = mImageMap.size() + 1;
                        mAllSaved = true;
                    }

                    @Override
                    public void onNext(Map.Entry<Integer, String> entry) {
                        Integer pos = entry.getKey();
                        String url = entry.getValue();
                        mCurrentPos = pos;
                        final String[] permission = Permission.Group.STORAGE;
                        // Permission is checked for each entry, and while it is missing each entry
                        // makes its own request.
                        if (AndPermission.hasPermissions(mActivity, permission)) {
                            url2Bitmap(pos, url);
                        } else {
                            PermissionRequest permissionRequest = AndPermission.with(mActivity)
                                    .runtime()
                                    .permission(permission);
                            permissionRequest.rationale(new PermissionRationaleHandler());
                            permissionRequest.onGranted(list -> {
                                url2Bitmap(pos, url);
                            });
                            permissionRequest.onDenied(list -> {
                                if (AndPermission.hasAlwaysDeniedPermission(mActivity, list)) {
                                    ToastUtils.showToast(ResourceUtil.getStringById(R.string.request_permission_desc));
                                }
                                // A denial still counts the entry as finished; otherwise the count
                                // would never reach zero and the dialog would stay open.
                                finishSave(false);
                            });
                            permissionRequest.start();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the dialog at once with a failed result, without waiting for
                        // saves that have already started.
                        mSavingImageDialog.setFinishSavingResult(false);
                        mSavingImageDialog.dismissAllowingStateLoss();
                    }

                    @Override
                    public void onComplete() {
                        // Counts the finished dispatch; passing true leaves mAllSaved as the saves
                        // set it.
                        finishSave(true);
                    }
                });
    }

}
