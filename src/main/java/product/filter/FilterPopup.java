/*
 * Shows a popup on the right edge of the screen with three selectable grids: series, out-of-print
 * status and release year. show builds the window, binds views and adapters, requests the filter
 * options for productName and wires the listeners, in that order, because the later steps use the
 * adapters that bindViews creates. When options arrive, each adapter restores earlier choices from
 * filterData before it takes the new items. On dismiss the current selections are written back
 * into filterData and passed to the listener, so setFilter must supply a non-null bean before
 * show.
 */
package product.filter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.base_component.widgets.loading.LoadingView;
import com.renraria.product.R;
import com.renraria.product.mvp.bean.FilterProductBean;
import com.renraria.product.mvp.bean.FilterTransferBean;
import com.renraria.product.mvp.bean.request.FilterProductReq;

import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.widget.popup.CustomPopupWindow;
import app.widget.popup.WindowAlphaUtil;
import app.util.ScreenUtils;
import app.core.base.util.toast.ToastUtils;
import app.widget.decoration.GridSpacingItemDecoration;
import product.adapter.CategoryFilterAdapter;
import product.adapter.FilterYearAdapter;
import product.adapter.OutOfPrintFilterAdapter;
import product.api.ProductApiManager;

import java.util.List;

public class FilterPopup {

    private TextView categoryView;

    private TextView outOfPrintView;

    private TextView releaseYearView;

    private RecyclerView seriesRecycler;

    private RecyclerView outOfPrintRecycler;

    private RecyclerView releaseYearRecycler;

    private TextView resetButton;

    private TextView confirmButton;

    /**
     * Kept as a field so the dismiss handler can dispose an unfinished request and a late response
     * does not update views of a closed popup.
     */
    private PresenterObserver<FilterProductBean> productCallback;

    private String productName;

    /**
     * Shared bean: the load handler reads the earlier selections from it, and the dismiss handler
     * writes the new ones into it. setFilter stores the caller's reference, so the caller's own
     * object is the one that changes.
     */
    private FilterTransferBean filterData;

    // 加载布局
    private LoadingView loadingView;

    // 适配器
    private CategoryFilterAdapter categoryAdapter;
    private OutOfPrintFilterAdapter outOfPrintAdapter;
    private FilterYearAdapter yearAdapter;

    // 弹窗实例
    private CustomPopupWindow popupWindow;

    private FilterListener listener;

    /**
     * Stores only the product name that filter options are requested for; the window and views are
     * created later, in show.
     */
    public FilterPopup(String productName) {
        this.productName = productName;
    }

    public static FilterPopup newInstance(String productName) {
        return new FilterPopup(productName);
    }

    /**
     * A null activity makes this return before anything is built, so the window alpha is never
     * changed.
     */
    public void show(Activity activity) {
        if (activity == null) return;

        View rootView = activity.getWindow().getDecorView().getRootView();

        CustomPopupWindow.PopupBuilder puBuilder = new CustomPopupWindow.PopupBuilder(activity);
        puBuilder.setLayoutId(R.layout.view_product_filter);
        // The width is 86.4% of the screen, for example 1080 px times 0.864 gives 933.12, which is
        // cast to 933. The height adds the status bar height to the visible height, and with
        // clipping turned off below, the panel can extend over the status bar area.
        puBuilder.setSize((int) (ScreenUtils.getScreenWidth() * 0.864f), (int) (ScreenUtils.getVisibleHeight(activity) + ScreenUtils.getStatusBarHeight()));
        puBuilder.setAnimationStyle(R.style.RightFade);
        puBuilder.setBackgroundDrawable(new ColorDrawable(0));
        puBuilder.setFocusable(true);
        puBuilder.setOutsideTouchable(true);
        popupWindow = puBuilder.build();

        // Returning here, before the window is dimmed, keeps a failed build from leaving the
        // activity at half opacity with no popup to restore it.
        if (popupWindow == null) return;

        popupWindow.setClippingEnabled(false);

        // 背景变暗
        WindowAlphaUtil.setWindowAlpha(activity, 0.5f);

        // 绑定控件
        bindViews(popupWindow.getContentView(), activity);

        // 准备过滤器
        prepareFilter();

        // 绑定监听器
        bindListeners(activity, popupWindow);

        // Anchored to the decor view at the top-end corner with zero offsets, so the panel sits
        // flush against the right edge.
        popupWindow.showAtLocation(rootView, Gravity.TOP | Gravity.END, 0, 0);
    }

    /**
     * Starts the options request; filterData is already in place from setFilter, because the
     * success handler reads it to restore selections.
     */
    private void prepareFilter() {
        filterData = getFilter();
        // 加载数据
        loadFilterProducts();
    }

    private void bindListeners(Activity activity, CustomPopupWindow popupWindow) {
        // 子视图条目点击
        categoryAdapter.setOnItemClickListener(position -> categoryAdapter.toggleSelected(position));
        outOfPrintAdapter.setOnItemClickListener(position -> outOfPrintAdapter.toggleSelected(position));
        yearAdapter.setOnItemClickListener(position -> yearAdapter.toggleSelection(position));

        // 重置数据
        resetButton.setOnClickListener(v -> {
            // Reset clears both the saved values and the visible selections but leaves the popup
            // open; the values set to null here are replaced by the adapters' empty selections
            // when the popup is dismissed.
            filterData.setCategoryValue(null);
            filterData.setOutofprintValue(null);
            filterData.setReleaseYearValue(null);

            categoryAdapter.clearSelection();
            outOfPrintAdapter.clearSelection();
            yearAdapter.clearSelection();
        });

        // 确认选择
        confirmButton.setOnClickListener(v -> popupWindow.dismiss());

        // 窗口关闭事件
        popupWindow.setOnDismissListener(() -> {
            // 重置透明度
            WindowAlphaUtil.setWindowAlpha(activity, 1f);
            // 取消请求
            if (productCallback != null) {
                // The callback is null only if the load never started, so an in-flight request is
                // cancelled before the selections are read.
                productCallback.dispose();
            }
            // This runs on every dismissal, including a tap outside or a back press, not only on
            // confirm, so any close applies whatever is selected at that moment.
            filterData.setCategoryValue(categoryAdapter.getSelectedValues());
            filterData.setOutofprintValue(outOfPrintAdapter.getSelectedValues());
            filterData.setReleaseYearValue(yearAdapter.getSelectedValues());

            // 回调
            if (listener != null) {
                // The listener is optional; without one the selections are still written into
                // filterData.
                listener.onFilterChanged(filterData);
            }
        });
    }

    public FilterTransferBean getFilter() {
        return filterData;
    }

    /**
     * 数据加载
     */
    private void loadFilterProducts() {
        productCallback = new PresenterObserver<FilterProductBean>(null) {
            @Override
            public void onSuccess(BaseBean<FilterProductBean> baseBean) {
                // The loading view is hidden first, so it also goes away when the response carries
                // no data.
                loadingView.hide();
                FilterProductBean bean = baseBean.getData();
                // A response with null data leaves all three sections as the layout first showed
                // them.
                if (bean == null) return;
                // 1.系列
                List<FilterProductBean.CategoriesBean> categories = bean.getCategories();
                // A null or empty list hides both the section title and its grid; the same rule
                // holds for the out-of-print and year sections below.
                if (categories != null && categories.size() > 0) {
                    categoryView.setVisibility(View.VISIBLE);
                    seriesRecycler.setVisibility(View.VISIBLE);

                    // Clearing first keeps items from an earlier response from piling up, and
                    // restoreSelection is called with the new list before the items are added, as
                    // the inline comments require.
                    categoryAdapter.clearItems();
                    // 先恢复
                    categoryAdapter.restoreSelection(filterData, categories);
                    // 再塞新数据
                    categoryAdapter.addItems(categories);
                    categoryAdapter.notifyDataSetChanged();
                } else {
                    categoryView.setVisibility(View.GONE);
                    seriesRecycler.setVisibility(View.GONE);
                }
                // 2.绝版状态
                List<FilterProductBean.OutofprintBean> outofprintBeans = bean.getOutofprint();
                if (outofprintBeans != null && outofprintBeans.size() > 0) {
                    outOfPrintView.setVisibility(View.VISIBLE);
                    outOfPrintRecycler.setVisibility(View.VISIBLE);

                    outOfPrintAdapter.clearItems();
                    // 先恢复
                    outOfPrintAdapter.restoreSelection(filterData, outofprintBeans);
                    // 再塞新数据
                    outOfPrintAdapter.addItems(outofprintBeans);
                    outOfPrintAdapter.notifyDataSetChanged();
                } else {
                    outOfPrintView.setVisibility(View.GONE);
                    outOfPrintRecycler.setVisibility(View.GONE);
                }
                // 3.发售年份
                List<FilterProductBean.YearBean> yearBeans = bean.getYear();
                if (yearBeans != null && yearBeans.size() > 0) {
                    releaseYearView.setVisibility(View.VISIBLE);
                    releaseYearRecycler.setVisibility(View.VISIBLE);

                    yearAdapter.clearItems();
                    // 先恢复
                    yearAdapter.restoreSelection(filterData, yearBeans);
                    // 再塞新数据
                    yearAdapter.addItems(yearBeans);
                    yearAdapter.notifyDataSetChanged();
                } else {
                    releaseYearView.setVisibility(View.GONE);
                    releaseYearRecycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // On failure only the server message is shown; the grids keep whatever they held
                // before.
                loadingView.hide();
                // 提示错误
                ToastUtils.showToast(msg);
            }
        };

        // The request is keyed by productName, and results are observed on the main thread because
        // both handlers touch views.
        ProductApiManager.getInstance().getService().getFilterProducts(new FilterProductReq(productName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(productCallback);
    }

    /**
     * Looks up every view in the popup content, so it must run after the window is built and
     * before any adapter or button is used. All three grids are given the same three-column layout
     * with 11 dp spacing.
     */
    private void bindViews(View view, Activity activity) {
        categoryView = view.findViewById(R.id.tv_category);
        outOfPrintView = view.findViewById(R.id.tv_out_of_print);
        releaseYearView = view.findViewById(R.id.tv_release_year);
        seriesRecycler = view.findViewById(R.id.rv_series);
        outOfPrintRecycler = view.findViewById(R.id.rv_out_of_print);
        releaseYearRecycler = view.findViewById(R.id.rv_release_year);
        resetButton = view.findViewById(R.id.tv_reset);
        confirmButton = view.findViewById(R.id.tv_confirm);
        loadingView = view.findViewById(R.id.loadingView);

        // 3列
        seriesRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        seriesRecycler.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dpToPxInt(11.0f), ScreenUtils.dpToPxInt(11.0f), false));
        categoryAdapter = new CategoryFilterAdapter(activity);
        seriesRecycler.setAdapter(categoryAdapter);

        outOfPrintRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        outOfPrintRecycler.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dpToPxInt(11.0f), ScreenUtils.dpToPxInt(11.0f), false));
        outOfPrintAdapter = new OutOfPrintFilterAdapter(activity);
        outOfPrintRecycler.setAdapter(outOfPrintAdapter);

        releaseYearRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        releaseYearRecycler.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dpToPxInt(11.0f), ScreenUtils.dpToPxInt(11.0f), false));
        yearAdapter = new FilterYearAdapter(activity);
        releaseYearRecycler.setAdapter(yearAdapter);
    }

    /**
     * Must be called before show, because the load handler and both button listeners use this bean
     * without a null check.
     */
    public void setFilter(FilterTransferBean data) {
        filterData = data;
    }

    /**
     * The listener is read only when the popup is dismissed, so it can be set either before or
     * after show.
     */
    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing if show never built the window or the window is already hidden; otherwise the
     * dismiss runs the dismiss listener, which writes the selections back and notifies the
     * listener.
     */
    public void dismissPopup() {
        // 关闭弹出窗口
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
