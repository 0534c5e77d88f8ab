/*
 * Bottom dialog that lays out one clickable icon-and-label cell per AppInfo, three to a row, and
 * reports either the chosen app or a cancel to an IShareDialogListener. The constructor inflates
 * the root and widens the window, then posts the rest of the setup (title, optional content line,
 * cells) as a Runnable through ThreadBus. Each cell's view id is its list position plus ID_BASE,
 * which is how a click is mapped back to its AppInfo. A flag set by a cell click lets dismiss tell
 * a share apart from a cancel.
 */
package com.duowan.zoe.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.fw.ThreadBus;
import com.duowan.fw.util.JStringUtils;
import com.duowan.fw.util.JUtils;
import com.duowan.zoe.R;
import com.duowan.zoe.module.share.ShareModuleData.AppInfo;
import com.duowan.zoe.ui.base.dialog.GBottomDialog;

import java.util.List;

public class ShareDialog extends GBottomDialog {

    private static final int DEFAULT_COLUMN = 3;
    /**
     * Example: the third AppInfo (position 2) gets view id 3003, and a click on it subtracts 3001
     * to get position 2 back.
     */
    private static final int ID_BASE = 3001;
    
    private int mColumn = DEFAULT_COLUMN;

    private List<AppInfo> mInfos;
    private LinearLayout mRoot;
    private IShareDialogListener mListener;

    private String mTitleText;

    /**
     * True between a cell click and the following dismiss; dismiss reads it to skip onCancel and
     * then clears it.
     */
    private boolean mIsClickShareItem;

    private View lineBelowContennt;
	private TextView mContentView;

    public ShareDialog(Context context, String titleText, List<AppInfo> infos, IShareDialogListener listener) {
        super(context, R.style.BottomDialogWhite);
        mTitleText = titleText;
        mInfos = infos;
        mListener = listener;
        init(false);
    }
    
    /**
     * Passing true for isShowContent also reveals the content text and the line below it, and
     * tints the title; the other constructor passes false.
     */
    public ShareDialog(Context context, String titleText, List<AppInfo> infos, IShareDialogListener listener,boolean isShowContent) {
        super(context, R.style.BottomDialogWhite);
        mTitleText = titleText;
        mInfos = infos;
        mListener = listener;
        init(isShowContent);
    }

    @SuppressLint("InflateParams") 
    private void init(final boolean isShowContent) {
        mRoot = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, null);
        setContentView(mRoot);

        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(wl);

        // The remaining setup runs later from the posted Runnable, so right after construction the
        // title and cells may not be in place yet.
        ThreadBus.bus().post(1, new Runnable() {
            @Override
            public void run() {
                asyncInit(isShowContent);
            }
        });
    }
    
	private void asyncInit(boolean isShowContent) {
		TextView title = (TextView) mRoot.findViewById(R.id.share_dialog_title);
		TextView contentView = (TextView) mRoot.findViewById(R.id.share_dialog_content);
		View lineView = mRoot.findViewById(R.id.line_below_share_content);
		// Only turns the content views on; with false they keep whatever visibility the layout
		// gives them.
		if(isShowContent)
		{
			title.setTextColor(ContextCompat.getColor(getContext(), R.color.zoe_text_color_60));
			contentView.setVisibility(View.VISIBLE);
			lineView.setVisibility(View.VISIBLE);
		}
		// A null or empty title keeps the layout's own title text.
		if (!JStringUtils.isNullOrEmpty(mTitleText)) {
			title.setText(mTitleText);
		}
		buildViews();
	}

    private void buildViews() {
        // A null list leaves the dialog with its title and no cells.
        if (mInfos == null) {
            return;
        }

        LinearLayout.LayoutParams lp = null;
        LinearLayout container = null;
        int index = 0;
        int id = 0;
        int width = 0;
        int height = getContext().getResources().getDimensionPixelSize(R.dimen.share_view_height);
        JUtils.getScreenSize(getContext());
        mColumn = DEFAULT_COLUMN;
        // Width 0 with weight 1 makes the cells of a row share its width equally; one LayoutParams
        // object is reused for every cell.
        lp = new LinearLayout.LayoutParams(width, height);
        lp.weight = 1;
        for (AppInfo info : mInfos) {
            // id advances for every entry, even a null one that yields no view, so each view id
            // stays tied to the AppInfo's position in mInfos; index counts only added views and
            // decides the rows. Example: with five non-null entries, views 0 and 3 start new rows,
            // giving rows of three and two.
            TextView textView = getView(id++, info);
            if (textView != null) {
                // A new horizontal row is appended to the root after every mColumn added views.
                if (index % mColumn == 0) {
                    container = getContainer(0);
                }
                container.addView(textView, lp);
                index++;
            }
        }
    }

    private TextView getView(int index, AppInfo info) {
        if (info == null) {
            return null;
        }
        TextView view = new TextView(getContext());
        view.setId(index + ID_BASE);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setSingleLine();
        // A positive resource id wins over the plain appName string; the icon below follows the
        // same rule with iconResId and icon.
        if (info.appNameResId > 0) {
            view.setText(info.appNameResId);
        } else {
            view.setText(info.appName);
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(
                R.dimen.share_dlg_text_size));
        view.setTextColor(getContext().getResources().getColor(R.color.text_normal));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onItemClicked runs before dismiss, so the flag is already set when dismiss
                // decides whether to report a cancel.
                onItemClicked(v.getId() - ID_BASE);
                dismiss();
            }
        });

        int iconWidth = getContext().getResources().getDimensionPixelSize(R.dimen.share_icon_width);
        int iconHeight = getContext().getResources().getDimensionPixelSize(R.dimen.share_icon_height);
        Drawable drawable = null;
        if (info.iconResId > 0) {
            drawable = getContext().getResources().getDrawable(info.iconResId);
        } else {
            drawable = info.icon;
        }
        // Every icon is sized to share_icon_width by share_icon_height whatever its own size, and
        // placed above the label.
        drawable.setBounds(0, 0, iconWidth, iconHeight);
        view.setCompoundDrawables(null, drawable, null, null);
        view.setCompoundDrawablePadding(getContext().getResources().getDimensionPixelOffset(
                R.dimen.share_dlg_drawable_padding));
        return view;
    }

    private LinearLayout getContainer(int marginSide) {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams containerLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each row gets a bottom margin and equal side margins of marginSide; buildViews passes 0.
        containerLp.bottomMargin = getContext().getResources()
                .getDimensionPixelSize(R.dimen.share_dlg_bottom_margin);
        containerLp.leftMargin = marginSide;
        containerLp.rightMargin = marginSide;
        mRoot.addView(container, containerLp);

        return container;
    }

    private void onItemClicked(int index) {
        // An index past the end is ignored and leaves the flag unset, so the following dismiss
        // reports a cancel instead.
        if (mInfos == null || index >= mInfos.size()) {
            return;
        }
        mIsClickShareItem = true;
        AppInfo info = mInfos.get(index);
        if (mListener != null) {
            mListener.onItemClicked(info);
        }
    }

    @Override
    public void dismiss() {
        // The flag is reset after the check, so a later dismiss of the same dialog counts as a
        // cancel unless another cell is clicked first.
        if (!mIsClickShareItem && mListener != null) {
            mListener.onCancel();
        }
        mIsClickShareItem = false;

        super.dismiss();
    }

    /**
     * onItemClicked receives the chosen AppInfo after a cell click; onCancel is called for any
     * other dismiss.
     */
    public interface IShareDialogListener {
        void onItemClicked(AppInfo info);

        void onCancel();
    }

}
