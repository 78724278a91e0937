/*
 * Base adapter for tag flow layouts. It holds the items in a mutable list and keeps a set of
 * selected positions, and subclasses build each tag's view in getView. isItemSelected returns
 * false unless a subclass overrides it.
 */
package app.widget.tagflow;

import android.view.View;

import com.renraria.community.widgets.tagflowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public abstract class TagAdapter<T> {
    public List<T> dataList;

    public HashSet<Integer> selectedSet= new HashSet<>();

    public  TagAdapter(T[] data) {
       // Copying into an ArrayList lets the list grow and shrink, unlike the fixed-size list from
       // Arrays.asList; a null array throws NullPointerException.
       this.dataList = new ArrayList<>(Arrays.asList(data));
    }

    public int getCount() {
        // A null dataList counts as 0 items.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
    }
    public interface OnDataChangedListener {
    }
    public HashSet<Integer> getSelectedSet() {
        return selectedSet;
    }
    public T getItem(int position) {
        // A position outside 0 to getCount()-1 throws IndexOutOfBoundsException.
        return dataList.get(position);
    }

    public boolean isItemSelected(int position, T item) {
        return false;
    }

    public abstract View getView(FlowLayout parent, int position, T item);

}
