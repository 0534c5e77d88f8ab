/*
 * Compound view for one tag. Each constructor inflates the item layout into itself, sets the
 * selector background, caches the icon and text views, and starts the item unselected. select()
 * sets the activated state on the item, the text and the icon together, so their state-based
 * drawables and colors switch as one.
 */
package com.duowan.zoe.ui.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.zoe.R;
import com.duowan.zoe.ui.utils.UIHelper;

public class TagItem extends RelativeLayout {
    private TextView mText;
    private ImageView mIcon;

    public TagItem(Context context) {
        super(context);
        init();
    }

    public TagItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the layout's children directly to this RelativeLayout,
        // before the views are looked up.
        inflate(getContext(), R.layout.view_tag_item, this);

        setBackgroundResource(R.drawable.selector_tag_item);
        mIcon = UIHelper.getView(this, R.id.vti_icon);
        mText = UIHelper.getView(this, R.id.vti_text);
        select(false);
    }

    /**
     * 设置标签文字
     * @param text 标签的内容
     */
    public void setText(String text) {
        mText.setText(text);
    }

    public void select(boolean selected) {
        setActivated(selected);
        mText.setActivated(selected);
        mIcon.setActivated(selected);
    }
}
