/*
 * Supplies one inflated TextView per report-reason string to a flow layout. The view is inflated
 * without a parent, so layout attributes on the XML root are dropped and the flow layout's
 * defaults apply.
 */
package app.community.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renraria.community.R;
import com.renraria.community.widgets.tagflowlayout.FlowLayout;

import app.widget.tagflow.TagAdapter;

public class ReportTagAdapter extends TagAdapter<String> {

    public ReportTagAdapter(String[] datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String data) {
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, null, false);
        tv.setText(data);
        return tv;
    }
}
