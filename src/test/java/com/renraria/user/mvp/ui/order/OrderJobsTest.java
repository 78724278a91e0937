/*
 * Exercises the order list tabs, the order detail, the logistics trace, the customer service
 * dialog and the payment screen under Robolectric, with TestHost as both app host and backend.
 * Each test starts from a signed-in user with one saved address whose id is kept. placeOrder
 * creates orders against that address, and backend() moves them to paid and shipped. The tab, row
 * and confirm helpers select a list page by index, await its rows, and press the confirm button of
 * whichever dialog is showing; status reads the backend value the tests check against. The user is
 * signed out after each test.
 */
package com.renraria.user.mvp.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.renraria.base_component.commonmodule.pay.PaymentActivity;
import com.renraria.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.pay.sdk.PayOrderInfo;
import app.util.cache.CacheStore;
import testing.TestHost;

/** The order lists, the order detail, logistics, customer service and the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    private TestHost.User me;
    /**
     * Id of the default address saved in setup; every placed order is sent to it.
     */
    private String addressId;

    @Before
    public void signIn() {
        TestHost.start();
        me = TestHost.signIn();
        // Only one address is saved, so the default endpoint returns it and its id is kept.
        me.call("/capi/account/address/saveone", "{\"receiver\":\"张三\",\"mobile\":\"13900001111\",\"area\":\"广东省 广州市 天河区 \",\"address\":\"体育西路1号\"}");
        addressId = me.call("/capi/account/address/default", "{}").getAsJsonObject().get("addressid").getAsString();
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        TestHost.signOut();
    }

    /**
     * Orders activity act1 to the saved address and returns the new orderno; a fresh order reads
     * status 1 in these tests.
     */
    private String placeOrder() throws Exception {
        return me.call("/capi/order/activity/addorder", "{\"activityid\":\"act1\",\"addressid\":\"" + addressId + "\"}")
                .getAsJsonObject().get("orderno").getAsString();
    }

    /**
     * Backend status as an int; the tests expect 1 for a placed order, 11 after confirming receipt
     * and 12 after cancelling.
     */
    private int status(String orderno) {
        return me.call("/capi/order/uorder/detail", "{\"orderno\":\"" + orderno + "\"}").getAsJsonObject().get("status").getAsInt();
    }

    private static MyOrderListFragment tab(MyOrderListActivity screen, int index) {
        // The page is selected first, then its fragment is matched by tabType, which is the index
        // plus one: index 2 finds the fragment with tabType 3. Throws if no such fragment is in
        // the manager.
        screen.mVpContent.setCurrentItem(index);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderListFragment && ((MyOrderListFragment) f).tabType == index + 1) return (MyOrderListFragment) f;
        }
        throw new AssertionError("no tab " + index);
    }

    private static View row(MyOrderListFragment tab, int size) {
        // For size 0 only the item count is checked and null is returned; otherwise the first row
        // must also be laid out before it is returned.
        boolean ok = (TestHost.await(() -> tab.rvAdapter.getItemCount() == size
                && (size == 0 || tab.rvList.getLayoutManager().findViewByPosition(0) != null)));
        // On failure the message reports the item count, list height and visibility at the moment
        // the wait gave up.
        assertTrue("rows " + tab.rvAdapter.getItemCount() + " h=" + tab.rvList.getHeight() + " shown=" + tab.isVisible(), ok);
        return size == 0 ? null : tab.rvList.getLayoutManager().findViewByPosition(0);
    }

    /** Presses "confirm" in the confirmation dialog shown through this fragment manager. */
    private static void confirm(FragmentManager fm) {
        // A one-element array lets the lambda store the dialog it finds.
        DialogFragment[] dialog = new DialogFragment[1];
        assertTrue(TestHost.await(() -> {
            // Keeps the last dialog fragment whose view exists, so a dialog still being created is
            // passed over until it has a view.
            for (Fragment f : fm.getFragments()) if (f instanceof DialogFragment && f.getView() != null) dialog[0] = (DialogFragment) f;
            return dialog[0] != null;
        }));
        dialog[0].requireView().findViewById(R.id.tv_leftBtn).performClick();
    }

    @Test
    public void ordersAreListedByStatusAndCanBeConfirmedAndDeleted() throws Exception {
        // One order stays unpaid while the other is paid and shipped, putting one on the to-pay
        // tab and one on the to-receive tab.
        String unpaid = placeOrder();
        String shipped = placeOrder();
        TestHost.backend().payOrder(shipped);
        TestHost.backend().shipOrder(shipped);
        // my_order_tab 2 opens the list on the third page.
        ARouter.getInstance().build("/user10/path_my_order_list").withInt("my_order_tab", 2).navigation();
        MyOrderListActivity screen = TestHost.next(MyOrderListActivity.class);
        assertEquals(2, screen.mVpContent.getCurrentItem());

        MyOrderListFragment toReceive = tab(screen, 2);
        View row = row(toReceive, 1);
        ((TextView) row.findViewById(R.id.tv_orderListItemRight)).performClick();
        confirm(toReceive.getChildFragmentManager());
        assertTrue(TestHost.await(() -> status(shipped) == 11));
        row(toReceive, 0);

        MyOrderListFragment toPay = tab(screen, 0);
        // The unpaid order is on the first tab with its left action visible.
        assertEquals(View.VISIBLE, row(toPay, 1).findViewById(R.id.tv_orderListItemLeft).getVisibility());

        MyOrderListFragment history = tab(screen, 3);
        // The received order now sits in the history tab as completed. Its right action deletes it
        // after confirmation, which empties the process-4 page.
        row = row(history, 1);
        assertEquals("已完成", ((TextView) row.findViewById(R.id.tv_orderStatus)).getText().toString());
        row.findViewById(R.id.tv_orderListItemRight).performClick();
        confirm(history.getChildFragmentManager());
        row(history, 0);
        JsonObject page = me.call("/capi/order/uorder/page", "{\"process\":4,\"page\":1,\"size\":10}").getAsJsonObject();
        assertEquals(0, page.getAsJsonArray("list").size());
        // The unpaid order keeps status 1 through all of this.
        assertEquals(1, status(unpaid));
    }

    @Test
    public void anUnfinishedOrderCannotBeDeleted() throws Exception {
        String unpaid = placeOrder();
        ARouter.getInstance().build("/user10/path_my_order_list").navigation();
        MyOrderListActivity screen = TestHost.next(MyOrderListActivity.class);
        MyOrderListFragment toPay = tab(screen, 0);
        row(toPay, 1);
        // The delete is asked for through the presenter directly; the backend refuses it for an
        // unpaid order, and the status stays 1.
        toPay.getPresenter().deleteOrder(unpaid);
        assertTrue(TestHost.await(() -> "订单未完成，不能删除".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, status(unpaid));
    }

    @Test
    public void orderDetailShowsTheOrderAndCancelsIt() throws Exception {
        String orderno = placeOrder();
        ARouter.getInstance().build("/user13/path_my_order_detail").withString("orderNo", orderno).navigation();
        MyOrderDetailActivity screen = TestHost.next(MyOrderDetailActivity.class);
        // payamount turns positive once the detail has loaded, so the view checks wait on it.
        assertTrue(TestHost.await(() -> screen.payamount > 0));
        assertEquals("待付款", screen.tvTopOrderStatusDesc.getText().toString());
        assertEquals(View.VISIBLE, screen.tvTopOrderStatusTime.getVisibility());
        assertTrue(screen.tvAddressName.getText().toString().contains("张三"));
        assertEquals(View.VISIBLE, screen.clBottomActionLayout.getVisibility());
        assertTrue(screen.tvOrderNum.getText().toString().contains(orderno));

        // Tapping the order number copies it to the clipboard.
        screen.tvOrderNum.performClick();
        TestHost.await(() -> true);
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(orderno, clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Cancelling from the detail confirms through the activity's own fragment manager.
        // Afterwards the bottom actions hide, the status becomes 12 and the top text changes to
        // the cancelled label.
        screen.tvCancelOrder.performClick();
        confirm(screen.getSupportFragmentManager());
        assertTrue(TestHost.await(() -> screen.clBottomActionLayout.getVisibility() == View.GONE));
        assertEquals(12, status(orderno));
        assertEquals("已取消", screen.tvTopOrderStatusDesc.getText().toString());
    }

    @Test
    public void aShippedOrderShowsItsLogistics() throws Exception {
        String orderno = placeOrder();
        TestHost.backend().payOrder(orderno);
        TestHost.backend().shipOrder(orderno);
        ARouter.getInstance().build("/user13/path_my_order_detail").withString("orderNo", orderno).navigation();
        MyOrderDetailActivity detail = TestHost.next(MyOrderDetailActivity.class);
        // The logistics text is filled only for a shipped order, which also shows the
        // confirm-receive button.
        assertTrue(TestHost.await(() -> detail.tvLogisticsDesc.getVisibility() == View.VISIBLE && detail.tvLogisticsDesc.getText().length() > 0));
        assertEquals(View.VISIBLE, detail.tvConfirmReceive.getVisibility());

        detail.clOrderDetailLogistics.performClick();
        LogisticsListActivity screen = TestHost.next(LogisticsListActivity.class);
        // The trace read straight from the backend is the reference for the row count, company and
        // tracking number on the logistics screen.
        JsonObject trace = me.call("/capi/order/uorder/lastprocess", "{\"orderno\":\"" + orderno + "\"}").getAsJsonObject();
        assertTrue(TestHost.await(() -> screen.adapter.getItemCount() == trace.getAsJsonArray("list").size()));
        assertTrue(screen.mTvCompanyName.getText().toString().contains(trace.get("expresscompany").getAsString()));
        assertTrue(screen.mTvLogisticsNo.getText().toString().contains(trace.get("expressno").getAsString()));
        // Tapping the tracking number copies it to the clipboard.
        screen.mTvLogisticsNo.performClick();
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(trace.get("expressno").getAsString(), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anUnshippedOrderHasNoLogisticsRow() throws Exception {
        String orderno = placeOrder();
        TestHost.backend().payOrder(orderno);
        ARouter.getInstance().build("/user13/path_my_order_detail").withString("orderNo", orderno).navigation();
        MyOrderDetailActivity detail = TestHost.next(MyOrderDetailActivity.class);
        // A paid but unshipped order shows the no-data text and marks logistics as not clickable,
        // so the tap starts no activity.
        assertTrue(TestHost.await(() -> detail.tvLogisticsNoDataDesc.getVisibility() == View.VISIBLE));
        assertFalse(detail.isLogisticsCanClick);
        detail.clOrderDetailLogistics.performClick();
        TestHost.settle(100);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The customer service dialog, from the order list's title button. */
    private static KeFuServiceDialog customerService() {
        // The dialog is opened from the title's right icon and found by its class-name tag. It
        // counts as ready only once its phone view is bound.
        ARouter.getInstance().build("/user10/path_my_order_list").navigation();
        MyOrderListActivity screen = TestHost.next(MyOrderListActivity.class);
        screen.getIvTitleRight().performClick();
        KeFuServiceDialog[] dialog = new KeFuServiceDialog[1];
        assertTrue(TestHost.await(() -> (dialog[0] = (KeFuServiceDialog) screen.getSupportFragmentManager()
                .findFragmentByTag(KeFuServiceDialog.class.getName())) != null && dialog[0].mTvPhone != null));
        return dialog[0];
    }

    @Test
    public void customerServiceDialsTheCachedNumber() {
        // The dialog reads the number cached under customer_service_phone; the label prefixes it,
        // and the tap dials it as a tel: URI.
        CacheStore.putString("customer_service_phone", "400-800-1234");
        KeFuServiceDialog dialog = customerService();
        assertEquals("呼叫 400-800-1234", dialog.mTvPhone.getText().toString());
        dialog.mTvPhone.performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void withoutANumberTheTapDoesNothing() {
        // With an empty cached number the tap starts nothing and the dialog stays added.
        CacheStore.putString("customer_service_phone", "");
        KeFuServiceDialog dialog = customerService();
        dialog.mTvPhone.performClick();
        TestHost.settle(50);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(dialog.isAdded());
    }

    @Test
    public void payFromTheListShowsTheChannelsAndTheOrderStaysUnpaid() throws Exception {
        String orderno = placeOrder();
        ARouter.getInstance().build("/user10/path_my_order_list").navigation();
        MyOrderListActivity screen = TestHost.next(MyOrderListActivity.class);
        MyOrderListFragment toPay = tab(screen, 0);
        // The right action of an unpaid row opens the payment screen for that orderno, listing two
        // channels.
        row(toPay, 1).findViewById(R.id.tv_orderListItemRight).performClick();
        PaymentActivity pay = TestHost.next(PaymentActivity.class);
        assertEquals(orderno, pay.paramsBean.orderno);
        assertTrue(TestHost.await(() -> pay.adapter.getItemCount() == 2));
        List<String> texts = TestHost.texts(pay);
        assertTrue(texts.toString(), texts.contains("微信支付") && texts.contains("支付宝"));

        // WeChat is not installed here: the app says so and stays
        assertEquals(1, pay.adapter.getSelectedType());
        // Channel type 1 is selected first; paying with it only toasts and keeps the screen open.
        pay.mTvPay.performClick();
        assertTrue(TestHost.await(() -> "微信版本过低，暂不支持微信支付".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(pay.isFinishing());
        // Alipay answers unpaid
        RecyclerView channels = pay.findViewById(R.id.rv_list);
        // Tapping the second channel row selects type 2. Paying then finishes the screen with a
        // pay_result whose code is non-zero, and the order stays at status 1.
        channels.getLayoutManager().findViewByPosition(1).performClick();
        assertTrue(TestHost.await(() -> pay.adapter.getSelectedType() == 2));
        pay.mTvPay.performClick();
        assertTrue(TestHost.await(pay::isFinishing));
        PayOrderInfo result = shadowOf(pay).getResultIntent().getParcelableExtra("pay_result");
        assertTrue(result.getCode() != 0);
        assertEquals(1, status(orderno));
    }
}
