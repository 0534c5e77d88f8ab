/*
 * Lists a fixed set of environment entries; tapping one runs its command through DLocalCommands
 * and toasts the label together with the command. The entries are built once, when the class
 * loads, from strings taken through StartShell and Module.gMainContext, so that context must
 * already exist before the class is first used. The screen also shows the version name, version
 * code and channel id, and releases its list view in onDestroy.
 */
package com.duowan.zoe.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.fw.Module;
import com.duowan.zoe.R;
import com.duowan.zoe.debug.DLocalCommands;
import com.duowan.zoe.module.DConst;
import com.duowan.zoe.ui.base.GActivity;
import com.duowan.zoe.ui.base.GToast;
import com.duowan.zoe.ui.base.listview.HeaderListView;
import com.duowan.zoe.ui.base.listview.adapter.BaseAdapter;
import com.duowan.zoe.ui.base.listview.viewholder.NormalItemHolder;
import com.duowan.zoe.ui.utils.UIHelper;
import com.yysec.shell.StartShell;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SwitchEnvironmentActivity extends GActivity {

    private static class Info {
        String text;
        String cmd;
    }

    /**
     * This static list holds three entries, shared by every instance and handed unchanged to the
     * adapter; 5 is only its initial capacity.
     */
    private static final List<Info> DATA = new ArrayList<>(5);
    static {
        Info info = new Info();
        info.text = Module.gMainContext.getString(StartShell.E(1265));
        info.cmd = StartShell.F(1436);
        DATA.add(info);

        info = new Info();
        info.text =  Module.gMainContext.getString(StartShell.E(1266));
        info.cmd = StartShell.F(1437);
        DATA.add(info);

        info = new Info();
        info.text =  Module.gMainContext.getString(StartShell.E(1267));
        info.cmd = StartShell.F(1438);
        DATA.add(info);
    }

    private HeaderListView mListView;
    private TextView mVersionInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mListView != null) {
            mListView.release();
            mListView = null;
        }
    }

    /**
     * The layout, title and view ids come from StartShell.E. The version string is formatted with
     * Locale.CHINA from a format that takes three arguments.
     */
    private void init() {
        setContentView(StartShell.E(1268));
        getTitleBar().setTitle(StartShell.E(1269));
        mVersionInfo = (TextView) getView(StartShell.E(1270));
        String verInfo = String.format(Locale.CHINA, getString(StartShell.E(1271)), DConst.KC_VersionName, DConst.KC_VersionCode, DConst.sChannelID);
        mVersionInfo.setVisibility(View.VISIBLE);
        mVersionInfo.setText(verInfo);

        mListView = (HeaderListView) getView(StartShell.E(1272));
        ListAdapter adapter = new ListAdapter();
        mListView.setAdapter(adapter);
        adapter.setDatas(DATA);
    }

    private void onClick(Info info) {
        // This activity is passed as the context for the command, and the third argument is null.
        DLocalCommands.env().dealWithLocalCommand(info.cmd, this, null);
        GToast.show(info.text + "--" + info.cmd);
    }

    private class ListAdapter extends BaseAdapter<Info, ItemHolder> {

        @Override
        protected ItemHolder buildViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final int layout = R.layout.view_switch_environment_item;
            View view = inflater.inflate(layout, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            // getItem's result is cast back to Info before binding.
            holder.update((Info) getItem(position));
        }
    }

    private class ItemHolder extends NormalItemHolder {

        private TextView mText;

        private Info mInfo;

        public ItemHolder(View itemView) {
            super(itemView);
            mText = (TextView) UIHelper.getView(itemView, R.id.vsei_text);
            // Only the text view reacts to taps. The tap forwards whichever Info the holder last
            // bound, so a recycled holder reports its current row.
            mText.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps that arrive before the first update call.
                    if (mInfo != null) SwitchEnvironmentActivity.this.onClick(mInfo);
                }
            });
        }

        /**
         * Each call replaces the Info a tap forwards and refreshes the label.
         */
        void update(Info info) {
            mInfo = info;
            mText.setText(mInfo.text);
        }
    }
}
