/*
 * Shows the user's wish list as a paged three-column grid with pull-to-refresh and load-more,
 * using a presenter that answers through the WishListView callbacks. pageIndex is the only paging
 * state. requestData asks for page pageIndex with 10 items, setWishList and addWishList advance it
 * when a page arrives, and refresh or the "refresh_wish_list" event reset it to 1. After a first
 * page or a clear, row 0 is an extra TYPE_OTHER row that leads back to the main screen's order
 * page. Deleting a row goes through a confirm dialog, then the presenter, then notifyDeletedList.
 */
package com.renraria.product.mvp.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renraria.base_component.dialog.CommonDialogV2;
import com.renraria.base_component.mvp.activity.BaseRefreshActivity;
import com.renraria.base_component.mvp.bean.WishListBean;
import com.renraria.base_component.mvp.bean.request.ListReq;
import com.renraria.product.R;
import com.renraria.product.mvp.bean.request.DeleteWishProductReq;
import com.renraria.product.mvp.presenter.WishListPresenter;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.ActivityStack;
import app.util.ObjectUtils;
import app.util.ProductRouter;
import app.util.ScreenUtils;
import app.recycler.GridSpacingDecoration;
import app.event.bus.LiveEventBusHelper;
import app.event.code.PageCode;
import product.adapter.WishListAdapter;
import product.dialog.DialogHelper;
import product.view.WishListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 愿望清单
 */
@Route(path = "/product7/path_wish_list")
public class WishListActivity extends BaseRefreshActivity<WishListPresenter> implements WishListView {


    /**
     * The next page to request, starting at 1. Only setWishList and addWishList increment it, so a
     * load that delivers neither leaves it unchanged and the next load-more asks for the same page
     * again.
     */
    public int pageIndex = 1;

    public WishListAdapter mAdapter;

    @Override
    public int getRefreshContentResource() {
        return R.layout.activity_wish_list;
    }

    @Override
    public void initContentView() {
        setTitle(R.string.mine_wish_list);
        setEnableLoadMore(true);
        RecyclerView rvWishList = findViewById(R.id.rv_wish_list);
        mAdapter = new WishListAdapter(mActivity);
        // The span count of 3 here matches the 3 given to the spacing decoration below, so the
        // spacing lines up with the columns.
        rvWishList.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvWishList.addItemDecoration(new GridSpacingDecoration(3, ScreenUtils.dpToPxInt(10.0F), true));
        rvWishList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        requestData();
    }

    private void requestData() {
        // Page size is fixed at 10, and the page number comes from pageIndex.
        getPresenter().getMyWishList(new ListReq(pageIndex, 10));
    }

    @Override
    public void initAction() {
        mAdapter.setOnItemClickListener2(new BaseRecyclerAdapter.OnItemClickListener<WishListBean>() {
            @Override
            public void onItemCLick(@NonNull BaseViewHolder holder, int position, @NonNull WishListBean wishListBean) {
                int itemtype = wishListBean.getItemtype();
                // Product rows open the detail screen only with a non-empty id. Type 1 opens it
                // with mode 1, types 2 and 3 share mode 2, and any other type does nothing.
                if (itemtype == WishListAdapter.TYPE_ITEM) {
                    String productid = wishListBean.getProductid();
                    int type = wishListBean.getType();
                    if (ObjectUtils.isNotEmpty(productid)) {
                        if (type == 1) {
                            ProductRouter.openProductDetail(productid, 1);
                        } else if (type == 2 || type == 3) {
                            ProductRouter.openProductDetail(productid, 2);
                        }
                    }
                } else if (itemtype == WishListAdapter.TYPE_OTHER) {
                    // The TYPE_OTHER row closes activities down to the main route first, then
                    // posts placeOrderPage on the "main_key" channel.
                    ActivityStack.getInstance().finishUntilRoute("/main3/path_main", true);
                    LiveEventBusHelper.getInstance().getChannel("main_key").post(PageCode.placeOrderPage);

                }
            }

        });

        mAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener<WishListBean>() {
            @Override
            public void onItemChildCLick(@NonNull View view, @NonNull BaseViewHolder holder, int position, @NonNull WishListBean bean) {
                // Only the delete icon reacts. The row's position at click time goes to the
                // presenter so notifyDeletedList can later remove that row. An empty wishid sends
                // no request.
                if (view.getId() == R.id.iv_delete) {
                    DialogHelper.showConfirmDeleteDialog(getSupportFragmentManager(), new CommonDialogV2.LeftClickListener() {
                        @Override
                        public void onClick(View view) {
                            String wishid = bean.getWishid();
                            if (ObjectUtils.isNotEmpty(wishid)) {
                                getPresenter().deleteWishProduct(position, new DeleteWishProductReq(wishid));
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onRefreshListener(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1, and setWishList then replaces every row.
        pageIndex = 1;
        requestData();
    }

    @Override
    public void onLoadMoreListener(RefreshLayout refreshLayout) {
        // No reset here, because pageIndex already points one past the last loaded page.
        requestData();
    }

    @Override
    public void setWishList(List<WishListBean> list) {
        // Replaces the whole list and puts the TYPE_OTHER row first. For example, refresh sets
        // pageIndex to 1, page 1 arrives, and pageIndex becomes 2 for the next load-more.
        pageIndex++;
        mAdapter.clearItems();
        WishListBean wishListBean = new WishListBean().setItemtype(WishListAdapter.TYPE_OTHER);
        mAdapter.addItem(wishListBean);
        mAdapter.addItems(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addWishList(List<WishListBean> list) {
        pageIndex++;
        // The count is read before appending so the inserted range starts at the old end. With 11
        // rows and 10 new items, rows 11 to 20 are reported as inserted.
        int itemCount = mAdapter.getItemCount();
        mAdapter.addItems(list);
        mAdapter.notifyItemRangeInserted(itemCount, mAdapter.getItemCount() - itemCount);
    }

    @Override
    public void clearWishList() {
        // Leaves only the TYPE_OTHER row and does not touch pageIndex.
        mAdapter.clearItems();
        addDefaultItem();
    }

    private void addDefaultItem() {
        WishListBean wishListBean = new WishListBean().setItemtype(WishListAdapter.TYPE_OTHER);
        mAdapter.addItem(wishListBean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyDeletedList(int currentPosition) {
        // itemCount is read before removal. With 5 rows and position 2 deleted, the removal is
        // notified and the 2 rows now from position 2 are rebound; with a single row, none.
        int itemCount = mAdapter.getItemCount();
        int invalidCount;
        if (itemCount == 1) {
            invalidCount = 0;
        } else {
            invalidCount = itemCount - 1 - currentPosition;
        }
        // The item is removed before notifyItemRemoved, so the adapter's count already matches
        // what RecyclerView expects.
        mAdapter.removeItem(currentPosition);
        mAdapter.notifyItemRemoved(currentPosition);
        mAdapter.notifyItemRangeChanged(currentPosition, invalidCount);
        // Each deletion posts 1 on the "mine_key" channel.
        LiveEventBusHelper.getInstance().getChannel("mine_key").post(1);
    }

    @Nullable
    @Override
    public String registerEvent() {
        return "refresh_wish_list";
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public void receiveEvent(Object data) {
        // Only a String payload reloads from page 1. Any other payload is ignored.
        if (data instanceof String) {
            pageIndex = 1;
            requestData();
        }
    }
}
