/*
 * Shows the user's showcase: a header with avatar, nickname, level badge and totals, above a paged
 * three-column grid of items. A collapsing app bar fades the header into a compact title bar.
 * initData sets up the header and adapter and then asks the presenter for the info and the first
 * page. The presenter answers through setShowCaseInfo, setShowCaseList for the first page,
 * addShowCaseList for later pages, showEmptyView and notifyDeletedList. pageIndex is shared by
 * these calls: a refresh or a String event resets it to 1, and every delivered page advances it.
 */
package com.renraria.product.mvp.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renraria.base_component.mvp.activity.BaseRefreshActivity;
import com.renraria.base_component.mvp.bean.ShowCaseInfoBean;
import com.renraria.base_component.mvp.bean.ShowCaseVO;
import com.renraria.base_component.mvp.bean.request.ListReq;
import com.renraria.product.R;
import com.renraria.product.mvp.bean.ShowCasePosterVO;
import com.renraria.product.mvp.bean.request.DeleteShowCaseProductReq;
import com.renraria.product.mvp.presenter.ShowCasePresenter;
import com.google.android.material.appbar.AppBarLayout;
import com.umeng.socialize.UMShareAPI;

import app.session.UserSession;
import app.event.bus.LiveEventBusHelper;
import app.event.code.PageCode;
import app.image.ImageLoader3;
import app.util.ActivityStack;
import app.util.ImageUtils;
import app.util.ObjectUtils;
import app.util.ProductRouter;
import app.util.ScreenUtils;
import app.recycler.GridSpacingDecoration;
import app.core.base.util.toast.ToastUtils;
import product.adapter.ShowCaseAdapter;
import product.dialog.DialogHelper;
import product.view.ShowCaseListView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding3.view.RxView;


import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/product8/path_show_case")
public class ShowCaseActivity extends BaseRefreshActivity<ShowCasePresenter> implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, ShowCaseListView {
    public View mTitleBg;
    public AppBarLayout mAppBarLayout;
    public ConstraintLayout mClTopContent;
    public ImageView mIvUserAvatar;
    public TextView mTvUserName;
    public ImageView mIvClassIcon;
    public TextView mTvClassLabel;
    public TextView mTvPurchasedValue;
    public TextView mTvSuits;
    public TextView mTvMinifigures;
    public TextView mTvParts;

    public ConstraintLayout mClTitle;
    public ImageView mIvBack;
    public ImageView mTvTitleUserAvatar;
    public TextView mTvTitleUserName;
    public TextView mTvGeneratePoster;
    public TextView mTvOutOfPrint;

    public RecyclerView mRvShowCaseGoods;
    public TextView mTvAddProduct;
    /**
     * Kept from the last setShowCaseInfo callback so that the poster button can hand it to the
     * share dialog.
     */
    public ShowCaseInfoBean mShowCaseInfo;
    public ConstraintLayout mClEmptyLayout;

    public ShowCaseAdapter mAdapter;

    /**
     * The 1-based page to request next. It is advanced only when a page arrives, not when a
     * request is sent.
     */
    public int pageIndex = 1;

    /**
     * 获取闯关等级颜色
     */
    private int getPlayerLevelColor(int level) {
        // Levels 1 to 4 pick their own colour, and any other level falls back to the level-1
        // colour.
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
        // Mirrors the colour mapping, so unknown levels also show the junior icon.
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

    private void getShowCaseInfo() {
        getPresenter().getMyShowCaseInfo();
    }

    private void getShowCaseList() {
        // Pages hold 10 items. After a refresh page 1 is requested, setShowCaseList moves
        // pageIndex to 2, and the next load-more asks for page 2.
        getPresenter().getShowCaseList(new ListReq(pageIndex, 10));
    }

    // 800ms 内的重复点击只响应第一次
    @SuppressLint("CheckResult")
    private void handleClick(View view) {
        // onClick is reached only through this stream, so every view registered in initAction must
        // also be handled there by its id.
        RxView.clicks(view).throttleFirst(800L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            onClick(view);
        });
    }

    @Override
    public boolean isSetFitSystemWindow() {
        return false;
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public String registerEvent() {
        // Event name this screen listens for; receiveEvent handles what arrives under it.
        return "refresh_show_case";
    }

    /**
     * Requests the header info and the list page at the current pageIndex. Callers reset pageIndex
     * to 1 first when they want a full reload.
     */
    private void requestData() {
        getShowCaseInfo();
        getShowCaseList();
    }

    @Override
    public void onRefreshListener(RefreshLayout layout) {
        // The reset comes before the request, so page 1 is fetched and setShowCaseList replaces
        // the grid instead of appending to it.
        pageIndex = 1;
        requestData();
    }

    @Override
    public void onLoadMoreListener(RefreshLayout layout) {
        // Relies on pageIndex having already been advanced by the previous delivery, so no
        // increment happens here.
        getShowCaseList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_case_base;
    }

    @Override
    public int getRefreshContentResource() {
        return R.layout.activity_show_case;
    }

    @Override
    public void initContentView() {
        setStatusBarMode(false);
        setEnableLoadMore(true);
        mTitleBg = findViewById(R.id.view_title_bg);
        mAppBarLayout = findViewById(R.id.app_bar_layout);
        mClTopContent = findViewById(R.id.cl_top_content);
        mIvUserAvatar = findViewById(R.id.iv_user_avatar);
        mTvUserName = findViewById(R.id.tv_user_name);
        mIvClassIcon = findViewById(R.id.iv_class_icon);
        mTvClassLabel = findViewById(R.id.tv_class_label);
        mTvPurchasedValue = findViewById(R.id.tv_purchased_value);
        mTvSuits = findViewById(R.id.tv_suits);
        mTvMinifigures = findViewById(R.id.tv_minifigures);
        mTvParts = findViewById(R.id.tv_parts);
        mClTitle = findViewById(R.id.cl_title);
        mIvBack = findViewById(R.id.iv_back);
        mTvTitleUserAvatar = findViewById(R.id.tv_title_user_avatar);
        mTvTitleUserName = findViewById(R.id.tv_title_user_name);
        mTvGeneratePoster = findViewById(R.id.tv_generate_poster);
        mTvOutOfPrint = findViewById(R.id.tv_out_of_print);
        mRvShowCaseGoods = findViewById(R.id.rv_show_case_goods);
        mTvAddProduct = findViewById(R.id.tv_add_product);
        mClEmptyLayout = findViewById(R.id.cl_empty_layout);
        TextView mTvEmptyText = findViewById(R.id.tv_empty_text);
        // The empty-state layout is shared, so its text is set here for this screen.
        mTvEmptyText.setText(getResources().getString(R.string.un_added_product));
    }

    private void setMyShowCaseInfo(ShowCaseInfoBean infoBean) {
        // The semi-bold typeface is applied whether or not info arrived.
        mTvPurchasedValue.setTypeface(ImageUtils.loadSemiBoldFont(mActivity));
        mTvSuits.setTypeface(ImageUtils.loadSemiBoldFont(mActivity));
        mTvMinifigures.setTypeface(ImageUtils.loadSemiBoldFont(mActivity));
        mTvParts.setTypeface(ImageUtils.loadSemiBoldFont(mActivity));
        if (infoBean != null) {
            int mLevel = infoBean.getLevel();
            mTvClassLabel.setTextColor(getPlayerLevelColor(mLevel));
            mTvClassLabel.setText(infoBean.getLeveldesc());
            mIvClassIcon.setImageResource(getPlayerLevelIconRes(mLevel));

            mTvPurchasedValue.setText(String.valueOf(infoBean.getPurchaseamout()));
            mTvSuits.setText(String.valueOf(infoBean.getSetsnum()));
            mTvMinifigures.setText(String.valueOf(infoBean.getMinifigsnum()));
            mTvParts.setText(String.valueOf(infoBean.getPartsnum()));

            int outofprintnum = infoBean.getOutofprintnum();
            if (outofprintnum == 0) {
                mTvOutOfPrint.setVisibility(View.GONE);
            } else {
                mTvOutOfPrint.setVisibility(View.VISIBLE);
                mTvOutOfPrint.setText(getResources().getString(R.string.out_of_print_quantity, outofprintnum));
            }
        } else {
            // With no info every total shows "0" and the out-of-print line is hidden, so stale
            // numbers from an earlier load do not remain.
            mTvPurchasedValue.setText("0");
            mTvSuits.setText("0");
            mTvMinifigures.setText("0");
            mTvParts.setText("0");
            mTvOutOfPrint.setVisibility(View.GONE);
        }
    }

    /**
     * Creates mAdapter as well as filling the header. initAction registers listeners on mAdapter,
     * so this must have run before it.
     */
    private void setTopInfo() {
        String avatar = UserSession.getCurrentImage();
        String name = UserSession.getCurrentNickname();

        ImageLoader3.getInstance().showRoundImage(mActivity, avatar, mIvUserAvatar, 2.0f, Color.WHITE);
        // The avatar is loaded twice: round for the large header, and plain for the compact title
        // bar that fades in on collapse.
        ImageLoader3.getInstance().showImageOnly(mActivity, avatar, mTvTitleUserAvatar);
        mTvTitleUserName.setText(name);
        mTvUserName.setText(name);

        mAdapter = new ShowCaseAdapter(mActivity);
        mRvShowCaseGoods.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRvShowCaseGoods.addItemDecoration(new GridSpacingDecoration(3,
                ScreenUtils.dpToPxInt(10), true));
        mRvShowCaseGoods.setItemAnimator(null);
        mRvShowCaseGoods.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        setTopInfo();
        requestData();
    }

    @Override
    public void initAction() {
        mAppBarLayout.addOnOffsetChangedListener(this);
        handleClick(mIvBack);
        handleClick(mTvGeneratePoster);
        handleClick(mTvAddProduct);

        mAdapter.setOnItemClickListener2((holder, position, item) -> {
            String goodsId = item.getProductid();
            int type = item.getType();

            // Type 1 opens the detail page with 1, and types 2 and 3 open it with 2. Any other
            // type, or an empty product id, does nothing.
            if (ObjectUtils.isNotEmpty(goodsId)) {
                if (type == 1) {
                    ProductRouter.openProductDetail(goodsId, 1);
                } else if (type == 2 || type == 3) {
                    ProductRouter.openProductDetail(goodsId, 2);
                }
            }

        });

        mAdapter.setOnItemChildClickListener((view, holder, position, item) -> {
            // The confirmation opens for any child click. Only when the clicked child is iv_delete
            // and the item has a display id is the delete sent, carrying position so that
            // notifyDeletedList removes the right row.
            DialogHelper.showConfirmDeleteDialog(getSupportFragmentManager(), v -> {
                if (view.getId() == R.id.iv_delete) {
                    String displayid = item.getDisplayid();
                    if (ObjectUtils.isNotEmpty(displayid)) {
                        getPresenter().deleteShowCaseProduct(position, new DeleteShowCaseProductReq(displayid));
                    }
                }
            });
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_generate_poster) {
            // Passes every loaded item from all pages, although the poster grid shows at most the
            // first 15.
            List<ShowCaseVO> showCaseList = mAdapter.getItems();
            // The poster needs at least one item; otherwise a tip toast is shown.
            if (showCaseList == null || showCaseList.size() == 0) {
                ToastUtils.showMessage(mActivity.getResources().getString(R.string.generate_poster_tips));
            } else {
                ShowCasePosterVO mPosterVO = new ShowCasePosterVO();
                mPosterVO.setShowCaseList(showCaseList);
                mPosterVO.setShowCaseInfo(mShowCaseInfo);

                DialogHelper.showSharePosterDialog(getSupportFragmentManager(), mPosterVO);
            }
        } else if (id == R.id.tv_add_product) {
            // Finishes activities back to the main route, then posts placeOrderPage on the
            // "main_key" channel so the main screen can switch to that page.
            ActivityStack.getInstance().finishUntilRoute("/main3/path_main", true);
            LiveEventBusHelper.getInstance().getChannel("main_key")
                    .post(PageCode.placeOrderPage);
        }
    }

    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, int verticalOffset) {
        // The collapse fraction is |offset| / totalScrollRange. With a range of 400, an offset of
        // -380 gives 0.95, which snaps to 1, and -20 gives 0.05, which snaps to 0.
        float alpha = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
        if (alpha > 0.9) {
            alpha = 1f;
        } else if (alpha < 0.1) {
            alpha = 0f;
        }

        // The title background is all or nothing: visible only when fully collapsed, which after
        // snapping means alpha is 1.
        mTitleBg.setAlpha(alpha > 0.9 ? 1f : 0f);
        mTvTitleUserAvatar.setAlpha(alpha);
        mTvTitleUserName.setAlpha(alpha);
        mClTopContent.setAlpha(1f - alpha);

        // When fully expanded, the title bar is opaque with the white back icon and the status bar
        // mode set to false. Between 0 and 0.5 the icon and status bar keep whatever was set last.
        if (alpha == 0) {
            mClTitle.setAlpha(1.0f);
            mIvBack.setImageResource(R.drawable.icon_white_back);
            setStatusBarMode(false);
        } else {
            mClTitle.setAlpha(alpha);
            // Past halfway the back icon turns black and the status bar mode switches to true,
            // matching the fading-in background.
            if (alpha > 0.5) {
                setStatusBarMode(true);
                mIvBack.setImageResource(R.drawable.icon_black_back);
            }
        }
    }

    @Override
    public void setShowCaseInfo(ShowCaseInfoBean showCaseInfoBean) {
        this.mShowCaseInfo = showCaseInfoBean;
        // Also refreshes the header, so the poster and the screen show the same totals.
        setMyShowCaseInfo(showCaseInfoBean);
    }

    @Override
    public void setShowCaseList(List<ShowCaseVO> list) {
        // A first page can follow showEmptyView, so the grid is made visible again and the old
        // items are cleared before the new ones are added.
        mClEmptyLayout.setVisibility(View.GONE);
        mRvShowCaseGoods.setVisibility(View.VISIBLE);
        pageIndex++;
        mAdapter.clearItems();
        mAdapter.addItems(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addShowCaseList(List<ShowCaseVO> list) {
        pageIndex++;
        // The count is read before adding so that only the new range is inserted. With 10 loaded
        // and 10 added, this notifies the insertion of 10 items at position 10.
        int loadCount = mAdapter.getItemCount();
        mAdapter.addItems(list);
        mAdapter.notifyItemRangeInserted(loadCount, mAdapter.getItemCount() - loadCount);
    }

    @Override
    public void showEmptyView() {
        // The out-of-print line is hidden along with the grid when there are no items.
        mTvOutOfPrint.setVisibility(View.GONE);
        mRvShowCaseGoods.setVisibility(View.GONE);
        mClEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void notifyDeletedList(int position) {
        // The info is fetched again so the totals reflect the removal. Rebinding the rows after
        // position keeps their positions current for later delete clicks. For example, deleting
        // position 1 of 5 rebinds 3 rows.
        getShowCaseInfo();
        mAdapter.removeItem(position);
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyItemRangeChanged(position, mAdapter.getItemCount() - position);
        if (mAdapter.getItemCount() == 0) {
            mRvShowCaseGoods.setVisibility(View.GONE);
            mClEmptyLayout.setVisibility(View.VISIBLE);
        }
        // Posts 1 on the "mine_key" channel after each deletion so other screens listening there
        // can update.
        LiveEventBusHelper.getInstance().getChannel("mine_key").post(1);

    }

    @Override
    public void receiveEvent(Object mObj) {
        // Any String payload causes a full reload from page 1.
        if (mObj instanceof String) {
            pageIndex = 1;
            requestData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share API as well, since sharing from the poster dialog can
        // finish in another activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
