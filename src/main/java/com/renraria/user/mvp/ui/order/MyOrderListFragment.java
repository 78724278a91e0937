/*
 * Shows one tab's paged order list, loaded through the presenter, and lets the user open, cancel,
 * pay for, confirm receipt of, or delete an order. The tab number comes from the arguments in
 * onCreate, and initData uses it to build the adapter and the request. onFragmentFirstVisible
 * starts the first load. A refresh resets page to 1 and turns load-more off; setData appends a
 * page, advances page and turns load-more back on. Events named "refresh_order_list" plus the tab,
 * and a successful payment result, both reload from page 1.
 */
package com.renraria.user.mvp.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import app.pay.sdk.PayOrderInfo;
import app.user.adapter.MyOrderListAdapter;
import app.user.dialog.DialogHelper;
import app.order.view.MyOrderListView;
import com.renraria.base_component.mvp.fragment.BaseRefreshFragment;
import com.renraria.user.R;
import com.renraria.user.mvp.bean.order.MyOrderListItemBean;
import com.renraria.user.mvp.bean.request.MyOrderListReq;
import com.renraria.user.mvp.presenter.order.MyOrderListPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class MyOrderListFragment extends BaseRefreshFragment<MyOrderListPresenter> implements MyOrderListView {

    /**
     * Read from the arguments in onCreate and stays 0 if there are none; it selects the adapter
     * mode, the request filter and the event name.
     */
    public int tabType;


    public RecyclerView rvList;
    public MyOrderListAdapter rvAdapter;
    public TextView tvNoData;
    /**
     * One request object reused for every page; only its page number changes between calls, and
     * its size is fixed at 10 in initData.
     */
    public MyOrderListReq req;
    public final int PAY_REQUEST_CODE = 99;
    /**
     * Next page to ask for: reset to 1 on refresh and advanced by one for each page delivered to
     * setData.
     */
    public int page = 1;

    /**
     * Appends a delivered page and advances page so the next load-more asks for the following one.
     * Example: with 10 rows shown and 10 new items, the count becomes 20 and the inserted range
     * starts at 20 - 10 = 10 with length 10.
     */
    @Override
    public void setData(List<MyOrderListItemBean> list) {
        page++;
        setEnableLoadMore(true);
        rvAdapter.addItems(list);
        rvAdapter.notifyItemRangeInserted(rvAdapter.getItemCount() - list.size(), list.size());
    }

    @Override
    public int getDataSize() {
        // Returns 0 before initData has created the adapter.
        return rvAdapter == null ? 0 : rvAdapter.getItemCount();
    }


    /**
     * Swaps the empty-state text and the list; checking one view's visibility first means a
     * repeated call with the same flag changes nothing.
     */
    @Override
    public void showNoData(boolean show) {
        if (show) {
            if (tvNoData.getVisibility() == View.GONE) {
                tvNoData.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            }
        } else {
            if (rvList.getVisibility() == View.GONE) {
                rvList.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefreshListener(RefreshLayout refreshLayout) {
        requestData(true);
    }

    @Override
    public void clearData() {
        // The whole list is removed, so a full data-set change is signalled rather than a range.
        rvAdapter.clearItems();
        rvAdapter.notifyDataSetChanged();
    }

    /**
     * A refresh restarts at page 1 and keeps load-more off until the first page arrives in
     * setData; a load-more keeps the current page value.
     */
    private void requestData(boolean refresh) {
        if (refresh) {
            page = 1;
            setEnableLoadMore(false);
        }
        req.setPage(page);
        getPresenter().getData(req);
    }

    @Override
    public void refreshList() {
        requestData(true);
    }

    @Override
    public void onLoadMoreListener(RefreshLayout refreshLayout) {
        requestData(false);
    }


    @Override
    public String registerEvent() {
        // Event key is per tab, so for example tab 2 listens on "refresh_order_list2" only.
        return "refresh_order_list" + tabType;
    }


    @Override
    public void receiveEvent(Object event) {
        // Reloads from page 1 after a 1000 ms delay, posted on the list view so it runs on the
        // main thread.
        rvList.postDelayed(() -> requestData(true), 1000);

    }


    /**
     * Keeps the tab in the fragment arguments, where onCreate reads it back, including when the
     * fragment is recreated.
     */
    public static MyOrderListFragment newInstance(int tabType) {
        Bundle bundle = new Bundle();
        bundle.putInt("tabType", tabType);
        MyOrderListFragment fragment = new MyOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            tabType = arguments.getInt("tabType");
        }
    }

    @Override
    public int getRefreshContentResource() {
        return R.layout.fragment_my_order_list;
    }

    @Override
    public void initContentView(View view) {
        rvList = view.findViewById(R.id.rv_list);
        tvNoData = view.findViewById(R.id.tv_noData);
        setRefreshFooterColor(R.color.color_f5f5f5);
    }


    @Override
    public void initData() {
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        // Needs rvList, so it relies on initContentView having run first.
        rvAdapter = new MyOrderListAdapter(mActivity, tabType);
        rvList.setAdapter(rvAdapter);
        req = new MyOrderListReq(tabType);
        req.setSize(10);
    }

    @Override
    public void initAction() {
        // Tapping a row opens the order detail route keyed by the order number.
        rvAdapter.setOnItemClickListener2((holder, position, t) ->
                ARouter.getInstance().build("/user13/path_my_order_detail").withString("orderNo", t.getOrderno()).navigation());

        rvAdapter.setOnItemChildClickListener((view, holder, position, t) -> {
            if (view.getId() == R.id.tv_orderListItemLeft) {
                //撤销订单
                DialogHelper.showCommonDialog(getChildFragmentManager(), getString(R.string.areYouSureToCancelOrder), view1 -> {
                    getPresenter().cancelOrder(t.getOrderno());
                });
            } else if (view.getId() == R.id.tv_orderListItemRight) {
                // Right button by status: 1 opens payment, 10 asks to confirm receipt, 11, 12 and
                // 13 ask to delete; any other status does nothing.
                int status = t.getStatus();
                if (status == 1) {//去付款
                    goPay(t);
                } else if (status == 10) {//去收货
                    DialogHelper.showCommonDialog(getChildFragmentManager(), getString(R.string.areYouSureReceivedGoods), view1 -> {
                        getPresenter().confirmReceiveGoods(t.getOrderno());
                    });
                } else if (status == 12 || status == 11 || status == 13) {
                    DialogHelper.showCommonDialog(getChildFragmentManager(), getString(R.string.areYouSureToDeleteOrder), view1 -> {
                        getPresenter().deleteOrder(t.getOrderno());
                    });
                }
            }
        });
    }


    private void goPay(MyOrderListItemBean bean) {
        // The payment outcome comes back through onActivityResult under PAY_REQUEST_CODE.
        startActivityForResult(ARouter.getInstance().build("/base2/path_pay")
                .withParcelable("paramsbean", bean.getPaymentParamsBean()), PAY_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the result is OK, data is present, the request code matches and
        // pay_result has code 0; otherwise the list is left as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == PAY_REQUEST_CODE) {
                    PayOrderInfo result = data.getParcelableExtra("pay_result");
                    if (result != null) {
                        if (result.getCode() == 0) {
                            refreshList();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        // Loading waits until the tab is first shown.
        autoRefresh();
    }
}
