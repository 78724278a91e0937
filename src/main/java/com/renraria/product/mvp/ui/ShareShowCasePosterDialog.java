/*
 * Builds a shareable poster of the current user's showcase: avatar, nickname, level badge,
 * collection totals and a three-column grid of at most 15 items. newInstance stores a
 * ShowCasePosterVO in the arguments, and onCreate reads it back. initShareContentView binds the
 * views, and showData fills them. Every item image load, whether it succeeds or fails, decrements
 * the shared itemCount through listener, and reaching zero calls screenCapture(800L).
 * setImageWidthAndHeight then fits the captured bitmap into a box sized from the screen
 * dimensions.
 */
package com.renraria.product.mvp.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renraria.base_component.commonmodule.share.AppShareDialogWithImage;
import com.renraria.base_component.mvp.bean.ShowCaseInfoBean;
import com.renraria.base_component.mvp.bean.ShowCaseVO;
import com.renraria.product.R;
import com.renraria.product.mvp.bean.ShowCasePosterVO;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import app.session.UserSession;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.image.ImageLoadListener;
import app.image.ImageLoader3;
import app.util.ImageUtils;
import app.util.ScreenUtils;
import app.recycler.GridSpacingDecoration;
import app.format.PriceFormat;

import java.util.List;

@Route(path = "/base3/path_share_show_case")
public class ShareShowCasePosterDialog extends AppShareDialogWithImage {
    public ImageView mIvUserAvatar;
    public TextView mTvUserName;
    public ImageView mIvClassIcon;
    public TextView mTvClassLabel;
    public TextView mTvPurchasedValue;
    public TextView mTvSuits;
    public TextView mTvMinifigures;
    public TextView mTvParts;
    public TextView mTvOutOfPrint;

    public RecyclerView mRvShowCase;

    public ShowCasePosterVO mPosterVO;

    // 剩余未加载完成的图片数量，全部完成后截图
    public int itemCount;

    /**
     * Shared by every grid cell, so each bound image reports here exactly as often as bindItem
     * starts a load. For example, with 3 items itemCount starts at 3, and the third callback
     * brings it to 0 and starts the capture.
     */
    public ImageLoadListener listener = new ImageLoadListener() {
        @Override
        public void onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            itemCount--;
            if (itemCount <= 0) {
                screenCapture(800L);
            }
        }

        @Override
        public void onDrawableReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            itemCount--;
            if (itemCount <= 0) {
                screenCapture(800L);
            }
        }
    };

    /**
     * 获取闯关等级颜色
     */
    private int getPlayerLevelColor(int level) {
        // Levels 1 to 4 each map to their own colour resource, and any other value, including 0 or
        // a negative one, falls back to the level-1 colour.
        if (level == 1) {
            return getResources().getColor(R.color.color_F1BA95);
        } else if (level == 2) {
            return getResources().getColor(R.color.color_CCD2E6);
        } else if (level == 3) {
            return getResources().getColor(R.color.color_FFC94F);
        } else if (level == 4) {
            return getResources().getColor(R.color.color_F9CA5A);
        } else {
            return getResources().getColor(R.color.color_F1BA95);
        }
    }

    /**
     * 获取闯关等级icon
     */
    private int getPlayerLevelIconRes(int level) {
        // Uses the same level mapping as getPlayerLevelColor, so the icon and the label colour
        // always agree, including the fallback to the junior icon for unknown levels.
        if (level == 1) {
            return R.drawable.icon_plyer_level_junior;
        } else if (level == 2) {
            return R.drawable.icon_plyer_level_intermediate;
        } else if (level == 3) {
            return R.drawable.icon_plyer_level_advanced;
        } else if (level == 4) {
            return R.drawable.icon_plyer_level_hardcore;
        } else {
            return R.drawable.icon_plyer_level_junior;
        }
    }

    public static ShareShowCasePosterDialog newInstance(ShowCasePosterVO mPosterVO) {
        ShareShowCasePosterDialog dialog = new ShareShowCasePosterDialog();
        Bundle bundle = new Bundle();
        // The key "ShowCasePoster" must match the one onCreate reads, or mPosterVO stays null and
        // showData fills nothing.
        bundle.putParcelable("ShowCasePoster", mPosterVO);
        dialog.setArguments(bundle);
        return dialog;
    }

    // 截图
    @Override
    public boolean preScreenCapture() {
        // Returns false here, because in this class the capture is started by the image listener
        // once the grid images have finished.
        return false;
    }

    @Override
    public int getShareLayout() {
        return R.layout.dialog_share_show_case;
    }

    @Override
    public void initShareContentView(View view) {
        mIvUserAvatar = view.findViewById(R.id.iv_user_avatar);
        mTvUserName = view.findViewById(R.id.tv_user_name);
        mIvClassIcon = view.findViewById(R.id.iv_class_icon);
        mTvClassLabel = view.findViewById(R.id.tv_class_label);
        mTvPurchasedValue = view.findViewById(R.id.tv_purchased_value);
        mTvSuits = view.findViewById(R.id.tv_suits);
        mTvMinifigures = view.findViewById(R.id.tv_minifigures);
        mTvParts = view.findViewById(R.id.tv_parts);
        mTvOutOfPrint = view.findViewById(R.id.tv_out_of_print);
        mRvShowCase = view.findViewById(R.id.rv_show_case);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments mPosterVO stays null, and showData then skips all binding.
            mPosterVO = bundle.getParcelable("ShowCasePoster");
        }
    }

    @Override
    public void setImageWidthAndHeight(Bitmap bitmap) {
        // The box is 281/375 of the screen width and 450/778 of the screen height. On a 1080x2340
        // screen that gives about 809.3 by 1353.5.
        float mMaxImageWidth = 281.0f * ScreenUtils.getScreenWidth() / 375f;
        float mMaxImageHeight = 450.0f * ScreenUtils.getScreenHeight() / 778f;

        float mCurrentImageWidth;
        float mCurrentImageHeight;

        float initWidth = bitmap.getWidth();
        float initHeight = bitmap.getHeight();

        float rWidth = initWidth / mMaxImageWidth;
        float rHeight = initHeight / mMaxImageHeight;

        // The larger overflow ratio decides which side is clamped, so both sides end inside the
        // box with the aspect ratio kept. For example, a 1080x2000 bitmap gives rWidth 1.33 and
        // rHeight 1.48, so the height becomes 1353.5 and the width 1353.5*1080/2000, about 730.9.
        if (rWidth > 1f && rWidth >= rHeight) {
            mCurrentImageWidth = mMaxImageWidth;
            mCurrentImageHeight = mMaxImageWidth * initHeight / initWidth;
        } else if (rHeight > 1f && rHeight >= rWidth) {
            mCurrentImageWidth = mMaxImageHeight * initWidth / initHeight;
            mCurrentImageHeight = mMaxImageHeight;
        } else {
            // If neither side exceeds the box, the bitmap keeps its native size and is never
            // scaled up.
            mCurrentImageWidth = initWidth;
            mCurrentImageHeight = initHeight;
        }

        setImageWidthHeightRatio(mCurrentImageWidth, mCurrentImageHeight);
    }

    @Override
    public void showData() {
        if (mPosterVO != null) {
            // The avatar and nickname come from the logged-in session, not from mPosterVO.
            String avatar = UserSession.getCurrentImage();
            String name = UserSession.getCurrentNickname();

            mTvUserName.setText(name);

            ImageLoader3.getInstance().showRoundImage(mActivity, avatar, mIvUserAvatar, 2.0f, Color.WHITE);

            ShowCaseInfoBean mInfoBean = mPosterVO.getShowCaseInfo();
            List<ShowCaseVO> mListData = mPosterVO.getShowCaseList();

            if (mInfoBean != null) {
                int mLevel = mInfoBean.getLevel();
                mTvClassLabel.setTextColor(getPlayerLevelColor(mLevel));
                mTvClassLabel.setText(mInfoBean.getLeveldesc());
                mIvClassIcon.setImageResource(getPlayerLevelIconRes(mLevel));

                mTvPurchasedValue.setTypeface(ImageUtils.loadSemiBoldFont(mActivity));
                mTvSuits.setTypeface(ImageUtils.loadSemiBoldFont(mActivity));
                mTvMinifigures.setTypeface(ImageUtils.loadSemiBoldFont(mActivity));
                mTvParts.setTypeface(ImageUtils.loadSemiBoldFont(mActivity));

                mTvPurchasedValue.setText(String.valueOf(mInfoBean.getPurchaseamout()));
                mTvSuits.setText(String.valueOf(mInfoBean.getSetsnum()));
                mTvMinifigures.setText(String.valueOf(mInfoBean.getMinifigsnum()));
                mTvParts.setText(String.valueOf(mInfoBean.getPartsnum()));

                int outofprintnum = mInfoBean.getOutofprintnum();
                // A count of zero hides the out-of-print line completely instead of showing a
                // zero.
                if (outofprintnum == 0) {
                    mTvOutOfPrint.setVisibility(View.GONE);
                } else {
                    mTvOutOfPrint.setVisibility(View.VISIBLE);
                    mTvOutOfPrint.setText(getResources().getString(R.string.out_of_print_quantity, outofprintnum));
                }
            }

            if (mListData != null && getActivity() != null) {
                // Set before the adapter binds anything, so the countdown starts from the number
                // of cells that will load images. The cap of 15 matches
                // ShowCaseGoodsAdapter.getItemCount, so 20 items give 15.
                itemCount = Math.min(15, mListData.size());
                ShowCaseGoodsAdapter adapter = new ShowCaseGoodsAdapter(getActivity());
                mRvShowCase.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                mRvShowCase.addItemDecoration(new GridSpacingDecoration(3,
                        ScreenUtils.dpToPxInt(10), true));
                // With no item animator, cells are drawn straight in their final state.
                mRvShowCase.setItemAnimator(null);
                mRvShowCase.setAdapter(adapter);
                adapter.addItems(mListData);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * An inner class, so bindItem can reach the dialog's listener and thereby its itemCount.
     */
    public class ShowCaseGoodsAdapter extends BaseRecyclerAdapter<ShowCaseVO> {

        public ShowCaseGoodsAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_show_case;
        }

        @Override
        public int getItemCount() {
            // Limits the grid to 15 cells whatever the list size; this must stay equal to the cap
            // used for itemCount.
            return Math.min(getItems().size(), 15);
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position, ShowCaseVO item) {
            ImageView ivImage = holder.findView(R.id.iv_wish_goods_image);
            // Each bind starts one image load that reports to the dialog's shared listener.
            ImageLoader3.getInstance().showImageListener(context, item.getImage(), ivImage, false, listener);
            holder.setText(R.id.tv_goods_number, item.getArtno());
            holder.setText(R.id.tv_goods_name, item.getName());
            // The price is formatted to two decimals and then inserted into the purchased-value
            // string resource.
            holder.setText(R.id.tv_purchased_price, activity.getResources().getString(R.string.show_case_purchased_value, PriceFormat.formatTwoDecimals(item.getPrice())));
            holder.setText(R.id.tv_number_of_holdings, activity.getResources().getString(R.string.show_case_number_of_holdings, item.getNum()));
            // The delete icon from the shared item layout is hidden, since the poster offers no
            // editing.
            holder.setVisibility(R.id.iv_delete, View.GONE);

            boolean isOutofprint = item.isOutofprint();

            holder.setVisibility(R.id.iv_out_of_print, isOutofprint ? View.VISIBLE : View.GONE);
        }
    }

}
