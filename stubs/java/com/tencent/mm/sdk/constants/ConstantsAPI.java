/* Stand-in for the WeChat SDK's ConstantsAPI (com.tencent.mm.sdk.constants): the sign-in command type. */
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
}
