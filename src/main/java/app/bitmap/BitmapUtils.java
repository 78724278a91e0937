/*
 * Saves a bitmap as a JPEG under a folder on external storage named after the app's name string,
 * renders a ViewGroup into a bitmap, and turns Base64 text into bitmaps. Base64 work runs as a
 * chain: loadBase64 strips any data-URI prefix, decodeInBackground runs decodeBase64 on an IO
 * thread, and the observer gets the result on the main thread.
 */
package app.bitmap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import com.renraria.base_component.R;
import com.renraria.base_component.application.BaseApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Returns false for a null bitmap or on IOException, and otherwise whatever compress reports.
     * The name is used unchanged as the file name, so it should carry its own extension, and an
     * existing file with that name is overwritten.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String name) {
        if(bitmap == null) {
            return false;
        }

        boolean isSuccess = false;

        String stringDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + BaseApplication.getAppContext().getResources().getString(R.string.app_name);//获取根目录

        File file = new File(stringDir);
        if(!file.exists())
        {
            // If the folder cannot be created, opening the stream below throws
            // FileNotFoundException, an IOException, so the method returns false.
            file.mkdir();
        }
        file = new File(file, name);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // JPEG keeps no alpha channel, and 80 is the quality on a 0 to 100 scale. A false
                // result here is returned even though the scan broadcast is still sent.
                isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
            } finally {
                // Closing in finally releases the file even when compress throws.
                fos.close();
            }
            //扫描媒体数据库
            Uri uri = Uri.fromFile(file);
            // The media scanner broadcast goes out only after the stream is closed, so gallery
            // apps index the finished file.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return isSuccess;
    }

    /**
     * A ScrollView's own height is only its viewport, so child heights are summed to capture all
     * the content. For example, an 800px ScrollView holding a 2400px child yields a 2400px bitmap.
     * Returns null when the height comes out 0 or less, as it does before layout.
     */
    public static Bitmap captureView(ViewGroup view) {
        int height = view.getHeight();
        if(view instanceof ScrollView || view instanceof NestedScrollView) {
            height = 0;
            for(int i = 0; i < view.getChildCount(); i++) {
                height += view.getChildAt(i).getHeight();
            }
        }

        if (height <= 0) {
            return null;
        }

        // RGB_565 takes 2 bytes per pixel, half of ARGB_8888, and has no alpha.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bitmap);
        view.draw(c);
        return bitmap;
    }

    /**
     * Returns null when decoding fails. Base64.decode throws on malformed text, which is caught
     * here, and decodeByteArray returns null when the bytes are not an image.
     */
    public static Bitmap decodeBase64 (String base64String){
        Bitmap b=null;
        try{
            byte[] imgByte = Base64.decode(base64String, Base64.DEFAULT);
            b=BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Given "data:image/png;base64,XYZ", the split yields "XYZ" as element 1, which is decoded.
     * For "...base64," with nothing after the comma, split drops the trailing empty piece, so the
     * whole string is decoded, fails, and ends in onError.
     */
    public static void loadBase64(final String data, final Observer<Bitmap> observer) {
        if (data.contains("base64,")) {
            String[] split = data.split(",");
            if (split.length > 1) {
                decodeInBackground(observer, split[1]);
            } else {
                decodeInBackground(observer, data);
            }
        } else {
            decodeInBackground(observer, data);
        }
    }

    public static void decodeInBackground(final Observer<Bitmap> observer, final String data) {
        // The observer sees either onNext then onComplete, or only onError. After onError the
        // emitter is already terminated, so the onComplete that follows is ignored.
        Observable.create(
                new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> e) {
                        Bitmap bitmap = decodeBase64(data);
                        if (bitmap != null) {
                            e.onNext(bitmap);
                        } else {
                            e.onError(new Throwable("picture load error"));
                        }
                        e.onComplete();
                    }
                }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

}
