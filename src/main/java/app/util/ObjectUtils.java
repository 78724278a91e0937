/*
 * Null-or-empty checks for arrays, text, collections, maps and Android sparse containers, with
 * each isNotEmpty overload negating isEmpty2, isEmpty4 or isEmpty3. Java picks the overload by the
 * argument's static type: a String goes to the CharSequence version, a List to the Collection
 * version, and anything else to the Object version. A bare null literal needs a cast, since the
 * CharSequence and Collection overloads both apply.
 */
package app.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class ObjectUtils {


    public static boolean isNotEmpty(Object obj) {
        return !isEmpty2(obj);
    }

    /**
     * 是否为空(null, 或数组、字符串、集合、Map、稀疏数组没有元素)
     */
    @SuppressLint("ObsoleteSdkInt")
    public static boolean isEmpty2(Object obj) {
        // The checks run in order and each returns true only for an empty value. A non-empty or
        // unrecognised object, such as an Integer, falls through to false.
        if (obj == null) {
            return true;
        }
        // Array.getLength also handles primitive arrays such as int[].
        if (obj.getClass().isArray() && Array.getLength(obj) == 0) {
            return true;
        }
        if (obj instanceof CharSequence && obj.toString().length() == 0) {
            return true;
        }
        if (obj instanceof Collection && ((Collection) obj).isEmpty()) {
            return true;
        }
        if (obj instanceof Map && ((Map) obj).isEmpty()) {
            return true;
        }

        if (obj instanceof SimpleArrayMap && ((SimpleArrayMap)obj).isEmpty()) {
            return true;
        }
        if(obj instanceof SparseArray && ((SparseArray)obj).size()==0){
            return true;
        }
        if(obj instanceof SparseBooleanArray && ((SparseBooleanArray)obj).size()==0){
            return true;
        }
        if(obj instanceof SparseIntArray && ((SparseIntArray)obj).size()==0){
            return true;
        }
        // SparseLongArray first appears in API 18, so the class is only touched on those versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
            if(obj instanceof SparseLongArray && ((SparseLongArray)obj).size()==0){
                return true;
            }
        }
        if(obj instanceof LongSparseArray && ((LongSparseArray)obj).size()==0){
            return true;
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            if(obj instanceof LongSparseArray && ((LongSparseArray)obj).size()==0){
                return true;
            }
        }
        return false;
    }

    public static boolean isNotEmpty(CharSequence sequence){
        return !isEmpty4(sequence);
    }

    public static boolean isEmpty4(CharSequence sequence){
        // Uses length, not content, so " " is not empty.
        return (sequence == null || sequence.toString().length() == 0);
    }

    public static boolean isNotEmpty(Collection collection){
        return !isEmpty3(collection);
    }

    public static boolean isEmpty3(Collection collection){
        return  collection == null || collection.isEmpty();
    }
}
