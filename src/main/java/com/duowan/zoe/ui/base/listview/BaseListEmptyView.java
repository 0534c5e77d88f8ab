/*
 * An empty-list placeholder that inflates a layout holding one text view and sets its text from
 * the first styleable attribute; the setters below change that same text view afterwards.
 */
package com.duowan.zoe.ui.base.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.zoe.R;

/**
 * List 空白占位符
 */
public class BaseListEmptyView extends RelativeLayout {

    private TextView mEmptyText;

    public BaseListEmptyView(Context context) {
        super(context);
        init(null);
    }

    public BaseListEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseListEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The text view must be inflated before the attribute text is applied to it.
        initView();
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BaseListEmptyView);
        // With no attribute set this is null and the text shows empty.
        String emptyText = array.getString(0);
        array.recycle();

        mEmptyText.setText(emptyText);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_base_list_empty, this);
        mEmptyText = (TextView) findViewById(R.id.tv_empty);
    }

    /**设置空白提示文字**/
    public void setEmptyText(String text) {
        mEmptyText.setText(text);
    }

    public void setEmptyText(int res) {
        mEmptyText.setText(res);
    }

    public TextView getEmptyTextView() {
        return mEmptyText;
    }

    /**
     * Takes a color value such as 0xFF888888, not a color resource ID.
     */
    public void setEmptyTextColor(int color) {
        mEmptyText.setTextColor(color);
    }
}
