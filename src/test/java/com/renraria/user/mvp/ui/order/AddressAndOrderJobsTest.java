/*
 * Covers the address editor with its three-level area picker, the address list with its default
 * switch, and placing and cancelling an order, under Robolectric with TestHost. Setup signs in
 * once per test and keeps the token, which addAddress, call0 and the direct calls use. Screens are
 * opened by ARouter path and driven by clicks. pickerList and find dig the ListView out of the
 * area dialog's window, and pick selects an entry by its text once the list holds it. Results are
 * checked both on screen and through the backend's address and order endpoints.
 */
package com.renraria.user.mvp.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.TestHost.call;
import static testing.TestHost.next;
import static testing.TestHost.nextStarted;
import static testing.TestHost.waitUntil;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renraria.base_component.commonmodule.bean.pay.PaymentParamsBean;
import com.renraria.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.TestHost;

/** Addresses, placing an order, the order lists, detail and logistics. */
@RunWith(RobolectricTestRunner.class)
public class AddressAndOrderJobsTest {
    /**
     * Token of the user signed in for this test; every direct backend call is made with it.
     */
    private String token;

    @Before
    public void signIn() {
        TestHost.start();
        token = TestHost.signIn().token;
    }

    private void addAddress(String receiver) {
        // The area string ends in a space, the same form the picker writes into mTvArea.
        call(token, "/capi/account/address/saveone",
                "{\"receiver\":\"" + receiver + "\",\"mobile\":\"13900001111\",\"area\":\"广东省 广州市 天河区 \",\"address\":\"体育西路1号\"}");
    }

    private static ListView pickerList(EditAddressActivity screen) {
        // The ListView is found by type under the dialog window's decor view rather than by id.
        return find((ViewGroup) screen.selectAreaDialog.getWindow().getDecorView(), ListView.class);
    }

    /**
     * Depth-first over children only: returns the first descendant that is an instance of cls in
     * child order, or null if there is none; the group passed in is never itself tested.
     */
    private static <T extends View> T find(ViewGroup group, Class<T> cls) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (cls.isInstance(child)) return cls.cast(child);
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void pick(ListView list, String name) {
        // Each level's entries appear only after the previous pick, so the wait first makes sure
        // name is among the adapter's items, compared with equals against the string.
        waitUntil(name, () -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) if (name.equals(list.getAdapter().getItem(i))) return true;
            return false;
        });
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (name.equals(list.getAdapter().getItem(i))) {
                // Clicks by position with no view, passing i as both position and id. It returns
                // at the first match, so a duplicate name further down is never clicked.
                list.performItemClick(null, i, i);
                return;
            }
    }

    private static View row(RecyclerView list, int position) {
        // Also tolerates a list whose layout manager is not yet set.
        waitUntil("row " + position, () -> list.getLayoutManager() != null && list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void addAnAddressWithTheAreaPicker() {
        // isEditMode false opens an empty form for a new address.
        ARouter.getInstance().build("/user9/path_edit_address").withBoolean("isEditMode", false).navigation();
        EditAddressActivity screen = next(EditAddressActivity.class);
        screen.mEtInputReceiver.setText("张三");
        screen.mEtInputMobile.setText("13900001111");
        screen.mEtInputDetailAddress.setText("体育西路1号");

        screen.mTvArea.performClick();
        waitUntil("picker", () -> screen.selectAreaDialog != null && screen.selectAreaDialog.isShowing());
        ListView list = pickerList(screen);
        // The same ListView serves province, city and district. After the third pick the dialog is
        // closed and mTvArea holds the three names, each followed by a space.
        pick(list, "广东省");
        pick(list, "广州市");
        pick(list, "天河区");
        assertEquals("广东省 广州市 天河区 ", screen.mTvArea.getText().toString());
        assertTrue(!screen.selectAreaDialog.isShowing());

        screen.mTvSaveAddress.performClick();
        // Saving finishes the screen; the stored address joins area and detail, and it is the only
        // entry.
        waitUntil("saved", screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonArray list2 = call(token, "/capi/account/address/list", "{}").getAsJsonArray();
        assertEquals(1, list2.size());
        assertEquals("广东省 广州市 天河区 体育西路1号", list2.get(0).getAsJsonObject().get("address").getAsString());
    }

    @Test
    public void emptyFieldsAreRefusedOneByOne() {
        // Each press stops at the first empty or invalid field, in the order receiver, mobile,
        // area, detail. Filling them one at a time walks through every message: the 7-digit mobile
        // gives the invalid-number text, and nothing is saved.
        ARouter.getInstance().build("/user9/path_edit_address").navigation();
        EditAddressActivity screen = next(EditAddressActivity.class);
        screen.mTvSaveAddress.performClick();
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        screen.mEtInputReceiver.setText("张三");
        screen.mTvSaveAddress.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        screen.mEtInputMobile.setText("1390000");
        screen.mTvSaveAddress.performClick();
        assertEquals(screen.getString(R.string.input_mobile_invalid), ShadowToast.getTextOfLatestToast());
        screen.mEtInputMobile.setText("13900001111");
        screen.mTvSaveAddress.performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        screen.mTvArea.setText("广东省 广州市 天河区 ");
        screen.mTvSaveAddress.performClick();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, call(token, "/capi/account/address/list", "{}").getAsJsonArray().size());
    }

    @Test
    public void addressesAreListedAndOneCanBeMadeDefault() {
        addAddress("张三");
        addAddress("李四");
        ARouter.getInstance().build("/user8/path_address_management").withBoolean("from_place_order_jump_in", false).navigation();
        AddressManagementActivity screen = next(AddressManagementActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_address);
        // Two saved addresses give two rows, and row 1 is the second one saved.
        waitUntil("two rows", () -> screen.adapter.getItemCount() == 2);
        View second = row(list, 1);
        assertEquals("李四", text(second, R.id.tv_name));
        assertTrue(!second.findViewById(R.id.tv_set_default).isSelected());

        second.findViewById(R.id.tv_set_default).performClick();
        // The row is looked up again after the tap rather than reusing second, since the list may
        // rebind it.
        waitUntil("default", () -> row(list, 1).findViewById(R.id.tv_set_default).isSelected());
        JsonObject def = call(token, "/capi/account/address/default", "{}").getAsJsonObject();
        assertEquals("李四", def.get("receiver").getAsString());
    }

    @Test
    public void noAddressShowsTheEmptyText() {
        ARouter.getInstance().build("/user8/path_address_management").navigation();
        AddressManagementActivity screen = next(AddressManagementActivity.class);
        waitUntil("empty", () -> screen.mTvNoData.getVisibility() == View.VISIBLE);
        assertEquals("暂无收货地址", screen.mTvNoData.getText().toString());
    }

    @Test
    public void placeAnOrderThenItIsUnpaidUnderItsTabAndCanBeCancelled() {
        addAddress("张三");
        // The settlement is loaded for activity act1; the screen counts as ready once a total is
        // shown and the adapter holds one item.
        ARouter.getInstance().build("/user12/path_place_order").withString("activity_id", "act1").navigation();
        AddOrderActivity screen = next(AddOrderActivity.class);
        waitUntil("settlement", () -> screen.mTvTotalPrice.getText().length() > 0 && screen.adapter.getItemCount() == 1);
        assertEquals("张三", screen.mTvReceiver.getText().toString());
        assertEquals("609.00", screen.mTvTotalPrice.getText().toString());

        screen.mTvSubmitOrder.performClick();
        // Submitting starts the payment screen with a parcelable paramsbean whose payamount
        // matches the shown total and whose scenetype is 1.
        Intent pay = nextStarted();
        assertEquals("com.renraria.base_component.commonmodule.pay.PaymentActivity", pay.getComponent().getClassName());
        PaymentParamsBean params = pay.getParcelableExtra("paramsbean");
        assertEquals(609.0, params.payamount, 0.001);
        assertEquals(1, params.scenetype);

        ARouter.getInstance().build("/user10/path_my_order_list").navigation();
        MyOrderListActivity orders = next(MyOrderListActivity.class);
        // The first fragment in the activity's manager is taken as the to-pay tab.
        MyOrderListFragment toPay = (MyOrderListFragment) orders.getSupportFragmentManager().getFragments().get(0);
        waitUntil("order row", () -> toPay.getDataSize() == 1);
        RecyclerView list = toPay.getView().findViewById(R.id.rv_list);
        View row = row(list, 0);
        assertEquals("待付款", text(row, R.id.tv_orderStatus));

        // The left action on an unpaid row opens a dialog as a child of the tab; its tv_leftBtn
        // confirms, after which the backend status becomes "12".
        row.findViewById(R.id.tv_orderListItemLeft).performClick();
        waitUntil("confirm dialog", () -> toPay.getChildFragmentManager().getFragments().size() > 0);
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) toPay.getChildFragmentManager().getFragments().get(0);
        dialog.requireView().findViewById(R.id.tv_leftBtn).performClick();
        waitUntil("cancelled", () -> "12".equals(call0(params.orderno)));
    }

    /**
     * Returns the order's status field as a string, which the cancel test compares with "12".
     */
    private String call0(String orderno) {
        return call(token, "/capi/order/uorder/detail", "{\"orderno\":\"" + orderno + "\"}").getAsJsonObject().get("status").getAsString();
    }
}
