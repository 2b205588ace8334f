/*
 * Base ViewPager page transformer: transformPage passes every page and its offset straight to the
 * subclass's onTransform, and min clamps a value from below.
 */
package v.apps.all.father.status;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BaseTran implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View page, float position) {
		onTransform(page, position);
	}

	protected abstract void onTransform(View view, float position);

	/**
	 * Returns value, but never less than least.
	 */
	protected static float min(float value, float least) {
		// For example, min(0.3f, 0.5f) gives 0.5f while min(0.8f, 0.5f) gives 0.8f.
		return value < least ? least : value;
	}
}
