/*
 * Page transformer that FinalAct installs on its ViewPager; it scales each page around its centre
 * and shifts it sideways according to its scroll position.
 */
package v.apps.all.father.status;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DepthPageTran extends BaseTran {

	@Override
	protected void onTransform(View view, float position) {
		final float height = view.getHeight();
		final float width = view.getWidth();

		final float scale = min(position <= 0f ? Math.abs(1f + position) : 1f, 0.5f);

		view.setScaleX(scale);
		view.setScaleY(scale);
		view.setPivotX(width * 0.5f);
		view.setPivotY(height * 0.5f);
		// Pages to the right move a full width per unit of position and pages to the left a
		// quarter: position -0.4 at width 1000 moves the page 100 px right.
		view.setTranslationX(position > 0f ? width * position : -width * position * 0.25f);
	}

}
