package app.recycler;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader3;

public class LifecycleScrollListener extends RecyclerView.OnScrollListener {

    public Object host;
    public LifecycleScrollListener(Object host) {
        // host is kept as Object; only an Activity or a Fragment ever leads to a loader call.
        this.host = host;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        boolean activityNotFinish = false;
        boolean fragmentNotDetach = false;
        if (host instanceof Activity) {
            activityNotFinish = !((Activity)host).isFinishing();
        }
        // The Fragment check runs only when the Activity check did not already pass.
        if (!activityNotFinish && host instanceof Fragment) {
            fragmentNotDetach = !((Fragment)host).isDetached();
        }

        // State 0 calls resumeLoad and every other state calls cancelLoad, which pauses loading
        // while the list moves. Both happen only while the host is an unfinished Activity or an
        // attached Fragment.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 停止滚动
            if (activityNotFinish || fragmentNotDetach) {
                ImageLoader3.getInstance().resumeLoad(host);
            }
        } else {
            if (activityNotFinish || fragmentNotDetach) {
                ImageLoader3.getInstance().cancelLoad(host);
            }
        }
    }
}
