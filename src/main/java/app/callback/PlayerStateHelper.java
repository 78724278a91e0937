package app.callback;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 视频播放时保持屏幕常亮，停止后恢复
 */
public class PlayerStateHelper {

    public static void setPlaying(Activity activity, boolean playing) {
        if (activity == null) {
            return;
        }
        if (playing) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void updatePlayingState(Activity activity, boolean playing) {
        setPlaying(activity, playing);
    }
}
