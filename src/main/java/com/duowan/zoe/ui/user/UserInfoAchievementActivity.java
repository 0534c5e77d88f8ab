/*
 * Shows the signed-in user's achievements as a two-column grid and opens AchievementDetailView for
 * a tapped cell. On creation it requests achievement values for the current uid, sending the
 * config timestamp cached in UserModuleData. If the response carries a different timestamp, its
 * configs replace the cache; otherwise the cached configs are paired with the fresh values.
 * MyAdapter turns each EventConfig into a cell whose logo reflects the highest level reached, and
 * the portrait follows the user's logourl through a KVO binding.
 */
package com.duowan.zoe.ui.user;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.fw.kvo.Kvo;
import com.duowan.fw.kvo.KvoAnnotation;
import com.duowan.fw.kvo.KvoBinder;
import com.duowan.fw.util.JNetworkUtil;
import com.duowan.zoe.R;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.datacenter.tables.JUserInfo;
import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.module.net.NetRequest;
import com.duowan.zoe.module.net.Proto;
import com.duowan.zoe.module.user.UserInterface;
import com.duowan.zoe.module.user.UserModuleData;
import com.duowan.zoe.ui.base.AsyncImageView;
import com.duowan.zoe.ui.base.GActivity;
import com.duowan.zoe.ui.base.TitleBar;
import com.yysec.shell.StartShell;

import java.util.ArrayList;
import java.util.List;

import protocol.ETaskResetType;
import protocol.ETaskType;
import protocol.EventConfig;
import protocol.EventValue;
import protocol.TaskConfig;
import protocol.TaskTypeItem;
import protocol.TaskValueItem;

public class UserInfoAchievementActivity extends GActivity {
    /**
     * Created once and bound to the current user's JUserInfo so onLogoChanged receives logourl
     * changes.
     */
    private KvoBinder mBinder;
    private AsyncImageView portrait;
    private AchievementDetailView achievementDetailView;
    /**
     * Timestamp sent with the request; getAchievementInfo compares the response's timestamp with
     * it to decide whether the configs changed.
     */
    private long ts = 0;
    private List<EventConfig> eventConfigList;
    private List<EventValue> eventValueList;

    static {
        StartShell.restore(10);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_achievement);
        initView();
        // Runs after initView because the grid's click handler uses the achievementDetailView
        // found there.
        getAchievementValue();
    }

    private void initView() {
        TitleBar title = (TitleBar) getView(StartShell.E(1245));
        title.setColor(StartShell.F(1413));
        portrait = (AsyncImageView) getView(StartShell.E(1246));
        portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        achievementDetailView = (AchievementDetailView) getView(StartShell.E(1247));
        if (mBinder == null) {
            mBinder = new KvoBinder(this);
        }
        // The binding targets the uid that is current when the activity is created.
        mBinder.singleBindSourceToClassObj(JUserInfo.info(LoginHelper.getUid()));
    }

    private void getAchievementValue() {
        List<TaskTypeItem> list = new ArrayList<>(0);
        ts = UserModuleData.getTs();
        TaskTypeItem item = TaskTypeItem.newBuilder()
                .taskType(ETaskType.achieve)
                .ts(ts)
                .build();
        list.add(item);

        // Without a network no request is sent and the grid stays empty; a timeout or an
        // unsuccessful result likewise leaves it empty.
        if (JNetworkUtil.isNetworkAvailable()) {
            DModule.ModuleUser.cast(UserInterface.class)
                    .getUserAchievementWith(LoginHelper.getUid(), list, new NetRequest.ProtoHandler() {
                        @Override
                        public void onRespond(Proto proto) {
                            if (proto.body.result.success) {
                                if (proto.body.getTaskValueRes.taskValue != null) {
                                    getAchievementInfo(proto);
                                }
                            }
                        }

                        @Override
                        public void onTimeOut(Proto proto) {

                        }
                    });
        }
    }

    private void getAchievementInfo(Proto proto) {
        for (TaskValueItem taskValueItem : proto.body.getTaskValueRes.taskValue) {
            if (taskValueItem.taskType == ETaskType.achieve) {
                // a changed timestamp means the server sent fresh configs; otherwise reuse the cached ones
                if (taskValueItem.ts != ts) {
                    // Stored together so the next visit sends this timestamp and can reuse these
                    // configs if it comes back unchanged.
                    UserModuleData.setTs(taskValueItem.ts);
                    UserModuleData.setEventConfigsList(taskValueItem.configs);
                    eventConfigList = taskValueItem.configs;
                } else {
                    eventConfigList = UserModuleData.getEventConfigsList();
                }
                // Values always come from the response, even when the configs come from the cache.
                eventValueList = taskValueItem.values;
                // Rebuilt for each achieve item in the response.
                initRecycleView();
            }
        }
    }

    private void initRecycleView(){
        RecyclerView recyclerView = (RecyclerView) getView(StartShell.E(1244));
        // Two spans; SpaceItemDecoration tells the left column from the right by position parity,
        // which relies on this.
        recyclerView.setLayoutManager(new GridLayoutManager(UserInfoAchievementActivity.this, 2));
        recyclerView.setHasFixedSize(true);
        RecyclerView.Adapter myAdapter = new MyAdapter(eventConfigList, eventValueList);
        recyclerView.setAdapter(myAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration());
    }


    /**
     * One cell per EventConfig. The config's first TaskConfig supplies the name, default logo,
     * event id, reset type and entry threshold.
     */
    private class MyAdapter extends RecyclerView.Adapter<AchievementViewHolder>{

        private List<EventConfig> eventConfigList = new ArrayList<>(0);
        private List<EventValue> eventValueList = new ArrayList<>(0);

        MyAdapter(List<EventConfig> eventConfigList, List<EventValue> eventValueList){
            this.eventConfigList = eventConfigList;
            this.eventValueList = eventValueList;
        }

        @Override
        public AchievementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_achievement,parent,false);
            return new AchievementViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final AchievementViewHolder holder, int position) {
            // With no configs the cell gets no content, but the click listener below is still
            // attached.
            if (eventConfigList != null && eventConfigList.size() != 0) {
                EventConfig eventConfig = eventConfigList.get(holder.getAdapterPosition());
                List<TaskConfig> taskConfigList = eventConfig.taskConfigs;
                String name = taskConfigList.get(0).taskName;
                String logo = eventConfig.taskConfigs.get(0).logo;
                long value ;
                // Reset because holders are recycled and may keep the dimmed alpha of a locked
                // cell.
                holder.imageView.setAlpha(1f);
                for (EventValue eventValue : eventValueList){
                    if (eventValue.eventId.intValue() == taskConfigList.get(0).eventId.intValue()){
                        if (taskConfigList.get(0).resetType == ETaskResetType.forever){
                            value = eventValue.totalValue;
                        }else {
                            value = eventValue.dayValue;
                        }
                        // Below the first level the cell shows level 1's unearned logo (suffix
                        // index 1, state 2), dimmed.
                        if (value < taskConfigList.get(0).taskArgs){
                            logo = getLogo(taskConfigList.get(0).logo,0, false);
                            holder.imageView.setAlpha((float)0.2);
                        }else {
                            // show the highest reached level
                            for (TaskConfig taskConfig: taskConfigList){
                                // Every level whose threshold is met overwrites logo, so the last
                                // qualifying level in list order wins. With thresholds 10, 50 and
                                // 100 and a value of 60, index 1 wins and the suffix is
                                // "_215x215_2_1.png".
                                if (value >= taskConfig.taskArgs){
                                    logo = getLogo(taskConfig.logo, taskConfigList.indexOf(taskConfig), true);
                                }
                            }
                        }
                    }
                }
                // If no EventValue matched, the raw first logo without a suffix is shown at full
                // opacity.
                holder.setContent(name, logo);
            }

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the item under the holder now is used
                    // rather than the one at bind time.
                    List<TaskConfig> taskConfigList = eventConfigList.get(holder.getAdapterPosition()).taskConfigs;
                    achievementDetailView.setViewData(taskConfigList, eventValueList,
                            eventConfigList.get(holder.getAdapterPosition()).taskConfigs.get(0).taskName,
                            eventConfigList.get(holder.getAdapterPosition()).eventInfo);
                    achievementDetailView.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public int getItemCount() {

            return eventConfigList.size();
        }

        /**
         * Same suffix scheme as the detail strip but sized 215x215: logo "p" at index 2, earned,
         * gives "p_215x215_3_1.png". An empty logo stays empty.
         */
        private String getLogo(String logo, int position, boolean isGet){
            StringBuilder result = new StringBuilder(logo);
            if (!TextUtils.isEmpty(logo)) {
                int index = logo.length();
                String strForInsert = "_215x215_" + (position + 1) + "_" + (isGet ? 1 : 2) + ".png";
                result.insert(index, strForInsert);
            }
            return result.toString();
        }
    }


    class AchievementViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        AsyncImageView imageView;

        AchievementViewHolder(View itemView) {
            super(itemView);
            textView =  itemView.findViewById(R.id.text_achievement);
            imageView = itemView.findViewById(R.id.image_achievement);
        }

        void setContent(String name, String logo){
            textView.setText(name);
            // Same URL handling as the detail strip: the first branch loads "http:" plus the
            // second colon-separated piece, and the other branch loads the full logo string.
            String[] strList = logo.split(":");
            if(StartShell.A(438, strList[0], "https")) {
                imageView.setImageURI("http:"+strList[1]);
            }else {
                imageView.setImageURI(logo);
            }
        }

    }

    private class SpaceItemDecoration extends RecyclerView.ItemDecoration{

        /**
         * Offsets are raw pixels and are not scaled for screen density.
         */
        private int bottom = 134;
        private int left = 50;
        private int right = 50;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = bottom;
            // Every cell gets 134 below. Odd positions, the right column, get 50 on the right and
            // even positions get 50 on the left, so position 3 gets right spacing.
            if (1 == parent.getChildLayoutPosition(view) % 2) {
                outRect.right = right;
            }else {
                outRect.left = left;
            }
        }
    }


    @KvoAnnotation(name = "logourl", targetClass = JUserInfo.class,
            thread = 1)
    public void onLogoChanged(Kvo.KvoEvent event) {
        // Empty or null URLs are ignored so the current portrait stays.
        String logo = event.caseNewValue(String.class);
        if (!TextUtils.isEmpty(logo)) {
            portrait.setImageURI(logo);
        }
    }
}
