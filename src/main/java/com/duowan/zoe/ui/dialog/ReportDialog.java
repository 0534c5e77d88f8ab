/*
 * Bottom dialog that offers three report reasons and a cancel button. Each reason row is a
 * ReportListItem that raises its own report event and then hands the click to this dialog, which
 * closes in every case. Labels and reasons are paired by index in two parallel arrays.
 */
package com.duowan.zoe.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.zoe.R;
import com.duowan.zoe.ui.base.dialog.GBottomDialog;
import com.duowan.zoe.ui.live.view.ReportListItem;
import com.duowan.zoe.ui.utils.UIConst;

import protocol.ReportReason;

public class ReportDialog extends GBottomDialog implements View.OnClickListener {

    private LinearLayout mRoot;
    private TextView mCancel;
    private ReportListItem[] listItems;

    /**
     * Entry i of this array and entry i of reportReasons describe the same row, so both arrays
     * must keep the same order and length.
     */
    private String[] reportTxts = new String[] {"骚扰", "诈骗", "广告" };
    private ReportReason[] reportReasons = new ReportReason[]{
            ReportReason.Disturb, 
            ReportReason.Cheat, 
            ReportReason.Advertise
    };

    public ReportDialog(Context context) {
        super(context, R.style.GBottomDialog);
        init();
    }

    @SuppressLint("InflateParams")
    private void init() {
        mRoot = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_report, null);
        setContentView(mRoot);
        // Stretches the window to UIConst.SCREEN_WIDTH while the height follows the content.
        getWindow().setLayout(UIConst.SCREEN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);

        initView();
    }

    private void initView() {
        listItems = new ReportListItem[3];
        listItems[0] = (ReportListItem) getView(R.id.vst_item1);
        listItems[1] = (ReportListItem) getView(R.id.vst_item2);
        listItems[2] = (ReportListItem) getView(R.id.vst_item3);

        // The loop runs over reportTxts.length, so that length may not exceed the three slots in
        // listItems or the three entries in reportReasons.
        for (int i = 0; i < reportTxts.length; i++) {
            listItems[i].update(reportTxts[i], reportReasons[i], this);
        }

        mCancel = (TextView) mRoot.findViewById(R.id.dialog_cancel);
        mCancel.setOnClickListener(this);
    }

    /**
     * Shared by the three report rows and the cancel button; no id gets special handling, so a
     * click on any of them just closes the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        default:
            break;
        }

        dismiss();
    }
}
