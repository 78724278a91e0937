package com.renraria.base_component.commonmodule.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renraria.base_component.R;
import com.renraria.base_component.commonmodule.bean.pay.PayChannelListBean;
import com.renraria.base_component.commonmodule.bean.pay.PaymentParamsBean;
import com.renraria.base_component.commonmodule.bean.pay.PrePayBean;
import com.renraria.base_component.commonmodule.bean.req.PaymentChannelReq;
import com.renraria.base_component.commonmodule.bean.req.PrePayReq;
import com.renraria.base_component.commonmodule.pay.mvp.PaymentPresenter;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;

import app.format.PriceFormat;
import app.pay.mvp.PayView;
import app.pay.sdk.AliPayHelper;
import app.pay.sdk.PayOrderInfo;
import app.pay.sdk.WxPayHelper;
import app.payment.PaymentChannelAdapter;
import app.ui.dialog.CommonDialogs;

import java.util.List;

/**
 * 支付页: lists the pay channels of the order in the extra "paramsbean", prepays it on the chosen
 * channel and hands the order to that channel's app. The outcome goes back to the caller as the
 * extra "pay_result" (code 0 = paid).
 */
@Route(path = "/base2/path_pay")
public class PaymentActivity extends BaseMvpActivity<PaymentPresenter> implements PayView {
    /**
     * Result codes besides 0 (paid).
     */
    public static final int PAY_CANCELLED = 1;
    public static final int PAY_FAILED = 2;

    public PaymentParamsBean paramsBean;
    public PaymentChannelAdapter adapter;
    public TextView mTvPay;
    public WxPayHelper wxPayHelper = new WxPayHelper();

    /**
     * AliPayHelper reports the payment through these broadcasts.
     */
    public final BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("action_pay_success".equals(action)) {
                finishWithResult(0, intent.getIntExtra("pay_type", 0));
            } else if ("action_pay_cancel".equals(action)) {
                finishWithResult(PAY_CANCELLED, intent.getIntExtra("pay_type", 0));
            } else {
                finishWithResult(PAY_FAILED, intent.getIntExtra("pay_type", 0));
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initView() {
        setTitle(R.string.order_to_pay);
        paramsBean = getIntent().getParcelableExtra("paramsbean");
        TextView mTvAmount = findViewById(R.id.tv_total_price);
        mTvAmount.setText(PriceFormat.formatPriceWithSymbol(paramsBean.payamount));
        RecyclerView mRv = findViewById(R.id.rv_list);
        mRv.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new PaymentChannelAdapter();
        mRv.setAdapter(adapter);
        mTvPay = findViewById(R.id.tv_submit_order);
    }

    @Override
    public void initData() {
        getPresenter().getChannelList(new PaymentChannelReq(paramsBean.scenetype));
    }

    @Override
    public void initAction() {
        adapter.setOnItemClickListener2((holder, position, item) -> adapter.setSelectedPosition(position));
        mTvPay.setOnClickListener(v -> getPresenter().goPrePay(
                new PrePayReq(paramsBean.orderno, adapter.getSelectedType(), paramsBean.scenetype)));
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_pay_success");
        filter.addAction("action_pay_cancel");
        filter.addAction("action_pay_failed");
        LocalBroadcastManager.getInstance(this).registerReceiver(payReceiver, filter);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        CommonDialogs.showGiveUpPayDialog(getSupportFragmentManager(), v -> finishWithResult(PAY_CANCELLED, adapter.getSelectedType()));
    }

    @Override
    public void setPaymentChannelList(List<PayChannelListBean> list) {
        adapter.clearItems();
        adapter.addItems(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Type 1 is WeChat; any other channel goes to Alipay with the order string.
     */
    @Override
    public void callAppPay(PrePayBean payBean) {
        if (adapter.getSelectedType() == 1) {
            wxPayHelper.sendWxPay(payBean, mActivity);
        } else {
            new AliPayHelper().payAli(mActivity, payBean.orderinfo);
        }
    }

    public void finishWithResult(int code, int type) {
        PayOrderInfo info = new PayOrderInfo();
        info.setCode(code);
        info.setType(type);
        Intent intent = new Intent();
        intent.putExtra("pay_result", info);
        setResult(RESULT_OK, intent);
        finish();
    }
}
