/*
 * Builds the left sliding settings drawer: init inflates the menu layout, wires every entry to
 * onClick, and binds the current user's JUserInfo through a KvoBinder so the nickname, uid, avatar
 * and level callbacks refresh the header whenever those fields change. Which entries appear is
 * decided once in init, from the user's seeduser, spreaduser and beInvitedCode values and a stored
 * setting. Level and experience are fetched only when getUserlevel is called, and the reply is
 * handled by the handler built in init. A click closes the drawer, then opens a web page, an
 * activity, the QQ group flow or the logout dialog.
 */
package com.duowan.zoe.ui.main;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.duowan.fw.FwEvent;
import com.duowan.fw.kvo.Kvo;
import com.duowan.fw.kvo.KvoAnnotation;
import com.duowan.fw.kvo.KvoBinder;
import com.duowan.fw.util.JUtils;
import com.duowan.zoe.R;
import com.duowan.zoe.module.DConst;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.DSetting;
import com.duowan.zoe.module.URLHelper;
import com.duowan.zoe.module.datacenter.tables.JUserInfo;
import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.module.net.NetRequest;
import com.duowan.zoe.module.net.Proto;
import com.duowan.zoe.module.share.ThirdParty;
import com.duowan.zoe.module.user.UserInterface;
import com.duowan.zoe.ui.base.AsyncImageView;
import com.duowan.zoe.ui.base.GActivity;
import com.duowan.zoe.ui.base.GToast;
import com.duowan.zoe.ui.browser.WebBrowserActivity;
import com.duowan.zoe.ui.user.UserInfoAchievementActivity;
import com.duowan.zoe.ui.user.UserInfoEditActivity;
import com.duowan.zoe.ui.utils.ActivityUtils;
import com.duowan.zoe.ui.utils.UIHelper;
import com.slidingmenu.lib.SlidingMenu;

public class SettingMenu extends SlidingMenu implements View.OnClickListener {

    private static final String TAG = "SettingMenu";
    /**
     * Created once in init and bound to mUserInfo, which lets the KvoAnnotation methods below
     * receive that object's field changes.
     */
    private KvoBinder mBinder;
    /**
     * User record for the uid that was logged in when the menu was built; this class never fetches
     * it again.
     */
    private JUserInfo mUserInfo;
    private AsyncImageView portrait;
    private TextView nickname;
    private TextView level;
    private TextView mUidView;
    private ProgressBar progressBar;
    private TextView quit;
    private TextView inviteCode;
    private TextView version;
    private TextView state;
    /**
     * view, viewStub and state stay null unless the user is a seed user, because the stub is
     * inflated only in that case.
     */
    private View view;
    private View lineBelowInvitedFriend;
    private ViewStub viewStub;
    /**
     * Context the menu was built with; onClick casts it to Activity, so the menu must be created
     * from an Activity.
     */
    private Context mainActivity;
    private ConstraintLayout mUserInfoLayout;

    /**
     * Handles getUserlevel replies; it is built once in init and reused for every request.
     */
    private NetRequest.ProtoHandler protohandler;

    public SettingMenu(Context context) {
        super(context);
        init();
    }

    public SettingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettingMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * 初始化侧滑菜单：绑定视图与点击事件，并根据用户信息显示或隐藏相应条目
     */
    private void init() {
        mainActivity = getContext();
        setMenu(R.layout.layout_setting_menu);
        setMode(SlidingMenu.LEFT);
        // The drawer takes 80% of the screen width, truncated to whole pixels: a 1080 px wide
        // display gives 864 px.
        setBehindWidth((int) (UIHelper.getDispalyMetrics(mainActivity).widthPixels * 0.8f));
        setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        setFadeEnabled(false);
        setAboveFadeEnable(true);
        allowBehindDrag(true);
        portrait = (AsyncImageView) findViewById(R.id.menu_portrait);
        nickname = (TextView) findViewById(R.id.menu_nickname);
        level = (TextView) findViewById(R.id.menu_level);
        mUidView = (TextView) findViewById(R.id.menu_ID);
        progressBar = (ProgressBar) findViewById(R.id.menu_progressbar);
        mUserInfoLayout = (ConstraintLayout) findViewById(R.id.menu_user_info);
        TextView achievement = (TextView) findViewById(R.id.achievement);
        inviteCode = (TextView) findViewById(R.id.invite_code);
        TextView inviteFriend = (TextView) findViewById(R.id.invite_friend);
        inviteFriend.setOnClickListener(this);
        lineBelowInvitedFriend = findViewById(R.id.line_below_invite_friend);
        version = (TextView) findViewById(R.id.zoe_version);
        version.setText(DConst.KC_VersionName);
        TextView agreeMe = (TextView) findViewById(R.id.agree_me);
        TextView qqGroup = (TextView) findViewById(R.id.QQGroup);
        TextView qZoneLike = (TextView) findViewById(R.id.QZone_like);
        quit = (TextView) findViewById(R.id.quit);

        portrait.setOnClickListener(this);
        mUserInfoLayout.setOnClickListener(this);
        achievement.setOnClickListener(this);
        inviteCode.setOnClickListener(this);
        qqGroup.setOnClickListener(this);
        qZoneLike.setOnClickListener(this);
        agreeMe.setOnClickListener(this);
        quit.setOnClickListener(this);

        FwEvent.autoBindingEvent(this);
        if (mBinder == null) {
            mBinder = new KvoBinder(this);
        }

        // Looks up the info for the uid logged in now; binding it makes the KVO callbacks below
        // fire when its nickname, uid, logourl or level fields change.
        mUserInfo = JUserInfo.info(LoginHelper.getUid());
        mBinder.singleBindSourceToClassObj(mUserInfo);
        // Only seed users (nonzero seeduser) get the inflated stub with the state entry; for
        // everyone else R.id.state is never shown, so that onClick case cannot be reached.
        if (mUserInfo.seeduser.getValue() != 0) {
            viewStub = (ViewStub) findViewById(R.id.viewStub_seek);
            view = viewStub.inflate();
            state = (TextView) view.findViewById(R.id.state);
            state.setOnClickListener(this);
        }

        // Users whose spreaduser is 0 lose the invite-friend entry together with its divider.
        if (mUserInfo.spreaduser.getValue() == 0) {
            inviteFriend.setVisibility(GONE);
            lineBelowInvitedFriend.setVisibility(GONE);
        }

        // The invite code entry is hidden when the user already holds a code from an inviter, or
        // when the hide_invite_code setting is true (it defaults to false).
        if (!TextUtils.isEmpty(mUserInfo.beInvitedCode) || DSetting.getSettingValue("hide_invite_code", false)) {
            hideInviteCode();
        }

        protohandler = new NetRequest.ProtoHandler() {
            @Override
            public void onRespond(final Proto obj) {
                // Failed results leave the level text and the bar unchanged, and timeouts do
                // nothing.
                if (obj.body.result.success) {
                    int exp = obj.body.userLevelAndExpRes.exp;
                    int rightExp = obj.body.userLevelAndExpRes.rightExp;
                    // Percent of the current level: exp 30 of rightExp 200 gives 0.15 * 100 = 15;
                    // the int cast truncates toward zero.
                    int percentage = (int) (((float) exp / (float) rightExp) * 100);
                    level.setText("LV" + obj.body.userLevelAndExpRes.level);
                    // Values of 5 or less show an empty bar: exp 9 of 200 gives 4, so the bar is
                    // set to 0.
                    progressBar.setProgress(percentage <= 5 ? 0 : percentage);
                }
            }

            @Override
            public void onTimeOut(final Proto obj) {

            }
        };
    }

    @Override
    public void onClick(final View v) {
        // The drawer closes back to the content before any entry is handled, so every action, the
        // logout dialog included, starts from the content view.
        showContent(false);
        switch (v.getId()) {
            case R.id.menu_portrait:
            case R.id.menu_user_info:
                // The portrait and the user info block lead to the same profile edit screen.
                ActivityUtils.jump(ActivityUtils.ActivityJumpParams.build((Activity) mainActivity, UserInfoEditActivity.class));
                break;
            case R.id.achievement:
                ActivityUtils.jump(ActivityUtils.ActivityJumpParams.build((Activity) mainActivity, UserInfoAchievementActivity.class));
                break;
            case R.id.invite_code:
                WebBrowserActivity.goWebBrowser((Activity) getContext(),
                        URLHelper.getUrl("app/invitecode.html"), JUtils.getString(R.string.invite_code));
                break;
            case R.id.QQGroup:
                // Without a QQ client only a toast is shown, and no key request is sent.
                if (ThirdParty.isQQClientAvailable(getContext())) {
                    addQQGroup();
                } else {
                    GToast.show(R.string.QQ_useless_add_qqgroup_error);
                }
                break;
            case R.id.QZone_like:
                ActivityUtils.jump(ActivityUtils.ActivityJumpParams.build((Activity) mainActivity, QQLikeActivity.class));
                break;
            case R.id.invite_friend:
                WebBrowserActivity.goWebBrowser((Activity) getContext(), URLHelper.getUrl("app/inviteshare.html"), JUtils.getString(R.string.invite_friend));
                break;
            case R.id.agree_me:
                WebBrowserActivity.goWebBrowser((Activity) getContext(),
                        URLHelper.getUrl("app/agreement.html"), JUtils.getString(R.string.mean_agree_me));
                break;
            case R.id.quit:
                // Logout uses the context of the menu view, which must be a GActivity to own the
                // dialog manager.
                final GActivity activity = (GActivity) getMenu().getContext();
                // Cancel only dismisses the dialog; confirm logs out first and then dismisses it.
                activity.getDialogManager().showSelectDlg(JUtils.getString(R.string.setting_logout_tips), JUtils.getString(R.string.setting_logout_cancel), JUtils.getString(R.string.setting_logout_confirm), new OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        activity.getDialogManager().dismissSelectDialog();
                    }
                }, new OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        LoginHelper.logout();
                        activity.getDialogManager().dismissSelectDialog();
                    }
                }, true);
                break;
            case R.id.state:
                WebBrowserActivity.goWebBrowser((Activity) getContext(), URLHelper.getUrl("app/state.html"), JUtils.getString(R.string.state));
                break;
        }
    }

    /**
     * 向服务器获取加群key，获取到后跳转到QQ群
     */
    private void addQQGroup() {
        // The key in the server reply goes straight to joinQQGroup; a timeout ends the flow
        // without feedback.
        DModule.ModuleUser.cast(UserInterface.class).addQQGroup(new NetRequest.ProtoHandler() {
            @Override
            public void onRespond(final Proto obj) {
                joinQQGroup(obj.body.qQGroupIdRes.key);
            }

            @Override
            public void onTimeOut(final Proto obj) {

            }
        });
    }

    /**
     * 根据key跳转QQ加群界面，key为空时使用默认key
     */
    private void joinQQGroup(final String key) {
        // A null or empty key falls back to a fixed default key, so the join screen still opens.
        String qqKey = TextUtils.isEmpty(key) ? "QQ_GROUP_KEY_PLACEHOLDER" : key;
        ThirdParty.INSTANCE.getTencent().joinQQGroup((Activity) getContext(), qqKey);
    }

    @KvoAnnotation(name = "nickname", targetClass = JUserInfo.class, thread = 1)
    public void onNickChanged(final Kvo.KvoEvent ev) {
        // Empty or null nicknames are ignored, which keeps the last name shown.
        String nickname = ev.caseNewValue(String.class);
        if (!TextUtils.isEmpty(nickname)) {
            this.nickname.setText(nickname);
        }
    }

    @KvoAnnotation(name = "uid", targetClass = JUserInfo.class, thread = 1)
    public void onIDChanged(final Kvo.KvoEvent ev) {
        // Shows the new uid as decimal text, so 12345 is displayed as 12345.
        Long ID = ev.caseNewValue(Long.class);
        if (!TextUtils.isEmpty(String.valueOf(ID))) {
            mUidView.setText(String.valueOf(ID));
        }
    }

    @KvoAnnotation(name = "logourl", targetClass = JUserInfo.class, thread = 1)
    public void onLogoChanged(final Kvo.KvoEvent ev) {
        // Only a nonempty logourl replaces the portrait image.
        String log = ev.caseNewValue(String.class);
        if (!TextUtils.isEmpty(log)) {
            portrait.setImageURI(log);
        }
    }

    @KvoAnnotation(name = "level", targetClass = JUserInfo.class, thread = 1)
    public void onLevelChanged(final Kvo.KvoEvent ev) {
        // The level gets an LV prefix, so a new value of 7 reads LV7, the same format the level
        // reply uses.
        String l = "LV" + ev.caseNewValue(Integer.class);
        if (!TextUtils.isEmpty(l)) {
            this.level.setText(l);
        }
    }

    /**
     * 隐藏邀请码及其分隔线
     */
    public void hideInviteCode() {
        // Hides the entry and its divider line; init calls this for invited users and when the
        // setting asks for it.
        inviteCode.setVisibility(GONE);
        findViewById(R.id.line_invite_code).setVisibility(GONE);
    }

    /**
     * 获取等级经验值
     */
    public void getUserlevel() {
        // Results arrive later at protohandler, which updates the level text and the progress bar.
        DModule.ModuleUser.cast(UserInterface.class).getUserLevel(protohandler);
    }

    public JUserInfo getUserInfo() {
        // Returns the object bound in init, whose field changes drive the KVO callbacks.
        return mUserInfo;
    }
}
