// Stand-in of the starter kit's StarterPagedFragment: a list loaded by page numbers from 1.
package com.smartydroid.android.starter.kit.app;

import java.util.ArrayList;

import retrofit2.Call;

public abstract class StarterPagedFragment<T> extends StarterListFragment<T> {

    public abstract Call<ArrayList<T>> paginate(int page, int perPage);

    @Override
    final Call<ArrayList<T>> request(boolean first, Paginator<T> paginator) {
        return paginate(first ? 1 : paginator.page + 1, PER_PAGE);
    }
}
