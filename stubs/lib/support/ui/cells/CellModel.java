// Stand-in of the support-ui CellModel: one row of a settings-like list, drawn by
// CellsViewHolderFactory.
package support.ui.cells;

import android.graphics.drawable.Drawable;

public class CellModel {

    public static final int SHADOW = 0;
    public static final int SHADOW_BOTTOM = 1;
    public static final int TEXT = 2;
    public static final int TEXT_HINT = 3;
    public static final int SETTING = 4;

    public final int type;
    public final String text;
    public final Drawable drawable;
    public final boolean needDivider;
    public final boolean showArrowRight;

    private CellModel(Builder builder) {
        type = builder.mType;
        text = builder.mText;
        drawable = builder.mDrawable;
        needDivider = builder.mNeedDivider;
        showArrowRight = builder.mShowArrowRight;
    }

    public static Builder shadowCell() {
        return new Builder(SHADOW, null);
    }

    public static Builder shadowBottomCell() {
        return new Builder(SHADOW_BOTTOM, null);
    }

    public static Builder textCell(String text) {
        return new Builder(TEXT, text);
    }

    /** A row whose text is shown in grey, like a hint. */
    public static Builder textHintCell(String text) {
        return new Builder(TEXT_HINT, text);
    }

    public static Builder settingCell(String text) {
        return new Builder(SETTING, text);
    }

    public static class Builder {
        private final int mType;
        private final String mText;
        private Drawable mDrawable;
        private boolean mNeedDivider;
        private boolean mShowArrowRight;

        Builder(int type, String text) {
            mType = type;
            mText = text;
        }

        public Builder drawable(Drawable drawable) {
            mDrawable = drawable;
            return this;
        }

        public Builder needDivider(boolean needDivider) {
            mNeedDivider = needDivider;
            return this;
        }

        public Builder showArrowRight(boolean showArrowRight) {
            mShowArrowRight = showArrowRight;
            return this;
        }

        public CellModel build() {
            return new CellModel(this);
        }
    }
}
