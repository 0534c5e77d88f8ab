/*
 * A registration step in which the user picks an age on a non-looping wheel of 14 to 99, which
 * starts at 16, and confirms it. Confirming needs a network connection. It then sends a UserInfo
 * holding the login uid and the shown age through the user module. On a response, the user goes to
 * MainActivity if two permission checks and notifications all pass, and to
 * RegisterCheckPermissionActivity otherwise. Back presses do nothing.
 */
package com.duowan.zoe.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.duowan.fw.util.JNetworkUtil;
import com.duowan.zoe.R;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.module.net.NetRequest;
import com.duowan.zoe.module.net.Proto;
import com.duowan.zoe.module.user.UserInterface;
import com.duowan.zoe.ui.base.GActivity;
import com.duowan.zoe.ui.base.GToast;
import com.duowan.zoe.ui.user.LoopView.LoopView;
import com.duowan.zoe.ui.user.LoopView.OnItemSelectedListener;
import com.duowan.zoe.ui.utils.ActivityUtils;
import com.duowan.zoe.ui.utils.PermissionUtils;
import com.yysec.shell.StartShell;

import java.util.ArrayList;
import java.util.List;

import protocol.UserInfo;

public class RegisterUpdateUserAgeActivity extends GActivity {

    private LoopView mLoopView;
    private TextView confirm;
    private TextView ageView;
    private OnItemSelectedListener itemSelectedListener;

    private void initView() {
        ageView = (TextView) getView(StartShell.E(1302));
        confirm = (TextView) getView(StartShell.E(1303));
        mLoopView = (LoopView) getView(StartShell.E(1304));

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!JNetworkUtil.isNetworkAvailable()) {
                    GToast.show(R.string.net_exception);
                } else {
                    updateUserInfo();
                }
            }
        });

        // Holds the 86 strings "14" through "99", so list index i is age i + 14, which the
        // selection listener relies on.
        List<String> listData = new ArrayList<>(90);
        for (int i = 14; i < 100; ++i) {
            listData.add(String.valueOf(i));
        }
        mLoopView.setItems(listData);
        mLoopView.setTextSize(18);
        mLoopView.setNotLoop();
        // indexOf("16") is 2, so the wheel starts on age 16.
        mLoopView.setInitPosition(listData.indexOf(String.valueOf(16)));
        mLoopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Turns the index back into an age. For example, index 0 shows 14 and index 85
                // shows 99.
                ageView.setText(String.valueOf(index + 14));
            }
        });
    }

    private void updateUserInfo() {
        // The age is read from the text shown in ageView, not from the wheel, so whatever that
        // view displays is what gets parsed.
        int age = Integer.parseInt(StartShell.B(402, ageView.getText().toString()));
        UserInfo userInfo = UserInfo.newBuilder().uid(LoginHelper.getUid()).age(age).build();
        DModule.ModuleUser.cast(UserInterface.class).modifyUserInfo(userInfo, new NetRequest.ProtoHandler() {
            @Override
            public void onRespond(Proto proto) {
                goToActivity();
            }

            // A timeout does nothing, so the user stays here and can confirm again.
            @Override
            public void onTimeOut(Proto proto) {

            }
        });
    }

    private void goToActivity() {
        // All three checks must pass to go to MainActivity; if any one fails, the permission
        // screen is opened.
        if (PermissionUtils.hasPermission(StartShell.F(1455)) && PermissionUtils.hasPermission(StartShell.F(1456))
                && PermissionUtils.areNotificationsEnabled()) {
            ActivityUtils.jump(ActivityUtils.ActivityJumpParams.build(RegisterUpdateUserAgeActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(this, RegisterCheckPermissionActivity.class));
        }
    }

    static {
        StartShell.restore(0x11);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_age);
        initView();
    }


}
