/*
 * Shows a list of users as a four-column grid, each cell holding an avatar, a name and a call
 * button that dials the user's mobile number. setData copies the users into the inner adapter and
 * records a trip status, which each holder reads while binding to decide whether the call button
 * appears. Holders are created by the adapter, get their views through ButterKnife, and start
 * calls from the context the view was constructed with.
 */
package tech.talberex.apps.android.driver.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.smartydroid.android.starter.kit.app.StarterKitApp;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.model.User;

public class CallPhotoView extends RecyclerView {


    private static final int spanCount = 4;

    private SimpleAdapter mAdapter;
    /**
     * Used by call() to start the dialer activity.
     */
    Context mContext;
    public int tripStatus;


    public CallPhotoView(Context context) {
        this(context, null);
    }

    public CallPhotoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallPhotoView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initialize();
    }

    private void initialize() {
        // Turned off so the grid doesn't take scroll gestures from an enclosing scrolling parent.
        setNestedScrollingEnabled(false);
        int spanSize = StarterKitApp.appResources().getDimensionPixelSize(R.dimen.span_size);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        setLayoutManager(layoutManager);
        // Transparent row gap of half span_size, by integer division: 16px gives 8px, and 15px
        // gives 7px.
        addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(Color.TRANSPARENT)
                .size(spanSize / 2)
                .build());

        mAdapter = new SimpleAdapter();
        setAdapter(mAdapter);
    }

    /**
     * data must be non-null, since the adapter calls addAll on it. Setting the status after
     * notifyDataSetChanged still works, because that call only schedules rebinding for the next
     * layout pass.
     */
    public void setData(ArrayList<User> data, int status) {
        mAdapter.setData(data);
        this.tripStatus = status;
    }

    private class SimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<User> mData = new ArrayList<>();

        public SimpleAdapter() {
        }

        /**
         * Copies into mData, so later edits to the caller's list don't reach the grid until
         * setData runs again.
         */
        public void setData(ArrayList<User> data) {
            this.mData.clear();
            this.mData.addAll(data);
            notifyDataSetChanged();
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(getContext(), parent);
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            User user = mData.get(position);
            // The cast holds because onCreateViewHolder only creates SimpleViewHolder.
            SimpleViewHolder viewHolder = (SimpleViewHolder) holder;
            viewHolder.bind(user);
        }

        public int getItemCount() {
            return mData.size();
        }
    }

    class SimpleViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.simple_model)
        SimpleDraweeView mThumbnailView;

        @Bind(R.id.name)
        TextView name;

        @Bind(R.id.call_bt)
        ImageView callLogo;

        public User user;

        private SimpleViewHolder(Context context, ViewGroup parent) {
            // Parent is passed so the row gets its layout params, but attachToRoot is false
            // because RecyclerView attaches the row itself.
            super(LayoutInflater.from(context).
                    inflate(R.layout.list_item_callphoto, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(User user) {
            this.user = user;

            // No call button for trips in status 7 or 5; decided at each bind, as setData may
            // change the status of holders that already exist.
            callLogo.setVisibility(tripStatus == 7 || tripStatus == 5 ? View.GONE : View.VISIBLE);

            // Holders are recycled, so with no avatar the image is cleared rather than left
            // showing the previous user's picture.
            if (!"".equals(user.avatar) && user.avatar != null) {
                displayImage(user, mThumbnailView);
            } else {
                mThumbnailView.setImageURI((Uri) null);
            }

            // Falls back to the mobile number only for a null nickname; an empty nickname is shown
            // as it is.
            if (user.nickname == null) {
                name.setText(user.mobile);
            } else {
                setName(user);
            }
        }

        private void displayImage(User user, SimpleDraweeView simpleDraweeView) {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(user.uri()).build();
            // Passing the old controller lets Fresco reuse it on the recycled view.
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setOldController(simpleDraweeView.getController())
                    .setImageRequest(imageRequest)
                    .build();
            simpleDraweeView.setController(controller);
        }

        private void setName(User user) {
            name.setText(user.nickname);
        }

        @OnClick({R.id.call_bt})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.call_bt:
                    call(user.mobile);
            }
        }


        public void call(String mobile) {
            // ACTION_CALL dials at once and needs the CALL_PHONE permission; NEW_TASK lets
            // startActivity work when mContext isn't an Activity.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

}
