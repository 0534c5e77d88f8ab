package com.duowan.fw.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A named cache holding one shared object per key, made by its CacheControl on the first miss.
 */
public class JConstCache {
    private static final Map<String, JConstCache> sCaches = new HashMap<String, JConstCache>();

    private final CacheControl mControl;
    private final Map<Object, CacheResult> mResults = new HashMap<Object, CacheResult>();

    private JConstCache(CacheControl control) {
        mControl = control;
    }

    /** The cache of that name, made with control when there is none yet. */
    public static synchronized JConstCache constCacheWithNameAndControl(String name, CacheControl control) {
        JConstCache cache = sCaches.get(name);
        if (cache == null) {
            sCaches.put(name, cache = new JConstCache(control));
        }
        return cache;
    }

    /** The entry for key; on a miss it is made when create is set, else it holds null. */
    public synchronized CacheResult cacheResultForKey(Object key, boolean create) {
        CacheResult result = mResults.get(key);
        if (result == null) {
            if (!create) {
                return new CacheResult(null);
            }
            mResults.put(key, result = new CacheResult(mControl.newObject(key)));
        }
        return result;
    }

    public interface CacheControl {
        Object newObject(Object key);
    }

    public static class CacheResult {
        private final Object mValue;

        CacheResult(Object value) {
            mValue = value;
        }

        public <T> T valueOf(Class<T> type) {
            return type.cast(mValue);
        }
    }
}
