/*
 * Category list screen. fillData reads the name column of every row from one of two tables, chosen
 * by the start_pos preference MainActivity saved, and wraps each value in a ThoughtsData. It
 * stores the list statically in ThoughtsData and shows it through SecondListAdapter. Tapping a row
 * opens FinalAct with the row index, which FinalAct uses on that same stored list. Ads and the
 * gift button work as on the main screen, and each gift tap starts a DownloadGift.
 */
package v.apps.all.father.status;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

public class SecondActivity extends Activity {

	TextView							txt_title;

	/**
	 * 1 selects father_status and 2 selects father0; read from preferences once, in onCreate.
	 */
	int									start_pos;

	int									main_pos;

	SecondListAdapter					adp;

	private InterstitialAd			interstitial;

	Cursor								curser;

	String								strThoughts;
	String								strCategoryId, strGetThoughts;
	int									i;

	ListView								list;

	SQLiteDatabase						myDB;

	SharedPreferences					pref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second);

		pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		// Defaults to 1 when MainActivity never saved a value.
		start_pos = pref.getInt("start_pos", 1);

		list = findViewById(R.id.listCategory);

		Animation anim = new AlphaAnimation(0.5f, 1.0f);
		anim.setInterpolator(new AccelerateInterpolator());
		anim.setStartOffset(150);
		anim.setDuration(300);
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.REVERSE);

		findViewById(R.id.gift_app).startAnimation(anim);

		// Runs before ad setup, so the list is filled even if ad setup fails.
		fillData();

		try {

			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(Constant.BANNER_AD_PUB_ID);
			RelativeLayout layout = findViewById(R.id.adView);
			layout.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(Constant.INTRESTITIAL_AD_PUB_ID);
			interstitial.loadAd(adRequest);

			interstitial.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
				}

			});

		} catch (Exception e) {

		}

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

				Intent intent = new Intent(SecondActivity.this, FinalAct.class);
				// The row index matches the index in ThoughtsData's list, because both follow the
				// order of the same alist.
				intent.putExtra("pos", pos);
				startActivity(intent);

			}
		});

	}

	public void topBtn(View view) {
		switch (view.getId()) {

			case R.id.gift_app:
				if (isNetworkAvailable()) {
					// Sees gift_act from an earlier download, not from the one isNetworkAvailable
					// just started.
					if (MainActivity.gift_act == 1) {
						Intent i = new Intent(SecondActivity.this, GiftActivity.class);
						startActivity(i);
						overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
					} else {
						Toast.makeText(getApplicationContext(), "Please check after 30 seconds...", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "Please check internet connection", Toast.LENGTH_SHORT).show();
				}
				break;

		}
	}

	// Also starts fetching the gift app list in the background.
	private boolean isNetworkAvailable() {

		DownloadGift download_gift = new DownloadGift();

		download_gift.execute(getApplicationContext().getPackageName());

		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	private void fillData() {

		// The helper runs createDataBase and is closed, then reopened through openDataBase below
		// for the query.
		DataBaseHelper myDbHelper = new DataBaseHelper(SecondActivity.this);
		try {

			myDbHelper.createDataBase();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			myDbHelper.close();
		}

		ArrayList<ThoughtsData> alist = new ArrayList<>();

		try {

			Cursor c = null;

			myDB = myDbHelper.openDataBase();
			// Only 1 and 2 pick a table; for any other start_pos, c stays null.
			if (start_pos == 1) {

				c = myDB.rawQuery("select * from father_status", null);

			} else if (start_pos == 2) {

				c = myDB.rawQuery("select * from father0", null);
			}

			// Guards the do-while, so an empty cursor skips the loop instead of reading a row that
			// is not there.
			if (c.getCount() > 0) {

				c.moveToFirst();

				do {

					// Only the name column is used, and getColumnIndex looks it up on every row.
					strThoughts = c.getString(c.getColumnIndex("name"));

					ThoughtsData thought = new ThoughtsData();
					thought.setThoughts(strThoughts);
					alist.add(thought);

					// Each call inside the loop passes the same list object; the call after the
					// loop stores it once more when it is complete.
					ThoughtsData.setArrlist(alist);

				} while (c.moveToNext());
			}
			c.close();
			// Both are closed before the adapter is built; from here on the data lives only in
			// alist.
			myDB.close();

			ThoughtsData.setArrlist(alist);

			// The adapter and FinalAct read the same alist.
			adp = new SecondListAdapter(getApplicationContext(), alist);
			list.setAdapter(adp);

		} catch (SQLException sqle) {

			// Rethrown, so a failed query ends onCreate with the exception.
			throw sqle;

		}

	}

	@Override
	public void onBackPressed() {
		// Closes this screen with the slide animation used on the other screens.
		finish();
		super.onBackPressed();
		overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
	}
}
