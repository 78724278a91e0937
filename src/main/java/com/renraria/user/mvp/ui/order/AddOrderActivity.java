/*
 * Runs a confirm-order screen that ties the address choice, order details, submission and payment
 * together through the shared mAddressId. Each call to setupAddressInfo, whether from the address
 * screen's result or through the view interface, resets mAddressId and requests the order detail
 * again; the product list, logistics, description and total are filled in through the other setup
 * callbacks. Submitting needs a non-empty address id, and showSubmitResult opens the pay screen
 * for a result. A returned pay result unwinds the stack to the main route, opens the order list
 * and finishes this screen.
 */
package com.renraria.user.mvp.ui.order;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.commonmodule.bean.pay.PaymentParamsBean;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.user.R;
import com.renraria.user.mvp.bean.order.PlaceOrderDetailBean;
import com.renraria.user.mvp.bean.order.ShipAddressBean;
import com.renraria.user.mvp.bean.request.PlaceOrderDetailReq;
import com.renraria.user.mvp.bean.request.SubmitPlaceOrderReq;
import com.renraria.user.mvp.presenter.order.PlaceOrderPresenter;

import app.pay.sdk.PayOrderInfo;
import app.util.ActivityStack;
import app.util.AppUtil;
import app.util.WebLinkSpan;
import app.core.base.util.toast.ToastUtils;
import app.util.ImageUtils;
import app.format.PriceFormat;
import app.event.bus.LiveEventBusHelper;
import app.event.code.PageCode;
import app.user.adapter.PlaceOrderProductAdapter;
import app.order.view.PlaceOrderView;

import java.util.List;

/**
 * Confirm-order screen for the activity in activityId. The address is picked through address
 * management (ADDRESS_REQUEST_CODE), and submitting leads to the pay screen (PAY_REQUEST_CODE).
 */
@Route(path = "/user12/path_place_order")
public class AddOrderActivity extends BaseMvpActivity<PlaceOrderPresenter> implements PlaceOrderView, View.OnClickListener {

    /**
     * Filled by ARouter injection in beforeInitView and sent unchanged with every order-detail and
     * submit request.
     */
    @Autowired(name = "activity_id")
    public String activityId;

    public TextView mTvAddAddress, mTvDeliveryFee, mTvDeliveryMethod, mTvDesc, mTvTotalPrice,
            mTvSubmitOrder, mTvReceiver, mTvMobile, mTvAddress;

    public ConstraintLayout mClAddress, mCLSubmit;
    public Group mGroupAddress, mGroupDelivery, mGroupLine;

    public PlaceOrderProductAdapter adapter;

    /**
     * Null while no address is shown; submitOrder refuses to submit while it is empty, and onClick
     * passes it to address management so that screen can hand back the same address.
     */
    public String mAddressId;

    /**
     * ADDRESS_REQUEST_CODE and PAY_REQUEST_CODE tell the two screen results apart in
     * onActivityResult, so they must stay distinct.
     */
    public final int ADDRESS_REQUEST_CODE = 888;

    public final int PAY_REQUEST_CODE = 99;

    @Override
    public void beforeInitView() {
        // Injection runs before super.beforeInitView so activityId is already set when the later
        // setup steps run.
        ARouter.getInstance().inject(this);
        super.beforeInitView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initView() {
        setTitle(R.string.confirm_place_order);
        mTvAddAddress = findViewById(R.id.tv_add_address);
        mTvDeliveryFee = findViewById(R.id.tv_delivery_fee);
        mTvDeliveryMethod = findViewById(R.id.tv_delivery_method);
        mTvDesc = findViewById(R.id.tv_desc);
        mTvTotalPrice = findViewById(R.id.tv_total_price);
        mTvSubmitOrder = findViewById(R.id.tv_submit_order);

        mGroupAddress = findViewById(R.id.group_address);
        mTvReceiver = findViewById(R.id.tv_user_name);
        mTvMobile = findViewById(R.id.tv_user_phone);
        mTvAddress = findViewById(R.id.tv_address);

        mClAddress = findViewById(R.id.cl_address);
        mCLSubmit = findViewById(R.id.cl_submit);
        mGroupDelivery = findViewById(R.id.group_delivery);
        mGroupLine = findViewById(R.id.group_line);

        RecyclerView mRv = findViewById(R.id.rv_product);
        mRv.setNestedScrollingEnabled(false);
        mRv.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new PlaceOrderProductAdapter(mActivity);
        mRv.setAdapter(adapter);

        Typeface mBoldTf = ImageUtils.loadSemiBoldFont(mActivity);
        mTvTotalPrice.setTypeface(mBoldTf);
    }

    @Override
    public void initData() {
        // Only the address list is requested here; the order detail request follows from
        // setupAddressInfo once an address, or none, is known.
        getPresenter().getAddressList();
    }

    @Override
    public void initAction() {
        mClAddress.setOnClickListener(this);
        mTvSubmitOrder.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, are ignored, so the address and order
        // currently shown stay as they are.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case ADDRESS_REQUEST_CODE:
                    // A false or missing hasAddress means the address screen had no matching
                    // address, so the screen falls back to the add-address prompt with no id.
                    boolean hasAddress = data.getBooleanExtra("hasAddress", false);
                    if (hasAddress) {
                        ShipAddressBean bean = data.getParcelableExtra("address_bean");
                        setupAddressInfo(bean);
                    } else {
                        setupAddressInfo(null);
                    }
                    break;
                case PAY_REQUEST_CODE:
                    dealPaymentResult(data);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cl_address) {
            // Opened for a result so that its back press or item tap can return an address; the
            // current id lets it return the same address, or the default when the id is empty.
            ARouter.getInstance().build("/user8/path_address_management")
                    .withBoolean("from_place_order_jump_in", true)
                    .withString("address_id", mAddressId)
                    .navigation(this, ADDRESS_REQUEST_CODE);

        } else if (id == R.id.tv_submit_order) {
            submitOrder();
        }
    }

    @Override
    public void setupAddressInfo(ShipAddressBean bean) {
        // Both branches end by fetching the order detail again, so fees and totals follow the
        // address, or a null address id when none is chosen.
        if (bean != null) {
            this.mAddressId = bean.getAddressid();
            mTvAddress.setText(bean.getAddress());
            mTvReceiver.setText(bean.getReceiver());
            mTvMobile.setText(AppUtil.getSecondPart(bean.getMobile()));
            mTvAddAddress.setVisibility(View.GONE);
            mGroupAddress.setVisibility(View.VISIBLE);
        } else {
            this.mAddressId = null;
            mTvAddAddress.setVisibility(View.VISIBLE);
            mGroupAddress.setVisibility(View.GONE);
        }

        getOrderDetailInfo();
    }

    @Override
    public void setupProductInfo(List<PlaceOrderDetailBean.ProductlistBean> list) {
        mGroupLine.setVisibility(View.VISIBLE);
        mCLSubmit.setVisibility(View.VISIBLE);
        // Items are replaced, not appended, so repeated detail loads after address changes do not
        // duplicate rows.
        adapter.clearItems();
        adapter.addItems(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setupOrderDesc(String firmName, String buyerTipsUrl) {
        String buyerInfo = getString(R.string.buyer_info);
        SpannableStringBuilder builder = new SpannableStringBuilder()
                .append(firmName)
                .append(" ")
                .append(buyerInfo);
        // LinkMovementMethod is needed for the clickable span to receive taps.
        mTvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        // The span starts after firmName and the separating space, so only the buyer-info text
        // links to buyerTipsUrl; for example firmName "Acme" (4 chars) gives a span from index 5
        // to the end.
        builder.setSpan(new WebLinkSpan(mActivity, buyerTipsUrl, R.color.color_FD7D5D), firmName.length() + 1, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvDesc.setText(builder);
    }

    @Override
    public void setupLogisticsInfo(PlaceOrderDetailBean.ExpresslistBean bean) {
        mTvDeliveryMethod.setText(bean.getName());
        // A fee of zero or below shows the free-shipping string instead of a price; for example
        // 0.0 gives free_ship, and 12.5 goes through formatTwoDecimals.
        mTvDeliveryFee.setText(bean.getExpressfee() > 0 ? PriceFormat.formatTwoDecimals(bean.getExpressfee()) : getString(R.string.free_ship));
    }

    @Override
    public void setupPayAmount(double payamount) {
        mTvTotalPrice.setText(PriceFormat.formatTwoDecimals(payamount));
    }

    @Override
    public void setupLogisticsViewVisibility(int visibility) {
        mGroupDelivery.setVisibility(visibility);
    }

    @Override
    public void showSubmitResult(String orderNo, double payAmount, long overTime) {
        PaymentParamsBean bean = new PaymentParamsBean();
        bean.setOrderno(orderNo);
        bean.setOvertime(overTime);
        bean.setPayamount(payAmount);
        bean.setScenetype(1);
        ARouter.getInstance()
                .build("/base2/path_pay")
                .withParcelable("paramsbean", bean)
                .navigation(this, PAY_REQUEST_CODE);
    }

    /**
     * 获取订单明细
     */
    private void getOrderDetailInfo() {
        // The address id may be null here when no address is selected.
        PlaceOrderDetailReq req = new PlaceOrderDetailReq();
        req.setActivityid(activityId);
        req.setAddressid(mAddressId);
        getPresenter().getPlaceOrderDetail(req);
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        if (TextUtils.isEmpty(mAddressId)) {
            ToastUtils.show(R.string.please_add_ship_address);
        } else {
            SubmitPlaceOrderReq req = new SubmitPlaceOrderReq();
            req.setActivityid(activityId);
            req.setAddressid(mAddressId);
            getPresenter().submitPlaceOrder(req);
        }
    }

    /**
     * 处理支付结果
     */
    private void dealPaymentResult(Intent intent) {
        PayOrderInfo result = intent.getParcelableExtra("pay_result");
        // A null pay result leaves this screen open.
        if (result != null) {
            int code = result.getCode();
            // Activities above the main route are finished first, then the main_key channel is
            // sent orderDetailPage, and only then is the order list opened.
            ActivityStack.getInstance().finishUntilRoute("/main3/path_main", true);
            LiveEventBusHelper.getInstance().getChannel("main_key").post(PageCode.orderDetailPage);
            // Code 0 opens the order list with my_order_tab set to 1; any other code opens it with
            // its default tab.
            if (code == 0) {
                ARouter.getInstance().build("/user10/path_my_order_list")
                        .withInt("my_order_tab", 1)
                        .navigation();
            } else {
                ARouter.getInstance().build("/user10/path_my_order_list").navigation();
            }

            finish();
        }
    }
}
