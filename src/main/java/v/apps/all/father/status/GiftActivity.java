package v.apps.all.father.status;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

public class GiftActivity extends Activity {

	ArrayList<GiftData>	arr_gift;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gift);

		// Reads the static shared list, so the grid is empty if nothing has filled it yet.
		arr_gift = GiftData.getArrAdListData();

		GridView grid = findViewById(R.id.gridGift);
		grid.setAdapter(new GiftAdapter(this, arr_gift));

		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				// pos indexes the same list given to the adapter, so tapping position 0 opens the
				// first listed package.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + arr_gift.get(pos).getPackage_name())));
			}
		});
	}
}
