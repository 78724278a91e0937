/*
 * Serializable listener that receives a share status as a single integer.
 */
package app.share;

import java.io.Serializable;

public interface ShareStatusListener extends Serializable {

    void onShareStatus(int msg);
}
