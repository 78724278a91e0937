package app.device;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串转换：请求签名（MD5 摘要）、链接参数编码和本地数据库密钥。
 */
public class LinkConverter {

    /**
     * 签名：UTF-8 字节的 MD5，32 位小写十六进制
     */
    public static String convert(String content) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(content.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 作为链接参数值使用时的 URL 编码
     */
    public static String encode(String content) {
        try {
            return URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return content;
        }
    }

    /**
     * 本地加密数据库的密钥，由包名得出
     */
    public static String getDbKey(String packageName) {
        return convert(packageName);
    }
}
