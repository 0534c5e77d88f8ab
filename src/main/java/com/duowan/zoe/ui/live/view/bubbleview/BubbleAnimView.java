/*
 * Spawns bubble images inside a RelativeLayout and flies each one along a randomized curve as it
 * grows, drifts up and fades. Callers add a count with bubbleAnimation(type, number). start then
 * runs one RxJava interval on the main thread that every 250 ms calls bubbleAnimation(x, y, type),
 * which spends one count and launches one ValueAnimator driven by a BubbleTypeEvaluator over a
 * BubbleWrapper. Finished bubbles return to a BubbleItem pool for reuse, and at most 20 are on
 * screen at once. Nothing runs until a posted layout callback sets the bounds and isReady.
 */
package com.duowan.zoe.ui.live.view.bubbleview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.duowan.fw.ThreadBus;
import com.duowan.fw.kvo.KvoBinder;
import com.duowan.fw.util.JFP;
import com.duowan.zoe.module.live.LiveRoomInfo;
import com.duowan.zoe.ui.utils.UIConst;
import com.duowan.zoe.ui.utils.UIHelper;
import com.yy.androidlib.util.logging.Logger;
import com.yysec.shell.StartShell;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * @description 泡泡动画
 */
public class BubbleAnimView extends RelativeLayout {
    private static final String TAG = "BubbleAnimView";

    /**
     * Counts self bubbles requested through bubbleAnimation(BubbleType); that method is the only
     * place shown that writes it.
     */
    private volatile int mToSendHits;

    private int rightPad;

    /**
     * Bounds handed to each BubbleTypeEvaluator. leftX, rightX and bottomY are set in the callback
     * posted by init, and topY by setAnimPadding, so topY stays 0 until that is called.
     */
    private int leftX;
    private int rightX;
    private int topY;
    private int bottomY;
    /**
     * Offset passed to each new evaluator as its startX, which is added to the x of the curve's
     * start point.
     */
    private int start = UIHelper.dip2px(20);

    private int animTime;
    /**
     * True only while stopBubbleAnimation cancels animators, so their end callbacks skip the pool
     * and list updates.
     */
    private boolean mIsReleasing = false;
    private List<ValueAnimator> animList = new ArrayList<>();
    private KvoBinder mBinder;
    /**
     * Bubbles still owed to the interval loop; each tick subtracts one, and the loop stops once it
     * reaches zero unless alwaysAnimate is set.
     */
    private int showNumbers = 0;
    /**
     * Keeps the loop running after showNumbers runs out; stopLoop clears it.
     */
    private boolean alwaysAnimate;
    private float baseAlpha = 1;

    private static final int ANIM_TIME = 3500;
    private static final int BUBBLE_INTERVAL = 250;
    private final Random mRandom = new Random();
    /**
     * The running interval loop, or null when none is running; start creates it only when this is
     * null.
     */
    private Disposable mSubscription;
    /**
     * Paddings in dp converted to pixels; in init, rightXPad becomes leftX and leftXPad becomes
     * rightX.
     */
    private int rightXPad = UIHelper.dip2px(30);
    private int leftXPad = UIHelper.dip2px(55);
    private int bottomPad = UIHelper.dip2px(40);
    //泡泡间隔
    private int bubblePad = UIHelper.dip2px(15);

    public BubbleAnimView(Context context) {
        super(context);
        init(context);
    }

    public BubbleAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (isInEditMode())
            return;
        mContext = context;
        // The posted runnable runs after layout, when getHeight is known. bottomY is fixed here,
        // so later setAnimPadding calls move the start points but not this bound.
        post(new Runnable() {
            @Override
            public void run() {
                leftX = rightXPad;
                rightX = leftXPad;
                bottomY = getHeight() - bottomPad;
                isReady = true;
            }
        });
        // Loads the shared drawable lists before any bubble is drawn.
        BubbleHelper.init();
        setDefaultPriseIcon();

    }

    private Context mContext;

    /**
     * 默认点赞图片
     */
    private void setDefaultPriseIcon() {
        changeBubblesImage(false);
    }

    private ArrayList<Drawable> selfBubbles;
    private ArrayList<Drawable> otherBubbles;
    public final static int MAX_BUBBLES_COUNT = 20;

    public void changeBubblesImage(boolean isContainTopic) {
    }

    public void update(LiveRoomInfo info) {
        bindData(info.gid);
    }

    private void bindData(final long gid) {
        // Creates the KvoBinder lazily on ThreadBus queue 2, so repeated updates reuse one binder.
        ThreadBus.bus().post(2, new Runnable() {
            @Override
            public void run() {
                if (mBinder == null) {
                    mBinder = new KvoBinder(BubbleAnimView.this);
                }
            }
        });
    }

    /**
     * 解除数据绑定
     */
    private void unbindData() {
        // Clears the binder's connections on the same queue as bindData and keeps the binder for
        // reuse.
        ThreadBus.bus().post(2, new Runnable() {
            @Override
            public void run() {
                if (mBinder != null) {
                    mBinder.clearAllKvoConnections();
                }
            }
        });
    }


    public void release() {
        unbindData();
    }

    /**
     * Turning the flag on first queues one other-user bubble, and the flag is set only if that
     * call succeeds. Success needs isReady, so before layout nothing changes. Any other call just
     * stores the value.
     */
    public void setAlwaysAnimate(boolean alwaysAnimate) {
        if (alwaysAnimate && !this.alwaysAnimate) {
            boolean ret = bubbleAnimation(BubbleType.otherBubble, 1);
            if (ret) {
                this.alwaysAnimate = true;
            }
        } else
            this.alwaysAnimate = alwaysAnimate;
    }

    /**
     * Starts the interval loop if bubbles are owed or alwaysAnimate is set; otherwise stops it and
     * returns false. The loop keeps the startX, startY and type of the call that created it. Calls
     * made while it runs only add to showNumbers and do not change where bubbles spawn or which
     * kind they are.
     */
    private boolean start(final int startX, final int startY, final BubbleType bubbleType) {
        if (showNumbers > 0 || alwaysAnimate) {
            if (mSubscription == null) {
                mSubscription = Observable.interval(BUBBLE_INTERVAL, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(@NonNull Long aLong) throws Exception {
                                bubbleAnimation(startX, startY, bubbleType);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                Logger.error(BubbleAnimView.this, throwable);
                            }
                        });
            }
            return true;
        }
        stopLoop();
        return false;
    }

    /**
     * Disposes the loop and also clears showNumbers and alwaysAnimate, so the next request must
     * start the loop afresh.
     */
    private void stopLoop() {
        showNumbers = 0;
        if (mSubscription != null && !mSubscription.isDisposed()) {
            mSubscription.dispose();
            mSubscription = null;
        }
        alwaysAnimate = false;
    }

    private static final int IMAGE_WIDTH = UIHelper.dip2px(30);
    private static final int IMAGE_HEIGHT = UIHelper.dip2px(30);

    public void setBaseAlpha(float baseAlpha) {
        this.baseAlpha = baseAlpha;
    }

    /**
     * Converts dp to pixels. topY is shifted up by 60 dp first: topPadding 100 gives dip2px(40),
     * and a topPadding below 60 gives a negative top bound.
     */
    public void setAnimPadding(int rightPadding, int bottomPadding, int topPadding) {
        topY = UIHelper.dip2px(topPadding - 60);
        rightPad = UIHelper.dip2px(rightPadding);
        bottomPad = UIHelper.dip2px(bottomPadding);
    }

    private String animTag;

    public void setAnimTag(String tag) {
        animTag = tag;
    }

    public void stopBubbleAnimation(String stopToHide) {
        // When this returns true, nothing is changed. Running bubbles and the interval
        // loop keep going.
        if (animTag != null && StartShell.A(410, animTag, stopToHide)) {
            return;
        }
        // Set while cancelling because cancel fires onAnimationEnd at once. Without it, the
        // listener would remove entries from animList during this loop and put items into the pool
        // being cleared.
        mIsReleasing = true;
        for (ValueAnimator anim : animList) {
            if (anim.isRunning())
                anim.cancel();
        }
        // Cached items hold image views that removeAllViews detaches, so the pool is emptied along
        // with them.
        mCachedItems.clear();
        removeAllViews();
        animList.clear();
        showNumbers = 0;
        stopLoop();
        mIsReleasing = false;
    }


    /**
     * A cached evaluator is re-inited, which picks a new end point, control point and end scale
     * from the current bounds. Its start point and startX stay as set when it was first built.
     */
    private BubbleTypeEvaluator getBubbleTypeEvaluator(BubbleItem item) {
        BubbleTypeEvaluator evaluator;
        if (item.isCache) {
            evaluator = item.bubbleTypeEvaluator;
            evaluator.init(leftX, rightX, topY, bottomY, rightPad, baseAlpha);
        } else {
            evaluator = new BubbleTypeEvaluator(mRandom, start, leftX, rightX, topY, bottomY, bubblePad, rightPad, baseAlpha);
            item.bubbleTypeEvaluator = evaluator;
        }
        return evaluator;
    }

    /**
     * Resets a reused wrapper to the image view's position with scale 0, so each bubble grows from
     * nothing.
     */
    private BubbleWrapper getBubbleWrapper(BubbleItem item, float x, float y) {
        BubbleWrapper wrapper;
        if (item.isCache) {
            wrapper = item.bubbleWrapper;
            wrapper.init(mRandom, x, y, baseAlpha);
        } else {
            wrapper = new BubbleWrapper(mRandom, x, y, baseAlpha);
            item.bubbleWrapper = wrapper;
        }
        return wrapper;
    }

    public enum BubbleType {
        otherBubble, selfBubble
    }


    /**
     * Spawns one bubble at once, measured from the screen size rather than this view's size, and
     * counts self bubbles in mToSendHits. It goes through the same method as a loop tick, so it
     * also spends one of showNumbers.
     */
    public boolean bubbleAnimation(BubbleType bubbleType) {
        int startX = UIConst.SCREEN_WIDTH - rightPad;
        int startY = UIConst.SCREEN_HEIGHT - bottomPad;
        if (bubbleType == BubbleType.selfBubble)
            mToSendHits++;
        return bubbleAnimation(startX, startY, bubbleType);
    }


    /**
     * Adds number to the owed count and starts or keeps the loop. Before layout it returns false
     * without adding anything.
     */
    public boolean bubbleAnimation(BubbleType bubbleType, long number) {
        if (!isReady)
            return false;
        showNumbers += number;
        int startX = getWidth() - rightPad;
        int startY = getHeight() - bottomPad;
        return start(startX, startY, bubbleType);
    }

    private boolean isReady = false;

    private long mCurrentToPlayHits = 0;
    private long mPreTotalHits = 0;

    /**
     * 泡泡缓存
     */

    private final Queue<BubbleItem> mCachedItems = new ArrayBlockingQueue<>(MAX_BUBBLES_COUNT);
    /**
     * Bubbles currently animating; raised in getImageView and lowered in each onAnimationEnd.
     */
    private int mOnScreenBubbles = 0;

    /**
     * Spends one owed count, then draws one bubble unless 20 are already on screen; a tick that
     * hits the cap still uses up its count. The stop check comes before drawing, so the last count
     * still draws: with showNumbers at 1 it drops to 0, the loop stops, and this bubble still
     * flies. Returns false if no drawable is available.
     */
    public boolean bubbleAnimation(int startX, int startY, BubbleType bubbleType) {
        if (!isReady)
            return false;
        showNumbers--;
        if (mOnScreenBubbles >= MAX_BUBBLES_COUNT) {
            return false;
        }

        if (showNumbers <= 0 && !alwaysAnimate) {
            showNumbers = 0;
            stopLoop();
        }

        final BubbleItem item;
        // A new item is made only when the pool is empty and fewer than 20 bubbles are on screen.
        // So at most 20 items exist, and the 20-slot queue has room for every finished item.
        item = mCachedItems.poll();
        BubbleItem itemNew = item == null ? new BubbleItem() : item;
        final ImageView imageViewNew = getImageView(itemNew, startX, startY, bubbleType);

        if (imageViewNew == null) {
            Logger.error(this, "getImageView return null.");
            return false;
        }

        // Randomizes the duration to 3000–4499 ms: nextInt(1000) gives 0–999, minus 500, plus
        // 3500.
        animTime = mRandom.nextInt(1000) - 500 + ANIM_TIME;

        final ValueAnimator animator = ValueAnimator.ofObject(
                getBubbleTypeEvaluator(itemNew),
                getBubbleWrapper(itemNew, imageViewNew.getX(), imageViewNew.getY()));
        // Tracked so stopBubbleAnimation can cancel it; onAnimationEnd removes it again.
        animList.add(animator);
        animator.setDuration(animTime).start();
        final BubbleItem finalItem = itemNew;
        // Copies the wrapper, which the evaluator updates in place, onto the view on each frame.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BubbleWrapper wrapper = (BubbleWrapper) animation.getAnimatedValue();
                imageViewNew.setScaleX(wrapper.scale);
                imageViewNew.setScaleY(wrapper.scale);
                imageViewNew.setX(wrapper.pointF.x);
                imageViewNew.setY(wrapper.pointF.y);
                imageViewNew.setAlpha(wrapper.alpha);
                imageViewNew.setRotation(wrapper.rotation);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The counter drops and the item is marked reusable before the release check, so
                // the count stays right even while stopBubbleAnimation clears everything.
                mOnScreenBubbles--;
                finalItem.isCache = true;
                if (mIsReleasing)
                    return;
                mCachedItems.offer(finalItem);
                animList.remove(animator);
            }
        });
        return true;
    }

    /**
     * Picks a random drawable from the list for the bubble type. It falls back to the default
     * list, then to a reloaded default list, and returns null if all are empty. Cached items keep
     * their view, which is still a child of this layout, so only new views are added and sized to
     * 30 dp. The view is centred on the start point: startX 500 with a 90 px image puts its left
     * edge at 455.
     */
    private ImageView getImageView(BubbleItem item, int startX, int startY, BubbleType bubbleType) {
        ArrayList<Drawable> currentBubbles = null;

        if (bubbleType == BubbleType.otherBubble) {
            currentBubbles = otherBubbles;
        } else if (bubbleType == BubbleType.selfBubble) {
            currentBubbles = selfBubbles;
        }

        if (JFP.empty(currentBubbles)) {
            currentBubbles = BubbleHelper.getDefaultBubbles();
        }

        if (JFP.empty(currentBubbles)) {
            BubbleHelper.init();
            currentBubbles = BubbleHelper.getDefaultBubbles();
        }

        if (JFP.empty(currentBubbles))
            return null;
        int bubbleIndex = mRandom.nextInt(currentBubbles.size());

        final boolean isFromCache = item.isCache;

        final ImageView imageViewNew;
        if (isFromCache) {
            imageViewNew = item.imageView;
        } else {
            imageViewNew = new ImageView(mContext);
            item.imageView = imageViewNew;
        }

        imageViewNew.setImageDrawable(currentBubbles.get(bubbleIndex));
        imageViewNew.setX(startX - IMAGE_WIDTH / 2);
        imageViewNew.setY(startY - IMAGE_HEIGHT / 2);
        if (!isFromCache) {
            addView(imageViewNew);
            imageViewNew.getLayoutParams().width = IMAGE_WIDTH;
            imageViewNew.getLayoutParams().height = IMAGE_HEIGHT;
        }
        // Counted only when a view is returned; the null path above leaves the counter alone.
        mOnScreenBubbles++;
        return imageViewNew;
    }


    /**
     * Runs the same stop on detach, then clears the pool again, since stopBubbleAnimation can
     * return early without clearing it.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopBubbleAnimation("");
        mCachedItems.clear();
    }
}
