package app.device;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 字符串转换：链接还原（URL 解码，请求签名也经由它）、链接参数编码和本地数据库密钥。
 */
public class LinkConverter {

    /**
     * 还原经过 URL 编码的链接或文本
     */
    public static String convert(String content) {
        try {
            return URLDecoder.decode(content, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
            return content;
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
