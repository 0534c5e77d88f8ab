/*
 * Lets the user pick a tag and hand it to the CQY module. The tag comes from one of up to four
 * items, filled from the module data's "tagList" through a Kvo binding, or from text typed into
 * the edit box. A text watcher keeps mTagSign at the front of the typed text and turns the share
 * button on or off. Confirm and share both remove that prefix and pass the tag to switchTag. A
 * global layout listener compares the content's screen y with its first-layout y to detect the
 * soft keyboard, and hides the items while the keyboard is up. The binding is added in the
 * constructor, so release must be called to remove it.
 */
package com.duowan.zoe.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.fw.ThreadBus;
import com.duowan.fw.kvo.Kvo;
import com.duowan.fw.kvo.KvoAnnotation;
import com.duowan.fw.util.JFP;
import com.duowan.fw.util.JLog;
import com.duowan.zoe.R;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.cqy.CQYInterface;
import com.duowan.zoe.module.cqy.CQYModuleData;
import com.duowan.zoe.ui.base.dialog.GBottomDialog;
import com.duowan.zoe.ui.main.view.TagItem;
import com.duowan.zoe.ui.utils.UIConst;
import com.duowan.zoe.ui.utils.UIHelper;
import com.yysec.shell.StartShell;

import java.util.ArrayList;
import java.util.List;

import protocol.TagInfo;

public class TagSelectDialog extends GBottomDialog implements View.OnClickListener
{
    /**
     * When the StartShell.A check against this marker passes, confirm sends the text after it to
     * addQQFriend instead of switching tags, and the share button stays inactive.
     */
    public static final String TAG_CMD = "#jiaqqhaoyou#";

    private LinearLayout mContent;
    private EditText mEdit;
    private TextView mButton;
    /**
     * The four item views, indexed 0..3 in the same order as mTags; onClick and setTag depend on
     * the two indices matching.
     */
    private TagItem mItems[];
    /**
     * Highlighted item; it is cleared when the keyboard shows, so only a non-null value needs
     * deselecting.
     */
    private TagItem mSelectItem;
    private TagInfo mSelectedTag;
    private ImageView mShare;

    /**
     * Screen y of mContent at its first global layout; 0 means not measured yet, and the value is
     * kept across later shows.
     */
    private int mLocation = 0;
    /**
     * The content must rise more than this above mLocation to count as keyboard shown; e.g.
     * mLocation 1500 and 300 px here means a y below 1200.
     */
    private int mKeyboardHeight = UIHelper.dip2px(100);
    private boolean mKeyboardShow = false;
    private String mTagSign;
    private List<TagInfo> mTags;
    /**
     * Items that got text in the last setTagList; only these are hidden or shown on keyboard
     * changes. Null before the first list and after release.
     */
    private List<TagItem> mUsedItem;

    private DialogInterface.OnDismissListener mDismissListener;
    /**
     * Registered with the base dialog. It forwards to the caller's listener except for the one
     * dismiss flagged by mIgnoreDismiss.
     */
    private DialogInterface.OnDismissListener mInnerDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (mIgnoreDismiss) {
                // The flag covers one dismiss only, so it is reset here and the next dismiss is
                // reported again.
                mIgnoreDismiss = false;
            } else if (mDismissListener != null) {
                mDismissListener.onDismiss(dialog);
            }
        }
    };

    public TagSelectDialog(Context context) {
        super(context, R.style.TagSelectDialog);
        init();
    }

    private void init() {
        setContentView(R.layout.view_select_tag);
        // Full screen width; the height wraps the content.
        getWindow().setLayout(UIConst.SCREEN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);

        mContent = (LinearLayout)getView(R.id.vst_content);
        mEdit = (EditText)getView(R.id.vst_edit);
        mEdit.addTextChangedListener(mTextWatcher);
        mButton = (TextView)getView(R.id.vst_confirm);
        mButton.setOnClickListener(this);

        mItems = new TagItem[4];
        mItems[0] = (TagItem)getView(R.id.vst_item1);
        mItems[0].setOnClickListener(this);
        mItems[1] = (TagItem)getView(R.id.vst_item2);
        mItems[1].setOnClickListener(this);
        mItems[2] = (TagItem)getView(R.id.vst_item3);
        mItems[2].setOnClickListener(this);
        mItems[3] = (TagItem)getView(R.id.vst_item4);
        mItems[3].setOnClickListener(this);

        mShare = (ImageView)getView(R.id.vst_share);
        mShare.setOnClickListener(this);

        mTagSign = getContext().getString(R.string.tag_sign);
        // Calls super because this class's own setOnDismissListener only stores the caller's
        // listener.
        super.setOnDismissListener(mInnerDismissListener);

        // Delivers the current and later tag lists to setTagList; each binding must be paired with
        // the removal in release.
        Kvo.addKvoBinding(DData.cqyData.data(), "tagList", this, "setTagList");
    }

    public void release() {
        Kvo.removeKvoBinding(DData.cqyData.data(), "tagList", this, "setTagList");
        mUsedItem = null;
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        // This listener is not registered with the dialog; the inner listener calls it on each
        // dismiss that is not flagged.
        mDismissListener = listener;
    }

    @Override
    public void show() {
        // Added on every show; the full background is restored in case the last keyboard-hide post
        // had not run yet.
        mContent.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        mContent.setBackgroundResource(R.drawable.background_select_tag);
        super.show();
    }

    @Override
    public void dismiss() {
        // If the keyboard was marked as shown, onKeyboardHide is run so that the items and
        // background are restored before the next show.
        UIHelper.hideKeyboard(mEdit);
        if (mKeyboardShow) {
            mKeyboardShow = false;
            onKeyboardHide();
        }
        super.dismiss();
    }

    /**
     * Called through the Kvo binding with the new list. Only the first min(size, 4) items get text
     * and go into mUsedItem; the rest are hidden. A null list hides all four. Items with text are
     * shown again unless the keyboard is up.
     */
    @KvoAnnotation(name = "tagList", targetClass = CQYModuleData.class, thread = 1)
    public void setTagList(Kvo.KvoEvent e) {
        mTags = (List<TagInfo>)e.newValue;
        if (mUsedItem == null) {
            mUsedItem = new ArrayList<TagItem>(4);
        }
        mUsedItem.clear();

        for (int i = 0; i < mItems.length; ++i) {
            TagItem item = mItems[i];
            if (mTags != null && i < mTags.size()) {
                item.setText(mTags.get(i).name);
                // Items stay hidden while the keyboard is up; onKeyboardHide later shows every
                // item in mUsedItem.
                item.setVisibility(mKeyboardShow ? View.GONE : View.VISIBLE);
                mUsedItem.add(item);
            } else {
                item.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each item case selects only its own item, records it, and calls setTag with the same
        // index; setTag ignores an index beyond mTags.
        switch (v.getId()) {
            case R.id.vst_item1:
                mItems[0].select(true);
                mItems[1].select(false);
                mItems[2].select(false);
                mItems[3].select(false);
                mSelectItem = mItems[0];
                setTag(0);
                break;
            case R.id.vst_item2:
                mItems[0].select(false);
                mItems[1].select(true);
                mItems[2].select(false);
                mItems[3].select(false);
                mSelectItem = mItems[1];
                setTag(1);
                break;
            case R.id.vst_item3:
                mItems[0].select(false);
                mItems[1].select(false);
                mItems[2].select(true);
                mItems[3].select(false);
                mSelectItem = mItems[2];
                setTag(2);
                break;
            case R.id.vst_item4:
                mItems[0].select(false);
                mItems[1].select(false);
                mItems[2].select(false);
                mItems[3].select(true);
                mSelectItem = mItems[3];
                setTag(3);
                break;
            case R.id.vst_confirm:
                confirm();
                break;
            case R.id.vst_share:
                onClickShare();
                break;
        }
    }

    public void clearSelect() {
        if (mSelectItem != null) {
            mSelectItem.select(false);
        }
        mSelectedTag = null;
        // Setting null fires the watcher with empty text, which adds no prefix and turns share
        // off.
        mEdit.setText(null);
    }

    private void confirm() {
        String tag = mEdit.getText().toString();
        // Only the text after TAG_CMD's length is parsed, as a uid; the dialog closes whether or
        // not the parse succeeds.
        if (StartShell.A(388, tag, TAG_CMD)) {
            tag = tag.substring(TAG_CMD.length());
            addQQFriend(tag);
            dismiss();

        } else {
            if (StartShell.A(389, tag, mTagSign)) {
                // Drops the first character, the prefix the watcher adds, so switchTag gets the
                // bare name; if nothing follows the prefix, switchTag falls back to the default
                // tag.
                tag = tag.substring(1);
            }

            switchTag(tag);
            dismiss();
        }
    }

    private void switchTag(String tag) {
        // Empty text resets to the default tag. Otherwise the first entry of mTags that passes the
        // StartShell.A check is used, and a new TagInfo carrying only the name is built when no
        // entry passes.
        if (tag.length() > 0) {
            mSelectedTag = null;
            if (mTags != null) {
                for (TagInfo t : mTags) {
                    if (StartShell.A(391, t.name, tag)) {
                        mSelectedTag = t;
                        break;
                    }
                }
            }

            if (mSelectedTag == null) {
                mSelectedTag = TagInfo.newBuilder().name(tag).build();
            }

            if (mSelectedTag != null) {
                CQYInterface m = DModule.ModuleCQY.cast(CQYInterface.class);
                m.switchTag(mSelectedTag);
            }

        } else {
            DModule.ModuleCQY.cast(CQYInterface.class).switchTagToDefault();
        }
    }

    /**
     * Set only by onClickShare, just before it dismisses, so the caller's dismiss listener is
     * skipped for a share.
     */
    private boolean mIgnoreDismiss;
    private void onClickShare() {
        // Active only when the text is longer than one character and the TAG_CMD check fails; see
        // afterTextChanged.
        if (mShare.isActivated()) {
            String tag = mEdit.getText().toString();
            if (StartShell.A(390, tag, mTagSign)) {
                tag = tag.substring(1);
            }

            switchTag(tag);
            mIgnoreDismiss = true;
            dismiss();

            // Nothing is shown when the owner activity is null or does not implement
            // MainActivityInterface, but the tag has already been switched by then.
            if (getOwnerActivity() != null && getOwnerActivity() instanceof MainActivityInterface) {
                MainActivityInterface mainActivity = (MainActivityInterface)getOwnerActivity();
                mainActivity.showTagShareDialog(tag);
            }
        }
    }

    private void setTag(int i) {
        // Empty or null mTags, or an index past its end, leaves the edit box and mSelectedTag
        // unchanged.
        if (!JFP.empty(mTags) && i < mTags.size()) {
            mSelectedTag = mTags.get(i);
            String tag = mTagSign + mTags.get(i).name;
            // Fires the watcher, which sees the prefix already present and only updates the share
            // button; the caret is then placed at the end.
            mEdit.setText(tag);
            mEdit.setSelection(tag.length());
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The first layout only records the baseline y; keyboard detection starts on later
            // layouts.
            if (mLocation == 0) {
                int loc[] = new int[2];
                mContent.getLocationOnScreen(loc);
                mLocation = loc[1];
            } else if (!mKeyboardShow) {
                int loc[] = new int[2];
                mContent.getLocationOnScreen(loc);
                // The content has moved up by more than mKeyboardHeight, taken as the keyboard
                // opening.
                if (loc[1] < mLocation - mKeyboardHeight) {
                    mKeyboardShow = true;
                    onKeyboardShow();
                }
            } else {
                int loc[] = new int[2];
                mContent.getLocationOnScreen(loc);
                // Back at or below the baseline, taken as the keyboard closing.
                if (loc[1] >= mLocation) {
                    mKeyboardShow = false;
                    onKeyboardHide();
                }
            }
        }
    };

    private void onKeyboardShow() {
        if (mSelectItem != null) {
            mSelectItem.select(false);
            mSelectItem = null;
        }
        // After 200 ms on ThreadBus queue 1, the used items are hidden and the smaller background
        // is set. Nothing changes if release has nulled mUsedItem.
        ThreadBus.bus().postDelayed(1, new Runnable() {
            @Override
            public void run() {
                if (mUsedItem != null) {
                    for (TagItem item : mUsedItem) {
                        item.setVisibility(View.GONE);
                    }
                    mContent.setBackgroundResource(R.drawable.background_select_tag_mini);
                }
            }
        }, 200);
    }

    private void onKeyboardHide() {
        // Mirrors onKeyboardShow after the same 200 ms delay, showing the used items again with
        // the full background.
        ThreadBus.bus().postDelayed(1, new Runnable() {
            @Override
            public void run() {
                if (mUsedItem != null) {
                    for (TagItem item : mUsedItem) {
                        item.setVisibility(View.VISIBLE);
                    }
                    mContent.setBackgroundResource(R.drawable.background_select_tag);
                }
            }
        }, 200);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String tag = s.toString();

            // Adds mTagSign in front of non-empty text that fails the check. E.g. typing "a" gives
            // mTagSign + "a" with the caret at the end. The listener is detached around setText so
            // that the rewrite does not fire this method again.
            if (tag.length() > 0 && !StartShell.A(386, tag, mTagSign)) {
                mEdit.removeTextChangedListener(this);
                tag = mTagSign + tag;
                mEdit.setText(tag);
                mEdit.setSelection(tag.length());
                mEdit.addTextChangedListener(this);
            }

            // Share needs more than one character, so the prefix alone is not enough, and it is
            // off for TAG_CMD text.
            mShare.setActivated((tag.length() > 1) && !StartShell.A(387, tag, TAG_CMD));
        }
    };

    private void addQQFriend(String uidStr) {
        long uid;
        try {
            // Non-numeric text is logged and ignored; a value of 0 or below, e.g. "0" or "-5",
            // returns without any call.
            uid = Long.valueOf(uidStr);
            if (uid <= 0L) {
                return;
            }

        } catch (NumberFormatException e) {
            JLog.error("TagCmd", "execute addQQFriend exception:" + e.getMessage());
            return;
        }

        CQYInterface m = DModule.ModuleCQY.cast(CQYInterface.class);
        m.addQQFriendByUid(uid);
    }
}
