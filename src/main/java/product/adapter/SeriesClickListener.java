package product.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * All six cells of a row share one instance; the adapter tells them apart by the clicked view's
 * id.
 */
public final class SeriesClickListener implements View.OnClickListener {
  private final CategoryTabAdapter adapter;
  private final int startIndex;
  private final TextView name1;
  private final TextView name2;
  private final TextView name3;
  private final List seriesList;
  private final int rowIndex;
  private final RecyclerView secondaryList;

  public SeriesClickListener(CategoryTabAdapter adapter, int i, TextView textView, TextView textView2, TextView textView3, List list, int i2, RecyclerView recyclerView) {
    super();
    this.adapter = adapter;
    this.startIndex = i;
    this.name1 = textView;
    this.name2 = textView2;
    this.name3 = textView3;
    this.seriesList = list;
    // rowIndex is the adapter position; startIndex is the series index of the row's first cell.
    this.rowIndex = i2;
    this.secondaryList = recyclerView;
  }

  @Override
  public final void onClick(View view) {
    adapter.onSeriesClick(startIndex, name1, name2, name3, seriesList, rowIndex, secondaryList, view);
  }
}
