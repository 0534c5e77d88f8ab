/*
 * Lets callers hold incoming pushes back and later release them.
 */
package com.duowan.zoe.module.push;

public interface PushInterface {

    // 暂时阻塞所有接收到的push，不会影响正在处理中的.
    // 错误和正常处理必须成对调用.
    void blockPush();

    void unblockPush();

}
