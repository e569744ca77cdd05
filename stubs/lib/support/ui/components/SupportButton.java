// Stand-in of the support-ui SupportButton: a plain Button usable in XML layouts.
package support.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SupportButton extends Button {

    public SupportButton(Context context) {
        super(context);
    }

    public SupportButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
