/*
 * Produces a stable device identifier and keeps it in two places, a hidden file and CacheStore, so
 * later calls return the same value. getDeviceId checks the file through readCachedDeviceId, then
 * CacheStore. Failing both, it builds a new ID from the IMEI and MAC address through md5Hex and
 * bytesToHex, then writes it back through saveDeviceId. Reading and writing the file both require
 * WRITE_EXTERNAL_STORAGE to be granted. getDeviceIdFile chooses the location and creates its
 * directories.
 */
package app.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import app.util.cache.CacheStore;
import app.util.Logger2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.UUID;

public class DeviceUtils {

    public static String getDeviceId(Context context){
        // A cached value wins, from the file or else from CacheStore. Otherwise the ID is the MD5
        // of the IMEI plus the MAC without colons, or of a random UUID if both are empty. The
        // result is 32 lowercase hex characters, stored in CacheStore and in the file.
        String deviceId = readCachedDeviceId(context);
        if( deviceId == null || "".equals(deviceId) ){
            deviceId = CacheStore.getString("api_device_id");
        }
        if( deviceId != null && !"".equals(deviceId) ){
            return deviceId;
        }
        // Each source sits in its own try, so a failure in one still keeps what the other added.
        StringBuffer buffer = new StringBuffer();
        try {
            // A null IMEI is appended as the four characters "null", which already makes the
            // buffer non-empty.
            buffer.append(getPhoneImei(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String macAddress = getMacAddress(context);
            // "02:00:AB" becomes "0200AB".
            macAddress = macAddress.replace(":", "");
            buffer.append(macAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without storage permission the UUID fallback is kept in CacheStore only.
        if(buffer.length() <= 0) {
            buffer.append(UUID.randomUUID().toString().replace("-", ""));
        }
        // The digest is lowercase, giving 32 hex characters.
        deviceId = DeviceUtils.md5Hex(buffer.toString(),false);
        // After the UUID fallback the buffer is never empty, so this branch always runs.
        if(buffer.length() > 0) {
            CacheStore.put("api_device_id",deviceId);
            saveDeviceId(deviceId,context);
        }
        return deviceId;
    }

    /**
     * Uses external storage when it is mounted and the app's files directory otherwise, with the
     * same relative path and file name in both. The leading dot hides the file from ordinary
     * listings. Directories are created as a side effect, but no permission is checked here.
     */
    public static File getDeviceIdFile(Context context){
        File idFile;
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            File idDir = new File(Environment.getExternalStorageDirectory(), "android/nico/cache/devices");
            if(!idDir.exists()){
                idDir.mkdirs();
            }
            idFile = new File(idDir,".DEVICES");
        } else {
            File idDir = new File(context.getFilesDir(), "android/nico/cache/devices");
            if(!idDir.exists()){
                idDir.mkdirs();
            }
            idFile = new File(idDir,".DEVICES");
        }
        return idFile;
    }

    public static String getPhoneImei(Context context) {

        // An SDK level above 28 means API 29 and up, where an empty string is returned at once.
        if(Build.VERSION.SDK_INT > 28){//API 28 以上不再可用
            return "";
        }
        int phonePermission = ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE");
        // Without READ_PHONE_STATE the result is empty rather than an exception.
        if (phonePermission != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (null == telephonyManager) {
            return "";
        }
        // TelephonyManager.getDeviceId can return null when no identifier is available.
        String imei = telephonyManager.getDeviceId();
        return imei;
    }

    /**
     * Tries eth1 first, then wlan0, and returns "" if neither exists or a SocketException occurs.
     * Each byte is formatted as two uppercase hex digits plus a colon, and the last colon is
     * removed, so the bytes 0x02, 0x00, 0xAB become "02:00:AB". The context argument is not used.
     */
    public static String getMacAddress(Context context) {
        StringBuffer hexString = new StringBuffer();
        try
        {
            NetworkInterface iface = NetworkInterface.getByName("eth1");
            if(null == iface){
                iface = NetworkInterface.getByName("wlan0");
            }
            if(null == iface){
                return "";
            }
            byte[] bytes = iface.getHardwareAddress();
            for(byte aB : bytes) {
                hexString.append(String.format("%02X:", aB));
            }
            if(hexString.length() > 0) {
                hexString.deleteCharAt(hexString.length() - 1);
            }
            return hexString.toString();
        } catch(SocketException e) {
            e.printStackTrace();
            Logger2.logInfo("macAddress----失败----" + e.getMessage());
        }
        return "";
    }


    /**
     * Returns null when the permission is missing or the read fails, for example when the file
     * does not exist yet. The content comes back unchanged and untrimmed. An empty file gives "",
     * which getDeviceId treats as missing.
     */
    public static String readCachedDeviceId(Context context){
        String cacheDeviceId = null;
        int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(permission == PackageManager.PERMISSION_GRANTED) {
            File idFile = getDeviceIdFile(context);
            StringBuffer stringBuffer = new StringBuffer();
            try{
                FileInputStream fis = new FileInputStream(idFile);
                InputStreamReader isr = new InputStreamReader(fis,"UTF-8");
                Reader in = new BufferedReader(isr);
                int ch;
                while((ch = in.read()) > -1){
                    stringBuffer.append((char)ch);
                }
                in.close();
                cacheDeviceId = stringBuffer.toString();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
        return cacheDeviceId;
    }

    /**
     * Replaces the whole file with the ID and adds no newline, so readCachedDeviceId reads back
     * exactly this string. Without the permission it does nothing.
     */
    public static void saveDeviceId(String deviceId, Context context){
        int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(permission == PackageManager.PERMISSION_GRANTED) {
            File idFile = getDeviceIdFile(context);
            try{
                try (OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(idFile), "UTF-8")) {
                    osw.write(deviceId);
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns "" on any exception. getBytes uses the platform default charset.
     */
    public static String md5Hex(String str, boolean isToUppercase) {
        String ret = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digestData = md5.digest(str.getBytes());
            ret = bytesToHex(digestData, isToUppercase);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Each byte becomes two hex digits. Negative bytes are moved into 0 to 255, so -1 becomes 255,
     * which is "ff". Values below 16 get a leading zero, so 10 becomes "0a". A 16-byte MD5 digest
     * gives 32 characters.
     */
    public static String bytesToHex(byte[] data, boolean isToUppercase) {
        StringBuffer md5str = new StringBuffer();
        int digital;
        for (int i = 0; i < data.length; i++) {
            digital = data[i];
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        if (isToUppercase){
            return md5str.toString().toUpperCase();
        } else {
            return md5str.toString().toLowerCase();
        }
    }

}
