/*
 * Links Jzvd players inside RecyclerView rows to scrolling and teardown. Detaching the row that
 * holds the current player releases playback. A scan of visible rows schedules the first fully
 * shown player to start after a delay, and a release helper stops everything. The methods share
 * the static Jzvd.CURRENT_JZVD and the play flag kept by PlayerStateHelper.
 */
package community.media;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.renraria.community.R;

import app.util.ActivityUtils;
import app.callback.PlayerStateHelper;

public class VideoPlayHelper {
    /**
     * Checks each row as it leaves the RecyclerView and calls Jzvd.releaseAllVideos() only when the
     * condition below holds; any exception is just logged.
     */
    public static void setupVideoRelease(RecyclerView recyclerView) {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                try {
                    Jzvd jzvd = view.findViewById(R.id.plVideoView);
                    // The detached row's data source must contain the current player's URL.
                    // Recycling rows that are not playing therefore leaves the running video
                    // alone.
                    if (jzvd != null && jzvd.jzDataSource != null && Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        Jzvd.releaseAllVideos();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void autoPlayVisibleVideo(Activity activity, Handler handler,
                                            RecyclerView.LayoutManager layoutManager, int visibleItemCount) {
        // Children are read by layout position 0 to visibleItemCount-1; getChildAt returns null
        // past the attached count, and those positions are skipped.
        for (int i = 0; i < visibleItemCount; i++) {
            View itemView = layoutManager.getChildAt(i);
            if (itemView == null) continue;
            Jzvd jzvd = itemView.findViewById(R.id.plVideoView);
            if (jzvd == null || jzvd.getVisibility() != View.VISIBLE) continue;
            Rect rect = new Rect();
            jzvd.getLocalVisibleRect(rect);
            int height = jzvd.getHeight();
            // The player counts as fully visible only when its local visible rect spans its full
            // height. For a 600 px tall player, top 0 and bottom 600 pass, while a clipped one
            // such as bottom 450 does not.
            if (rect.top == 0 && rect.bottom == height) {
                handler.postDelayed(() -> {
                    if (ActivityUtils.isAlive(activity)) {
                        // After 2000 ms the start is rechecked: the activity must still be alive
                        // and no player may be playing, so an earlier start is not interrupted.
                        if (Jzvd.CURRENT_JZVD == null || Jzvd.CURRENT_JZVD.state != Jzvd.STATE_PLAYING) {
                            jzvd.startVideo();
                            PlayerStateHelper.setPlaying(activity, true);
                        }
                    }
                }, 2000);
                // Returning after the first fully visible player means at most one start is
                // scheduled per call.
                return;
            } else {
                // Each partly visible player met before a fully visible one releases all players
                // globally, not just this row's.
                Jzvd.releaseAllVideos();// 释放资源
            }
        }
    }

    public static void releaseVideoPlayback(Activity activity) {
        // Play state is cleared before Jzvd.releaseAllVideos() is called.
        PlayerStateHelper.setPlaying(activity, false);
        Jzvd.releaseAllVideos();// 释放资源
    }
}
