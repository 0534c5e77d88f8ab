package com.duowan.zoe.module.cqy;

import java.util.concurrent.Callable;

public class CQYTimer<V> {
    public CQYTimer(long delayMillis, Callable<V> task) {
    }
}
