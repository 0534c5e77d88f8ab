/*
 * Runs the screen of a one-to-one live video call for the LiveActivity that creates it, which
 * passes on its lifecycle calls (onCreate, onResume, onPause, release). onCreate binds Kvo sources
 * and annotated framework events and joins the live room. It then inflates the layout, wires the
 * buttons and puts the video layout shared by the live module behind the other views. Events from
 * the live and camera modules then drive the countdown, the add-time and add-QQ feedback, showing
 * and removing the camera preview, and finishing the activity. release undoes this only once per
 * create, guarded by mIsActivityAlive.
 */
package com.duowan.zoe.ui.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.fw.ModuleCenter;
import com.duowan.fw.ThreadBus;
import com.duowan.fw.kvo.Kvo;
import com.duowan.fw.kvo.KvoAnnotation;
import com.duowan.fw.kvo.KvoBinder;
import com.duowan.zoe.R;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.DEvent;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.cqy.CQYInterface;
import com.duowan.zoe.module.cqy.CQYModuleData;
import com.duowan.zoe.module.datacenter.tables.JUserInfo;
import com.duowan.zoe.module.live.LiveHelper;
import com.duowan.zoe.module.live.LiveInterface;
import com.duowan.zoe.module.live.LiveModuleData;
import com.duowan.zoe.module.live.LiveRoomInfo;
import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.module.net.NetRequest;
import com.duowan.zoe.module.net.Proto;
import com.duowan.zoe.ui.base.GToast;
import com.duowan.zoe.ui.base.StatusBarUtil;
import com.duowan.zoe.ui.base.view.WebpAnimView;
import com.duowan.zoe.ui.dialog.ReportDialog;
import com.duowan.zoe.ui.live.view.AddTimeView;
import com.duowan.zoe.ui.live.view.SeedTagAdapter;
import com.duowan.zoe.ui.main.PermissionRequestDialog;
import com.duowan.zoe.ui.utils.PermissionUtils;
import com.duowan.zoe.ui.utils.UIConst;
import com.duowan.zoe.ui.utils.UIHelper;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.animated.base.AbstractAnimatedDrawable;
import com.facebook.imagepipeline.image.ImageInfo;
import com.zalsaza.live.video.YCSpVideoView;
import com.zalsaza.live.video.YCVideoPreview;
import com.zalsaza.live.video.YCVideoViewLayout;

import java.util.List;

import protocol.ReportReason;

/**
 * Acts as its own click listener, so one onClick handles the report, add-time, add-QQ and seed-tag
 * buttons by view id.
 */
public class ActLiveMockActivity implements View.OnClickListener {

    /**
     * Room taken once in the constructor from live module data; handlers later read its gid,
     * otherId, openId and label.
     */
    private LiveRoomInfo mLiveRoomInfo;
    /**
     * Created lazily in bindData, so a second bindData call does not bind the same sources twice.
     */
    private KvoBinder mBinder;
    /**
     * Set true in onCreate and set false at the start of release, so the body of release runs only
     * once after each onCreate.
     */
    private volatile boolean mIsActivityAlive;
    private boolean mIsCreatingLive; //正在创建房间

    /**
     * Countdown value (after the +1 in showCountdownTime) at which the countdown animation starts.
     */
    private final int showAnimation = 5;

    private TextView mOtherNiceNameTv;
    private TextView mShowTimeTv;

    private ImageView mCountTimeAnimView;

    private FrameLayout mCameraPreview;
    private YCVideoViewLayout mViewLay;
    private ImageView mNoVideoImage;


    private int mCameraType = 1;
    private boolean mIsOpenMic = false;
    private boolean mIsVideoPublished = false;
    private boolean mIsCameraStarted = false;
    private boolean mPreviewUpdate = false;
    private boolean mIsAudioMute = false;
    private boolean mIsAudioMode = true;
    private boolean mIsExternMic = true;


    private LinearLayout mMakeFriendLayout;
    private LinearLayout mAddTimeLayout;

    private TextView mAddTimeTv; //添加时间text（动画结束后要改变显示图标和文字）
    private TextView mAddQQTv; //添加QQ text
    private TextView mReportBtn;

    private ImageView mAddTimeAnimView;
    private ImageView mMakeFriendAnimView;
    /**
     * mAddTimeAd and mMakeFriendAd are replaced on every accepted tap by the drawable freshly set
     * on their ImageView.
     */
    private AnimationDrawable mCountTimeAd;
    private AnimationDrawable mAddTimeAd;
    private AnimationDrawable mMakeFriendAd; //添加qq的动画

    /**
     * Frame grabbed from the video view when report is tapped, and sent with the report in
     * onReportVideo.
     */
    private Bitmap reportBitmap;

    private LiveActivity mActivity;

    private AddTimeView addTimeView;//每次添加时间之后弹出的+时间view

    /**
     * Only stores the activity and the current room; views stay null and nothing is bound until
     * onCreate runs.
     */
    public ActLiveMockActivity(LiveActivity activity) {
        mActivity = activity;
        LiveModuleData vm = DData.liveData.cast(LiveModuleData.class);
        mLiveRoomInfo = vm.currentLiveRoom;
    }
    @Override
    public void onClick(View v) {
        // Ids other than the four cases below are ignored.
        switch (v.getId()) {
            case R.id.act_report:
                // The screenshot is taken before the dialog opens, so it holds the frame shown at
                // the moment of the tap; with no video view, nothing happens.
                if (mViewLay != null && mViewLay.getExistingView() != null) {
                    reportBitmap = mViewLay.getExistingView().getVideoScreenshot();
                    showReportList();
                }
                break;
            case R.id.act_add_time_layout:
                // Taps are ignored while the button is disabled (a request is pending) or while
                // the previous add-time animation is still playing.
                if (!mAddTimeLayout.isEnabled() || (mAddTimeAd != null && mAddTimeAd.isRunning())) {
                    return;
                }
                // Stays disabled until onAddTime re-enables it; mAddTimeRunnable keeps it disabled
                // if no success has arrived by the time the animation ends.
                mAddTimeLayout.setEnabled(false);
                mAddTimeAnimView.setImageDrawable(null);
                mAddTimeAnimView.setImageDrawable(this.mActivity.getResources().getDrawable(R.drawable.anim_add_time));
                mAddTimeAd = (AnimationDrawable) mAddTimeAnimView.getDrawable();
                if (mAddTimeAd != null) {
                    // The drawable loops; the runnable posted by endAnimationCallBack stops it
                    // after one pass of its frames.
                    mAddTimeAd.setOneShot(false);
                    mAddTimeAd.stop();
                }
                endAnimationCallBack(mAddTimeAd, mAddTimeRunnable);
                // The request goes out after the animation has started; onAddTime handles
                // E_AddTimeSuccess.
                LiveHelper.addTime(null);
                break;
            case R.id.act_add_qq_layout:
                // Only the enabled flag gates this button, and nothing in this class enables it
                // again, so after one tap it stays disabled for the rest of the screen.
                if (!mMakeFriendLayout.isEnabled()) {
                    return;
                }
                mMakeFriendLayout.setEnabled(false);
                mMakeFriendAnimView.setImageDrawable(null);
                mMakeFriendAnimView.setImageDrawable(this.mActivity.getResources().getDrawable(R.drawable.anim_make_friend));
                mMakeFriendAd = (AnimationDrawable) mMakeFriendAnimView.getDrawable();
                if (mMakeFriendAd != null) {
                    // One-shot, so it holds its last frame; mMakeFriendRunnable then fires after
                    // the same total frame time.
                    mMakeFriendAd.setOneShot(true);
                    mMakeFriendAd.stop();
                }
                endAnimationCallBack(mMakeFriendAd, mMakeFriendRunnable);
                LiveHelper.makeFriend(null);

                break;
            case R.id.act_seed_tag_button:
                // Seed-tag views exist only for seed users (see initView). The activated state
                // says whether the panel is open, but it changes only when the slide ends, so a
                // tap during the 400 ms slide starts another slide in the same direction.
                if (mSeedTagLayout != null) {
                    if (mSeedTagBtn.isActivated() == false) {
                        showSeedTag();
                    } else {
                        hideSeedTag();
                    }
                }
                break;
        }
    }

    /**
     * Pixel offsets from 274 dp and 318 dp. X is how far right the tag panel sits while closed. Y
     * sets the panel's top to SCREEN_HEIGHT minus this value.
     */
    private float mTranslationX = UIHelper.dip2px(274);
    private float mTransLationY = UIHelper.dip2px(318);

    private RelativeLayout mSeedTagLayout;
    private ImageView mSeedTagBtn;
    private ImageView mSeedTagCloseBtn;
    private RecyclerView mRecyclerView;
    private SeedTagAdapter mAdapter;

    /**
     * Reuses an adapter that setSeedTag may have made before the views existed. The layout manager
     * is chosen once from the tag count at that moment. For example, 9 tags give a horizontally
     * scrolling grid of 2 rows, while 8 tags give a 5-column vertical grid (rows of 5 and 3) that
     * is frozen so it does not scroll or relayout.
     */
    private void initRecyclerView() {
        mRecyclerView = (RecyclerView) mActivity.findViewById(R.id.vst_seed_tag);
        mRecyclerView.setHasFixedSize(true);
        if (mAdapter == null) {
            mAdapter = new SeedTagAdapter();
        }
        mRecyclerView.setAdapter(mAdapter);
        if (mAdapter.getTagNamesCount() > 8) {
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity.getBaseContext(), 5, GridLayoutManager.VERTICAL, false));
            mRecyclerView.setLayoutFrozen(true);
        }
    }

    /**
     * A finish asked for while the report dialog is open is recorded in mShouldFinish and carried
     * out when the dialog is dismissed.
     */
    private boolean mReportDialogShowing = false;
    private boolean mShouldFinish = false;

    private void joinLiveRoom() {
        LiveHelper.joinLive(mActivity);
    }


    /**
     * hasCameraPermission and hasRecordPermission come from the permission listener and are handed
     * to the dialog, which is owned by the activity.
     */
    public void showPermissDialog() {
        PermissionUtils.hasPermission(new PermissionUtils.CameraRecordPermListener() {
            @Override
            public void onPermissionResult() {
                PermissionRequestDialog dialog = new PermissionRequestDialog(mActivity);
                dialog.setOwnerActivity(mActivity);
                dialog.show(hasCameraPermission, hasRecordPermission);
            }
        });
    }

    /**
     * Bindings and the room join happen before the views are inflated; showCountdownTime checks
     * mShowTimeTv for null so that a value arriving before initView does not touch missing views.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mIsActivityAlive = true;
        mIsCreatingLive = false;
        bindData();
        initView();
    }


    /**
     * Binds the room info as "state" and the live module data as "liveroom", registers the
     * annotated event handlers, and routes seedTagList changes to setSeedTag. joinLiveRoom runs on
     * every call, even when the bindings already exist.
     */
    private void bindData() {
        if (mBinder == null) {
            mBinder = new KvoBinder(this);
            mBinder.singleBindSourceTo("state", mLiveRoomInfo);
            mBinder.singleBindSourceTo("liveroom", DData.liveData.data());
            DEvent.autoBindingEvent(this);
            Kvo.addKvoBinding(DData.cqyData.data(), "seedTagList", this, "setSeedTag");
        }
        joinLiveRoom();
    }

    /**
     * Kvo connections are cleared only if a binder exists, but event handlers are removed in every
     * case.
     */
    private void unbindData() {
        if (mBinder != null) {
            mBinder.clearAllKvoConnections();
            Kvo.removeKvoBinding(DData.cqyData.data(), "seedTagList", this, "setSeedTag");
        }
        DEvent.autoRemoveEvent(this);
    }

    private RelativeLayout mRootLayout;


    /**
     * setContentView replaces the activity's content, so it must come before every view lookup
     * below.
     */
    private void initView() {
        mActivity.setContentView(R.layout.view_act_live);
        StatusBarUtil.setTransparent(mActivity);
        mOtherNiceNameTv = (TextView) mActivity.getView(R.id.otherNickNameTv);
        addTimeView = (AddTimeView) mActivity.getView(R.id.layout_add_time);
        mRootLayout = (RelativeLayout) mActivity.getView(R.id.aal_root_layout);
        mNoVideoImage = (ImageView) mActivity.getView(R.id.aal_novideo_img);
        mCameraPreview = (FrameLayout) mActivity.getView(R.id.camera_preview);

        mAddTimeLayout = (LinearLayout) mActivity.getView(R.id.act_add_time_layout);
        mMakeFriendLayout = (LinearLayout) mActivity.getView(R.id.act_add_qq_layout);

        mAddTimeTv = (TextView) mActivity.getView(R.id.act_add_time);
        mAddQQTv = (TextView) mActivity.getView(R.id.act_make_friend);
        mShowTimeTv = (TextView) mActivity.getView(R.id.act_show_time);
        mCountTimeAnimView = (ImageView) mActivity.findViewById(R.id.iv_count_time_anim);
        mAddTimeAnimView = (ImageView) mActivity.findViewById(R.id.iv_add_time_anim);
        mMakeFriendAnimView = (ImageView) mActivity.findViewById(R.id.iv_make_friend_anim);
        //倒计时anim
        mCountTimeAd = (AnimationDrawable )mCountTimeAnimView.getDrawable();
        if (mCountTimeAd != null) {
            mCountTimeAd.setOneShot(false);
            mCountTimeAd.stop();
        }

        mReportBtn = (TextView) mActivity.getView(R.id.act_report);
        mAddQQWebp = (WebpAnimView) mActivity.getView(R.id.img_add_qq_webp);

        mOtherNiceNameTv.setText(LiveHelper.getPlayerNickName(mLiveRoomInfo));
        mAddTimeLayout.setOnClickListener(this);
        mMakeFriendLayout.setOnClickListener(this);
        mReportBtn.setOnClickListener(this);

        // The seed-tag stub is inflated only for seed users; the panel starts shifted right by
        // mTranslationX, that is, closed.
        if (isSeedUser()) {
            ViewStub vs = (ViewStub) UIHelper.getView(mActivity, R.id.act_seed_tag_stub);
            vs.setVisibility(View.VISIBLE);
            mSeedTagLayout = (RelativeLayout) mActivity.getView(R.id.vst_seed_tag_layout);
            mSeedTagLayout.setTranslationX(mTranslationX);
            mSeedTagLayout.setTranslationY(UIConst.SCREEN_HEIGHT - mTransLationY);
            mSeedTagBtn = (ImageView) mActivity.getView(R.id.act_seed_tag_button);
            mSeedTagBtn.setImageResource(R.drawable.selector_seed_tag_button);
            mSeedTagBtn.setActivated(false);
            mSeedTagBtn.setOnClickListener(this);
            initRecyclerView();
        }

        // Runs last, so the video layout is inserted at index 0 beneath every view set up above.
        initPlayLayout();
    }

    /**
     * A seeduser value of 0 means no; any other value defers to seedState. For example, seeduser 1
     * with seedState false gives false.
     */
    private boolean isSeedUser() {
        JUserInfo userInfo = JUserInfo.info(LoginHelper.getUid());
        return userInfo.seeduser.getValue() == 0 ? false : userInfo.seedState;
    }

    /**
     * The video layout is shared from the live module. A previous instance at index 0 is removed
     * first so only one is attached, and it is sized to the screen width and the screen height
     * minus the status bar.
     */
    private void initPlayLayout() {
        mViewLay = DModule.ModuleLive.cast(LiveInterface.class).getYCVideoView();
        if (mRootLayout.getChildAt(0) instanceof YCVideoViewLayout) {
            mRootLayout.removeViewAt(0);
        }
        mViewLay.setVisibility(View.VISIBLE);
        mRootLayout.addView(mViewLay, 0, new RelativeLayout.LayoutParams(UIConst.SCREEN_WIDTH,  UIConst.SCREEN_HEIGHT- UIConst.STATUS_BAR_HEIGHT));
    }

    /**
     * Runs after one pass of the add-time animation. If onAddTime has already re-enabled the
     * layout, it shows the clock icon and enabled styling. Otherwise the icon goes grey and the
     * button stays disabled.
     */
    private Runnable mAddTimeRunnable = new Runnable() {
        @Override
        public void run() {
            mAddTimeAd.stop();
            mAddTimeAnimView.setImageDrawable(null);
            if (!mAddTimeLayout.isEnabled()) {
                mAddTimeAnimView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.icon_time_grey));
                setAddTimeBtnState(false);
            } else {
                mAddTimeAnimView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.btn_clock));
                setAddTimeBtnState(true);
            }
        }
    };

    /**
     * Runs once the make-friend animation ends, leaving the grey clock icon and disabled styling
     * for good.
     */
    private Runnable mMakeFriendRunnable = new Runnable() {
        @Override
        public void run() {
            mMakeFriendAd.stop();
            mMakeFriendAnimView.setImageDrawable(null);
            mMakeFriendAnimView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.btn_clock_grey));
            setMakeFriendBtnState(false);
        }
    };

    /**
     * Sums the frame durations to get one pass; for example, 10 frames of 100 ms give 1000 ms. It
     * posts the runnable with that delay on ThreadBus thread 1, then starts the animation. A null
     * drawable means neither the animation nor the runnable runs.
     */
    private void  endAnimationCallBack(AnimationDrawable animationDrawable, Runnable runnable) {
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            int duration = 0;
            for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                duration += animationDrawable.getDuration(i);
            }
            ThreadBus.bus().postDelayed(1, runnable, duration);
            animationDrawable.start();
        }
    }
    /**
     * The preview is treated as a View. Any earlier preview at index 0 is swapped out so the
     * container holds only the newest one.
     */
    private void initPreview(YCVideoPreview preview) {
        ((View)preview).setVisibility(View.VISIBLE);
        if (mCameraPreview.getChildAt(0) instanceof YCVideoPreview) {
            mCameraPreview.removeViewAt(0);
        }
        mCameraPreview.setVisibility(View.VISIBLE);
        mCameraPreview.addView((View) preview, 0);
    }

    /**
     * Updates from non-seed users are dropped. The adapter may be created here before
     * initRecyclerView, which then reuses it.
     */
    @KvoAnnotation(name = "seedTagList", targetClass = CQYModuleData.class, thread = 1)
    public void setSeedTag(Kvo.KvoEvent event) {
        if (isSeedUser()) {
            if (mAdapter == null) {
                mAdapter = new SeedTagAdapter();
            }
            mAdapter.setTagNames((List) event.newValue);
        }
    }

    /**
     * The shown time is the new value plus one. At 5 it shows and starts the countdown animation
     * and tells the CQY module it is ready for the next match. Above 5 it hides and stops the
     * animation. At 4 and 3 nothing changes, so an animation started at 5 keeps playing. Below 3
     * it hides again. The text is updated on every call.
     */
    @KvoAnnotation(name = "showTime", targetClass = LiveRoomInfo.class, thread = 1)
    public void showCountdownTime(Kvo.KvoEvent event) {
        int showTime = event.caseNewValue(Integer.class) + 1;
        if (mShowTimeTv != null) {
            if (showTime == showAnimation) {
                mCountTimeAnimView.setVisibility(View.VISIBLE);
                if (mCountTimeAd != null) {
                    mCountTimeAd.start();
                }
                DModule.ModuleCQY.cast(CQYInterface.class).notifyReadyForNextMatch();
            } else if(showTime > showAnimation) {
                mCountTimeAnimView.setVisibility(View.GONE);
                //动画结束关闭,方便再次进入通话时显示
                if (mCountTimeAd != null && mCountTimeAd.isRunning()) {
                    mCountTimeAd.stop();
                }
            } else if (showTime < (showAnimation - 2)){
                    mCountTimeAnimView.setVisibility(View.GONE);
                    if (mCountTimeAd != null && mCountTimeAd.isRunning()) {
                        mCountTimeAd.stop();
                    }
            }

            mShowTimeTv.setText(LiveHelper.getTimeShort(showTime));
        }

    }

    /**
     * arg0 carries the camera preview to attach.
     */
    @FwEventAnnotation(event = "E_OnCameraPreviewCreated", order = 2, thread = 1)
    public void onPreviewCreated(FwEvent.EventArg eventArg) {
        YCVideoPreview preview = eventArg.arg0(YCVideoPreview.class);
        this.initPreview(preview);
    }

    /**
     * Hides the container only when a preview is actually attached at index 0.
     */
    @FwEventAnnotation(event = "E_OnCameraPreviewStopped", order = 2, thread = 1)
    public void onPreviewStopped(FwEvent.EventArg eventArg) {
        if (mCameraPreview.getChildAt(0) instanceof YCVideoPreview) {
            mCameraPreview.removeViewAt(0);
            mCameraPreview.setVisibility(View.INVISIBLE);
        }
    }

    protected void onStart() {
    }

    /**
     * Resumes the video subscription and broadcasts E_VideoStreamInfoStart each time the screen
     * returns to the foreground.
     */
    protected void onResume() {
        DModule.ModuleLive.cast(LiveInterface.class).resumeSubscribeVideo();
        ModuleCenter.gCenter.sendEvent("E_VideoStreamInfoStart");
    }

    /**
     * Finishing on pause means leaving the screen ends the call screen instead of keeping it in
     * the background.
     */
    protected void onPause() {
        mActivity.finish();
    }

    public void onBackPressed() {

    }

    /**
     * A camera open failure is answered with the permission dialog.
     */
    @FwEventAnnotation(event = "E_OpenCameraFailed", thread = 1)
    public void onOpenCameraFailed(FwEvent.EventArg eventArg) {
        showPermissDialog();
    }

    /**
     * Only a failure for this room's gid finishes the screen and shows the retry toast; failures
     * for other rooms are ignored.
     */
    @FwEventAnnotation(event = "E_LiveRoomLoginZalsaZaFailed", thread = 1)
    public void onJoinZalsaZaFailed(FwEvent.EventArg eventArg) {
        Long gid = eventArg.arg0(Long.class);
        if (gid == mLiveRoomInfo.gid) {
            mActivity.finish();
            GToast.show(R.string.join_live_room_failed_please_retry);
        }
    }

    /**
     * Finishes at once unless the report dialog is open, in which case showReportList's dismiss
     * listener finishes later.
     */
    @FwEventAnnotation(event = "E_VideoStreamInfoStop", thread = 1)
    public void videoStreamInfoStop(FwEvent.EventArg eventArg) {
        if (!mReportDialogShowing) {
            mActivity.finish();
        } else {
            mShouldFinish = true;
        }
    }

    /**
     * Treated the same as a stream stop; the null argument is fine because videoStreamInfoStop
     * does not read it.
     */
    @FwEventAnnotation(event = "E_LiveEndVideoPush", thread = 1)
    public void onEndVideoPush(FwEvent.EventArg eventArg) {
        videoStreamInfoStop(null);
    }

    /**
     * Kept after the first webp load so later add-QQ successes restart it without loading again.
     */
    Animatable addQQAnimatable;
    private final String qqWebpPath = "asset:///anim/anim_qq.webp";
    /**
     * Starts the animation and shows the view. Only for an AbstractAnimatedDrawable with a
     * positive duration does it schedule hiding and stopping after that duration, and then only if
     * it is still running. Otherwise the view stays visible. A null animatable does nothing.
     */
    public void startAnimatable(final Animatable animatable, final WebpAnimView webpAnimView) {
        if (animatable != null) {
            animatable.start();
            if (animatable instanceof AbstractAnimatedDrawable) {
                int duration = ((AbstractAnimatedDrawable) animatable).getDuration();
                if (duration > 0) {
                    webpAnimView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (animatable.isRunning()) {
                                webpAnimView.setVisibility(View.GONE);
                                animatable.stop();
                            }
                        }
                    }, duration);
                }
            }
            webpAnimView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * arg0 is the added time, passed to the pop-up AddTimeView. The button is re-enabled here. If
     * its animation is still playing, mAddTimeRunnable later sees it enabled and shows the clock
     * icon; otherwise the icon is set now.
     */
    @FwEventAnnotation(event = "E_AddTimeSuccess", thread = 1)
    public void onAddTime(FwEvent.EventArg eventArg) {
        int addTimeInterVal = eventArg.arg0(Integer.class);
        addTimeView.startAnim(addTimeInterVal);

        setAddTimeBtnState(true);
        if (mAddTimeAd != null && mAddTimeAd.isRunning()) {
            mAddTimeLayout.setEnabled(true);
        } else {
            mAddTimeAnimView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.btn_clock));
        }
    }


    /**
     * Passes the other user's id, openId and label, together with the QQ count, to the CQY module.
     * The cached animatable is reused when the view already has a controller; otherwise the webp
     * is loaded and cached in onFinalImageSet. A load failure is ignored, so no animation is
     * shown.
     */
    @FwEventAnnotation(event = "E_AddQQSuccess", thread = 1)
    public void addQQSuccess(FwEvent.EventArg eventArg) {
        int addQQNum = eventArg.arg0(Integer.class); // 需要加多少个QQ
        DModule.ModuleCQY.cast(CQYInterface.class).setAddQQInfo(mLiveRoomInfo.otherId, mLiveRoomInfo.openId, mLiveRoomInfo.label, addQQNum);
        DraweeController controller = mAddQQWebp.getController();
        if (controller != null && addQQAnimatable != null) {
            startAnimatable(addQQAnimatable, mAddQQWebp);
        } else {
            mAddQQWebp.setWebpAnimUrl(qqWebpPath, new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String url, ImageInfo info, Animatable anim) {
                    addQQAnimatable = anim;
                    startAnimatable(anim, mAddQQWebp);
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                }
            });
        }
    }

    private WebpAnimView mAddQQWebp;

    /**
     * Clears the add-QQ info with zero and null values, then sends the reason with the snapshot
     * from onClick. The response and the timeout are both ignored, and the screen finishes without
     * waiting for either.
     */
    @FwEventAnnotation(event = "E_ReportVideo", thread = 1)
    public void onReportVideo(FwEvent.EventArg eventArg) {
        DModule.ModuleCQY.cast(CQYInterface.class).setAddQQInfo(0, null, null, 0);

        ReportReason reportReason = eventArg.arg0(ReportReason.class);
        LiveHelper.reportLiveWithSnapshot(
                reportReason,
                mLiveRoomInfo.otherId,
                reportBitmap, new NetRequest.ProtoHandler() {
                    @Override
                    public void onRespond(Proto proto) {
                    }

                    @Override
                    public void onTimeOut(Proto proto) {

                    }
                }
        );
        mNoVideoImage.setVisibility(View.VISIBLE);
        mActivity.finish();
    }

    /**
     * Runs once per create. The seed-tag selection is broadcast as E_PasteSeedTag before
     * unbinding. Then the room is destroyed, the video view is released unless already released,
     * and the shared layout reference is dropped.
     */
    public void release() {
        if (mIsActivityAlive) {
            mIsActivityAlive = false;

            if (mCountTimeAd != null && mCountTimeAd.isRunning()){
                mCountTimeAd.stop();
            }

            if (isSeedUser()) {
                ModuleCenter.sendEvent(FwEvent.EventArg.buildEventWithArg(this, "E_PasteSeedTag", mAdapter.getSelectTag()));
            }
            unbindData();

            if (mLiveRoomInfo != null) {
                LiveHelper.destroyLive(mLiveRoomInfo.gid);
            }

            if (mViewLay != null) {
                YCSpVideoView videoView = mViewLay.getExistingView();
                if (videoView!=null && !videoView.isReleased()){
                    videoView.release();
                }
            }
            if (mViewLay != null) {
                mViewLay = null;
            }
        }
    }

    /**
     * Changes styling only; unlike setAddTimeBtnState, it does not touch the enabled flag. The
     * disabled text keeps the same RGB with a lower alpha.
     */
    private void setMakeFriendBtnState(boolean enable) {
        if (mMakeFriendLayout != null) {
            if (enable) {
                mAddQQTv.setTextColor(0xFF14263A);
                mMakeFriendLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.background_button_confirm_tag));
            } else {
                mAddQQTv.setTextColor(0x9914263A);
                mMakeFriendLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.background_button_grey));
            }
        }
    }

    /**
     * Sets the enabled flag as well as the colours, so onClick's isEnabled check follows this
     * state.
     */
    private void setAddTimeBtnState(boolean enable) {
        if (mAddTimeLayout != null) {
            mAddTimeLayout.setEnabled(enable);
            if (enable) {
                mAddTimeTv.setTextColor(0xFF14263A);
                mAddTimeLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.background_button_confirm_tag));
            } else {
                mAddTimeTv.setTextColor(0x9914263A);
                mAddTimeLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.background_button_grey));
            }
        }
    }

    /**
     * Builds the list first if it is missing, then slides the panel from mTranslationX to 0 over
     * 400 ms; the button is marked activated only when the slide ends.
     */
    private void showSeedTag() {
        if (mRecyclerView == null) {
            initRecyclerView();
        }
        if(mSeedTagLayout != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mSeedTagLayout, "translationX", mTranslationX, 0);
            animator.setDuration(400);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mSeedTagBtn.setActivated(true);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    return;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    return;
                }
            });
            animator.start();
        }

    }

    /**
     * The reverse slide over 400 ms; a cancelled slide leaves the activated state unchanged.
     */
    private void hideSeedTag() {
        if (mSeedTagLayout != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mSeedTagLayout, "translationX", 0, mTranslationX);
            animator.setDuration(400);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mSeedTagBtn.setActivated(false);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }

    /**
     * A new dialog is made for each tap. The flag is set right after show, and dismissal clears it
     * and finishes if a stream stop arrived while it was open.
     */
    private void showReportList() {
        final ReportDialog dialog = new ReportDialog(mActivity);
        dialog.show();
        mReportDialogShowing = true;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mReportDialogShowing = false;
                if (mShouldFinish) {
                    mActivity.finish();
                }
            }
        });
    }
}
