/*
 * RecyclerView adapter that lists seed tags as toggleable labels and keeps the chosen ones in a
 * separate list. Each bind sets the label's activated state from that list, and each click flips
 * the holder's flag and adds or removes the tag. The selected list is kept when a new tag list is
 * set.
 */
package com.duowan.zoe.ui.live.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.zoe.R;

import java.util.ArrayList;
import java.util.List;

import protocol.SeedTag;

/**
 * 种子用户标签显示
 */
public class SeedTagAdapter extends RecyclerView.Adapter<SeedTagAdapter.UserTagViewHolder>{
    private List<SeedTag> mSeedTags = new ArrayList<SeedTag>(0);
    private List<SeedTag> mSelectTags = new ArrayList<SeedTag>(0);

    /**
     * A null argument keeps the previous list; a non-null one is held by reference, not copied.
     */
    public void setTagNames(List<SeedTag> mSeedTags){
        if(mSeedTags != null){
            this.mSeedTags = mSeedTags;
        }
    }

    public int getTagNamesCount(){
        return mSeedTags.size();
    }
    
    /**
     * Returns the adapter's own list, so later taps keep changing what the caller holds.
     */
    public List<SeedTag> getSelectTag(){
    	return mSelectTags;
    }

    @Override
    public UserTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_seed_tag_item, parent, false);
        return new UserTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final UserTagViewHolder holder, final int position) {
        String tagName = mSeedTags.get(position).tagName;
        holder.setTagName(tagName);
        // Holders are recycled, so without this a reused holder would keep showing the previous
        // tag's state.
        holder.setIsSelect(mSelectTags.contains(mSeedTags.get(position)));
        
        // The listener is replaced on each bind and uses the position passed to that bind.
        holder.tagName.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// Selection is mirrored in the holder and restored from the selected list on bind.
				// Removing relies on SeedTag equality to find the entry.
				if(holder.isSelect()) {
					holder.setIsSelect(false);
					mSelectTags.remove(mSeedTags.get(position));
				} else {
					holder.setIsSelect(true);
					mSelectTags.add(mSeedTags.get(position));
				}
			}
        });
    }

    @Override
    public int getItemCount() {
        return mSeedTags.size();
    }

    class UserTagViewHolder extends RecyclerView.ViewHolder{
    	boolean isSelect;
        TextView tagName;

        UserTagViewHolder(View view) {
            super(view);
            tagName = (TextView) view.findViewById(R.id.vsti_tag_name);
            // The selector background shows the selected state through setActivated.
            tagName.setBackgroundResource(R.drawable.selector_seed_tag_item);
            isSelect = false;
        }

        void setTagName(String name){
            tagName.setText(name);
        }
        
        void setIsSelect(Boolean value){
        	isSelect = value;
        	tagName.setActivated(value);
        }
        
        boolean isSelect(){
        	return isSelect;
        }
    }
}
