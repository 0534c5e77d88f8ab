/*
 * A panel that shows one achievement's name, description and a horizontal strip of its levels,
 * each marked as earned or with progress toward it. setViewData fills the texts and attaches a
 * fresh DetailAdapter. For every level's TaskConfig, the adapter looks up the EventValue with the
 * same event id and picks the progress text and a logo URL whose suffix encodes the level index
 * and earned state. The close button hides the panel, and touches on its container are consumed so
 * they do not reach views underneath.
 */
package com.duowan.zoe.ui.user;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.fw.util.JLog;
import com.duowan.zoe.R;
import com.duowan.zoe.ui.base.AsyncImageView;
import com.yysec.shell.StartShell;

import java.util.ArrayList;
import java.util.List;

import protocol.ETaskResetType;
import protocol.EventValue;
import protocol.TaskConfig;

public class AchievementDetailView extends ConstraintLayout{
    private static final String TAG = "AchievementDetailView";
    private View view;
    private TextView title;
    private TextView detail;

    public AchievementDetailView(Context context){
        super(context);
        initView();
    }

    public AchievementDetailView(Context context, AttributeSet attrs){
        super(context, attrs);
        initView();
    }

    public AchievementDetailView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // inflate with a non-null root returns that root, so view is this layout and hiding it on
        // close hides the whole panel.
        view = inflate(getContext(), R.layout.layout_achievement_detail, this);
        title = findViewById(R.id.text_title);
        detail = findViewById(R.id.text_detail);
        TextView close = findViewById(R.id.detail_close);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setVisibility(GONE);
            }
        });
        // swallow touches so they don't reach views underneath
        findViewById(R.id.layout_achievement_detail).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Can be called repeatedly; each call replaces the adapter, so the strip always reflects the
     * lists passed last.
     */
    public void setViewData(List<TaskConfig> taskConfigList, List<EventValue> eventValueList,
                            String taskName, String eventInfo){
        title.setText(taskName);
        detail.setText(eventInfo);
        RecyclerView recycleView = findViewById(R.id.recycle_detail);
        recycleView.setHasFixedSize(true);
        LinearLayoutManager layoutManage = new LinearLayoutManager(getContext());
        layoutManage.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleView.setLayoutManager(layoutManage);
        RecyclerView.Adapter mDetailAdapter = new DetailAdapter(taskConfigList, eventValueList);
        recycleView.setAdapter(mDetailAdapter);
    }

    /**
     * One row per TaskConfig; the whole EventValue list is scanned each time a row is bound.
     */
    private class DetailAdapter extends RecyclerView.Adapter<DetailViewHolder>{

        /**
         * These empty defaults are replaced by the constructor arguments, which the adapter keeps
         * as given.
         */
        private List<TaskConfig> taskConfigList = new ArrayList<>(0);
        private List<EventValue> eventValueList = new ArrayList<>(0);

        DetailAdapter(List<TaskConfig> taskConfigList, List<EventValue> eventValueList){
            this.taskConfigList = taskConfigList;
            this.eventValueList = eventValueList;
        }


        @Override
        public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_achievement_detail,parent,false);
            return new DetailViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DetailViewHolder holder, int position) {
            String info;
            String valueInfo = "";
            String logo = "";
            TaskConfig taskConfig = taskConfigList.get(position);

            info = taskConfig.taskInfo;
            // Reset to full opacity because a recycled holder may still carry the dimmed alpha of
            // an unearned row.
            holder.imageView.setAlpha(1f);

            // Every matching EventValue is applied, so if several share the event id the last one
            // decides. With no match, text and logo stay empty and the image is not dimmed.
            for (EventValue eventValue :eventValueList) {
                JLog.debug(TAG, "onBindViewHolder: " + eventValue);
                if (eventValue.eventId.intValue() == taskConfig.eventId.intValue()) {
                    long value;
                    // Lifetime tasks compare the total value; any other reset type compares the
                    // daily value.
                    if (taskConfig.resetType == ETaskResetType.forever) {
                        value = eventValue.totalValue;
                    } else {
                        value = eventValue.dayValue;
                    }
                    if (value >= taskConfig.taskArgs){
                        valueInfo = getContext().getString(R.string.achievement_get);
                        logo = getLogo(taskConfig.logo, position, true);
                    }else {
                        //value / 60, only for longtime
                        if (eventValue.eventId == 1){
                            // Integer division on both sides: value 150 against taskArgs 600 reads
                            // "2/10".
                            valueInfo = (value / 60) + "/" + (taskConfig.taskArgs / 60);
                        }else {
                            valueInfo = value +"/" + taskConfig.taskArgs;
                        }
                        logo = getLogo(taskConfig.logo, position, false);
                        holder.imageView.setAlpha((float)0.2);
                    }
                }
            }
            holder.setContent(logo, info, valueInfo);
        }

        /**
         * Inserting at logo.length() appends the suffix: logo "p" at position 0 gives
         * "p_146x146_1_1.png" when earned and "p_146x146_1_2.png" when not. An empty logo is
         * returned unchanged.
         */
        private String getLogo(String logo, int position, boolean isGet){
            StringBuilder result = new StringBuilder(logo);
            if (!TextUtils.isEmpty(logo)) {
                int index = logo.length();
                String strForInsert = "_146x146_" + (position + 1) + "_" + (isGet ? 1 : 2) + ".png";
                result.insert(index, strForInsert);
            }
            return result.toString();
        }


        @Override
        public int getItemCount() {
            return taskConfigList.size();
        }
    }

    class DetailViewHolder extends RecyclerView.ViewHolder{
        private TextView text_info;
        private TextView text_value;
        private AsyncImageView imageView;

        DetailViewHolder(View itemView) {
            super(itemView);
            text_info = itemView.findViewById(R.id.iad_text_info);
            text_value = itemView.findViewById(R.id.iad_text_value);
            imageView = itemView.findViewById(R.id.iad_image);
        }

        void setContent(String logo, String info, String valueInfo){
            text_info.setText(info);
            text_value.setText(valueInfo);
            // The logo is split at every colon. The first branch loads "http:" plus only the
            // second piece, and the other branch loads the whole logo string unchanged.
            String[] strList = logo.split(":");
            if(StartShell.A(442, strList[0], "https")) {
                imageView.setImageURI("http:"+strList[1]);
            }else {
                imageView.setImageURI(logo);
            }
        }
    }

}
