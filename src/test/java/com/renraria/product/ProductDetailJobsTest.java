/*
 * Opens product screens by route, with extras built from a product looked up by name, and checks
 * what they show with shown. Tests that need an account sign in themselves, and tearDown signs out
 * after every test. The wish and like tests check the server through call as well as the view's
 * selected state.
 */
package com.renraria.product;

import static com.renraria.product.ProductTestSupport.product;
import static com.renraria.product.ProductTestSupport.productId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.TestHost.call;
import static testing.TestHost.open;
import static testing.TestHost.shown;
import static testing.TestHost.signOut;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renraria.product.mvp.ui.EditShowCaseActivity;
import com.renraria.product.mvp.ui.ProductComponentListActivity;
import com.renraria.product.mvp.ui.ProductPartDetailActivity;
import com.renraria.product.mvp.ui.ProductSuitDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.TestHost;

/** Part and suit details, the related lists, the wish toggle and a deal's detail. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailJobsTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    @After
    public void tearDown() {
        signOut();
    }

    private static int wishes(String token) {
        // Reads the total of the token's wish list from its first page of 10.
        return call(token, "/capi/product/wish/list", "{\"page\":1,\"size\":10}").getAsJsonObject().get("total").getAsInt();
    }

    @Test
    public void partDetailShowsItsSuitsAndComponentsAndOpensShowCase() {
        TestHost.signIn();
        // The part detail must show its own name, a suit that holds it, and one of its components.
        Activity part = open("/product6/path_product_part_detail", product(productId("帝国风暴兵")));
        assertTrue(part instanceof ProductPartDetailActivity);
        shown(part, "帝国风暴兵");
        shown(part, "千年隼");
        shown(part, "1x2 砖块 红色");

        // The add-to-showcase control must open the showcase editor.
        part.findViewById(R.id.cl_add_show).performClick();
        assertTrue(TestHost.awaitNext() instanceof EditShowCaseActivity);
    }

    @Test
    public void suitDetailShowsInfoAndPartsTabs() {
        // No sign-in is done here; the suit's info and both of its parts are expected.
        Activity suit = open("/product9/path_product_suit_detail", product(productId("75192")));
        assertTrue(suit instanceof ProductSuitDetailActivity);
        shown(suit, "星球大战");
        shown(suit, "绝版");
        shown(suit, "1x2 砖块 红色");
        shown(suit, "2x4 砖块 黑色");
    }

    @Test
    public void relatedListsShowSuitsContainingAPartAndPartsItContains() {
        Activity part = open("/product6/path_product_part_detail", product(productId("帝国风暴兵")));
        shown(part, "千年隼");
        // Each "all" link opens a list activity, while the part screen stays the one whose views
        // are clicked.
        part.findViewById(R.id.tv_suitAll).performClick();
        Activity suits = TestHost.awaitNext();
        assertTrue(suits instanceof ProductComponentListActivity);
        shown(suits, "千年隼");

        part.findViewById(R.id.tv_componentAll).performClick();
        Activity parts = TestHost.awaitNext();
        shown(parts, "1x2 砖块 红色");
    }

    @Test
    public void wishToggleAddsAndRemovesTheProduct() {
        String token = TestHost.signIn().token;
        Activity part = open("/product6/path_product_part_detail", product(productId("警察人仔")));
        shown(part, "警察人仔");
        View wish = part.findViewById(R.id.cl_add_wish);
        wish.performClick();
        // The selected state is awaited before the toast and the server count are read.
        TestHost.await(() -> wish.isSelected());
        assertEquals(part.getString(R.string.product_detail_add_wish), ShadowToast.getTextOfLatestToast());
        // A count of 1 holds only if the signed-in user had no wishes before this tap.
        assertEquals(1, wishes(token));

        wish.performClick();
        TestHost.await(() -> !wish.isSelected());
        assertEquals(part.getString(R.string.product_detail_cancel_wish), ShadowToast.getTextOfLatestToast());
        assertEquals(0, wishes(token));
    }

    @Test
    public void wishAsksALoggedOutUserToLogIn() {
        // Signing out first means the wish tap finds no session. The next started intent must name
        // the phone login activity.
        signOut();
        Activity part = open("/product6/path_product_part_detail", product(productId("警察人仔")));
        shown(part, "警察人仔");
        part.findViewById(R.id.cl_add_wish).performClick();
        assertEquals("com.renraria.user.mvp.ui.login.PhoneLoginActivity", TestHost.nextStarted().getComponent().getClassName());
        // The wish control stays unselected.
        assertFalse(part.findViewById(R.id.cl_add_wish).isSelected());
    }

    @Test
    public void goodPriceDetailShowsTheDealAndTakesALike() {
        String token = TestHost.signIn().token;
        // The first deal of the list supplies the id and the title that is checked.
        JsonObject deal = call(token, "/capi/community/open/goodprice/list", "{\"page\":1,\"size\":10}")
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        String id = deal.get("goodpriceid").getAsString();
        Bundle extras = new Bundle();
        // The detail screen receives the deal id and its list position under these keys.
        extras.putString("good_price_product_id", id);
        extras.putInt("good_price_item_position", 0);
        Activity detail = open("/product11/path_good_price_product_detail", extras);
        shown(detail, deal.get("title").getAsString());

        TextView like = detail.findViewById(R.id.tv_attitude);
        like.performClick();
        TestHost.await(like::isSelected);
        assertTrue(like.isSelected());
        // After the tap, the server must report likestatus 1 for this deal.
        assertEquals(1, call(token, "/capi/community/open/goodprice/detail", "{\"goodpriceid\":\"" + id + "\"}")
                .getAsJsonObject().get("likestatus").getAsInt());
    }
}
