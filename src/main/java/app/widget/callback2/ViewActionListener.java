/*
 * Listener for a view click and for item check and uncheck events, each carrying the view, an
 * isClick flag and the item position.
 */
package app.widget.callback2;

import android.view.View;

public interface ViewActionListener {
    void onViewClicked(View v);

    void onItemChecked(View v, boolean isClick, int position);

    void onItemUnchecked(View v, boolean isClick, int position);


}
