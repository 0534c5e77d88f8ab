/*
 * A registration step for profile details that is prefilled from the QQ info in LoginModuleData
 * when there is any. Gender is chosen in a CommonActionDialog that is created once and reused.
 * Confirming needs a network connection, a non-empty nickname, and an invite code that is empty or
 * exactly 4 characters long. The nickname, address and sex are added to the UserInfo only when
 * there is no QQ info or they differ from it, and the QQ text is always added. The UserInfo is
 * sent together with the invite code. A successful result goes to MainActivity when the permission
 * and notification checks pass, and to RegisterCheckPermissionActivity otherwise. Back presses do
 * nothing.
 */
package com.duowan.zoe.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.duowan.fw.FwEvent;
import com.duowan.fw.util.JNetworkUtil;
import com.duowan.zoe.R;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.module.login.LoginModuleData;
import com.duowan.zoe.module.net.NetRequest;
import com.duowan.zoe.module.net.Proto;
import com.duowan.zoe.module.user.UserInterface;
import com.duowan.zoe.ui.base.AsyncImageView;
import com.duowan.zoe.ui.base.GActivity;
import com.duowan.zoe.ui.base.GToast;
import com.duowan.zoe.ui.base.dialog.CommonActionDialog;
import com.duowan.zoe.ui.user.GenderSelectActions;
import com.duowan.zoe.ui.utils.ActivityUtils;
import com.duowan.zoe.ui.utils.PermissionUtils;
import com.yysec.shell.StartShell;

import protocol.QQInfo;
import protocol.SexType;
import protocol.UserInfo;

public class RegisterUpdateUserInfoActivity extends GActivity implements View.OnClickListener {

    private static final String TAG = "RegisterUpdateUserInfoA";

    private AsyncImageView portrait;
    private TextView nickname;
    private TextView gender;
    private TextView location;
    private EditText QQ;
    private EditText invitedCode;
    private TextView confirm;
    private QQInfo qqinfo;
    private CommonActionDialog mGenderSelectDialog;
    private SexType mGenders;

    /**
     * ID_SELECT_MALE selects male and ID_SELECT_FEMALE selects female, the actions shown from
     * GenderSelectActions.sActions. Any other id only dismisses the dialog.
     */
    private CommonActionDialog.ICommonActionClickListener mActionListener = new CommonActionDialog.ICommonActionClickListener() {
        @Override
        public void onClicked(CommonActionDialog dialog, CommonActionDialog.ActionInfo actionInfo, Object arg) {
            switch (actionInfo.id) {
                case GenderSelectActions.ID_SELECT_MALE:
                    mGenders = SexType.Male;
                    gender.setText(R.string.male);
                    break;
                case GenderSelectActions.ID_SELECT_FEMALE:
                    mGenders = SexType.Female;
                    gender.setText(R.string.female);
                    break;
            }
            dialog.dismiss();
        }
    };

    private void initView() {
        // May be null. fillUpdate and updateUserInfo both check for that before reading QQ fields.
        qqinfo = LoginModuleData.getQqinfo();
        portrait = (AsyncImageView) getView(StartShell.E(1276));
        portrait.setOnClickListener(this);
        nickname = (TextView) getView(StartShell.E(1277));
        nickname.setOnClickListener(this);
        gender = (TextView) getView(StartShell.E(1278));
        gender.setOnClickListener(this);
        location = (TextView) getView(StartShell.E(1279));
        location.setOnClickListener(this);
        QQ = (EditText) getView(StartShell.E(1280));
        QQ.setOnClickListener(this);
        invitedCode = (EditText) getView(StartShell.E(1281));
        confirm = (TextView) getView(StartShell.E(1282));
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

        fillUpdate();
        FwEvent.autoBindingEvent(this);
    }

    private void goToActivity() {
        if (PermissionUtils.hasPermission(StartShell.F(1439)) && PermissionUtils.hasPermission(StartShell.F(1440))
                && PermissionUtils.areNotificationsEnabled()) {
            ActivityUtils.jump(ActivityUtils.ActivityJumpParams.build(RegisterUpdateUserInfoActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(this, RegisterCheckPermissionActivity.class));
        }
    }

    private void updateUserInfo() {
        if (TextUtils.isEmpty(StartShell.B(392, nickname.getText().toString()))) {
            GToast.show(StartShell.E(1283));
            return;
        }
        String inv = StartShell.B(393, invitedCode.getText().toString());
        // An empty code means none was given; any other code must be exactly 4 characters. For
        // example, "" and "AB12" pass, while "12" and "12345" show the error.
        if (inv.length() != 4 && !TextUtils.isEmpty(inv)) {
            GToast.show(StartShell.E(1284));
            return;
        }
        UserInfo.Builder builder = UserInfo.newBuilder();

        builder.uid(LoginHelper.getUid());

        String reqStr = StartShell.B(394, nickname.getText().toString());

        // The nickname goes on the builder when there is no QQ info or when StartShell.A returns
        // false for the QQ nickname and the entered text.
        if (qqinfo == null || !StartShell.A(395, qqinfo.nickName, reqStr)) {
            builder.nick(reqStr).build();
        }

        reqStr = StartShell.B(396, location.getText().toString());
        // The address follows the same rule against the QQ address.
        if (qqinfo == null || !StartShell.A(397, qqinfo.address, reqStr)) {
            builder.address(reqStr).build();
        }

        SexType sex;
        String genderStr = StartShell.B(398, gender.getText().toString());

        // Male when StartShell.A accepts the gender text against the resource string; any other
        // text gives Female.
        if (StartShell.A(399, genderStr, getString(StartShell.E(1285)))) {
            sex = SexType.Male;
        } else {
            sex = SexType.Female;
        }

        // Sex is added unless it matches the QQ profile gender.
        if (qqinfo == null || sex != qqinfo.gender) {
            builder.sex(sex).build();
        }

        reqStr = StartShell.B(400, QQ.getText().toString());

        // Unlike the fields above, QQ is added every time, even when empty.
        builder.QQ(reqStr).build();

        UserInfo userInfo = builder.build();
        // The invite code is sent beside the UserInfo rather than inside it.
        DModule.ModuleUser.cast(UserInterface.class).modifyUserInfoWithInviteCode(userInfo, StartShell.B(401, invitedCode.getText().toString()), new NetRequest.ProtoHandler() {
            @Override
            public void onRespond(Proto proto) {
                // Every unsuccessful result is shown as an invalid invite code, whatever the
                // cause.
                if (!proto.body.result.success) {
                    GToast.show(R.string.invited_code_invaild);
                } else {
                    goToActivity();
                }
            }

            @Override
            public void onTimeOut(Proto proto) {

            }
        });

    }

    private void fillUpdate() {
        if (qqinfo != null) {
            portrait.setImageURI(qqinfo.figureUrlQQ1);
            nickname.setText(qqinfo.nickName);
            // Any QQ gender other than Male shows the second label.
            gender.setText(qqinfo.gender == SexType.Male ? getString(StartShell.E(1274)) : getString(StartShell.E(1275)));
            location.setText(qqinfo.address);
        }
    }

    private void editGender() {
        // Built lazily on the first tap and reused afterwards, so the title is set only once.
        if (mGenderSelectDialog == null) {
            mGenderSelectDialog = new CommonActionDialog(this, mActionListener);
            mGenderSelectDialog.setTitle(StartShell.E(1273));
        }
        mGenderSelectDialog.show(GenderSelectActions.sActions);
    }

    static {
        StartShell.restore(0xe);
    }

    @Override
    public void onClick(View v) {
        // Portrait, nickname, location and QQ also register this listener, but only a gender tap
        // leads to an action.
        if (v == gender) {
            editGender();
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views in it.
        setContentView(R.layout.activity_register);
        initView();
    }
}
