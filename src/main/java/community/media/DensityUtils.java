/*
 * Converts dp to pixels using the system display density, rounding positive results to nearest.
 */
package community.media;

import android.content.res.Resources;

public class DensityUtils {
    public static int dpToPx(float dp){
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int)(dp * density + 0.5f);
    }

    public static int dpToPxInt(float dp){
        return dpToPx(dp);
    }
}
