/*
 * Checks the wish list, the show case and its poster against the backend for one signed-in user.
 * Each test signs in, seeds data through backend calls with the user's token, opens a screen by
 * route, acts on its rows, and then reads the backend again to confirm what the screen sent. The
 * helpers summary, own, row and confirm share that token and the pattern of waiting for rows to be
 * laid out. Sign-out after each test keeps the next one from seeing this user.
 */
package com.renraria.product;

import static com.renraria.product.ProductTestSupport.product;
import static com.renraria.product.ProductTestSupport.productId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testing.TestHost.call;
import static testing.TestHost.layout;
import static testing.TestHost.open;
import static testing.TestHost.shown;
import static testing.TestHost.signOut;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renraria.product.mvp.ui.ProductSuitDetailActivity;
import com.renraria.product.mvp.ui.ShareShowCasePosterDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.TestHost;

/** The wish list, the show case, editing its rows, and its poster. */
@RunWith(RobolectricTestRunner.class)
public class WishListAndShowCaseJobsTest {
    /**
     * Token of the user signed in for the current test; every backend call in this class passes
     * it.
     */
    private String token;

    @Before
    public void setUp() {
        TestHost.start();
        // A fresh sign-in for each test, so wish lists and show cases start from what this test
        // seeds.
        token = TestHost.signIn().token;
    }

    @After
    public void tearDown() {
        signOut();
    }

    /**
     * The show case totals as the backend reports them, read again on each call so waits see
     * changes.
     */
    private JsonObject summary() {
        return call(token, "/capi/product/display/my", "{}").getAsJsonObject();
    }

    /**
     * Adds one owned product with a single item row of num pieces at price each; the product id
     * comes from a search by name.
     */
    private void own(String name, int num, int price) {
        call(token, "/capi/product/display/add", "{\"productid\":\"" + productId(name) + "\",\"items\":[{\"num\":" + num + ",\"price\":" + price + "}]}");
    }

    /**
     * Forces layout inside the wait until the row at this position is bound, then returns its view
     * holder.
     */
    private static RecyclerView.ViewHolder row(Activity screen, RecyclerView list, int position) {
        TestHost.await(() -> {
            layout(screen);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps the confirm button of the shown confirmation dialog. */
    private static void confirm(Activity screen, String text) {
        shown(screen, text).performClick();
        // A settle right after the tap lets the dialog's confirm action run before the test goes
        // on.
        TestHost.settle(0);
    }

    @Test
    public void wishListShowsWishesOpensThemAndDeletesOne() {
        // Seeds one wish through the backend, so the list has exactly one product to show and
        // delete.
        call(token, "/capi/product/wish/add", "{\"productid\":\"" + productId("城市警察局") + "\"}");
        Activity wishes = open("/product7/path_wish_list", null);
        shown(wishes, "城市警察局");
        RecyclerView list = wishes.findViewById(R.id.rv_wish_list);
        // The wish row sits at adapter position 1, and tapping it opens the suit detail screen.
        row(wishes, list, 1).itemView.performClick();
        assertTrue(TestHost.awaitNext() instanceof ProductSuitDetailActivity);

        // Deleting asks for confirmation first; the backend total is polled until the removal
        // reaches it.
        row(wishes, list, 1).itemView.findViewById(R.id.iv_delete).performClick();
        confirm(wishes, wishes.getString(R.string.confirm));
        TestHost.await(() -> call(token, "/capi/product/wish/list", "{\"page\":1}").getAsJsonObject().get("total").getAsInt() == 0);
        assertEquals(0, call(token, "/capi/product/wish/list", "{\"page\":1}").getAsJsonObject().get("total").getAsInt());
    }

    @Test
    public void showCaseShowsTotalsAndItemsAndDeletesOne() {
        // Seeds 2 sets at 5000 and 3 minifigures at 10, so the purchased value is 2×5000 + 3×10 =
        // 10030, with 2 suits and 3 minifigures.
        own("75192", 2, 5000);
        own("警察人仔", 3, 10);
        Activity showCase = open("/product8/path_show_case", null);
        shown(showCase, "千年隼");
        shown(showCase, "警察人仔");
        TextView value = showCase.findViewById(R.id.tv_purchased_value);
        TestHost.await(() -> "10030".contentEquals(value.getText()));
        assertEquals("10030", value.getText().toString());
        assertEquals("2", ((TextView) showCase.findViewById(R.id.tv_suits)).getText().toString());
        assertEquals("3", ((TextView) showCase.findViewById(R.id.tv_minifigures)).getText().toString());

        RecyclerView list = showCase.findViewById(R.id.rv_show_case_goods);
        // Row 0 is the minifigure entry, so deleting it drops the minifigure count to 0 and the
        // value by 3×10 to 10000.
        row(showCase, list, 0).itemView.findViewById(R.id.iv_delete).performClick();
        confirm(showCase, showCase.getString(R.string.confirm));
        TestHost.await(() -> summary().get("minifigsnum").getAsInt() == 0);
        assertEquals(0, summary().get("minifigsnum").getAsInt());
        TestHost.await(() -> "10000".contentEquals(value.getText()));
        assertEquals("10000", value.getText().toString());
    }

    @Test
    public void editShowCaseRowsSetTheTotals() {
        // Opens the edit screen for the product found by 60316, passing its id in the extras built
        // by product.
        Activity edit = open("/product10/path_add_show_case", product(productId("60316")));
        shown(edit, "城市警察局");
        RecyclerView rows = edit.findViewById(R.id.rv_show_case);
        RecyclerView.ViewHolder first = row(edit, rows, 0);
        ((EditText) first.itemView.findViewById(R.id.et_input_start_price)).setText("500");
        ((EditText) first.itemView.findViewById(R.id.et_input_num)).setText("2");
        // Tapping the next row comes before it is read and filled, and the same holds for the
        // third row.
        row(edit, rows, 1).itemView.performClick();
        RecyclerView.ViewHolder second = row(edit, rows, 1);
        ((EditText) second.itemView.findViewById(R.id.et_input_start_price)).setText("450");
        ((EditText) second.itemView.findViewById(R.id.et_input_num)).setText("1");
        ((app.ui.adapter.BaseRecyclerAdapter<?>) rows.getAdapter()).lastClickTime = 0;
        // lastClickTime on the adapter is cleared just before this second quick row tap.
        row(edit, rows, 2).itemView.performClick();
        RecyclerView.ViewHolder third = row(edit, rows, 2);
        EditText thirdPrice = third.itemView.findViewById(R.id.et_input_start_price);
        // The price is typed one piece at a time through append, so input filters see 0, then 0.,
        // then 0.5.
        thirdPrice.setText("0");
        thirdPrice.append(".");
        thirdPrice.append("5");
        assertEquals("0.5", thirdPrice.getText().toString());
        ((EditText) third.itemView.findViewById(R.id.et_input_num)).setText("2");

        // Confirming sends all rows: 500×2 + 450×1 + 0.5×2 = 1451 purchased, and 2 + 1 + 2 = 5
        // sets.
        edit.findViewById(R.id.tv_confirm).performClick();
        TestHost.await(edit::isFinishing);
        assertTrue(edit.isFinishing());
        assertEquals(edit.getString(R.string.edit_add_show_case_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1451, summary().get("purchaseamout").getAsInt());
        assertEquals(5, summary().get("setsnum").getAsInt());
    }

    @Test
    public void editShowCaseWithOnlyZeroQuantitiesSendsNothing() {
        // Only a price is filled and no quantity is entered, so confirming must send nothing.
        Activity edit = open("/product10/path_add_show_case", product(productId("42108")));
        shown(edit, "机械组起重机");
        RecyclerView rows = edit.findViewById(R.id.rv_show_case);
        ((EditText) row(edit, rows, 0).itemView.findViewById(R.id.et_input_start_price)).setText("900");
        edit.findViewById(R.id.tv_confirm).performClick();
        // After waiting, the screen is still open and the backend still counts zero sets.
        TestHost.settle(300);
        assertFalse(edit.isFinishing());
        assertEquals(0, summary().get("setsnum").getAsInt());
    }

    @Test
    public void posterOfTheShowCaseListsItsItems() {
        // One owned product gives the poster a single item to list.
        own("60320", 1, 699);
        FragmentActivity showCase = (FragmentActivity) open("/product8/path_show_case", null);
        shown(showCase, "城市消防站");
        showCase.findViewById(R.id.tv_generate_poster).performClick();
        TestHost.settle(0);
        // The poster dialog is looked up by its simple class name, which serves as its fragment
        // tag.
        Fragment poster = showCase.getSupportFragmentManager().findFragmentByTag(ShareShowCasePosterDialog.class.getSimpleName());
        assertNotNull(poster);
        assertTrue(TestHost.texts(poster.getView()).contains("城市消防站"));
        // The poster's bitmap is filled after its view shows, so the test waits until mBitmap is
        // set.
        TestHost.waitUntil("the poster captured", () -> ((ShareShowCasePosterDialog) poster).mBitmap != null);
    }

    @Test
    public void posterOfAnEmptyShowCaseIsRefused() {
        Activity showCase = open("/product8/path_show_case", null);
        // With nothing owned the empty layout shows, and a poster request must give the tips toast
        // instead of a dialog.
        TestHost.await(() -> showCase.findViewById(R.id.cl_empty_layout).isShown());
        showCase.findViewById(R.id.tv_generate_poster).performClick();
        TestHost.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(showCase.getString(R.string.generate_poster_tips), ShadowToast.getTextOfLatestToast());
    }
}
