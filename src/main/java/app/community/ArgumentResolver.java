package app.community;

import android.os.Bundle;

/**
 * ClassName: ArgumentResolver
 * Description: 动态感知，将传递的数据进行分发到各组件
 */
public interface ArgumentResolver {

    /**
     * 获取内容id
     */
    String getContentId(Bundle args);

    /**
     * 获取目标用户id
     */
    String getTargetUserId(Bundle args);

    /**
     * 获取内容类型
     */
    int getIntentType(Bundle args);

    /**
     * 获取当前用户id
     */
    String getCurrentUserId();
}
