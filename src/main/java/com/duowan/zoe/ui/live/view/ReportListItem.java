/*
 * Clickable row that shows one report label. A click sends the E_ReportVideo event with the row's
 * ReportReason to the live module, then passes the click on to the listener given in update.
 */
package com.duowan.zoe.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.zoe.R;
import com.duowan.zoe.module.DModule;

import protocol.ReportReason;

public class ReportListItem extends RelativeLayout implements View.OnClickListener {
	
	private TextView mReportTv;
	
	private String reporttxt;
	private OnClickListener mClickListener;
	private ReportReason reportReason;

    public ReportListItem(Context context) {
        super(context);
        init();
    }
    
    public ReportListItem(Context context, AttributeSet attrs) {
    	super(context, attrs);
    	init();
    }
    
    private void init(){
    	LayoutInflater.from(getContext()).inflate(R.layout.item_report, this);
    	mReportTv = (TextView) findViewById(R.id.list_item_report);
    	// The whole row is the click target, not only the text view.
    	setOnClickListener(this);
    }

    /**
     * Should be called before any click, so the event carries a reason; until then reportReason is
     * null.
     */
    public void update(String txt, ReportReason reason, OnClickListener clickListener){
    	mReportTv.setText(txt);
    	this.reporttxt = txt;
    	this.mClickListener = clickListener;
    	this.reportReason = reason;
    }
    
	@Override
	public void onClick(View v) {
		// The event goes out before the listener runs, so it is sent even if the listener closes
		// the dialog hosting this row.
		DModule.ModuleLive.module().sendEvent("E_ReportVideo", reportReason);
		if(mClickListener != null)
			mClickListener.onClick(v);
	}
}
