package app.shop.core.wechat;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * The WeChat API instance of the latest payment screen.
 */
public final class WxApiHolder {
    public static IWXAPI api;
}
