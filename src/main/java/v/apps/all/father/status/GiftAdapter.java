/*
 * List adapter for GiftActivity. Each row shows a GiftData's icon bitmap with a shared pulsing
 * fade and a star image picked at random. Rows are recycled through a ViewHolder stored as the
 * view's tag, so findViewById runs only when a row is first inflated.
 */
package v.apps.all.father.status;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Random;

public class GiftAdapter extends BaseAdapter {

	ArrayList<GiftData>		arr_data;
	Activity						activity;

	LayoutInflater				inflater;
	Animation					animation;

	/**
	 * Indexed by randomIndex in getView; with min at 0, its length must stay max + 1.
	 */
	int[]							rt_img	= new int[] { R.drawable.ad_star1, R.drawable.ad_star2, R.drawable.ad_star3 };

	int							min		= 0;
	int							max		= 2;

	public GiftAdapter(GiftActivity giftActivity, ArrayList<GiftData> arr_gift) {
		arr_data = arr_gift;
		activity = giftActivity;

		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// One animation instance is shared by every row's icon.
		animation = new AlphaAnimation(0.5f, 1.0f);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setStartOffset(150);
		animation.setDuration(450);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);
	}

	@Override
	public int getCount() {
		return arr_data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the GiftData.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		ViewHolder holder;
		if (convertView == null) {

			vi = inflater.inflate(R.layout.raw_gift, null);

			holder = new ViewHolder();

			holder.app_img = vi.findViewById(R.id.appicon);
			holder.rate_img = vi.findViewById(R.id.app_rate);

			vi.setTag(holder);
		} else {

			holder = (ViewHolder) vi.getTag();
		}

		holder.app_img.setImageBitmap(arr_data.get(position).getBmp());
		holder.app_img.startAnimation(animation);

		// Random star rating image for each row
		Random r = new Random();
		// nextInt(max - min + 1) + min gives 0, 1 or 2 here; a new value is drawn on every bind,
		// so a row's stars can change when it scrolls back into view.
		int randomIndex = r.nextInt((max - min) + 1) + min;

		holder.rate_img.setImageResource(rt_img[randomIndex]);

		return vi;
	}

	public static class ViewHolder {

		public ImageView	app_img;
		public ImageView	rate_img;

	}

}
