/*
 * Pull-to-refresh screen showing the courier company, tracking number and tracking entries for the
 * order routed in as orderNo. initData sets up the list and starts a refresh, whose handler asks
 * the presenter for that order's logistics. Results arrive through setLogisticsInfo and
 * setLogisticsList, and requestFinish then switches refresh off. Tapping the tracking number
 * copies the bare courier number.
 */
package com.renraria.user.mvp.ui.order;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseRefreshActivity;
import com.renraria.user.R;
import com.renraria.user.mvp.bean.order.LogisticsListBean;
import com.renraria.user.mvp.presenter.order.LogisticsListPresenter;

import app.util.SystemUtil;
import app.user.adapter.LogisticsAdapter;
import app.order.view.LogisticsView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

@Route(path = "/user11/path_logistics_list")
public class LogisticsListActivity extends BaseRefreshActivity<LogisticsListPresenter> implements LogisticsView {

    public TextView mTvCompanyName;
    public TextView mTvLogisticsNo;
    public RecyclerView mRvList;
    public String logisticsNo;
    public LogisticsAdapter adapter;

    @Autowired(name = "orderNo")
    public String orderNo;


    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Injected after the base setup, so orderNo is not set until this line runs.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int getRefreshContentResource() {
        return R.layout.activity_logistics_list;
    }

    @Override
    public void initContentView() {
        setTitle(R.string.logistics_detail);
        mTvCompanyName = findViewById(R.id.tv_companyName);
        mTvLogisticsNo = findViewById(R.id.tv_logisticsNo);
        mRvList = findViewById(R.id.rv_list);
    }

    @Override
    public void initAction() {
        mTvLogisticsNo.setOnClickListener(view -> {
            // Copies the bare number kept by setLogisticsInfo, not the formatted label; it is null
            // until the data arrives.
            SystemUtil.copyTextWithToast(logisticsNo);
        });
    }

    @Override
    public void initData() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LogisticsAdapter();
        mRvList.setAdapter(adapter);
        // Starts the first load, which reaches the presenter through onRefreshListener with
        // orderNo.
        autoRefresh();
    }

    /**
     * Load-more does nothing here.
     */
    @Override
    public void onLoadMoreListener(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefreshListener(RefreshLayout refreshLayout) {
        getPresenter().getData(orderNo);

    }

    @Override
    public void setLogisticsInfo(String companyName, String courierNumber) {
        mTvCompanyName.setText(String.format(getString(R.string.express_company), companyName));
        mTvLogisticsNo.setText(String.format(getString(R.string.express_no), courierNumber));
        // Kept without the label so the copy action gets only the number.
        logisticsNo = courierNumber;
    }

    @Override
    public void setLogisticsList(List<LogisticsListBean.ListBean> logisticsListBeans) {
        adapter.addItems(logisticsListBeans);
        // The whole list is redrawn after adding the new items.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestFinish() {
        // Once a request finishes, pull-to-refresh is disabled.
        setEnableRefresh(false);
    }
}
