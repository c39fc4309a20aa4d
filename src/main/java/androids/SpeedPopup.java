/*
 * Builds a vertical column of speed labels in code and shows it as a focusable popup. Each label's
 * click listener captures its own speed, passes it to the listener set through setSpeedListener,
 * and dismisses the popup. If no listener has been set, a tap only closes the popup.
 */
package androids;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup listing the playback speeds; a tap reports the speed and closes the popup.
 */
public class SpeedPopup extends PopupWindow {

    private static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    private SpeedListener speedListener;

    public SpeedPopup(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 12 dp converted to pixels for this screen, and labels get twice that horizontally. At
        // density 2 that means 24 px of vertical and 48 px of horizontal padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        for (final float speed : SPEEDS) {
            TextView item = new TextView(context);
            // Concatenating a float prints its value, so 0.5f shows as "0.5X" and 1.0f as "1.0X".
            item.setText(speed + "X");
            item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (speedListener != null) {
                        speedListener.onSpeedSelected(speed);
                    }
                    dismiss();
                }
            });
            layout.addView(item);
        }
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is as tall as the area it is shown in, with the labels centred, and only as
        // wide as its widest label.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // An alpha of 0xCC makes the black background about 80% opaque.
        setBackgroundDrawable(new ColorDrawable(0xCC000000));
        // Being focusable with outside touches allowed lets a tap outside the popup or the back
        // key dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setSpeedListener(SpeedListener speedListener) {
        this.speedListener = speedListener;
    }

    public interface SpeedListener {
        void onSpeedSelected(float speed);
    }
}
