/*
 * Drives a photo picker screen: it reads the selection limit from route parameters, loads the
 * album list, shows the first album by default, switches albums, and handles taps on photos. The
 * model does the album loading and the selection bookkeeping. The view holds the photo list, the
 * selected list and the sparse array of photos marked as current. Every method reads and writes
 * this state through getView(), so a view must be attached before any call.
 */
package com.renraria.community.mvp.presenter;

import android.util.SparseArray;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.community.mvp.bean.AlbumInfoVO;
import com.renraria.community.mvp.bean.PhotoInfoVO;

import app.community.AlbumPickerModel;
import app.community.AlbumPickerView;
import app.community.api.AlbumSelectPresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ChoosePhotoPresenter extends BasePresenter<AlbumPickerView, AlbumSelectPresenter> {

    /**
     * Model used in place of getModel(). It decides the selection limit, loads albums, finds which
     * adapter rows a tap changes, and builds each album's display name and photo list.
     */
    public AlbumPickerModel mModel = new AlbumSelectPresenter();

    public void handlerRouteParams() {
        AlbumPickerView view = getView();
        int maxSelectNumber = mModel.getMaxSelectNumber(view.getRouteParams());
        // A limit of 0 from the route parameters is not applied, so the view keeps the limit it
        // already has.
        if (maxSelectNumber != 0) {
            view.setImageMaxSelectedNumber(maxSelectNumber);
        }
    }

    public void selectPhotoDataOnChildNumber(PhotoInfoVO photoInfo, int dataPosition) {
        AlbumPickerView view = getView();
        // The model gets the whole selection state plus the tapped photo and its position, and
        // returns the adapter indexes whose look changes. An empty result is taken to mean the tap
        // would go over the maximum, so a toast is shown instead of redrawing rows.
        List<Integer> updateIndexes = mModel.findSelectedIndexes(view.getSelectedStatusPhotoInfoS(), view.getSelectedPhotoList(), view.getPhotoInfoVOS(), view.getMaxSelectedPhotoNumber(), photoInfo, dataPosition);
        if (updateIndexes.size() == 0) {
            view.showPhotoSelectedExcessiveToast();
        } else {
            for (Integer index : updateIndexes) {
                view.notifyItemChanged(index);
            }
        }

        // The count is read after the model has changed the selected list. When it drops to zero
        // the adapter's data state is reset before the count of 0 is shown.
        int selectedNumber = view.getSelectedPhotoList().size();
        if (selectedNumber == 0) {
            view.resetAdapterDataState();
        }
        view.setPhotoSelectedNumber(selectedNumber);
    }

    public void setAlbumData() {
        AlbumPickerView view = getView();
        List<AlbumInfoVO> albumInfoVOS = new ArrayList<>();

        // Albums are collected one by one in onNext and only pushed to the view in onComplete, so
        // the album list and the default album are set together once loading ends.
        mModel.loadAlbumList(view.getContext(), view.getAlbumOfAllTitle(), new Observer<AlbumInfoVO>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AlbumInfoVO albumInfoVO) {
                albumInfoVOS.add(albumInfoVO);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                view.setAlbumTypeData(albumInfoVOS);
                // The first album emitted is the default one shown. Its first photo gets select
                // status 1 and is stored under key 0 of the sparse array as the current photo, and
                // the selected count starts at 0.
                AlbumInfoVO albumInfoVO = albumInfoVOS.get(0);
                view.setAlbumTypeTitle(mModel.getAlbumDisplayName(albumInfoVO));
                List<PhotoInfoVO> photos = albumInfoVO.getPhotos();
                if (photos != null && photos.size() > 0) {
                    photos.get(0).setSelectStatus(1);
                }
                List<PhotoInfoVO> photoList = mModel.getAlbumPhotos(albumInfoVO);
                view.setPhotoData(photoList);
                SparseArray<PhotoInfoVO> fistPhotoInfo = new SparseArray<>();
                if (photoList != null && photoList.size() > 0) {
                    fistPhotoInfo.put(0, photoList.get(0));
                }
                view.setSelectedStatusPhotoInfoData(fistPhotoInfo);
                view.notifyDataSetChanged();
                view.setPhotoSelectedNumber(0);
            }
        });
    }

    /**
     * Switches the grid to another album. The first photo is marked with status 1, stored under
     * key 0 as the current photo, and the count is reset to 0. The album type is then set from
     * that photo's type, and the adapter is notified a second time so it redraws with these
     * changes. An empty album only swaps the title and the photo list.
     */
    public void setPhotoData(AlbumInfoVO albumInfoVO) {
        AlbumPickerView view = getView();
        view.setAlbumTypeTitle(mModel.getAlbumDisplayName(albumInfoVO));
        List<PhotoInfoVO> photoList = mModel.getAlbumPhotos(albumInfoVO);
        view.setPhotoData(photoList);
        view.notifyDataSetChanged();
        if (photoList != null && photoList.size() > 0) {
            PhotoInfoVO photoInfoVO = photoList.get(0);
            photoInfoVO.setSelectStatus(1);
            SparseArray<PhotoInfoVO> fistPhotoInfo = new SparseArray<>();
            fistPhotoInfo.put(0, photoInfoVO);
            view.setSelectedStatusPhotoInfoData(fistPhotoInfo);
            view.setPhotoSelectedNumber(0);
            view.resetAlbumType(photoInfoVO.getType());
            view.notifyDataSetChanged();
        }
    }

}
