/*
 * Supplies a list view with one row per ThoughtsData, showing its text in a font loaded from
 * assets. getView reuses the recycled row when one is given, sets the font, animates the row and
 * fills in the text. lastPosition carries over between getView calls to pick the animation
 * direction.
 */
package v.apps.all.father.status;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SecondListAdapter extends BaseAdapter {
	TextView txtName;
	ArrayList<ThoughtsData> mylist = new ArrayList<ThoughtsData>();
	/**
	 * Starts at -1 so the first row bound, position 0, counts as scrolling down.
	 */
	private int lastPosition = -1;
	Context context;
	String strbottom;

	public SecondListAdapter(Context context, ArrayList<ThoughtsData> thoughts) {
		this.context = context;
		this.mylist = thoughts;
	}


	@Override
	public int getCount() {
		return mylist.size();
	}

	@Override
	public ThoughtsData getItem(int position) {
		return mylist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it is not stable if items move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;
		// Inflates only when no recycled row was passed in.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.listadd, parent, false);

		}
		txtName = row.findViewById(R.id.text1);
		Typeface tf = Typeface.createFromAsset(context.getAssets(),
				"shruti.ttf");
		txtName.setTypeface(tf);
		// Rows slide in from below when scrolling down, from above when scrolling up
		Animation animation = AnimationUtils.loadAnimation(row.getContext(),
				(position > lastPosition) ? R.anim.up_from_bottom
						: R.anim.down_from_top);
		row.startAnimation(animation);
		// Saved after the direction is chosen, so the next call compares against this row.
		lastPosition = position;
		txtName.setText(mylist.get(position).getThoughts());

		return row;

	}
}
