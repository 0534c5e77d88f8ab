/*
 * Shows the logged-in user's profile for editing and sends changes to the server. initView finds
 * the views and binds a KvoBinder to the JUserInfo record for the current uid. The annotated
 * on...Changed methods then copy that record's fields into the views as they change. Editing the
 * QQ or note fields, or confirming an age in the bottom popup picker, puts a save label on the
 * title bar's right button. Tapping that button builds a UserInfo from the view texts and passes
 * it to the user module, which closes the activity on a successful reply. A touch outside the
 * focused EditText hides the keyboard.
 */
package com.duowan.zoe.ui.user;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.duowan.fw.kvo.Kvo;
import com.duowan.fw.kvo.KvoAnnotation;
import com.duowan.fw.kvo.KvoBinder;
import com.duowan.fw.util.JLog;
import com.duowan.fw.util.JNetworkUtil;
import com.duowan.zoe.R;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.datacenter.tables.JUserInfo;
import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.module.net.NetRequest;
import com.duowan.zoe.module.net.Proto;
import com.duowan.zoe.module.user.UserInterface;
import com.duowan.zoe.ui.base.AsyncImageView;
import com.duowan.zoe.ui.base.GActivity;
import com.duowan.zoe.ui.base.GToast;
import com.duowan.zoe.ui.base.TitleBar;
import com.duowan.zoe.ui.user.LoopView.LoopView;
import com.duowan.zoe.ui.utils.UIHelper;
import com.yysec.shell.StartShell;

import java.util.ArrayList;
import java.util.List;

import protocol.SexType;
import protocol.UserInfo;

public class UserInfoEditActivity extends GActivity {
    private static final String TAG = "UserInfoEditActivity";

    private AsyncImageView portrait;

    private TextView nickname;

    private TextView gender;

    private TextView location;

    private EditText QQ;

    private TitleBar titleBar;

    private EditText qqnoteinfo;

    private TextView age;

    static {
        StartShell.restore(9);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_edit);
        initView();
    }

    /**
     * Created once, with this activity as its target; the user record is bound to it at the end of
     * initView.
     */
    private KvoBinder mBinder;

    private void initView() {
        portrait = (AsyncImageView) getView(StartShell.E(1227));
        nickname = (TextView) getView(StartShell.E(1228));
        gender = (TextView) getView(StartShell.E(1229));
        gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        location = (TextView) getView(StartShell.E(1230));
        QQ = (EditText) getView(StartShell.E(1231));
        titleBar = (TitleBar) getView(StartShell.E(1232));
        qqnoteinfo = (EditText) getView(StartShell.E(1233));

        if (mBinder == null) {
            mBinder = new KvoBinder(this);
        }
        // Shared by both EditTexts. Any text change, including one made through setText, relabels
        // the right button as save, and nothing here ever resets that label.
        TextWatcher mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                titleBar.setRightTextBtn(getString(R.string.save));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the save fails at once with a toast, and no request is built.
                if (!JNetworkUtil.isNetworkAvailable())
                    GToast.show(R.string.user_save_info_fail);
                else
                    modifyUserInfo();
            }
        });
        QQ.addTextChangedListener(mWatcher);
        qqnoteinfo.addTextChangedListener(mWatcher);
        // Focusing the note field clears its hint for good; the hint is not put back when focus
        // leaves.
        qqnoteinfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    qqnoteinfo.setHint("");
                }

            }
        });

        age = (TextView) getView(StartShell.E(1234));
        age.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgePicker();
            }
        });

        // Binding comes last, after every view is assigned, so any handler it triggers finds its
        // views already in place.
        JUserInfo userInfo = JUserInfo.info(LoginHelper.getUid());
        mBinder.singleBindSourceToClassObj(userInfo);
    }


    private void showAgePicker() {
        final ViewGroup parent = (ViewGroup) this.getView(StartShell.E(1236));
        View view = LayoutInflater.from(this).inflate(StartShell.E(1237), parent, false);
        final LoopView mLoopView = (LoopView) view.findViewById(StartShell.E(1238));
        TextView cancel = (TextView) view.findViewById(StartShell.E(1239));
        TextView confirm = (TextView) view.findViewById(StartShell.E(1240));
        // Items are the strings "14" through "99", 86 in all, so item index i stands for age i +
        // 14. The capacity of 90 only presizes the list.
        List<String> list = new ArrayList<>(90);
        for (int i = 14; i < 100; i++) {
            list.add(String.valueOf(i));
        }

        mLoopView.setItems(list);
        mLoopView.setTextSize(18);
        mLoopView.setNotLoop();

        // The wheel starts at the current age text, or at "16" (index 2) when that text is blank.
        if (!TextUtils.isEmpty(age.getText().toString().trim())) {
            mLoopView.setInitPosition(list.indexOf(age.getText().toString().trim()));
        } else {
            mLoopView.setInitPosition(list.indexOf(String.valueOf(16)));
        }

        // Focusable popup anchored to the bottom of parent. A touch outside it dismisses it, and
        // so does cancel, neither of which changes the age.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns the selected index back into an age (for example, index 5 gives 19) and
                // marks the profile as needing a save.
                age.setText(String.valueOf(mLoopView.getSelectedItem() + 14));
                titleBar.setRightTextBtn(getString(R.string.save));
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Validates, builds the request and sends it. It is called only from the title bar's right
     * button, after the network check has passed.
     */
    private void modifyUserInfo() {
        String returnInfo="";

        // An empty result for the nickname stops the save with a toast. The nickname itself is not
        // part of the request.
        if (TextUtils.isEmpty(StartShell.B(439, nickname.getText().toString()))) {
            GToast.show(StartShell.E(1235));
            return;
        }

        // A blank result falls back to 16, the same default age the picker starts on.
        returnInfo= StartShell.B(440, age.getText().toString());
        if(TextUtils.isEmpty(returnInfo))
        {
            returnInfo="16";
        }
        // Only uid, QQ, note and age are sent; nickname, gender, location and portrait are not
        // part of the request.
        UserInfo userInfo = UserInfo.newBuilder().
                uid(LoginHelper.getUid()).
                QQ(QQ.getText().toString()).
                QQNoteInfo(StartShell.B(441, qqnoteinfo.getText().toString())).
                age(Integer.parseInt(returnInfo))
                .build();

        DModule.ModuleUser.cast(UserInterface.class).modifyUserInfo(userInfo, new NetRequest.ProtoHandler() {
            @Override
            public void onRespond(Proto proto) {
                // Only a successful result shows a toast and closes the screen. An unsuccessful
                // reply leaves the form open with no message.
                if (proto.body.result.success) {
                    GToast.show(R.string.save_success);
                    finish();
                }
            }

            @Override
            public void onTimeOut(Proto proto) {
                // On timeout the form stays open with a failure toast, and the modify-response
                // part of the proto is logged.
                GToast.show(R.string.save_failed);
                JLog.error(TAG, "save time out" + proto.body.userInfoModifyRes);
            }
        });
    }


    /**
     * Each handler runs when the named JUserInfo field changes, on the thread the annotation
     * selects. Here an empty URL keeps the current image.
     */
    @KvoAnnotation(targetClass = JUserInfo.class, name = "logourl", thread = 1)
    public void onLogoChanged(Kvo.KvoEvent event) {
        String logo = event.caseNewValue(String.class);
        if (!TextUtils.isEmpty(logo)) {
            portrait.setImageURI(logo);
        }
    }

    @KvoAnnotation(targetClass = JUserInfo.class, name = "qqnoteinfo", thread = 1)
    public void onQQNoteInfoChanged(Kvo.KvoEvent event) {
        // An empty note keeps the hint.
        String note = event.caseNewValue(String.class);
        if (!TextUtils.isEmpty(note)) {
            qqnoteinfo.setText(note);
        }
    }

    @KvoAnnotation(targetClass = JUserInfo.class, name = "QQ", thread = 1)
    public void onQQChanged(Kvo.KvoEvent event) {
        // Unlike the note handler, null or empty values are written through. This setText also
        // fires mWatcher, which puts the save label on the button.
        QQ.setText(event.caseNewValue(String.class));
    }

    @KvoAnnotation(targetClass = JUserInfo.class, name = "age", thread = 1)
    public void onAgeChanged(Kvo.KvoEvent event) {
        Integer value = event.caseNewValue(Integer.class);
        // Null, zero and negative ages leave the text unchanged, so the picker keeps its default
        // of 16.
        if (value != null && value > 0) {
            age.setText(String.valueOf(value));
        }
    }

    @KvoAnnotation(targetClass = JUserInfo.class, name = "nickname", thread = 1)
    public void onNickChanged(Kvo.KvoEvent event) {
        String nick = event.caseNewValue(String.class);
        if (!TextUtils.isEmpty(nick)) {
            nickname.setText(nick);
        }
    }

    @KvoAnnotation(targetClass = JUserInfo.class, name = "sex", thread = 1)
    public void onSexChanged(Kvo.KvoEvent event) {
        // 0 is a user whose info has not arrived yet.
        Integer sex = event.caseNewValue(Integer.class);
        if (sex != null && sex != 0) {
            // Any non-zero value other than Male's value shows the female string.
            gender.setText(sex == SexType.Male.getValue() ? R.string.male : R.string.female);
        }
    }

    @KvoAnnotation(targetClass = JUserInfo.class, name = "address", thread = 1)
    public void onLocationChanged(Kvo.KvoEvent event) {
        // The address is written as received, even when it is empty or null.
        location.setText(event.caseNewValue(String.class));
    }


    @Override
    public  boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch outside the focused input field closes the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the press that starts a gesture is checked, so moves and lifts never hide the
            // keyboard.
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                UIHelper.hideKeyboard(v);
            }
        }
        // The event is always passed on, so the touched view still receives it after the keyboard
        // hides.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its bounds in window
     * coordinates; a null or non-EditText v gives false. Bounds are inclusive: for a field at left
     * 20, top 100, 300 wide and 50 high, a touch at y 150 keeps the keyboard, and one at y 151
     * hides it.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
      if (v != null && (v instanceof EditText)) {
          int[] leftTop = {0, 0};
//           获取输入框当前的location位置
          v.getLocationInWindow(leftTop);
          int left = leftTop[0];
          int top = leftTop[1];
         int bottom = top + v.getHeight();
          int right = left + v.getWidth();
          if (event.getX() < left || event.getX() > right || event.getY() < top || event.getY() > bottom) {
               return true;
         } else {
               return false;
          }
       }
        return false;
   }
}
