/*
 * Builds each order row from the order and its first product only: name, joined specs, quantity,
 * unit price, freight and total. It then sets the action buttons by status. Pending-payment orders
 * run a countdown on the right button, and when it finishes it posts a refresh event on a channel
 * keyed by the list type. Taps on both action buttons go through bindChildClick with the row's
 * position and order.
 */
package app.user.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.event.bus.LiveEventBusHelper;
import app.format.PriceFormat;
import app.image.ImageLoader3;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.DateFormatter;
import app.util.ImageUtils;
import app.util.ScreenUtils;
import app.util.SystemUtil;

import com.renraria.base_component.widgets.countdown.CountDownTextView;
import com.renraria.user.R;
import com.renraria.user.mvp.bean.order.MyOrderListItemBean;

import java.util.List;

/**
 * 我的订单列表
 */
public class MyOrderListAdapter extends BaseRecyclerAdapter<MyOrderListItemBean> {
    /**
     * Semi-bold font loaded once in the constructor and applied to the price and the total on
     * every bind.
     */
    public final Typeface typeface;
    /**
     * Appended to the refresh channel name, so each order list type gets its own event channel.
     */
    public final int listType;

    public MyOrderListAdapter(Activity activity, int listType) {
        super(activity);
        this.listType = listType;
        typeface = ImageUtils.loadSemiBoldFont(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_order_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, MyOrderListItemBean data) {

        List<MyOrderListItemBean.ProductBean> products = data.getProducts();

        // Product fields default to empty strings, so an order with no products still binds and
        // clears any text left over from a recycled row.
        String productDesc = "", productImgUrl = "", productNum = "", freightFee, productPrice = "";
        StringBuilder sb = new StringBuilder();
        if (products != null && products.size() > 0) {
            // Only the first product is shown; later products in the order are not rendered in
            // this row.
            MyOrderListItemBean.ProductBean productBean = products.get(0);
            String[] specs = productBean.getSpecs();
            // Specs are joined with a space after each and then trimmed when set, e.g. specs "red"
            // and "L" give "red L".
            if (specs != null) {
                for (String spec : specs) {
                    sb.append(spec).append(" ");
                }
            }
            productDesc = productBean.getProductname();
            productImgUrl = productBean.getProductimage();
            productNum = String.format(activity.getResources().getString(R.string.product_num), productBean.getNum());
            productPrice = PriceFormat.formatPriceWithSymbol(productBean.getSaleprice());
        }
        // Freight comes from the order itself, so it is shown even when the product list is empty.
        freightFee = String.format(activity.getResources().getString(R.string.order_freightFee),
                PriceFormat.formatPriceWithSymbol(data.getFreightfee()));

        holder.setText(R.id.tv_productType, data.getTypedesc());
        holder.setText(R.id.tv_orderStatus, data.getStatusdesc());
        holder.setText(R.id.tv_productName, productDesc);
        holder.setText(R.id.tv_productDesc, sb.toString().trim());
        holder.setText(R.id.tv_productNum, productNum);
        holder.setText(R.id.tv_freightFee, freightFee);
        holder.setText(R.id.tv_productPrice, productPrice);
        holder.setText(R.id.tv_totalMoney, PriceFormat.formatPriceWithSymbol(data.getTotalamount()));
        holder.setTypeface(R.id.tv_productPrice, typeface);
        holder.setTypeface(R.id.tv_totalMoney, typeface);

        ImageView ivProductImg = holder.findView(R.id.iv_productImage);
        //加载带有边框的圆角
        ImageLoader3.getInstance().showBorderedImage(activity, productImgUrl,
                ivProductImg, 0.5f, R.color.color_e6e6e6, 4f);

        //设置产品价格样式
        if (!TextUtils.isEmpty(productPrice)) {
            TextView tv = holder.findView(R.id.tv_productPrice);
            // Skipped when there is no product, which leaves the plain empty text. The call
            // receives the price string, 14, 2 and the length minus two, e.g. 5 for a 7-character
            // price.
            tv.setText(SystemUtil.createSizedText(productPrice, 14, 2, productPrice.length() - 2));

        }
        //设置合计金额样式
        TextView tv_totalMoney = holder.findView(R.id.tv_totalMoney);
        // The total is read back from the view, so this must run after the setText above. The last
        // argument uses the view's text length.
        String totalMoney = tv_totalMoney.getText().toString().trim();
        if (!TextUtils.isEmpty(totalMoney)) {
            tv_totalMoney.setText(SystemUtil.createSizedText(totalMoney, 14, 2, tv_totalMoney.length() - 2));
        }

        //订单状态
        TextView tv_orderListItemLeft = holder.findView(R.id.tv_orderListItemLeft);
        CountDownTextView tv_orderListItemRight = holder.findView(R.id.tv_orderListItemRight);
        // A recycled row may still be running the countdown of the order it showed before. The
        // timer is therefore stopped before the status decides whether to start a new one.
        tv_orderListItemRight.stopTimer();
        int status = data.getStatus();

        if (status == 1) {
            //待支付
            tv_orderListItemLeft.setVisibility(View.VISIBLE);
            tv_orderListItemRight.setVisibility(View.VISIBLE);
            // Remaining time is the payment deadline minus the current time, e.g. a deadline
            // 90,000 ms ahead gives 90,000.
            long interval = DateFormatter.parseToMillis(data.getPaymentdate()) - System.currentTimeMillis();
            tv_orderListItemRight.setAfterTextRes(R.string.order_atOncePayment);
            tv_orderListItemRight.setTotalMillis(interval);
            tv_orderListItemRight.setFinishListener(() -> {
                // With listType 2 the event goes to channel "refresh_order_list2" and carries an
                // empty string.
                LiveEventBusHelper.getInstance()
                        .getChannel("refresh_order_list" + listType).post("");
            });
            tv_orderListItemRight.startCountdown();
        } else if (status == 10) {
            //待收货
            tv_orderListItemLeft.setVisibility(View.GONE);
            // Status 10 shows only the right button, with the confirm-receipt label.
            tv_orderListItemRight.setVisibility(View.VISIBLE);
            tv_orderListItemRight.setText(R.string.confirm_receive_goods);
        } else if (status == 12 || status == 11 || status == 13) {
            //订单删除
            tv_orderListItemLeft.setVisibility(View.GONE);
            // Statuses 11, 12 and 13 all offer only the delete action on the right button.
            tv_orderListItemRight.setVisibility(View.VISIBLE);
            tv_orderListItemRight.setText(R.string.order_delete);
        } else {
            // Any other status hides both buttons and runs no countdown, since the timer was
            // stopped above.
            tv_orderListItemLeft.setVisibility(View.GONE);
            tv_orderListItemRight.setVisibility(View.GONE);
        }
        bindChildClick(R.id.tv_orderListItemLeft, holder, position, data);
        bindChildClick(R.id.tv_orderListItemRight, holder, position, data);

        ConstraintLayout constraintLayout = holder.findView(R.id.cl_content);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) constraintLayout.getLayoutParams();
        // Only the first row gets a 10 dp top margin. The others are set back to 0, because a
        // recycled first-row view would otherwise keep it.
        layoutParams.topMargin = position == 0 ? ScreenUtils.dpToPxInt(10f) : 0;
        constraintLayout.setLayoutParams(layoutParams);

    }
}
