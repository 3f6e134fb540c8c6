/*
 * Binds TimeZoneData rows to item_time_zone_list and filters them by a search string. dataList
 * always points at the list last shown, whether it came through setNewData or from a filter
 * result, and getCurrentList exposes it so that clicks can map positions to rows. The filter
 * searches the snapshot mOriginalValues instead of dataList, so a search that is narrowed and then
 * widened still sees every row, and an empty search restores a copy of that snapshot.
 */
package com.lorvevel.heyni.main.me.setting.timezone;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.Filter;
import android.widget.Filterable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvevel.heyni.R;

import java.util.ArrayList;
import java.util.List;

public class TimeZoneAdapter extends BaseQuickAdapter<TimeZoneData, BaseViewHolder> implements Filterable {
    private Context context;
    private MyFilter myFilter;
    private ArrayList<TimeZoneData> mOriginalValues;
    private List<TimeZoneData> dataList;
    private final Object mLock = new Object();


    public TimeZoneAdapter(@Nullable List<TimeZoneData> data, Context context) {
        super(R.layout.item_time_zone_list, data);
        this.context = context;
        // This keeps the caller's list object itself, so getCurrentList returns it until new data
        // or a filter result replaces it.
        this.dataList = data;
    }

    @Override
    public void setNewData(@Nullable List<TimeZoneData> data) {
        super.setNewData(data);
        dataList = data;
    }

    @Override
    protected void convert(final BaseViewHolder holder, TimeZoneData data) {
        // Each row shows the display name and the offset text exactly as the server sent them.
        holder.setText(R.id.time_zone_name, data.name);
        holder.setText(R.id.time_zone_time, data.offset);
    }

    @Override
    public Filter getFilter() {
        // One filter is created lazily and reused across keystrokes.
        if (myFilter == null) {
            myFilter = new MyFilter();
        }
        return myFilter;
    }

    public List<TimeZoneData> getCurrentList() {
        return dataList;
    }

    class MyFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            // Keep a copy of the unfiltered list on first use
            if (mOriginalValues == null || mOriginalValues.isEmpty()) {
                synchronized (mLock) {
                    // The snapshot is taken on the first filter call, and again while it is empty,
                    // since the list may arrive after a search began.
                    mOriginalValues = new ArrayList<TimeZoneData>(dataList);
                }
            }
            if (prefix == null || prefix.length() == 0) {

                synchronized (mLock) {
                    // The copy keeps the shown list and the snapshot as separate objects.
                    ArrayList<TimeZoneData> list = new ArrayList<TimeZoneData>(mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                // Matching is a substring test. Only en_name is lower-cased before the test;
                // fan_name and zh_name are compared as stored. For example, typing "TOK" becomes
                // "tok" and matches an en_name of "Tokyo".
                String prefixString = prefix.toString().toLowerCase();
                final ArrayList<TimeZoneData> values = mOriginalValues;
                final int collection_count = values.size();
                ArrayList<TimeZoneData> matchList = new ArrayList<TimeZoneData>(collection_count);
                for (int i = 0; i < collection_count; i++) {
                    TimeZoneData timeZone = values.get(i);
                    if (timeZone.en_name.toLowerCase().contains(prefixString) || timeZone.fan_name.contains(prefixString) || timeZone.zh_name.contains(prefixString)) {
                        matchList.add(timeZone);
                    }
                }
                results.values = matchList;
                results.count = matchList.size();

            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            //noinspection unchecked
            dataList = (List<TimeZoneData>) results.values;
            setNewData(dataList);
        }

    }

}
