/*
 * Shows a 257 dp wide dialog with a refusal reason. The user can close it only by tapping its
 * confirm text, because back press and outside touches are both disabled.
 */
package com.duowan.zoe.ui.login;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.zoe.R;
import com.duowan.zoe.ui.base.dialog.GCenterDialog;
import com.duowan.zoe.ui.utils.UIHelper;

public class RefuseLoginDialog extends GCenterDialog implements View.OnClickListener
{
    private TextView reasonTv;
    private TextView sureTv;

    private String reason;

    public RefuseLoginDialog(Context context, String reason)
    {
        super(context);
        this.reason = reason;

        // reason must be assigned before init, because init copies it into the text view.
        init();
    }

    private void init()
    {
        // The width is fixed at 257 dp converted to pixels, and the height wraps the content.
        this.getWindow().setLayout(UIHelper.dip2px(257), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        setContentView(R.layout.view_refuse_login);
        reasonTv = (TextView) UIHelper.getView(this, R.id.login_refuse_reason_tv);
        sureTv = (TextView) UIHelper.getView(this, R.id.login_refuse_sure_tv);
        sureTv.setOnClickListener(this);

        reasonTv.setText(reason);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.login_refuse_sure_tv:
                dismiss();
                break;
        }
    }
}
