/*
 * Lays out brand groups as rows of three series cells. countRows flattens each group into
 * ceil(size/3) rows, and onBindViewHolder maps an adapter position back to a group and the index
 * of the row's first series. Tapping a series with children expands a SeriesChildAdapter grid
 * under that row. The state is selectedGroup (the expanded row's adapter position), selectedSeries
 * (index in that group's list) and selectedRow (the last expanded row to refresh). Series without
 * children, child cells and look-more cells report to OnSeriesClickListener; each expansion
 * reports through OnPageChangeListener.
 */
package product.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renraria.product.R;
import com.renraria.product.mvp.bean.ProductCategoryTagPageItemBean;

import app.ui.adapter.SimpleViewHolder;
import app.image.ImageLoader3;
import app.util.ScreenUtils;
import app.widget.decoration.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CategoryTabAdapter extends RecyclerView.Adapter<SimpleViewHolder> {

    public Activity activity;
    public List<ProductCategoryTagPageItemBean> categories;
    /** Row count of each brand group, every row holds three series **/
    public List<Integer> rowCounts = new ArrayList<>();

    public CategoryTabAdapter(Activity context) {
        this.activity = context;
        // With 3 px per dp on a 1080 px screen: processWidth 1050, columnSpacing 15, rowSpacing 39.
        int rowSpacing = ScreenUtils.dpToPxInt(13);
        int processWidth = ScreenUtils.dpToPxInt(175 + 175);

        int screenWidth = ScreenUtils.getScreenWidth();
        // Splits the width left after 350 dp into two equal gaps; bindChildList uses these gaps as
        // column spacing in the child grid.
        int columnSpacing = (screenWidth - processWidth) / 2;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    public int rowSpacing;
    public int columnSpacing;

    /**
     * Each of the three selection fields uses -1 to mean that nothing is expanded.
     */
    public int selectedRow=-1;
    public int selectedGroup=-1;
    public int selectedSeries=-1;

    /**
     * Replaces the list and refreshes everything; the row layout is recomputed when getItemCount
     * calls countRows.
     */
    public void setCategories(List<ProductCategoryTagPageItemBean> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    /**
     * @return return count of row
     */
    public final int countRows() {
        // Rebuilt on every call, so rowCounts always matches the latest categories. Example:
        // groups with 7 and 3 series give rowCounts [3, 1] and a total of 4. Every group must have
        // a non-null series list.
        rowCounts.clear();
        int total = 0;
        for (int i = 0; i < categories.size(); i++) {
            List<ProductCategoryTagPageItemBean.SeriesBean> seriesList = categories.get(i).getSeries();
            // Ceiling division: a partial last row still counts as a row, so 7 series give 2 full
            // rows plus 1.
            int remainder = seriesList.size() % SERIES_SPAN_COUNT;
            int rowCount = seriesList.size() / SERIES_SPAN_COUNT;
            if (remainder != 0) {
                rowCount++;
            }
            total += rowCount;
            rowCounts.add(rowCount);
        }
        return total;
    }

    /**
     * Matches the three cells per row in the item layout and the three-column child grid.
     */
    private static final int SERIES_SPAN_COUNT = 3;

    /**
     * Walks rowCounts to find which group owns this row. With rowCounts [3, 1], position 2 is
     * group 0 with startIndex 6, and position 3 is group 1 with startIndex 0.
     */
    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        int groupIndex = 0;
        int rowCount = 0;
        int startIndex = 0;
        for (int i = 0; i < rowCounts.size(); i++) {
            Integer groupRowCount = rowCounts.get(i);
            if (position < rowCount + groupRowCount) {
                startIndex = (position - rowCount) * SERIES_SPAN_COUNT;
                groupIndex = i;
                break;
            }
            rowCount += groupRowCount;
        }

        Group topGroup = holder.findView(R.id.topGroup);
        ImageView iv_icon1 = holder.findView(R.id.iv_icon1);
        TextView tv_name1 = holder.findView(R.id.tv_name1);
        ImageView iv_icon2 = holder.findView(R.id.iv_icon2);
        TextView tv_name2 = holder.findView(R.id.tv_name2);
        ImageView iv_icon3 = holder.findView(R.id.iv_icon3);
        TextView tv_name3 = holder.findView(R.id.tv_name3);
        RecyclerView rv_secondarySeriesList = holder.findView(R.id.rv_secondarySeriesList);

        ProductCategoryTagPageItemBean categoryBean = categories.get(groupIndex);

        // A startIndex of 0 marks a group's first row, the only one that shows the brand header.
        if(startIndex==0){
            topGroup.setVisibility(View.VISIBLE);
            TextView tv_brandName = holder.findView(R.id.tv_brandName);
            tv_brandName.setText(categoryBean.getBrandname());
        }else{
            topGroup.setVisibility(View.GONE);
        }

        List<ProductCategoryTagPageItemBean.SeriesBean> seriesList = categoryBean.getSeries();
        // Cells past the end of the series list become INVISIBLE, so a short last row keeps its
        // column positions.
        bindSeriesCell(position, startIndex, iv_icon1, tv_name1, seriesList);
        bindSeriesCell(position, startIndex + 1, iv_icon2, tv_name2, seriesList);
        bindSeriesCell(position, startIndex + 2, iv_icon3, tv_name3, seriesList);

        // Only the row whose position equals selectedGroup shows the child grid. This resets
        // recycled holders that showed a grid for another row.
        if (selectedGroup == position) {
            if (selectedSeries < seriesList.size()) {
                // Rebinds the child list for the recycled holder without reporting a page change.
                OnPageChangeListener listener = pageChangeListener;
                pageChangeListener = null;
                bindChildList(rv_secondarySeriesList, seriesList.get(selectedSeries));
                // Restores the listener so that later user-driven expansions report page changes
                // again.
                pageChangeListener = listener;
            }
            rv_secondarySeriesList.setVisibility(View.VISIBLE);
        } else {
            rv_secondarySeriesList.setVisibility(View.GONE);
        }

        // One listener per bind captures this row's start index, views and position. All six cell
        // views share it, and the view id tells the columns apart.
        SeriesClickListener seriesClickListener = new SeriesClickListener(this, startIndex, tv_name1, tv_name2, tv_name3, seriesList, position, rv_secondarySeriesList);
        tv_name1.setOnClickListener(seriesClickListener);
        iv_icon1.setOnClickListener(seriesClickListener);
        tv_name2.setOnClickListener(seriesClickListener);
        iv_icon2.setOnClickListener(seriesClickListener);
        tv_name3.setOnClickListener(seriesClickListener);
        iv_icon3.setOnClickListener(seriesClickListener);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SimpleViewHolder.create(parent, R.layout.item_product_category_tab_page);
    }



    @Override
    public int getItemCount() {
        // Calling countRows here also refreshes rowCounts before any bind reads it.
        return categories == null ? 0 : countRows();
    }

    /**
     * click series
     */
    public void onSeriesClick(int startIndex, TextView textView1, TextView textView2, TextView textView3, List seriesList, int rowNumber, RecyclerView rv_secondarySeriesList, View v) {
        // The view id picks the column. For example, on a row with startIndex 3 a tap on tv_name2
        // gives clickIndex 4. Ids outside the six cells are ignored.
        int selectedId = v.getId();
        int clickIndex = -1;
        TextView view = null;
        if (selectedId == R.id.iv_icon1 || selectedId == R.id.tv_name1) {
            view = textView1;
            clickIndex = startIndex;
        } else if (selectedId == R.id.iv_icon2 || selectedId == R.id.tv_name2) {
            view = textView2;
            clickIndex = startIndex + 1;
        } else if (selectedId == R.id.iv_icon3 || selectedId == R.id.tv_name3) {
            view = textView3;
            clickIndex = startIndex + 2;
        }
        if (clickIndex == -1) {
            return;
        }
        ProductCategoryTagPageItemBean.SeriesBean series = (ProductCategoryTagPageItemBean.SeriesBean) seriesList.get(clickIndex);
        List<ProductCategoryTagPageItemBean.SeriesChildBean> child = series.getChild();
        if (child == null || child.size() <= 0) {// no child series, report the click directly
            if (seriesClickListener != null) {
                seriesClickListener.onSeriesClick(series.getSeriesname(), series.getSeriesid());
            }
            return;
        }

        // Same row: tapping the expanded series collapses it and clears all state, while tapping
        // another series moves the highlight and rebinds the grid in place.
        if (selectedGroup == rowNumber) {
            if(selectedSeries == clickIndex){
                rv_secondarySeriesList.setVisibility(View.GONE);
                view.setSelected(false);
                resetSelection(true);
            }else{
                TextView special = null;
                // Finds which of the three name views holds the old highlight, if it is on this
                // row.
                if (selectedSeries == startIndex) {
                    special = textView1;
                } else if (selectedSeries == startIndex + 1) {
                    special = textView2;
                } else if (selectedSeries == startIndex + 2) {
                    special = textView3;
                }
                if(special!=null){
                    special.setSelected(false);
                }

                view.setSelected(true);
                selectedSeries = clickIndex;
                bindChildList(rv_secondarySeriesList, series);
                selectedRow = selectedGroup;
            }

        } else {
            // New row: the state is switched first. resetSelection(false) then refreshes the
            // previous row while selectedRow still points to it, so that row rebinds with its grid
            // hidden; after that selectedRow moves here.
            view.setSelected(true);
            selectedGroup = rowNumber;
            selectedSeries = clickIndex;
            bindChildList(rv_secondarySeriesList, series);
            resetSelection(false);
            selectedRow = selectedGroup;
        }
    }

    /**
     * True clears all three selection fields without redrawing. False only refreshes selectedRow
     * when one is set.
     */
    public final void resetSelection(boolean reset) {
        if(reset){
            selectedRow = -1;
            selectedGroup = -1;
            selectedSeries = -1;
        }else{
            if(selectedRow>=0){
                notifyItemChanged(selectedRow);
            }
        }

    }


    /**
     * Public so that onBindViewHolder can null it out briefly while rebinding.
     */
    public OnPageChangeListener pageChangeListener;

    public void setOnPageChangeListener(OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public interface OnPageChangeListener {
        void onPageChange(int pos);
    }


    public OnSeriesClickListener seriesClickListener;

    public void setOnSeriesClickListener(OnSeriesClickListener seriesClickListener) {
        this.seriesClickListener = seriesClickListener;
    }

    public interface OnSeriesClickListener {
        void onSeriesClick(String seriesName, String seriesId);
    }

    /**
     * init detail recycle view
     */
    public final void bindChildList(RecyclerView recyclerView, ProductCategoryTagPageItemBean.SeriesBean series) {
        // Returns early when there are no children, leaving the grid as it was. The first call on
        // a RecyclerView sets a three-column grid. Later calls reuse its adapter, which must be a
        // SeriesChildAdapter.
        List<ProductCategoryTagPageItemBean.SeriesChildBean> child = series.getChild();
        if (child == null || child.size() <= 0) {
            return;
        }
        SeriesChildAdapter adapter;
        if (recyclerView.getAdapter() != null) {
            adapter = (SeriesChildAdapter) recyclerView.getAdapter();
        } else {
            adapter = new SeriesChildAdapter(activity);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // The check stops repeated setup from stacking spacing decorations.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, columnSpacing, rowSpacing,false));
            }
        }
        // Set before the items are reloaded, so the cell count includes the extra look-more cell.
        adapter.setShowLookMore(series.isLookmore());
        adapter.clearItems();
        adapter.addItems(child);
        adapter.notifyDataSetChanged();
        SeriesChildAdapter finalAdapter = adapter;
        adapter.setOnItemClickListener2((holder, position, item) -> {
            if (seriesClickListener != null) {
                // Example: with 5 children and look-more on, the count is 6 and position 5 reports
                // the parent series instead of a child.
                if (series.isLookmore() && position == finalAdapter.getItemCount() - 1) {
                    seriesClickListener.onSeriesClick(series.getSeriesname(), series.getSeriesid());
                } else {
                    seriesClickListener.onSeriesClick(item.getSeriesname(), item.getSeriesid());
                }
            }
        });
        recyclerView.setVisibility(View.VISIBLE);
        // Reports selectedGroup, the row position. onSeriesClick assigns it before calling here,
        // so the newly expanded row is the one reported.
        if (pageChangeListener != null) {
            pageChangeListener.onPageChange(selectedGroup);
        }
    }

    /**
     * show one series cell
     */
    public final void bindSeriesCell(int position,
                                int startIndex,
                                ImageView iv_icon,
                                TextView tv_name,
                                List<ProductCategoryTagPageItemBean.SeriesBean> seriesList) {
        // Here startIndex is this cell's own index in the group list. The bottom indicator
        // drawable appears only for series that have children.
        if (startIndex < seriesList.size()) {
            ProductCategoryTagPageItemBean.SeriesBean series = seriesList.get(startIndex);
            List<ProductCategoryTagPageItemBean.SeriesChildBean> child = series.getChild();
            iv_icon.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.VISIBLE);
            ImageLoader3.getInstance().showImage(iv_icon.getContext(), series.getImgurl(), iv_icon);
            tv_name.setText(series.getSeriesname());
            tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, (child != null && child.size() > 0) ? R.drawable.selector_category_series_child_icon_bg : 0);

            // Highlights only the selected series on the expanded row and clears stale highlights
            // on recycled views.
            if(selectedGroup == position && selectedSeries==startIndex){
                tv_name.setSelected(true);
            }else{
                tv_name.setSelected(false);
            }

        } else {
            iv_icon.setVisibility(View.INVISIBLE);
            tv_name.setVisibility(View.INVISIBLE);
        }
    }


}
