/*
 * Holds one row's bind-time state (start index, three name views, series list, row position and
 * child grid) and forwards each click, with the clicked view, to CategoryTabAdapter.onSeriesClick.
 * A single instance is shared by all six cell views of a row.
 */
package product.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class SeriesClickListener implements View.OnClickListener {
  private final CategoryTabAdapter adapter;
  private final int startIndex;
  private final TextView name1;
  private final TextView name2;
  private final TextView name3;
  private final List seriesList;
  /**
   * The adapter position at bind time; onSeriesClick compares it with selectedGroup.
   */
  private final int rowIndex;
  private final RecyclerView secondaryList;

  public SeriesClickListener(CategoryTabAdapter adapter, int startIndex, TextView name1, TextView name2, TextView name3, List seriesList, int rowIndex, RecyclerView secondaryList) {
    super();
    this.adapter = adapter;
    this.startIndex = startIndex;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.seriesList = seriesList;
    this.rowIndex = rowIndex;
    this.secondaryList = secondaryList;
  }

  @Override
  public final void onClick(View view) {
    adapter.onSeriesClick(startIndex, name1, name2, name3, seriesList, rowIndex, secondaryList, view);
  }
}
