package com.duowan.zoe.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.zoe.R;
import com.duowan.zoe.ui.base.GActivity;
import com.duowan.zoe.ui.base.StatusBarUtil;
import com.duowan.zoe.ui.base.view.WebpAnimView;
import com.duowan.zoe.ui.live.view.AddTimeView;
import com.duowan.zoe.ui.utils.UIHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveLayoutTest {

    /** Hosts the video screen's layout the way ActLiveMockActivity.initView sets it on LiveActivity. */
    public static class LiveHost extends GActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.view_act_live);
            StatusBarUtil.setTransparent(this);
        }
    }

    @Test
    public void videoScreenOpensWithTheViewsItsCodeLooksUp() throws Exception {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        LiveHost activity = Robolectric.buildActivity(LiveHost.class).setup().get();

        RelativeLayout root = (RelativeLayout) activity.getView(R.id.aal_root_layout);
        assertTrue(root.isShown());
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        for (int id : new int[]{R.id.otherNickNameTv, R.id.act_add_time, R.id.act_make_friend,
                R.id.act_show_time, R.id.act_report}) {
            assertTrue(((TextView) activity.getView(id)).isShown());
        }
        assertTrue(((LinearLayout) activity.getView(R.id.act_add_time_layout)).isClickable());
        assertTrue(((LinearLayout) activity.getView(R.id.act_add_qq_layout)).isClickable());
        assertNotNull((AddTimeView) activity.getView(R.id.layout_add_time));
        assertNotNull((ImageView) activity.getView(R.id.aal_novideo_img));
        assertNotNull((FrameLayout) activity.getView(R.id.camera_preview));
        assertTrue(((ImageView) activity.findViewById(R.id.iv_count_time_anim)).getDrawable() instanceof AnimationDrawable);

        // the add-QQ animation: hidden until it plays, loaded from the bundled asset
        WebpAnimView webp = (WebpAnimView) activity.getView(R.id.img_add_qq_webp);
        assertEquals(View.GONE, webp.getVisibility());
        webp.setWebpAnimUrl("asset:///anim/anim_qq.webp", new BaseControllerListener<ImageInfo>());
        assertNotNull(webp.getController());
        activity.getAssets().open("anim/anim_qq.webp").close();

        // the seed-tag panel behind its stub
        ViewStub stub = UIHelper.getView(activity, R.id.act_seed_tag_stub);
        stub.setVisibility(View.VISIBLE);
        assertTrue(((RelativeLayout) activity.getView(R.id.vst_seed_tag_layout)).isShown());
        assertNotNull((ImageView) activity.getView(R.id.act_seed_tag_button));
    }
}
