/*
 * Lets the user edit the price and quantity rows of a product's showcase and save them. After
 * beforeInitView injects productId, initData asks the presenter for the showcase info, which calls
 * back into setupProductInfo and either setupDefaultList or setupPriceNumList to fill the header
 * and the row list. Both setup methods end the list with one type -1 footer row, and the add
 * handler inserts new rows just before it, so the confirm loop can skip the last entry. Confirm
 * sends the non-footer rows with a non-zero num, and on success the screen broadcasts refresh
 * events and closes.
 */
package com.renraria.product.mvp.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.base_component.widgets.loading.LoadingView;
import com.renraria.product.R;
import com.renraria.product.mvp.bean.EditShowCaseBean;
import com.renraria.product.mvp.bean.request.ShowCaseEditAddReq;
import com.renraria.product.mvp.presenter.EditShowCasePresenter;

import app.event.bus.LiveEventBusHelper;
import app.image.ImageLoader3;
import app.core.base.util.toast.ToastUtils;
import app.widget.ClickThrottle;
import product.adapter.ShowCaseFooterAdapter;
import product.view.ShowCaseEditView;

import java.util.ArrayList;
import java.util.List;

//展柜编辑
@Route(path = "/product10/path_add_show_case", extras = 1)
public class EditShowCaseActivity extends BaseMvpActivity<EditShowCasePresenter> implements ShowCaseEditView, View.OnClickListener {
    /**
     * Product type value for which the parts and minifigure counts are shown in the header.
     */
    public static final int SUIT = 1;
    @Autowired(name = "porduct_id")
    public String productId;
    public ImageView mIvTitleLeft;
    public ImageView mIvProductImg;
    public TextView mTvProductName;
    public TextView mTvArticleNumber;
    public TextView mTvReleaseTime;
    public TextView mTvIsOutOfPrint;
    public TextView mTvPartsNum;
    public TextView mTvMinifiguresNum;
    public TextView mTvConfirm;
    public LoadingView loadingView;
    public ShowCaseFooterAdapter adapter;
    /**
     * Time of the last accepted click, starting at 0; checkClick compares against it and updates
     * it.
     */
    public long lastClickTime = 0L;

    /**
     * Returns true, meaning drop the click, when ClickThrottle.throttle hands back the stored time
     * unchanged; otherwise it records the returned time and lets the click through.
     */
    private boolean checkClick() {
        long clickTime = ClickThrottle.throttle(lastClickTime);
        if (lastClickTime == clickTime)
            return true;
        else {
            lastClickTime = clickTime;
            return false;
        }
    }

    @Override
    public void beforeInitView() {
        // Fills productId from the Intent's "porduct_id" extra; this is the value initData sends
        // to the presenter.
        ARouter.getInstance().inject(EditShowCaseActivity.this);
        super.beforeInitView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_showcase;
    }


    @Override
    public void initAction() {
        mTvConfirm.setOnClickListener(this);
        mIvTitleLeft.setOnClickListener(this);
        // Type -1 is the "add" footer. Clicking it inserts a blank type-0 row just before the
        // footer. Example: 3 items, so the row goes in at index 2 and the footer, now at index 3,
        // is rebound.
        adapter.setOnItemClickListener2((holder, position, data) -> {
            if (data.getType() == -1) {
                EditShowCaseBean.ItemsBean itemsBean = new EditShowCaseBean.ItemsBean();
                itemsBean.setType(0);
                int itemCount = adapter.getItemCount();
                adapter.addItem(itemCount - 1, itemsBean);
                adapter.notifyItemInserted(itemCount - 1);
                adapter.notifyItemChanged(itemCount);
            }
        });
        // Deleting a row shifts every later row up by one, so the rebind range runs from the
        // removed position to the end. Example: 5 items, delete at 1, 4 remain, and rows 1 to 3
        // are rebound with count 4 - 1 = 3.
        adapter.setOnItemChildClickListener((childrenView, holder, position, data) -> {
            if (childrenView.getId() == R.id.iv_delete) {
                adapter.removeItem(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
            }
        });
    }

    @Override
    public void initData() {
        getPresenter().getShowCaseInfo(productId);
    }

    @Override
    public void initView() {
        mIvTitleLeft = findViewById(R.id.iv_title_left);

        mIvProductImg = findViewById(R.id.iv_product_img);
        mTvProductName = findViewById(R.id.tv_product_name);
        mTvArticleNumber = findViewById(R.id.tv_article_number);
        mTvReleaseTime = findViewById(R.id.tv_release_time);
        mTvIsOutOfPrint = findViewById(R.id.tv_is_out_of_print);
        mTvPartsNum = findViewById(R.id.tv_parts_num);
        mTvMinifiguresNum = findViewById(R.id.tv_minifigures_num);
        RecyclerView rvShowCase = findViewById(R.id.rv_show_case);
        mTvConfirm = findViewById(R.id.tv_confirm);
        loadingView = findViewById(R.id.loadingView);
        rvShowCase.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is created here; initAction, the confirm handler and the presenter callbacks
        // all work on this one instance.
        adapter = new ShowCaseFooterAdapter();
        rvShowCase.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The throttle covers both the back arrow and the confirm button.
        if (checkClick()) return;
        int id = v.getId();
        if (id == R.id.iv_title_left) {
            onBackPressed();
        } else if (id == R.id.tv_confirm) {
            //确定按钮点击
            ShowCaseEditAddReq showCaseEditAddReq = new ShowCaseEditAddReq();
            showCaseEditAddReq.setProductid(productId);
            List<EditShowCaseBean.ItemsBean> dataList = adapter.getItems();
            List<ShowCaseEditAddReq.ItemsBean> showCaseItemsList = new ArrayList<>();
            // the last entry is the "add" footer, so it is left out
            for (int i = 0; i < dataList.size() - 1; i++) {
                EditShowCaseBean.ItemsBean itemsBean = dataList.get(i);
                ShowCaseEditAddReq.ItemsBean showCaseItemBean = new ShowCaseEditAddReq.ItemsBean();
                showCaseItemBean.setPrice(itemsBean.getPrice());
                showCaseItemBean.setNum(itemsBean.getNum());
                showCaseItemBean.setItemid(itemsBean.getItemid());
                // Rows with num 0 are left out of the request; price and itemid are copied across
                // unchanged.
                if (itemsBean.getNum() != 0) {
                    showCaseItemsList.add(showCaseItemBean);
                }
            }
            showCaseEditAddReq.setItems(showCaseItemsList);

            // When every row was dropped nothing is sent and no message is shown, so the screen
            // simply stays open.
            if (showCaseEditAddReq.getItems() != null && showCaseEditAddReq.getItems().size() > 0) {
                //展柜编辑请求
                getPresenter().showCaseEditAdd(showCaseEditAddReq);
            }
        }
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
    @SuppressLint("DefaultLocale")
    public void setupProductInfo(EditShowCaseBean editShowCaseBean) {
        //商品信息
        ImageLoader3.getInstance().showImage(mActivity, editShowCaseBean.getImage(), mIvProductImg, 1.0F, R.color.color_e6e6e6, 6.0F);
        mTvProductName.setText(editShowCaseBean.getName());
        // Each label string is joined directly to its value with no separator.
        mTvArticleNumber.setText(String.format("%s%s", getString(R.string.product_art_no), editShowCaseBean.getArtno()));
        // An empty or null year shows the release-time label followed by "--".
        mTvReleaseTime.setText(TextUtils.isEmpty(editShowCaseBean.getYear()) ? String.format("%s--", getString(R.string.release_time_title)) : String.format("%s%s", getString(R.string.release_time_title), editShowCaseBean.getYear()));

        // Only SUIT products show the parts and minifigure counts; any other type hides both
        // views.
        if (editShowCaseBean.getType() == SUIT) {
            mTvPartsNum.setText(String.format("%s%d", getString(R.string.part_num), editShowCaseBean.getPartsnum()));
            mTvMinifiguresNum.setText(String.format("%s%d", getString(R.string.minifigures_num), editShowCaseBean.getMinifignum()));
            mTvPartsNum.setVisibility(View.VISIBLE);
            mTvMinifiguresNum.setVisibility(View.VISIBLE);
        } else {
            mTvPartsNum.setVisibility(View.GONE);
            mTvMinifiguresNum.setVisibility(View.GONE);
        }
        boolean outofprintFlag = editShowCaseBean.isOutofprint();
        // The out-of-print view is always shown; its selected state and its text both follow
        // isOutofprint.
        mTvIsOutOfPrint.setVisibility(View.VISIBLE);
        mTvIsOutOfPrint.setSelected(outofprintFlag);
        mTvIsOutOfPrint.setText(outofprintFlag ? R.string.has_out_of_print : R.string.no_out_of_print);
    }

    @Override
    public void setupDefaultList() {
        // Starts the list with one blank type-0 row followed by the footer, so the user has a row
        // to fill in.
        EditShowCaseBean.ItemsBean itemsBean = new EditShowCaseBean.ItemsBean();
        EditShowCaseBean.ItemsBean itemsBean2 = new EditShowCaseBean.ItemsBean();
        itemsBean.setType(0);
        itemsBean2.setType(-1);
        adapter.addItem(itemsBean);
        adapter.addItem(itemsBean2);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setupPriceNumList(List<EditShowCaseBean.ItemsBean> items) {
        // Replaces the rows with the given items and re-appends the footer so it stays the last
        // entry.
        adapter.clearItems();
        adapter.addItems(items);

        EditShowCaseBean.ItemsBean itemsBean = new EditShowCaseBean.ItemsBean();
        itemsBean.setType(-1);
        adapter.addItem(itemsBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoadView() {
        loadingView.hide();
    }

    @Override
    public void showCaseEditAddSuccess() {
        //更新我的和展柜列表数据
        LiveEventBusHelper.getInstance().getChannel("mine_key").post(1);
        LiveEventBusHelper.getInstance().getChannel("refresh_show_case").post("");
        ToastUtils.showToast(R.string.edit_add_show_case_success);
        // The refresh events are posted and the toast shown before the activity finishes.
        finish();
    }
}
