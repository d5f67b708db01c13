// Stand-in for the AdWhirl ad SDK, which no registry serves: an empty layout that shows no ad.
package com.adwhirl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AdWhirlLayout extends RelativeLayout {

	/** What the host activity implements to receive AdWhirl's custom events. */
	public interface AdWhirlInterface {
		void adWhirlGeneric();
	}

	public AdWhirlLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Ignored here; the real layout keeps it for custom-event callbacks.
	 */
	public void setAdWhirlInterface(AdWhirlInterface adWhirlInterface) {}

	public void setMaxWidth(int width) {}

	public void setMaxHeight(int height) {}
}
