package com.dravator.xinhuasdk.push;

import com.igexin.sdk.PushService;

/**
 * 个推推送服务，交给 PushManager.initialize 的 Service
 */
public class GetuiPushService extends PushService {
}
