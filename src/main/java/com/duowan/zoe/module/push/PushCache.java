/*
 * Buffers pushed protos per segment id, keyed by revision, and releases each segment's consecutive
 * run from one shared polling task. put stores under the lock and schedules the task. The task
 * takes each segment's run, drops emptied segments, and dispatches outside the lock. A user change
 * clears every segment.
 */
package com.duowan.zoe.module.push;

import android.support.v4.util.LongSparseArray;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.fw.util.JFP;
import com.duowan.zoe.module.DKeepMeRunnable;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.net.Proto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 拉动式系统(序号相关):
 * 每一段自己维护自己的可持续加载任务，但是共享线程轮询.
 */
public class PushCache {

    /**
     * Guards mCacheMap and every Cache list. The map being concurrent does not make the
     * get-then-put or the list edits atomic.
     */
    private final byte[] lock = new byte[0];

    static class Cache {
        private long id;
        /**
         * Maps revision to proto and stays sorted by key. append is cheapest when revisions arrive
         * in increasing order.
         */
        private LongSparseArray<Proto> list;

        Cache(long id) {
            this.id = id;
            list = new LongSparseArray<>();
        }

        void put(long rev, Proto p) {
            list.append(rev, p);
        }
    }

    private ConcurrentHashMap<Long, Cache> mCacheMap;

    private DKeepMeRunnable.KeepState mKeep;

    /**
     * 直接combine.
     */
    interface ICombine {
        List<Proto> combine(List<List<Proto>> pl);
    }

    protected ICombine mCombine;

    /**
     * When true, takeSequenceProto takes every buffered proto whatever its revision.
     */
    private boolean mIgnoreRev = false;

    /**
     * Segments share one polling task: puts inside 100 ms are dispatched by one run on thread 2.
     * The default combine gives nothing, so each segment is dispatched in order.
     */
    public PushCache() {
        mCacheMap = new ConcurrentHashMap<Long, Cache>();
        // The returned handle is what put later passes to needrun.
        mKeep = DKeepMeRunnable.kmr().register(mKeepRunnable, 100, 2, DKeepMeRunnable.KeepMode.KeepMode_CacheIt);
        mCombine = new ICombine() {
            @Override
            public List<Proto> combine(List<List<Proto>> pl) {
                return null;
            }
        };
        // Binds onUserChanged to user change events.
        FwEvent.autoBindingEvent(this);
    }

    public void put(long cacheId, long rev, Proto data) {
        synchronized (lock) {
            Cache cache = mCacheMap.get(cacheId);
            if (cache == null) {
                cache = new Cache(cacheId);
                mCacheMap.put(cacheId, cache);
            }

            cache.put(rev, data);

            // Past 300 entries the lowest revisions are dropped so 150 remain. For example, at 301
            // entries dropCount is 151, so indexes 0 to 150 go and the 150 highest revisions stay.
            if (cache.list.size() > 300) {
                // removeAt只做标记，索引在下次size()前不变
                int dropCount = cache.list.size() - 150;
                for (int idx = 0; idx < dropCount; idx++) {
                    cache.list.removeAt(idx);
                }
                // 该区间大于300，抛掉一半.
            }
        }
        DKeepMeRunnable.kmr().needrun(mKeep);
    }

    /**
     * 筛选包含的所有序列都是连续的包.
     */
    private List<Proto> takeSequenceProto(Cache cache) {
        ArrayList<Proto> list = new ArrayList<Proto>();

        if (cache.list.size() > 0) {
            // The lowest buffered revision is always released, so a gap before it is never waited
            // on.
            long rev = cache.list.keyAt(0);
            list.add(cache.list.valueAt(0));
            int i;
            for (i = 1; i < cache.list.size(); i++) {
                long rev2 = cache.list.keyAt(i);
                // Keys are sorted and unique, so each later key is either the next revision or a
                // gap. With keys 5, 6, 8 the loop takes 5 and 6, then stops at 8 with i = 2.
                if (rev2 == rev + 1 || mIgnoreRev) {
                    list.add(cache.list.valueAt(i));
                    rev = rev + 1;
                } else if (rev2 > rev + 1) {
                    // 跳过了，需要等待下一次.
                    break;
                }
            }

            // Removes exactly the i entries taken. Entries after a gap stay for a later run, and a
            // full pass leaves the list empty.
            for (int left = 0; left < i; left++) {
                cache.list.removeAt(left);
            }
            return list;
        }
        return list;
    }

    /**
     * 当通过combine了之后，直接调用不同的proto接口，不再调用统一的结构接口.
     */
    protected void dispatchProtos(List<List<Proto>> lpr) {
        // Only a non-empty combined list is sent. A null or empty result falls back to sending
        // each segment's protos in list order; segments with nothing ready add empty lists.
        List<Proto> cl = mCombine.combine(lpr);
        if (!JFP.empty(cl)) {
            for (Proto p : cl) {
                DModule.ModuleNet.module().sendEvent("E_ProtoArrivedLocalClient", p);
            }
        } else {
            for (List<Proto> lp : lpr) {
                for (Proto p : lp) {
                    DModule.ModuleNet.module().sendEvent("E_ProtoArrivedLocalClient", p);
                }
            }
        }
    }

    /**
     * 监听用户变更事件，清空缓存
     */
    @FwEventAnnotation(event = "E_UserChange")
    public void onUserChanged(FwEvent.EventArg evt) {
        synchronized (lock) {
            // Drops every proto buffered for the old user. A run that already passed the lock
            // still dispatches what it took.
            mCacheMap.clear();
        }
    }

    private Runnable mKeepRunnable = new Runnable() {
        @Override
        public void run() {
            List<List<Proto>> lpr = new ArrayList<List<Proto>>();
            // Collection happens under the lock and dispatch after it, so put is not held while
            // events are sent.
            synchronized (lock) {
                Iterator<Map.Entry<Long, Cache>> it = mCacheMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Long, Cache> en = it.next();
                    Cache cache = en.getValue();

                    List<Proto> lc = takeSequenceProto(cache);
                    lpr.add(lc);

                    // A segment still waiting on a gap stays in the map for a later run.
                    if (cache.list.size() == 0) {
                        it.remove();
                    }
                }
            }

            dispatchProtos(lpr);
        }
    };

}
