/*
 * Declares the album picker screen for its presenter. Setters push album lists, photos, titles and
 * counts into the view, and getters hand back the view's selection state, route bundle and limits.
 * A presenter can read the selection, change it, write it back, then refresh with
 * notifyItemChanged or notifyDataSetChanged.
 */
package app.community;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;

import com.renraria.community.mvp.bean.AlbumInfoVO;
import com.renraria.community.mvp.bean.PhotoInfoVO;

import java.util.List;

import app.mvp.base.BaseView;

public interface AlbumPickerView extends BaseView {

    void setAlbumTypeData(List<AlbumInfoVO> albumTypeData);

    void setPhotoData(List<PhotoInfoVO> photoList);

    void setImageMaxSelectedNumber(int maxSelectedNumber);

    void resetAdapterDataState();

    void setAlbumTypeTitle(String title);

    void notifyDataSetChanged();

    void notifyItemChanged(int position);

    /**
     * The SparseArray is keyed by int and holds the chosen PhotoInfoVO entries;
     * getSelectedStatusPhotoInfoS returns the same type.
     */
    void setSelectedStatusPhotoInfoData(SparseArray<PhotoInfoVO> sparseArray);

    SparseArray<PhotoInfoVO> getSelectedStatusPhotoInfoS();

    List<PhotoInfoVO> getPhotoInfoVOS();

    void setPhotoSelectedNumber(int selectedNumber);

    List<PhotoInfoVO> getSelectedPhotoList();

    Activity getContext();

    Bundle getRouteParams();

    /**
     * The limit is both pushed in through setImageMaxSelectedNumber and read back here.
     */
    int getMaxSelectedPhotoNumber();

    /**
     * Takes the media type of the album's first photo and shows the confirm label at 0 of the
     * maximum.
     */
    void resetAlbumType(int mediaType);

    String getAlbumOfAllTitle();

    void showPhotoSelectedExcessiveToast();
}
