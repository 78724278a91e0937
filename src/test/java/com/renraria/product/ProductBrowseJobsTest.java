/*
 * Exercises the product tab that productTab opens: its channel titles and search hint, the first
 * channel's product list with its release-time sort, and the series filter in a popup.
 * firstChannel digs through each tab's child fragments for the list of channel "ch1" once it has
 * rows. names reads the adapter's product names, and awaitFirst waits for a given name at the top.
 * findIn searches a view tree for a text.
 */
package com.renraria.product;

import static com.renraria.product.ProductTestSupport.productTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestHost.layout;
import static testing.TestHost.shown;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renraria.product.mvp.ui.ProductCategoryActivity;
import com.renraria.product.mvp.ui.ProductFragment;
import com.renraria.product.mvp.ui.ProductSearchActivity;
import com.renraria.product.mvp.ui.ProductSuitDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import testing.TestHost;

/** The product tab, a channel's products with their sort, and the filter. */
@RunWith(RobolectricTestRunner.class)
public class ProductBrowseJobsTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    /** The first channel's product list inside the tab, once it has rows. */
    private static ProductFragment firstChannel(FragmentActivity host) {
        // A one-slot array lets the lambda record the fragment, since locals a lambda captures
        // must be effectively final.
        ProductFragment[] found = new ProductFragment[1];
        TestHost.await(() -> {
            // The host is laid out on each poll so the nested fragments can attach and fill.
            layout(host);
            // Only child fragments of each top-level fragment are scanned. If several match, the
            // last one found is kept.
            for (Fragment tab : host.getSupportFragmentManager().getFragments())
                for (Fragment child : tab.getChildFragmentManager().getFragments())
                    if (child instanceof ProductFragment && "ch1".equals(((ProductFragment) child).channelid)
                            && ((ProductFragment) child).mAdapter.getItemCount() > 0) found[0] = (ProductFragment) child;
            return found[0] != null;
        });
        assertNotNull("the first channel shows no products", found[0]);
        return found[0];
    }

    private static List<String> names(ProductFragment channel) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's items, not views, so rows not yet laid out still count.
        for (int i = 0; i < channel.mAdapter.getItemCount(); i++) names.add(channel.mAdapter.getItem(i).getProductname());
        return names;
    }

    private static void awaitFirst(ProductFragment channel, String name) {
        TestHost.await(() -> channel.mAdapter.getItemCount() > 0 && name.equals(channel.mAdapter.getItem(0).getProductname()));
        assertEquals(name, names(channel).get(0));
    }

    /** The text view under the root whose text is the given one, shown or not yet. */
    private static TextView findIn(View view, String text) {
        // contentEquals compares the CharSequence directly, so styled text also matches. The
        // search is depth-first in child order, returns the first match and ignores visibility.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findIn(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void productTabShowsChannelsAndHotKeywordAndOpensSearchAndCategories() {
        FragmentActivity host = productTab();
        shown(host, "乐高");
        shown(host, "国产积木");
        TextView search = host.findViewById(R.id.tv_search_product);
        // The search box's text changes once the hot keyword loads, so it is awaited before the
        // assertion.
        TestHost.await(() -> "千年隼".contentEquals(search.getText()));
        assertEquals("千年隼", search.getText().toString());

        search.performClick();
        assertTrue(TestHost.awaitNext() instanceof ProductSearchActivity);
        host.findViewById(R.id.tv_category).performClick();
        assertTrue(TestHost.awaitNext() instanceof ProductCategoryActivity);
    }

    @Test
    public void channelListsItsProductsSortsByReleaseTimeAndOpensASuit() {
        FragmentActivity host = productTab();
        ProductFragment channel = firstChannel(host);
        awaitFirst(channel, "千年隼");
        assertTrue(names(channel).contains("帝国风暴兵"));
        assertTrue(!names(channel).contains("森宝航天站"));

        // The release-time control toggles. The first tap brings one product to the top; the
        // second brings back the product that was first before.
        channel.getView().findViewById(R.id.fl_release_time).performClick();
        awaitFirst(channel, "城市消防站");
        channel.getView().findViewById(R.id.fl_release_time).performClick();
        awaitFirst(channel, "千年隼");

        RecyclerView list = channel.getView().findViewById(R.id.rv_product);
        TestHost.await(() -> {
            layout(host);
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        // Tapping the first row must open the suit detail showing that product.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = TestHost.awaitNext();
        assertTrue(detail instanceof ProductSuitDetailActivity);
        shown(detail, "千年隼");
    }

    @Test
    public void filterBySeriesReloadsTheChannelWithTheChosenSeries() {
        FragmentActivity host = productTab();
        ProductFragment channel = firstChannel(host);
        channel.getView().findViewById(R.id.fl_filter).performClick();
        // The filter opens as a PopupWindow, taken as the shadow application's latest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        View content = popup.getContentView();
        RecyclerView series = content.findViewById(R.id.rv_series);
        TestHost.await(() -> {
            // Laying out the popup's content binds the series rows so their text can be found.
            layout(content);
            return findIn(series, "机械组") != null;
        });
        // Climbs from the matching text view to the row that is a direct child of the series list.
        View row = findIn(series, "机械组");
        while (row.getParent() != series) row = (View) row.getParent();
        long now = SystemClock.uptimeMillis();
        // The row gets only a down touch at (1, 1), not a click.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        content.findViewById(R.id.tv_confirm).performClick();

        // After confirming, the channel must reload to exactly two products, which must include
        // these two.
        TestHost.await(() -> names(channel).size() == 2 && names(channel).contains("机械组起重机"));
        assertEquals(2, names(channel).size());
        assertTrue(names(channel).contains("机械组起重机"));
        assertTrue(names(channel).contains("2x4 砖块 黑色"));
    }
}
