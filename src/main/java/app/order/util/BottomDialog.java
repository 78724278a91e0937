/*
 * Bottom-anchored dialog that takes its content from a DialogLayout and sizes its window to full
 * width and a fixed height.
 */
package app.order.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.renraria.user.R;

import com.shop.user.widget.address.DialogLayout;

public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }

    public void show(Context context, DialogLayout layout) {
        setContentView(layout.getContentView());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is a fixed 373 dp, converted to pixels for the current screen density.
        lp.height = dpToPx(context, 373);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * Adds 0.5 before the int cast so positive results round to nearest. At density 2.0, 373 dp
     * gives 746.5 + 0.5, which truncates to 747. At density 1.5 it gives 559.5 + 0.5 = 560.
     */
    public static int dpToPx(Context context, float f) {
        return (int) (f * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
