/*
 * Backs a photo picker: it loads the device's albums through MediaScanner, prepares one album's
 * photos for display, and applies taps to a selection. The selection lives in three caller-owned
 * structures that findSelectedIndexes and syncSelectionStatus change together. These are photos
 * (the grid list), previewPosition (grid position to photo) and selectedList (tap order, which
 * sets each photo's selectedNo starting at 1). Each tap returns the grid positions whose state
 * changed, so the caller knows which cells to redraw.
 */
package app.community.api;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;

import com.renraria.community.mvp.bean.AlbumInfoVO;
import com.renraria.community.mvp.bean.PhotoInfoVO;

import app.mvp.base.BasePresenter2;
import app.community.AlbumPickerModel;
import community.media.MediaScanner;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class AlbumSelectPresenter extends BasePresenter2 implements AlbumPickerModel {
    @Override
    public void loadAlbumList(final Activity activity, final String title, Observer<AlbumInfoVO> o) {
        try {
            // concat subscribes to the second source only after the first completes, so the
            // observer gets the combined album named by title first and then one item per scanned
            // album.
            Observable.concat(Observable.fromCallable(new Callable<Map<String, AlbumInfoVO>>() {
                        @Override
                        public Map<String, AlbumInfoVO> call() throws Exception {
                            // The scan runs twice, once for each source, because each source calls
                            // collectAlbums on its own.
                            return MediaScanner.collectAlbums(activity);
                        }
                    })
                    //map Map<String, AlbumInfoVO> to AlbumInfoVO
                    .flatMap(new Function<Map<String, AlbumInfoVO>, ObservableSource<AlbumInfoVO>>() {
                        @Override
                        public ObservableSource<AlbumInfoVO> apply(Map<String, AlbumInfoVO> stringAlbumInfoVOMap) throws Exception {
                            // Flattens the map into one AlbumInfoVO that holds every scanned
                            // photo.
                            return mergeAlbums(stringAlbumInfoVOMap, title);
                        }
                    }).subscribeOn(Schedulers.io()),
                    Observable.create(new ObservableOnSubscribe<AlbumInfoVO>() {
                        @Override
                        public void subscribe(ObservableEmitter<AlbumInfoVO> e) throws Exception {
                            // Each album's own photo list is sorted in place before it is emitted.
                            // An exception thrown here reaches the observer as onError, not the
                            // catch below.
                            Map<String, AlbumInfoVO> mapAlbum = MediaScanner.collectAlbums(activity);
                            for (Map.Entry<String, AlbumInfoVO> stringAlbumInfoVOEntry : mapAlbum.entrySet()) {
                                AlbumInfoVO value = stringAlbumInfoVOEntry.getValue();
                                Collections.sort(value.getPhotos());
                                e.onNext(value);
                            }
                            e.onComplete();
                        }
                    }).subscribeOn(Schedulers.io()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o);
        } catch (Exception e) {
            // Only exceptions raised while the chain is being built end up here. Errors during the
            // scan travel through the observer instead.
            e.printStackTrace();
        }
    }

    @Override
    public String getAlbumDisplayName(AlbumInfoVO albumInfo) {
        // A null title becomes an empty string, so callers never get null.
        String displayName = albumInfo.getTitle();
        return displayName == null ? "" : displayName;
    }

    @Override
    public int getMaxSelectNumber(Bundle selectArgs) {
        // The limit is read under the key Integer.class.getSimpleName(). A null bundle, or a
        // bundle without that key, gives 0, and findSelectedIndexes then refuses every new
        // selection.
        return selectArgs != null ? selectArgs.getInt(Integer.class.getSimpleName()) : 0;
    }

    /**
     * 合并图片
     *
     * @param mapAlbum 相册集合
     */
    public Observable<AlbumInfoVO> mergeAlbums(final Map<String, AlbumInfoVO> mapAlbum, final String defaultAlbumName) {
        // The returned album has a null album URI and the given name as its title. An empty map
        // still produces one album, with an empty photo list.
        return Observable.create(new ObservableOnSubscribe<AlbumInfoVO>() {
            @Override
            public void subscribe(ObservableEmitter<AlbumInfoVO> e) throws Exception {
                ArrayList<PhotoInfoVO> photos = new ArrayList<>();
                for (Map.Entry<String, AlbumInfoVO> entry : mapAlbum.entrySet()) {
                    photos.addAll(entry.getValue().getPhotos());
                }
                // Sorts by PhotoInfoVO's natural ordering across all albums together, not album by
                // album.
                Collections.sort(photos);
                AlbumInfoVO albumInfo = new AlbumInfoVO()
                        .setTitle(defaultAlbumName)
                        .setAlbumUri(null)
                        .setPhotos(photos);
                e.onNext(albumInfo);
                e.onComplete();
            }
        });
    }

    /**
     * Mutates and returns the album's own list, so any selection state left over from earlier use
     * of these objects is lost.
     */
    @Override
    public List<PhotoInfoVO> getAlbumPhotos(AlbumInfoVO albumInfo) {
        List<PhotoInfoVO> photos = albumInfo.getPhotos();
        if (photos != null && photos.size() > 0) {
            for (PhotoInfoVO photo : photos) {
                // Every photo is reset to status 0 with number 0 before the first one is marked,
                // so exactly one photo ends up preselected.
                photo.setSelectedNo(0)
                        .setSelectStatus(0);
            }
            // 默认选中第一张照片
            photos.get(0).setSelectStatus(1);
        } else {
            // A null or empty photo list gives a new empty list that is not attached to the album.
            photos = new ArrayList<>();
        }
        return photos;
    }

    /**
     * Applies one tap on photo at grid position and returns the positions to redraw. The branch
     * depends on the photo's current status. Status 0 selects the photo after syncing, status 1
     * promotes a preselected photo, and statuses 2 and 3 deselect it and renumber the rest.
     * Example: selectedList holds 2 photos, maxNumber is 9, and an unselected photo at position 5
     * is tapped. The photo gets number 3 and status 3, and the result holds the positions changed
     * by the sync plus 5.
     */
    @Override
    public List<Integer> findSelectedIndexes(SparseArray<PhotoInfoVO> previewPosition,
                                             List<PhotoInfoVO> selectedList,
                                             List<PhotoInfoVO> photos,
                                             int maxNumber,
                                             PhotoInfoVO photo,
                                             int position) {
        List<Integer> index = new ArrayList<>();
        try {
            // 点击选中
            int selectedNo = selectedList.size();
            // A photo that is not yet selected cannot be added once the limit is reached. In that
            // case the method returns an empty list and changes nothing.
            if ((photo.getSelectStatus() == 0 || photo.getSelectStatus() == 1) && selectedNo >= maxNumber) {
                return index;
            }

            if (photo.getSelectStatus() == 0) {
                // Before a fresh selection, other preselected entries are cleared and earlier
                // checked entries move to status 2. The positions they touched are reported as
                // well.
                List<Integer> indexList = syncSelectionStatus(previewPosition, selectedList, photos);
                if (indexList.size() > 0) {
                    index.addAll(indexList);
                }

                //0-未选择，1-预选，2-已选,3-选中
                selectedNo += 1;
                photo.setSelectedNo(selectedNo)
                        .setSelectStatus(3);
                // Registering the photo under its grid position is what lets later deselection and
                // renumbering find its position again.
                previewPosition.put(position, photo);
                selectedList.add(photo);
                index.add(position);
            } else if (photo.getSelectStatus() == 1) {
                // 再次点击选中
                selectedNo += 1;
                photo.setSelectedNo(selectedNo).setSelectStatus(3);
                // Expects previewPosition to already hold an entry at this position, since a
                // preselected photo was put there earlier.
                previewPosition.get(position).setSelectedNo(selectedNo).setSelectStatus(3);
                selectedList.add(photo);
                index.add(position);
            } else if (photo.getSelectStatus() == 2) {
                // 取消已不在列表的选中
                selectedList.remove(photo);
                // Status 2 deselection also drops the photo from previewPosition, unlike the
                // status 3 path below.
                previewPosition.remove(position);
                // Because selectedNo is reset to 0 before the check that follows, the renumbering
                // loop runs whenever selectedList still has entries.
                photo.setSelectedNo(0)
                        .setSelectStatus(0);
                index.add(position);
                //更新预览列表中的索引
                if (photo.getSelectedNo() != selectedList.size()) {
                    for (int i = 0; i < selectedList.size(); i++) {
                        PhotoInfoVO photoInfoVO = selectedList.get(i);
                        // indexOfValue compares by reference, so each remaining selected photo
                        // must be the same object stored in previewPosition. The key found is its
                        // grid position.
                        int indexKey = previewPosition.keyAt(previewPosition.indexOfValue(photoInfoVO));
                        // Renumbers by list order. Example: removing B from [A=1, B=2, C=3] leaves
                        // A=1 and C=2, and reports the positions of A and C.
                        photoInfoVO.setSelectedNo(i + 1);
                        photos.get(indexKey).setSelectedNo(i + 1);
                        if (!index.contains(indexKey)) {
                            index.add(indexKey);
                        }
                    }
                }
            } else if (photo.getSelectStatus() == 3) {
                // 取消已选中
                selectedList.remove(photo);
                // The photo falls back to preselected and stays in previewPosition. It keeps its
                // old number, so the loop below is skipped only when that number is one more than
                // the new list size.
                photo.setSelectStatus(1);
                // The preview entry is updated by position as well, because it may be a different
                // object from the tapped photo.
                previewPosition.get(position).setSelectStatus(1);
                index.add(position);
                //更新预览列表中的索引
                if (photo.getSelectedNo() != selectedList.size() + 1) {
                    // Example: removing number 1 from a list of 3 leaves 2 photos, and 1 is not
                    // 2+1, so the others are renumbered to 1 and 2. Removing number 3 skips the
                    // loop.
                    for (int i = 0; i < selectedList.size(); i++) {
                        PhotoInfoVO photoInfoVO = selectedList.get(i);
                        int indexKey = previewPosition.keyAt(previewPosition.indexOfValue(photoInfoVO));
                        photoInfoVO.setSelectedNo(i + 1);
                        photos.get(indexKey).setSelectedNo(i + 1);
                        if (!index.contains(indexKey)) {
                            index.add(indexKey);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception stops processing, and whatever positions were collected so far are
            // still returned.
            e.printStackTrace();
        }
        return index;
    }

    /**
     * 构建选中的数据列表
     *
     * @param previewPosition 预览视图
     * @param selectedList    选中列表
     * @param photos          图片列表
     * @return 状态发生变化的位置列表
     */
    public List<Integer> syncSelectionStatus(SparseArray<PhotoInfoVO> previewPosition, List<PhotoInfoVO> selectedList,
                                             List<PhotoInfoVO> photos) {

        // Returned keys come out in descending order, because the SparseArray keeps its keys
        // ascending and is walked from the end.
        List<Integer> changeIndexes = new ArrayList<>();

        // 同步选中数据
        for (int j = previewPosition.size() - 1; j >= 0; j--) {
            // The loop walks backwards because entries are removed inside it. Walking this way
            // keeps the indexes that are still to be visited valid.
            int i = previewPosition.keyAt(j);
            PhotoInfoVO selectInfo = previewPosition.valueAt(j);
            // A preselected entry is reset to 0 in the grid and forgotten, so only one photo can
            // stay preselected.
            if (selectInfo.getSelectStatus() == 1) {
                photos.get(i).setSelectStatus(0);
                previewPosition.remove(i);
                changeIndexes.add(i);
            } else if (selectInfo.getSelectStatus() == 2) {
            } else if (selectInfo.getSelectStatus() == 3) {
                // The matching selectedList entry is found by image URI and moved to status 2
                // (selected). Only the first match is changed.
                for (PhotoInfoVO vo : selectedList) {
                    if (vo.getImageUri().equals(selectInfo.getImageUri())) {
                        vo.setSelectStatus(2);
                        break;
                    }
                }
                // The grid photo, the selectedList entry and the preview entry are all set to
                // status 2, so every view of the photo agrees.
                photos.get(i).setSelectStatus(2);
                selectInfo.setSelectStatus(2);
                changeIndexes.add(i);
            }
        }

        return changeIndexes;
    }
}
