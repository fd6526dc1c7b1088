package github.chenupt.dragtoplayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the DragTopLayout library, which no registry serves: a plain vertical layout that
 * keeps the touch mode a(boolean) sets, without dragging.
 */
public class DragTopLayout extends LinearLayout {

	public boolean touchMode = true;

	public DragTopLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void a(boolean touchMode) {
		this.touchMode = touchMode;
	}
}
