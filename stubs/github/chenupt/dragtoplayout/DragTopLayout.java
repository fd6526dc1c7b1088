package github.chenupt.dragtoplayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the DragTopLayout library, which no registry serves: a plain vertical layout that
 * keeps the touch mode that setTouchMode sets, without dragging.
 */
public class DragTopLayout extends LinearLayout {

	public boolean touchMode = true;

	public DragTopLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setTouchMode(boolean touchMode) {
		this.touchMode = touchMode;
	}
}
