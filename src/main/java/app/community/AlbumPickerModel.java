/*
 * Declares the album picker's data side: it reads the selection limit from a Bundle, lists an
 * album's photos, streams album entries to an RxJava Observer, and works out selection indexes and
 * display names.
 */
package app.community;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;

import com.renraria.community.mvp.bean.AlbumInfoVO;
import com.renraria.community.mvp.bean.PhotoInfoVO;

import java.util.List;

public interface AlbumPickerModel {

    int getMaxSelectNumber(Bundle bundle);

    List<PhotoInfoVO> getAlbumPhotos(AlbumInfoVO albumInfo);

    /**
     * Albums are not returned; each AlbumInfoVO is delivered to the given RxJava Observer.
     */
    void loadAlbumList(Activity activity, String albumAllTypeTitle, io.reactivex.Observer<AlbumInfoVO> subscriber);

    /**
     * All selection state comes in as arguments, so the result depends only on what the caller
     * passes.
     */
    List<Integer> findSelectedIndexes(SparseArray<PhotoInfoVO> arrayPhotos, List<PhotoInfoVO> selectedPhotos, List<PhotoInfoVO> currentAlbumPhotos, int maxSelectedNumber, PhotoInfoVO currentItemInfo, int position);

    String getAlbumDisplayName(AlbumInfoVO albumInfo);
}
