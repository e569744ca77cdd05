// Stand-in of the starter kit's StarterKeysFragment: a list loaded by item keys (the next page is
// asked for with the last listed item as maxItem).
package com.smartydroid.android.starter.kit.app;

import java.util.ArrayList;

import retrofit2.Call;

public abstract class StarterKeysFragment<T> extends StarterListFragment<T> {

    public abstract Call<ArrayList<T>> paginate(T sinceItem, T maxItem, int perPage);

    @Override
    final Call<ArrayList<T>> request(boolean first, Paginator<T> paginator) {
        return paginate(null, first ? null : paginator.lastItem(), PER_PAGE);
    }
}
