/*
 * Empty subclass of JPush's JCommonService that adds nothing to it.
 */
package com.prilatro.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
