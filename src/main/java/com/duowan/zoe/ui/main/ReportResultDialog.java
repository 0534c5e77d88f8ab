/*
 * A non-cancellable centred dialog that reports the result of a user's report. It formats the
 * report time as month-day and places it, along with the reported nickname twice, into a fixed
 * message. Only the confirm view closes it.
 */
package com.duowan.zoe.ui.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.zoe.R;
import com.duowan.zoe.ui.base.dialog.GCenterDialog;
import com.duowan.zoe.ui.utils.UIHelper;

import java.text.SimpleDateFormat;

import protocol.ReportInfo;

public class ReportResultDialog extends GCenterDialog implements View.OnClickListener {

    private TextView reasonTv;
    private TextView sureTv;

    private ReportInfo reportInfo;


    public ReportResultDialog(Context context, ReportInfo reportInfo) {
        super(context);
        this.reportInfo = reportInfo;
        init();
    }

    private void init() {
        // Fixed at 257dp wide, converted to pixels for the current density; the height wraps the
        // content.
        getWindow().setLayout(UIHelper.dip2px(257),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        // Touches outside and the back key both leave the dialog open, so the confirm view is the
        // only way to close it.
        setCancelable(false);
        setContentView(R.layout.view_report_result);
        reasonTv = (TextView) UIHelper.getView(this, R.id.report_result_tv);
        sureTv = (TextView) UIHelper.getView(this, R.id.login_refuse_sure_tv);
        sureTv.setOnClickListener(this);
        // Uses the default locale and time zone. reportInfo.time goes through
        // DateFormat.format(Object), which accepts a Date or a Number of epoch milliseconds; for
        // example, 5 March gives "03-05".
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        String date = formatter.format(reportInfo.time);
        StringBuilder sb = new StringBuilder(); //经核实，您于MM-dd对用户Y1的举报属实，Y2已受到了相应的惩罚，感谢您提供的举报信息。
        sb.append("\u7ecf\u6838\u5b9e\uff0c\u60a8\u4e8e").append(date)
                .append("\u5bf9\u7528\u6237")
                .append(reportInfo.nickName)
                .append("\u7684\u4e3e\u62a5\u5c5e\u5b9e\uff0c")
                .append(reportInfo.nickName)
                .append("\u5df2\u53d7\u5230\u4e86\u76f8\u5e94\u7684\u60e9\u7f5a\uff0c\u611f\u8c22\u60a8\u63d0\u4f9b\u7684\u4e3e\u62a5\u4fe1\u606f\u3002");
        reasonTv.setText(sb.toString());
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view id are ignored.
        switch (v.getId()) {
            case R.id.login_refuse_sure_tv:
                dismiss();
                break;
        }
    }
}
