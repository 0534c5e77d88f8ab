/*
 * Screen with a single text view whose click opens LiveActivity and finishes this screen; its
 * layout and view ids come from StartShell.E calls.
 */
package com.duowan.zoe.ui.live;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.duowan.zoe.ui.base.GActivity;
import com.yysec.shell.StartShell;

public class MatchActivity extends GActivity {
    private TextView mActLive;

    static {
        StartShell.restore(8);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        bindData();
    }

    private void initView() {
        setContentView(StartShell.E(1225));
        mActLive = (TextView) getView(StartShell.E(1226));
        mActLive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passing true makes the jump finish MatchActivity, so it does not stay behind the
                // live screen.
                LiveActivity.goActLive(MatchActivity.this, true);
            }
        });
    }

    private void bindData() {
    }
}
