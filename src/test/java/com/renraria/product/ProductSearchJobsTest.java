/*
 * Drives the product search flows through their routes and checks what the screens show and store.
 * Each test starts the host, opens a screen by route, acts on it as a user would, and takes the
 * next started activity from TestHost.awaitNext. The search history lives in CacheStore under
 * ProductSearchActivity.SEARCH_RECORD, so the history test reads and overwrites it directly. The
 * two helpers share the view ids of the search box and the results list.
 */
package com.renraria.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.TestHost.layout;
import static testing.TestHost.open;
import static testing.TestHost.shown;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.renraria.product.mvp.ui.ProductSearchActivity;
import com.renraria.product.mvp.ui.ProductSearchResultActivity;
import com.renraria.product.mvp.ui.ProductSuitDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.cache.CacheStore;
import testing.TestHost;

/** Categories and their series, the search with its history, and the results. */
@RunWith(RobolectricTestRunner.class)
public class ProductSearchJobsTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    /**
     * Looks up the results list inside a result screen; the tests read its rows and its item count
     * from it.
     */
    private static RecyclerView results(Activity screen) {
        return screen.findViewById(R.id.rv_search_product_result);
    }

    /**
     * Types the keyword and sends the search editor action, as the keyboard's search key would, so
     * no button is involved.
     */
    private static void search(Activity screen, String keyword) {
        EditText field = screen.findViewById(R.id.et_search);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void seriesOfACategoryOpensItsProducts() {
        // Opened with no extras; tapping the series 机械组 opens a result screen whose search box
        // shows that name instead of a typed keyword.
        Activity categories = open("/product2/path_product_category", null);
        shown(categories, "机械组").performClick();
        Activity found = TestHost.awaitNext();
        assertTrue(found instanceof ProductSearchResultActivity);
        shown(found, "机械组起重机");
        shown(found, "2x4 砖块 黑色");
        assertEquals("机械组", ((android.widget.TextView) found.findViewById(R.id.tv_search_box)).getText().toString());
    }

    @Test
    public void searchForAWordListsMatchesAndKeepsItInTheHistory() {
        Activity search = open("/product4/path_product_search", null);
        shown(search, "新品活动");
        search(search, "城市");
        // The search screen finishes itself when it opens the results, so it does not stay under
        // them.
        assertTrue(search.isFinishing());
        Activity found = TestHost.awaitNext();
        assertTrue(found instanceof ProductSearchResultActivity);
        shown(found, "城市警察局");
        shown(found, "城市消防站");
        // The history is a single cached string whose entries are joined by #@#; the word just
        // searched is at index 0.
        assertEquals("城市", CacheStore.getString(ProductSearchActivity.SEARCH_RECORD).split("#@#")[0]);

        // Reopening the search screen shows the saved word, and tapping it repeats the search
        // without typing.
        Activity again = open("/product4/path_product_search", null);
        shown(again, "城市").performClick();
        Activity repeated = TestHost.awaitNext();
        assertTrue(repeated instanceof ProductSearchResultActivity);
        shown(repeated, "城市消防站");

        // Ten entries k0 to k9 are stored by hand; searching k3, which is already among them, must
        // leave exactly ten entries.
        CacheStore.putString(ProductSearchActivity.SEARCH_RECORD, "k0#@#k1#@#k2#@#k3#@#k4#@#k5#@#k6#@#k7#@#k8#@#k9");
        Activity full = open("/product4/path_product_search", null);
        search(full, "k3");
        assertEquals(10, CacheStore.getString(ProductSearchActivity.SEARCH_RECORD).split("#@#").length);
    }

    @Test
    public void resultsShowTheKeywordAndOpenAProduct() {
        Bundle extras = new Bundle();
        extras.putString("keyword", "75192");
        Activity found = open("/product3/path_product_search_result", extras);
        shown(found, "75192");
        shown(found, "千年隼");
        RecyclerView list = results(found);
        // Rows get view holders only after a layout pass, so layout is forced inside the wait
        // until position 0 has one.
        TestHost.await(() -> {
            layout(found);
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = TestHost.awaitNext();
        assertTrue(detail instanceof ProductSuitDetailActivity);
    }

    @Test
    public void emptySearchUsesTheHotKeywordHint() {
        Activity search = open("/product4/path_product_search", null);
        EditText field = search.findViewById(R.id.et_search);
        // The hint is set some time after the screen opens, so the test waits until it reads 千年隼
        // before searching.
        TestHost.await(() -> "千年隼".contentEquals(String.valueOf(field.getHint())));
        // Two spaces count as an empty query, so the search runs with the hint word; the results
        // then list 千年隼 and the empty view stays gone.
        search(search, "  ");
        Activity found = TestHost.awaitNext();
        assertTrue(found instanceof ProductSearchResultActivity);
        shown(found, "千年隼");
        assertEquals(View.GONE, found.findViewById(R.id.tv_noData).getVisibility());
    }

    @Test
    public void searchWithoutMatchesShowsTheEmptyView() {
        Bundle extras = new Bundle();
        extras.putString("keyword", "没有这件");
        Activity found = open("/product3/path_product_search_result", extras);
        View empty = found.findViewById(R.id.tv_noData);
        // The keyword matches nothing, so the wait ends once the empty view is visible; the
        // adapter must then hold zero items.
        TestHost.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, results(found).getAdapter().getItemCount());
    }
}
