/*
 * Shows the detail of one order and lets the user act on it. On start it asks the presenter for
 * the order by orderNo. The view callbacks setOrderDetailData and setOrderLastProcess then fill
 * the status, countdown, address, first product, amounts, times and latest logistics entry.
 * Throttled clicks reach onClick, which opens the logistics list, the product page, the confirm or
 * cancel dialogs, a clipboard copy or the payment screen. After a successful payment
 * (onActivityResult) or a refreshData call, the detail is reloaded and a refresh event is posted
 * on an order-list channel. Fields such as payamount, productId and isLogisticsCanClick carry
 * values from the data callbacks to the click handlers.
 */
package com.renraria.user.mvp.ui.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.commonmodule.bean.pay.PaymentParamsBean;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.base_component.widgets.countdown.CountDownTextView;
import com.renraria.user.R;
import com.renraria.user.mvp.bean.order.LogisticsListBean;
import com.renraria.user.mvp.bean.order.MyOrderDetailBean;
import com.renraria.user.mvp.bean.order.OrderDetailProductsBean;
import com.renraria.user.mvp.bean.request.MyOrderDetailReq;
import com.renraria.user.mvp.presenter.order.MyOrderDetailPresenter;

import app.pay.sdk.PayOrderInfo;
import app.event.bus.LiveEventBusHelper;
import app.image.ImageLoader3;
import app.util.AppUtil;
import app.util.ImageUtils;
import app.util.ProductRouter;
import app.util.SystemUtil;
import app.format.PriceFormat;
import app.order.view.OrderDetailView;
import app.user.dialog.DialogHelper;
import app.order.util.OrderStatusUtils;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 订单详情
 */
@Route(path = "/user13/path_my_order_detail")
public class MyOrderDetailActivity extends BaseMvpActivity<MyOrderDetailPresenter> implements OrderDetailView, View.OnClickListener {

    /**
     * Set by the router injector from the "orderNo" extra. Every detail request, dialog action,
     * payment, logistics navigation and clipboard copy uses this value.
     */
    @Autowired(name = "orderNo")
    public String orderNo;

    public TextView tvTopOrderStatusDesc;
    public CountDownTextView tvTopOrderStatusTime;
    public TextView tvTopOrderStatusActionDesc;
    public ConstraintLayout clOrderDetailLogistics;
    public TextView tvLogisticsNoDataDesc;
    public ImageView ivLogisticsArrow;
    public TextView tvLogisticsDesc;
    public TextView tvLogisticsTime;
    public TextView tvAddressName;
    public TextView tvAddressPhone;
    public TextView tvAddressDetail;
    public ConstraintLayout clOrderDetailProduct;
    public ImageView ivProductImage;
    public TextView tvProductName;
    public TextView tvProductNum;
    public TextView tvProductDesc;
    public TextView tvProductPrice;
    public TextView tvOrderProductAllMoney;
    public TextView tvOrderCarriageAllMoney;
    public TextView tvOrderPayAllMoney;
    public TextView tvConfirmReceive;
    public TextView tvOrderNum;
    public TextView tvOrderCreateTime;
    public TextView tvOrderPayTime;
    public TextView tvOrderSendTime;
    public TextView tvOrderPayStyle;
    public ConstraintLayout clBottomActionLayout;
    public TextView tvBottomAllPrice;
    public TextView tvCancelOrder;
    public TextView tvSubmitOrder;
    /**
     * Cached from the latest detail response and sent by goPay. It stays 0 until the first
     * response has been bound.
     */
    public double payamount;
    /**
     * onActivityResult reacts only to results that come back with this request code.
     */
    public final int PAY_REQUEST_CODE = 99;

    /**
     * Taken from the first product of the latest response. A product tap does nothing while this
     * is empty.
     */
    public String productId;
    public int productType;
    /**
     * Starts true, so taps open the logistics list until setOrderLastProcess reports no entries
     * and sets it false.
     */
    public boolean isLogisticsCanClick = true;

    @Override
    public int getLayoutId() {
        return R.layout.acitvity_my_order_detail;
    }

    /**
     * Every clickable view goes through handleClick so its taps are throttled. This relies on
     * initView having assigned these fields first, because RxView.clicks needs a real view.
     */
    @Override
    public void initAction() {
        handleClick(clOrderDetailLogistics);
        handleClick(clOrderDetailProduct);
        handleClick(tvConfirmReceive);
        handleClick(tvOrderNum);
        handleClick(tvCancelOrder);
        handleClick(tvSubmitOrder);
    }

    @SuppressLint("CheckResult")
    private void handleClick(View view) {
        // throttleFirst passes the first tap and drops any others within 800 ms. For example, taps
        // at 0 ms and 300 ms open payment once, and a further tap at 900 ms passes again. onClick
        // is called on the main thread because it touches views and shows dialogs.
        RxView.clicks(view)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Unit>) unit -> onClick(view));
    }

    @Override
    public void initData() {
        requestData();
    }

    /**
     * Shared by initData, the countdown's finish listener and a successful payment, so each of
     * them reloads the same order.
     */
    private void requestData() {
        getPresenter().getOrderDetailData(new MyOrderDetailReq(orderNo));
    }

    @Override
    public void initView() {
        // Both fonts are loaded once and reused for every view that needs them.
        Typeface semiBoldMokokoFont = ImageUtils.loadSemiBoldFont(this);
        Typeface heavyMokokoFont = ImageUtils.loadHeavyFont(this);
        setTitle(mActivity.getResources().getString(R.string.my_order_detail_title));
        tvTopOrderStatusDesc = (TextView) findViewById(R.id.tv_top_order_status_desc);
        tvTopOrderStatusDesc.setTypeface(heavyMokokoFont);
        tvTopOrderStatusTime = (CountDownTextView) findViewById(R.id.tv_top_order_status_time);
        tvTopOrderStatusTime.setTypeface(semiBoldMokokoFont);
        tvTopOrderStatusActionDesc = (TextView) findViewById(R.id.tv_top_order_status_action_desc);
        clOrderDetailLogistics = (ConstraintLayout) findViewById(R.id.cl_order_detail_logistics);
        tvLogisticsNoDataDesc = (TextView) findViewById(R.id.tv_logistics_no_data_desc);
        ivLogisticsArrow = (ImageView) findViewById(R.id.iv_logistics_arrow);
        tvLogisticsDesc = (TextView) findViewById(R.id.tv_logistics_desc);
        tvLogisticsTime = (TextView) findViewById(R.id.tv_logistics_time);
        tvAddressName = (TextView) findViewById(R.id.tv_address_name);
        tvAddressPhone = (TextView) findViewById(R.id.tv_address_phone);
        tvAddressDetail = (TextView) findViewById(R.id.tv_address_detail);
        clOrderDetailProduct = (ConstraintLayout) findViewById(R.id.cl_order_detail_product);
        ivProductImage = (ImageView) findViewById(R.id.iv_product_image);
        tvProductName = (TextView) findViewById(R.id.tv_product_name);
        tvProductNum = (TextView) findViewById(R.id.tv_product_num);
        tvProductDesc = (TextView) findViewById(R.id.tv_product_desc);
        tvProductPrice = (TextView) findViewById(R.id.tv_productPrice);
        tvProductPrice.setTypeface(semiBoldMokokoFont);
        tvOrderProductAllMoney = (TextView) findViewById(R.id.tv_order_product_all_money);
        tvOrderCarriageAllMoney = (TextView) findViewById(R.id.tv_order_carriage_all_money);
        tvOrderPayAllMoney = (TextView) findViewById(R.id.tv_order_pay_all_money);
        tvConfirmReceive = (TextView) findViewById(R.id.tv_confirm_receive);
        tvOrderNum = (TextView) findViewById(R.id.tv_order_num);
        tvOrderCreateTime = (TextView) findViewById(R.id.tv_order_create_time);
        tvOrderPayTime = (TextView) findViewById(R.id.tv_order_pay_time);
        tvOrderSendTime = (TextView) findViewById(R.id.tv_order_send_time);
        tvOrderPayStyle = (TextView) findViewById(R.id.tv_order_pay_style);
        clBottomActionLayout = (ConstraintLayout) findViewById(R.id.cl_bottom_action_layout);
        tvBottomAllPrice = (TextView) findViewById(R.id.tv_bottom_all_price);
        tvBottomAllPrice.setTypeface(semiBoldMokokoFont);
        tvCancelOrder = (TextView) findViewById(R.id.tv_cancel_order);
        tvSubmitOrder = (TextView) findViewById(R.id.tv_submit_order);
    }

    /**
     * Dispatches on the view id. Each branch uses the field orderNo, not the order number shown
     * from the response.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cl_order_detail_logistics) {//点击物流信息
            // This is false after the latest logistics query returned no entries, so the tap is
            // ignored.
            if (isLogisticsCanClick) {
                ARouter.getInstance().build("/user11/path_logistics_list").withString("orderNo", orderNo).navigation();
            }
        } else if (v.getId() == R.id.cl_order_detail_product) {//点击商品信息
            if (!TextUtils.isEmpty(productId)) {
                ProductRouter.openProductDetail(productId, productType);
            }
        } else if (v.getId() == R.id.tv_confirm_receive) {//确认收货
            // The presenter call sits in the dialog's callback, so nothing is sent until that
            // callback runs.
            DialogHelper.showCommonDialog(getSupportFragmentManager(), getString(R.string.areYouSureReceivedGoods), view -> getPresenter().confirmReceiveGoods(orderNo));
        } else if (v.getId() == R.id.tv_order_num) {//复制订单号
            AppUtil.copyToClipboard(mActivity, orderNo);
        } else if (v.getId() == R.id.tv_cancel_order) {//取消订单
            DialogHelper.showCommonDialog(getSupportFragmentManager(), getString(R.string.areYouSureToCancelOrder), view -> getPresenter().cancelOrder(orderNo));
        } else if (v.getId() == R.id.tv_submit_order) {//去支付
            goPay();
        }
    }

    /**
     * Only a RESULT_OK result with non-null data and PAY_REQUEST_CODE is examined. A PayOrderInfo
     * code of 0 counts as success; it triggers a detail reload and a post on
     * "refresh_order_list1". Any other outcome leaves the screen unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (data != null && requestCode == PAY_REQUEST_CODE) {
                PayOrderInfo payOrderInfo = data.getParcelableExtra("pay_result");
                // 支付成功
                if (payOrderInfo != null && payOrderInfo.getCode() == 0) {
                    requestData();
                    LiveEventBusHelper.getInstance().getChannel("refresh_order_list1").post("");
                }
            }
        }
    }

    /**
     * Passes the countdown's remaining milliseconds as the overtime, so the payment screen
     * continues the same deadline shown here. Navigating with PAY_REQUEST_CODE routes the result
     * back to onActivityResult.
     */
    private void goPay() {
        PaymentParamsBean paymentParamsBean = new PaymentParamsBean();
        paymentParamsBean.setOrderno(orderNo);
        paymentParamsBean.setOvertime(tvTopOrderStatusTime.getMillisUntilFinished());
        paymentParamsBean.setPayamount(payamount);
        paymentParamsBean.setScenetype(1);
        ARouter.getInstance()
                .build("/base2/path_pay")
                .withParcelable("paramsbean", paymentParamsBean)
                .navigation(MyOrderDetailActivity.this, PAY_REQUEST_CODE);
    }

    /**
     * A confirmed receipt posts on "refresh_order_list1" and any other call posts on
     * "refresh_order_list3". Either way the detail is then reloaded through initData.
     */
    @Override
    public void refreshData(boolean isConfirmReceive) {
        if (isConfirmReceive) {
            LiveEventBusHelper.getInstance().getChannel("refresh_order_list1").post("");
        } else {
            LiveEventBusHelper.getInstance().getChannel("refresh_order_list3").post("");
        }
        initData();
    }

    /**
     * Binds one response. Any exception is printed and the remaining binding steps are skipped,
     * leaving earlier views updated and later ones stale.
     */
    @Override
    public void setOrderDetailData(MyOrderDetailBean myOrderDetailBean) {
        try {
            int status = myOrderDetailBean.getStatus();
            // The latest logistics entry is requested for every status except 1, 12 and 13. Only
            // setOrderLastProcess makes the logistics block visible.
            if (!(status == 1 || status == 12 || status == 13)) {
                getPresenter().getOrderLastProcess(orderNo);
            }
            // The confirm-receipt button shows only for status 10.
            tvConfirmReceive.setVisibility(status == 10 ? View.VISIBLE : View.GONE);
            tvTopOrderStatusDesc.setText(OrderStatusUtils.getStatusText(status));
            long countdown = myOrderDetailBean.getCountdown();
            if (countdown > 0) {
                tvTopOrderStatusTime.setVisibility(View.VISIBLE);
                // The running timer is stopped before being reconfigured, so a reload does not
                // leave an old countdown running. Statuses other than 1 and 10 keep whatever
                // format was set before.
                tvTopOrderStatusTime.stopTimer();
                if (status == 1) {
                    tvTopOrderStatusTime.setFormat(6);
                } else if (status == 10) {
                    tvTopOrderStatusTime.setFormat(0);
                }
                tvTopOrderStatusTime.setTotalMillis(countdown);
                // When the countdown ends, the detail is requested again so the new status
                // replaces the expired one.
                tvTopOrderStatusTime.setFinishListener(MyOrderDetailActivity.this::requestData);
                tvTopOrderStatusTime.startCountdown();
            } else {
                tvTopOrderStatusTime.setVisibility(View.GONE);
            }
            // The action description line is hidden when the response gives an empty one.
            tvTopOrderStatusActionDesc.setVisibility(!TextUtils.isEmpty(myOrderDetailBean.getStatusdetaildesc()) ? View.VISIBLE : View.GONE);
            tvTopOrderStatusActionDesc.setText(myOrderDetailBean.getStatusdetaildesc());
            tvAddressName.setText(String.format(getString(R.string.my_order_detail_consignee), myOrderDetailBean.getConsignee()));
            tvAddressPhone.setText(myOrderDetailBean.getMobile());
            tvAddressDetail.setText(myOrderDetailBean.getAddress());
            updateProductInfo(myOrderDetailBean);

            tvOrderProductAllMoney.setText(AppUtil.formatYuan(myOrderDetailBean.getProducttotalamount()));
            tvOrderCarriageAllMoney.setText(AppUtil.formatYuan(myOrderDetailBean.getExpressfee()));
            // Stored before the bottom total is built and before goPay can read it.
            payamount = myOrderDetailBean.getPayamount();
            tvOrderPayAllMoney.setText(AppUtil.formatYuan(payamount));
            updateOrderDetailInfo(myOrderDetailBean);
            // The cancel/pay bar shows only for status 1.
            clBottomActionLayout.setVisibility(status == 1 ? View.VISIBLE : View.GONE);

            String totalPrice = PriceFormat.formatPriceWithSymbol(payamount);
            // The empty check keeps createSizedText from getting an end index of -2. For a
            // 6-character price string, the indexes passed are 2 and 4.
            if (!TextUtils.isEmpty(totalPrice)) {
                tvBottomAllPrice.setText(SystemUtil.createSizedText(totalPrice, 20, 2, totalPrice.length() - 2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first product is shown, and its id and type are kept for the product click. A null
     * or empty product list leaves the earlier product views and productId unchanged.
     */
    private void updateProductInfo(MyOrderDetailBean myOrderDetailBean) {
        try {
            List<OrderDetailProductsBean> productsBeans = myOrderDetailBean.getProducts();
            if (productsBeans != null && productsBeans.size() > 0) {
                OrderDetailProductsBean productInfo = productsBeans.get(0);
                if (productInfo != null) {
                    productId = productInfo.getProductid();
                    productType = productInfo.getType();
                    ImageLoader3.getInstance().loadRoundImage(mActivity, productInfo.getProductimage(), ivProductImage, 4);
                    tvProductName.setText(productInfo.getProductname());
                    tvProductNum.setText(String.format(mActivity.getResources().getString(R.string.product_num), productInfo.getNum()));
                    List<String> specs = productInfo.getSpecs();
                    // Specs are joined with a space after each one, so ["Red", "L"] becomes "Red L
                    // ". With no specs the description keeps its previous text.
                    if (specs != null && specs.size() > 0) {
                        StringBuilder builder = new StringBuilder();
                        for (String spec : specs) {
                            builder.append(spec).append(" ");
                        }
                        tvProductDesc.setText(builder.toString());
                    }
                    //拼装价格
                    String price = PriceFormat.formatPriceWithSymbol(productInfo.getSaleprice());
                    if (!TextUtils.isEmpty(price)) {
                        // Same sizing as the bottom total, but with 14 instead of 20.
                        tvProductPrice.setText(SystemUtil.createSizedText(price, 14, 2, price.length() - 2));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The local orderNo shadows the field and is used for display only. Each row is hidden when
     * its value is empty, while its text is still set.
     */
    private void updateOrderDetailInfo(MyOrderDetailBean myOrderDetailBean) {
        try {
            String orderNo = myOrderDetailBean.getOrderno();
            tvOrderNum.setVisibility(!TextUtils.isEmpty(orderNo) ? View.VISIBLE : View.GONE);
            tvOrderNum.setText(String.format(getString(R.string.my_order_detail_order_no), orderNo));
            String orderCreateTime = myOrderDetailBean.getOrdertime();
            tvOrderCreateTime.setVisibility(!TextUtils.isEmpty(orderCreateTime) ? View.VISIBLE : View.GONE);
            tvOrderCreateTime.setText(String.format(getString(R.string.my_order_detail_order_create_time), orderCreateTime));
            String orderPayTime = myOrderDetailBean.getPaytime();
            tvOrderPayTime.setVisibility(!TextUtils.isEmpty(orderPayTime) ? View.VISIBLE : View.GONE);
            tvOrderPayTime.setText(String.format(getString(R.string.my_order_detail_order_pay_time), orderPayTime));
            String orderSendTime = myOrderDetailBean.getDeliverytime();
            tvOrderSendTime.setVisibility(!TextUtils.isEmpty(orderSendTime) ? View.VISIBLE : View.GONE);
            tvOrderSendTime.setText(String.format(getString(R.string.my_order_detail_order_send_time), orderSendTime));
            String orderPayStyle = myOrderDetailBean.getPaytypedesc();
            tvOrderPayStyle.setVisibility(!TextUtils.isEmpty(orderPayStyle) ? View.VISIBLE : View.GONE);
            tvOrderPayStyle.setText(String.format(getString(R.string.my_order_detail_order_pay_style_desc), orderPayStyle));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always shows the logistics block. A null or empty list disables the logistics click and
     * shows only the no-data text. Otherwise the first list entry is shown and clicks are enabled
     * again.
     */
    @Override
    public void setOrderLastProcess(LogisticsListBean logisticsListBean) {
        try {
            clOrderDetailLogistics.setVisibility(View.VISIBLE);
            if (logisticsListBean == null || logisticsListBean.getList() == null || logisticsListBean.getList().size() <= 0) {
                isLogisticsCanClick = false;
                tvLogisticsNoDataDesc.setVisibility(View.VISIBLE);
                ivLogisticsArrow.setVisibility(View.GONE);
                tvLogisticsDesc.setVisibility(View.GONE);
                tvLogisticsTime.setVisibility(View.GONE);
            } else {
                isLogisticsCanClick = true;
                tvLogisticsNoDataDesc.setVisibility(View.GONE);
                ivLogisticsArrow.setVisibility(View.VISIBLE);
                tvLogisticsDesc.setVisibility(View.VISIBLE);
                tvLogisticsTime.setVisibility(View.VISIBLE);
                LogisticsListBean.ListBean listBean = logisticsListBean.getList().get(0);
                // An entry with empty content leaves the previous description and time text in
                // place, even though both views are visible.
                if (!TextUtils.isEmpty(listBean.getContent())) {
                    tvLogisticsDesc.setText(listBean.getContent());
                    tvLogisticsTime.setText(listBean.getTime());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
