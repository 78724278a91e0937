/*
 * Registers the app's JPush service by inheriting JCommonService unchanged.
 */
package com.renraria.base_component.commonmodule.push.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
