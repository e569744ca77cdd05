// Stand-in of the support-ui CellsViewHolderFactory: draws CellModel rows, built in code.
package support.ui.cells;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import support.ui.adapters.EasyViewHolder;

public class CellsViewHolderFactory implements EasyViewHolder.Factory {

    private static final int TYPE_SHADOW = 0;
    private static final int TYPE_ROW = 1;

    private final Context mContext;

    public CellsViewHolderFactory(Context context) {
        mContext = context;
    }

    @Override
    public int viewTypeOf(Object item) {
        if (!(item instanceof CellModel)) {
            return -1;
        }
        int type = ((CellModel) item).type;
        return type == CellModel.SHADOW || type == CellModel.SHADOW_BOTTOM ? TYPE_SHADOW : TYPE_ROW;
    }

    @Override
    public EasyViewHolder create(ViewGroup parent, int viewType) {
        return viewType == TYPE_SHADOW ? new ShadowHolder(mContext) : new RowHolder(mContext);
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /** A thin grey spacer between groups of rows. */
    static class ShadowHolder extends EasyViewHolder<CellModel> {

        ShadowHolder(Context context) {
            super(new View(context));
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 10)));
            itemView.setBackgroundColor(0xFFEEEEEE);
        }

        @Override
        public void bindTo(int position, CellModel value) {
        }
    }

    /** Icon, text and an optional arrow, with an optional divider line below. */
    static class RowHolder extends EasyViewHolder<CellModel> {
        final ImageView icon;
        final TextView text;
        final TextView arrow;
        final View divider;

        RowHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinimumHeight(dp(context, 48));
            row.setPadding(dp(context, 16), 0, dp(context, 16), 0);
            icon = new ImageView(context);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(context, 24), dp(context, 24));
            iconParams.rightMargin = dp(context, 12);
            row.addView(icon, iconParams);
            text = new TextView(context);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            arrow = new TextView(context);
            arrow.setText("›");
            arrow.setTextColor(Color.GRAY);
            row.addView(arrow);
            root.addView(row);

            divider = new View(context);
            divider.setBackgroundColor(0xFFDDDDDD);
            root.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }

        @Override
        public void bindTo(int position, CellModel value) {
            icon.setImageDrawable(value.drawable);
            icon.setVisibility(value.drawable != null ? View.VISIBLE : View.GONE);
            text.setText(value.text);
            text.setTextColor(value.type == CellModel.TEXT_HINT ? Color.GRAY : 0xFF333333);
            arrow.setVisibility(value.showArrowRight ? View.VISIBLE : View.GONE);
            divider.setVisibility(value.needDivider ? View.VISIBLE : View.GONE);
        }
    }
}
