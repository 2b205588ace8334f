/*
 * Feeds a ViewPager one TextView page per ThoughtsData entry, inflating it when the pager asks for
 * a position and removing it when the pager drops that position.
 */
package v.apps.all.father.status;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomPagerAdapter extends PagerAdapter {

	Context						mContext;
	ArrayList<ThoughtsData>	mThoughts;

	public CustomPagerAdapter(Context context, ArrayList<ThoughtsData> thoughts) {
		mContext = context;
		mThoughts = thoughts;
	}

	@Override
	public int getCount() {
		return mThoughts.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key object, so identity comparison
		// is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The container is passed only for layout params; the view is added by hand below, and
		// destroyItem removes it again.
		TextView page = (TextView) LayoutInflater.from(mContext).inflate(R.layout.pager_item, container, false);
		page.setText(mThoughts.get(position).getThoughts());
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
