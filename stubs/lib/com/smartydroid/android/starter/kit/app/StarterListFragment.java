// Stand-in of the starter kit's list fragment base (shared by StarterKeysFragment and
// StarterPagedFragment): the fragment's layout with a pull-to-refresh list put into its
// support_ui_content_container, loaded page by page through Retrofit.
package com.smartydroid.android.starter.kit.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.smartydroid.android.starter.kit.model.ErrorModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.ui.adapters.EasyRecyclerAdapter;
import support.ui.adapters.EasyViewHolder;
import support.ui.utilities.ToastUtils;

public abstract class StarterListFragment<T> extends Fragment
        implements EasyViewHolder.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    static final int PER_PAGE = 20;

    private final Paginator<T> mPaginator = new Paginator<>();
    private EasyRecyclerAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private ContentPresenter mContentPresenter;
    private Call<ArrayList<T>> mCall;

    protected abstract int getFragmentLayout();

    public abstract void bindViewHolders(EasyRecyclerAdapter adapter);

    /** The key that tells two items apart; an item whose key is already listed is dropped. */
    public abstract Object getKeyForData(T item);

    /** The call for the first page, or for the page after the loaded ones. */
    abstract Call<ArrayList<T>> request(boolean first, Paginator<T> paginator);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        ButterKnife.bind(this, view);
        Context context = getContext();

        mAdapter = new EasyRecyclerAdapter(context);
        bindViewHolders(mAdapter);
        mAdapter.setOnClickListener(this);
        mRecyclerView = new RecyclerView(context);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mCall == null && mPaginator.hasMore
                        && layoutManager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    load(false);
                }
            }
        });
        mRefreshLayout = new SwipeRefreshLayout(context);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.addView(mRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        ViewGroup content = (ViewGroup) view.findViewById(getResources().getIdentifier(
                "support_ui_content_container", "id", context.getPackageName()));
        content.addView(mRefreshLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mContentPresenter = new ContentPresenter(content, mRefreshLayout);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCall != null) {
            mCall.cancel();
            mCall = null;
        }
        ButterKnife.unbind(this);
        mAdapter = null;
        mRecyclerView = null;
        mRefreshLayout = null;
        mContentPresenter = null;
        mPaginator.clear();
    }

    /** Reloads from the first page; the answer replaces the list. */
    public void refresh() {
        load(true);
    }

    @Override
    public void onRefresh() {
        load(true);
    }

    @Override
    public void onItemClick(int position, View view) {
    }

    /** Called when the server answers 404; a 404 to the first page has already emptied the list. */
    public void errorNotFound(ErrorModel errorModel) {
    }

    public EasyRecyclerAdapter getAdapter() {
        return mAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public Paginator<T> getPagePaginator() {
        return mPaginator;
    }

    public ContentPresenter getContentPresenter() {
        return mContentPresenter;
    }

    private void load(final boolean first) {
        if (mAdapter == null) {
            return;
        }
        if (mCall != null) {
            mCall.cancel();
        }
        final Call<ArrayList<T>> call = request(first, mPaginator);
        mCall = call;
        mRefreshLayout.setRefreshing(true);
        call.enqueue(new Callback<ArrayList<T>>() {
            @Override
            public void onResponse(Call<ArrayList<T>> c, Response<ArrayList<T>> response) {
                if (call != mCall) {
                    return;
                }
                mCall = null;
                mRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    showPage(first, response.body());
                } else if (response.code() == 404) {
                    if (first) {
                        showPage(true, null);
                    }
                    mPaginator.hasMore = false;
                    errorNotFound(ErrorModel.from(response));
                } else {
                    ToastUtils.toast(getContext(), ErrorModel.from(response).message);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<T>> c, Throwable t) {
                if (call != mCall) {
                    return;
                }
                mCall = null;
                mRefreshLayout.setRefreshing(false);
                ToastUtils.toast(getContext(), t.getMessage());
            }
        });
    }

    private void showPage(boolean first, List<T> page) {
        if (first) {
            mPaginator.clear();
            mAdapter.clear();
        }
        ArrayList<T> fresh = new ArrayList<>();
        if (page != null) {
            for (T item : page) {
                if (mPaginator.keys.add(getKeyForData(item))) {
                    fresh.add(item);
                }
            }
        }
        mPaginator.items.addAll(fresh);
        mPaginator.page++;
        mPaginator.hasMore = page != null && page.size() >= PER_PAGE && !fresh.isEmpty();
        mAdapter.appendAll(fresh);
        if (!mPaginator.isEmpty()) {
            mContentPresenter.showContent();
        }
    }

    /** What has been loaded so far. */
    public static class Paginator<T> {
        final ArrayList<T> items = new ArrayList<>();
        final HashSet<Object> keys = new HashSet<>();
        int page;
        boolean hasMore;

        public boolean isEmpty() {
            return items.isEmpty();
        }

        T lastItem() {
            return items.isEmpty() ? null : items.get(items.size() - 1);
        }

        void clear() {
            items.clear();
            keys.clear();
            page = 0;
            hasMore = false;
        }
    }

    /** Shows either the list or an empty view (image and title) in the content container. */
    public static class ContentPresenter {
        private final ViewGroup mContainer;
        private final View mContent;
        private LinearLayout mEmptyView;
        private ImageView mEmptyImage;
        private TextView mEmptyTitle;

        ContentPresenter(ViewGroup container, View content) {
            mContainer = container;
            mContent = content;
        }

        public void buildEmptyImageView(int drawableRes) {
            showEmpty();
            mEmptyImage.setImageResource(drawableRes);
        }

        public void buildEmptyTitle(int stringRes) {
            buildEmptyTitle(mContainer.getContext().getString(stringRes));
        }

        public void buildEmptyTitle(String title) {
            showEmpty();
            mEmptyTitle.setText(title);
        }

        void showContent() {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }
            mContent.setVisibility(View.VISIBLE);
        }

        private void showEmpty() {
            if (mEmptyView == null) {
                Context context = mContainer.getContext();
                mEmptyView = new LinearLayout(context);
                mEmptyView.setOrientation(LinearLayout.VERTICAL);
                mEmptyView.setGravity(Gravity.CENTER);
                mEmptyImage = new ImageView(context);
                mEmptyView.addView(mEmptyImage);
                mEmptyTitle = new TextView(context);
                mEmptyTitle.setGravity(Gravity.CENTER);
                mEmptyView.addView(mEmptyTitle);
                mContainer.addView(mEmptyView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            mEmptyView.setVisibility(View.VISIBLE);
            mContent.setVisibility(View.GONE);
        }
    }
}
