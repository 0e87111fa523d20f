/* Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.sdk.modelbase): only what this app uses. */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
