package com.duowan.zoe.module;

import com.duowan.fw.ThreadBus;
import com.duowan.fw.util.JLog;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's server-driven settings, from URLHelper.CONFIG; the defaults hold until it is loaded.
 */
public class ZoeConfig {

    public static volatile ZoeConfig config = new ZoeConfig();

    /** 0: the default share targets, else the QQ ones. */
    public int shareLevel;

    /** Fetches the config on thread 2; on any failure the current one stays. */
    public static void load() {
        ThreadBus.bus().post(2, new Runnable() {
            @Override
            public void run() {
                String url = URLHelper.getUrl(URLHelper.CONFIG);
                try (Response res = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    ZoeConfig c = res.isSuccessful() ? new Gson().fromJson(res.body().string(), ZoeConfig.class) : null;
                    if (c != null) {
                        config = c;
                    }
                } catch (Exception e) {
                    JLog.warn("ZoeConfig", "config %s not loaded: %s", url, e);
                }
            }
        });
    }
}
