/*
 * Supplies pages of push records to a pull-to-refresh list backed by PropertyPushAdapter. It
 * fetches them through PushRepository with the current access token and corp row id, read fresh on
 * each call. The adapter's item count serves both as the offset for the next page and as the test
 * for whether more remain.
 */
package com.brivofen.fookiiapp.datasource;

import android.content.Context;

import com.brivofen.fookiiapp.adapter.PropertyPushAdapter;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.entity.PushDetailEntity;
import com.brivofen.fookiiapp.service.PushApi;
import com.brivofen.fookiiapp.service.PushRepository;
import com.support.refreshview.mvc.IDataSource;
import com.utils.tools.SharedpreferencesUtil;

import java.util.ArrayList;

public class PushDataSource implements IDataSource<ArrayList<PushDetailEntity>> {
    private Context context;
    private PropertyPushAdapter adapter;
    private int offset = 0;
    private PushApi provider;

    public PushDataSource(Context context, PropertyPushAdapter adapter) {
        this.context = context;
        this.adapter = adapter;

        provider = new PushRepository();
    }

    @Override
    public ArrayList<PushDetailEntity> refresh() throws Exception {
        offset = 0;
        String token = LoginApi.getAccessToken();
        String corpId = SharedpreferencesUtil.getCorpRowId();

        return provider.getPushData(context, token, corpId, offset);
    }


    @Override
    public ArrayList<PushDetailEntity> loadMore() throws Exception {
        // The offset equals the number of items already shown: with 40 loaded, the next request
        // starts at 40.
        offset = adapter.getCount();
        String token = LoginApi.getAccessToken();
        String corpId = SharedpreferencesUtil.getCorpRowId();

        return provider.getPushData(context, token, corpId, offset);
    }

    @Override
    public boolean hasMore() {
        // Assumes pages of 20. A count of 40 means the last page was full and more may exist,
        // while 37 means the end was reached. A count of 0 also gives true.
        return (adapter.getCount() % 20 == 0);
    }
}
