/*
 * Supplies pages of online repair records to a pull-to-refresh list, fetched through RepairApi
 * with the current access token and offset by the adapter's item count.
 */
package com.brivofen.fookiiapp.datasource;

import android.content.Context;

import com.brivofen.fookiiapp.adapter.OnlineRepairListAdapter;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.RepairApi;
import com.brivofen.fookiiapp.entity.RepairEntity;
import com.support.refreshview.mvc.IDataSource;

import java.util.ArrayList;

public class RepairDataSource implements IDataSource<ArrayList<RepairEntity>> {
    private OnlineRepairListAdapter adapter;
    private Context context;
    private int offset;

    public RepairDataSource(Context context, OnlineRepairListAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public ArrayList<RepairEntity> refresh() throws Exception {
        // A new RepairApi and a fresh token are taken on every call, so a token change after login
        // is picked up.
        RepairApi repairApi = new RepairApi();
        String token = LoginApi.getAccessToken();
        offset = 0;
        return repairApi.getOnlineRepairListData(context, token,  offset);
    }



    @Override
    public ArrayList<RepairEntity> loadMore() throws Exception {
        RepairApi repairApi = new RepairApi();
        String token = LoginApi.getAccessToken();
        // The next page starts after the items the adapter already holds.
        offset = adapter.getCount();
        return repairApi.getOnlineRepairListData(context, token, offset);
    }

    @Override
    public boolean hasMore() {
        // A full page of 20 means more may follow: 20 gives true and 15 gives false. An empty
        // list, with a count of 0, also gives true.
        return (adapter.getCount() % 20 == 0);
    }
}
