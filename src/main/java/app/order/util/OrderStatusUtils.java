/*
 * Maps an integer order status code to its localized label, using string resources read through
 * ResourceUtil.
 */
package app.order.util;

import com.renraria.user.R;

import app.util.ResourceUtil;

public class OrderStatusUtils {

    /**
     * Only codes 1, 5, 10, 11, 12 and 13 get a label, and 12 and 13 share the cancelled text.
     * Zero, negative codes and any other code, such as 2 or 14, return the empty string.
     */
    public static String getStatusText(int status) {
        String statusText = "";
        if (status > 0) {
            if (status == 1) {
                //待付款
                statusText = ResourceUtil.getStringById(R.string.order_to_pay);
            } else if (status == 5) {
                //待发货
                statusText = ResourceUtil.getStringById(R.string.order_to_send);
            } else if (status == 10) {
                //待收货
                statusText = ResourceUtil.getStringById(R.string.order_to_receive);
            } else if (status == 11) {
                //待完成
                statusText = ResourceUtil.getStringById(R.string.order_to_complete);
            } else if (status == 12 || status == 13) {
                //已取消
                statusText = ResourceUtil.getStringById(R.string.order_to_cancel);
            }
        }
        return statusText;
    }
}
