/*
 * Login screen that starts a QQ login, follows login state through KVO bindings and framework
 * events, and resets the button and progress dialog on failure, refusal or timeout. The SDK result
 * comes back through onGActivityResult into a BaseUiListener, which calls onQQLoginError on
 * failure. A match counter is seeded once from the server over Retrofit, then raised by 1 to 3
 * every 500 ms; matchNumber is shared by the IO and main threads under the instance lock. More
 * than ten quick taps on the version view open SwitchEnvironmentActivity.
 */
package com.duowan.zoe.ui.login;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.fw.ThreadBus;
import com.duowan.fw.kvo.Kvo;
import com.duowan.fw.kvo.KvoAnnotation;
import com.duowan.fw.kvo.KvoBinder;
import com.duowan.fw.util.JLog;
import com.duowan.fw.util.JNetworkUtil;
import com.duowan.zoe.R;
import com.duowan.zoe.module.URLHelper;
import com.duowan.zoe.module.login.JLoginData;
import com.duowan.zoe.module.login.LoginModuleData;
import com.duowan.zoe.module.share.ThirdParty;
import com.duowan.zoe.ui.base.GActivity;
import com.duowan.zoe.ui.base.GToast;
import com.duowan.zoe.ui.browser.WebBrowserActivity;
import com.duowan.zoe.ui.utils.ActivityUtils;
import com.google.gson.Gson;
import com.tencent.tauth.Tencent;
import com.yysec.shell.StartShell;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import protocol.Result;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class ZoeLoginActivity extends GActivity {

    private static final String TAG = "ZoeLoginActivity";
    /**
     * Added to the server's count when the reply arrives, so the display starts 300,000 above the
     * reported total.
     */
    private static final long BASEMATCHNUMBER = 300000;
    /**
     * The bound for random.nextInt, which gives a step of 1 to 3 per tick.
     */
    private static final int INCREASENUMBER = 3;
    private KvoBinder mBinder;

    private TextView mLoginBtn;
    private boolean mDismissProgressFlag;
    private JLoginData mLoginData;
    private TextView mLicenseTips;
    private ImageView mLoginBgView1;
    private ImageView mLoginBgView2;
    private ValueAnimator anim1;
    private ValueAnimator anim2;
    private TextView mLoginNumberView;
    private Disposable mDisposable;
    private DecimalFormat df;
    private int mTipsRes;
    private long matchNumber;
    private Random random = new Random();

    /**
     * set login data
     */
    @KvoAnnotation(name = "currentLoginData", targetClass = LoginModuleData.class, thread = 1)
    public void setLoginData(Kvo.KvoEvent event) {
        // Keeps the current login record, which onLoginResult compares against; an identical value
        // is ignored.
        JLoginData newData = (JLoginData) event.newValue;
        if (mLoginData == newData) {
            return;
        }
        mLoginData = newData;
    }

    private Runnable mLoginTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            doLoginTimeout();
        }
    };

    private void loadMatchNumberAnim () {
        getMatchNumber();
        // Ticks every 500 ms on the main thread until onDestroy disposes it. Until the server
        // reply is parsed, the count climbs from 0.
        mDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>()
                                {
                                    @Override
                                    public void accept(@io.reactivex.annotations.NonNull Long aLong) throws Exception
                                    {
                                        mLoginNumberView.setText(getLoginNumber());
                                    }
                                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._SZLV_login_main);
        mBinder = new KvoBinder(this);
        // KVO bindings and annotated events are attached here and detached in onDestroy.
        mBinder.bindKvo();
        FwEvent.autoBindingEvent(this);
        initView();
        loadMatchNumberAnim();
    }

    private void initView() {
        // switch environment
        View mVersionTv = findViewById(StartShell.E(1253));
        // This view counts rapid taps that open the environment switcher.
        mVersionTv.setOnClickListener(mTenTimesClickListener);

        mLoginBtn = (TextView) getView(StartShell.E(1254));
        mLoginBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network, only a toast is shown and the button stays enabled.
                boolean isNetWorkAvaliable = JNetworkUtil.isNetworkAvailable();
                if (!isNetWorkAvaliable) {
                    GToast.show(R.string.net_useless);
                } else {
                    loginWithQQ();
                    setLoginBtnState(false);
                    stopAnim();
                }
            }
        });
        mLicenseTips = (TextView) getView(StartShell.E(1255));
        String licenseTips = getString(StartShell.E(1256));
        SpannableString ss = new SpannableString(licenseTips);
        UnderlineSpan uSpan = new UnderlineSpan();
        // The underline covers character 8 through the end, so the string needs at least 8
        // characters or setSpan throws.
        ss.setSpan(uSpan, 8, licenseTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mLicenseTips.setText(ss);
        mLicenseTips.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = URLHelper.getUrl("app/agreement.html");
                WebBrowserActivity.goWebBrowser(ZoeLoginActivity.this,
                        url,
                        getString(R.string.mean_agree_me));
            }
        });
        mLoginBgView1 = (ImageView) getView(StartShell.E(1257));
        mLoginBgView2 = (ImageView) getView(StartShell.E(1258));
        mLoginNumberView = (TextView) getView(StartShell.E(1259));
        // An empty listener still makes the view clickable, with no action.
        mLoginNumberView.setOnClickListener(new android.view.View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

            }
        });
        df = new DecimalFormat();
        // The counter's number pattern comes from StartShell.F.
        String style = StartShell.F(1422);
        df.applyPattern(style);
    }

    private synchronized CharSequence getLoginNumber()
    {
        // nextInt(3) returns 0 to 2, so each call adds 1 to 3; for example, 300000 becomes 300001,
        // 300002 or 300003. It is synchronized against serialData, which writes from an IO thread.
        matchNumber = matchNumber + random.nextInt(INCREASENUMBER) + 1;
        return df.format(matchNumber);
    }

    public void startAnim() {
        // anim1 fades view 1 from full to 20% and back, and anim2 does the opposite, each every 3
        // s until cancelled. At a value of 0.2, alpha is (int)(0.2*255) = 51.
        anim1 = ValueAnimator.ofFloat(1f, 0.2f, 1f);
        anim1.setDuration(3000);
        anim1.setRepeatCount(ValueAnimator.INFINITE);
        anim1.setInterpolator(new AccelerateInterpolator());
        anim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float f = (float) valueAnimator.getAnimatedValue();
                Drawable d = mLoginBgView1.getDrawable();
                d.setAlpha((int) (f * 255));
                mLoginBgView1.setImageDrawable(d);
            }
        });
        anim1.start();

        anim2 = ValueAnimator.ofFloat(0.2f, 1f, 0.2f);
        anim2.setDuration(3000);
        anim2.setRepeatCount(ValueAnimator.INFINITE);
        anim2.setInterpolator(new AccelerateInterpolator());
        anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float f = (float) valueAnimator.getAnimatedValue();
                Drawable d = mLoginBgView2.getDrawable();
                d.setAlpha((int) (f * 255));
                mLoginBgView2.setImageDrawable(d);
            }
        });
        anim2.start();
    }

    public void stopAnim() {
        if (anim1 != null) {
            anim1.cancel();
        }
        if (anim2 != null) {
            anim2.cancel();
        }
    }

    private void setLoginBtnState(boolean enabled) {
        mLoginBtn.setEnabled(enabled);
    }

    private boolean loginWithQQ() {
            getDialogManager().showProgressDialog(getString(StartShell.E(1261)), false);
        WeakReference<ZoeLoginActivity> loginActivityWeakReference = new WeakReference<>(this);
        // Stored in a field because onGActivityResult must hand the same listener to
        // Tencent.onActivityResultData.
        loginListener = new BaseUiListener(loginActivityWeakReference, ThirdParty.INSTANCE.getTencent());
        // "all" is the scope string passed to the SDK login.
        ThirdParty.INSTANCE.getTencent().login(this, "all", loginListener);
        return true;
    }

    /**
     * set login result
     */
    @KvoAnnotation(name = "loginResult", targetClass = JLoginData.class, thread = 1)
    public void onLoginResult(Kvo.KvoEvent event) {
        // Only a success for the record last set through setLoginData keeps the button disabled.
        if (mLoginData == event.data && mLoginData.getLoginResult() == JLoginData.LOGIN_SUCCESS) {
            setLoginBtnState(false); // 正在跳转页面！！！
        }
    }

    @KvoAnnotation(name = "loginState", targetClass = LoginModuleData.class, thread = 1)
    public void onLoginStateChange(Kvo.KvoEvent event) {
        mDismissProgressFlag = true;
        // Login_Ing only disables the button. Login_Online dismisses the progress dialog but
        // leaves the button disabled. Every other state dismisses the dialog and enables the
        // button again.
        switch ((LoginModuleData.LoginState) event.newValue) {
            case Login_Ing:
                setLoginBtnState(false);
                break;
            case Login_Online:
                if (!isFinishing() && mDismissProgressFlag) {
                    getDialogManager().dismissProgressDialog();
                    mDismissProgressFlag = false;
                }
                break;
            default:
                if (!isFinishing() && mDismissProgressFlag) {
                    getDialogManager().dismissProgressDialog();
                    mDismissProgressFlag = false;
                }
                setLoginBtnState(true);
                break;
        }
    }

    /**
     * IM directly login refuse
     */
    @KvoAnnotation(name = "refuseLoginReason", targetClass = LoginModuleData.class, thread = 1)
    public void onLoginRefuse(Kvo.KvoEvent event) {
        // A null new value is ignored.
        if (event.newValue == null) {
            return;
        }

        String reason = ((LoginModuleData.RefuseLoginReason) event.newValue).reason;
        loginFailed();
        // loginFailed runs first, so its toast, dialog dismissal and button reset happen before
        // the refusal dialog opens.
        getDialogManager().showRefuseLoginDialog(reason);
    }

    @FwEventAnnotation(event = "E_LoginError", thread = 1)
    public void onLoginError(FwEvent.EventArg eventArg) {
        loginFailed();
    }

    @FwEventAnnotation(event = "E_LoginFailed", thread = 1)
    public void onLoginFailed(FwEvent.EventArg eventArg) {
        loginFailed();
        // args[0] is read without a length check, so this event must carry at least one argument.
        if (eventArg.args[0] instanceof Result) {
            final Result result = (Result) eventArg.args[0];
            // 提示服务器返回的失败原因
            new Runnable() {
                @Override
                public void run() {
                    GToast.show(result.reason);
                }
            }.run();
        }
    }

    private void loginFailed() {
        // Removes a pending timeout, so doLoginTimeout cannot toast after the failure has already
        // been handled.
        ThreadBus.bus().removeCallbacks(1, mLoginTimeoutRunnable, null);
        getDialogManager().dismissProgressDialog();
        setLoginBtnState(true);

        GToast.show(StartShell.E(1260));
    }

    private void doLoginTimeout() {
        // Does nothing once the activity is finishing.
        if (!isFinishing()) {
            getDialogManager().dismissProgressDialog();
            setLoginBtnState(true);
            GToast.show(StartShell.E(1252));
        }
    }

    private int mClickCount = 0;


    private View.OnClickListener mTenTimesClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tap restarts a 200 ms window, and mCountdownTask zeroes the count when that
            // window ends, so taps must come less than 200 ms apart.
            v.removeCallbacks(mCountdownTask);
            v.postDelayed(mCountdownTask, 200L);

            mClickCount++;

            // The 11th tap in a row opens the switcher and resets the counter.
            if (mClickCount > 10) {
                v.removeCallbacks(mCountdownTask);
                mClickCount = 0;

                ActivityUtils.jump(ActivityUtils.ActivityJumpParams.build(ZoeLoginActivity.this, SwitchEnvironmentActivity.class, false));
            }
        }
    };

    private Runnable mCountdownTask = new Runnable() {
        @Override
        public void run() {
            mClickCount = 0;
        }
    };

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Undoes what onCreate and the login flow set up: the timeout, event bindings, KVO binder,
        // animators and ticker.
        ThreadBus.bus().removeCallbacks(1, mLoginTimeoutRunnable, null);
        FwEvent.autoRemoveEvent(this);
        if (mBinder != null) {
            mBinder.detach();
            mBinder = null;
        }
        if (anim1 != null) {
            anim1.cancel();
        }
        if (anim2 != null) {
            anim2.cancel();
        }
        if (mDisposable != null)
        {
            // Stops the 500 ms ticker so it no longer writes to mLoginNumberView.
            mDisposable.dispose();
        }
    }


    @Override
    protected void onGActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results carrying the third-party request code go to the Tencent SDK, together with
        // the stored listener.
        if (requestCode == ThirdParty.INSTANCE.getThirdPartyPlatformCode()) {//第三方平台登录相关
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
    }

    private BaseUiListener loginListener;

    /*
     * 第三方平台登录失败或者取消
     * @param isUserCancel 用户取消为true, 其他为false
     */
    public void onQQLoginError(boolean isUserCancel) {
        // On cancel, only loginFailed's own toast appears; a real error also shows a long toast.
        loginFailed();
        if (!isUserCancel) {
            //后台登录出错
            Toast qqLoginFailure = Toast.makeText(this, "登录失败", Toast.LENGTH_LONG);
            // The toast is centered, with its default y offset halved.
            qqLoginFailure.setGravity(Gravity.CENTER, 0, qqLoginFailure.getYOffset() / 2);
            qqLoginFailure.show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    interface GetMatchNum
    {
        /**
         * Makes a GET to serverTotalMatchNumReq under URLHelper.getUrl(), with the request JSON in
         * the json query parameter.
         */
        @GET("serverTotalMatchNumReq")
        Observable<ResponseBody> getMatchNumber (@Query("json") String json);
    }

    private void getMatchNumber ()
    {

        // A new Retrofit client is built on each call. It has no converter, so the raw
        // ResponseBody is read by hand in serialData.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URLHelper.getUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        GetMatchNum getMatchNum = retrofit.create(GetMatchNum.class);
        String query = "{\"serverTotalMatchNumReq\":{}}";
        // The call is subscribed on the IO scheduler and not observed on the main thread, so
        // serialData runs on an IO thread. Errors are only logged, and the counter keeps climbing
        // from its current value.
        getMatchNum.getMatchNumber(query).subscribeOn(Schedulers.io()).subscribe(new Consumer<ResponseBody>()
        {
            @Override
            public void accept(@io.reactivex.annotations.NonNull ResponseBody responseBody) throws Exception
            {
                serialData(responseBody.string());
            }
        }, new Consumer<Throwable>()
        {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception
            {
                 JLog.error(TAG,"get match failed:" + throwable.getMessage());
            }
        });
    }

    /**
     * Gson maps the reply by field name, so the field names must match the JSON keys.
     */
    private static class MatchNumberData {
        Result result;
        serverTotalMatchNumRes serverTotalMatchNumRes;
        private static class Result {
            int code;
            boolean success;
            int uid;
        }
        private static class serverTotalMatchNumRes {
            int num;
        }
    }
    private synchronized void serialData (String json)
    {
        Gson gson = new Gson();
        MatchNumberData data = gson.fromJson(json, MatchNumberData.class);
        // This overwrites the ticks so far; for example, num 1234 gives 301234. A reply without
        // serverTotalMatchNumRes throws here.
        matchNumber = data.serverTotalMatchNumRes.num + BASEMATCHNUMBER;
    }

    static {
        // Runs once, when the class is loaded.
        StartShell.restore(12);
    }
}
