/*
 * Entry screen. It loads a banner and a self-showing interstitial ad and runs
 * DataBaseHelper.createDataBase at startup. Two buttons save a start_pos preference and then open
 * SecondActivity, which uses that value to pick a table. The class also owns the static gift_act
 * flag, which DownloadGift sets and the gift buttons of all three activities read.
 */
package v.apps.all.father.status;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class MainActivity extends Activity {

	private InterstitialAd	interstitial;

	SharedPreferences			pref;

	/**
	 * Shared across activities: 0 until a DownloadGift finishes with success 1, and set back to 0
	 * when a later one fails.
	 */
	public static int			gift_act	= 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// SecondActivity reads start_pos from this same default preferences file.
		pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		Animation anim = new AlphaAnimation(0.5f, 1.0f);
		anim.setInterpolator(new AccelerateInterpolator());
		anim.setStartOffset(150);
		anim.setDuration(300);
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.REVERSE);

		findViewById(R.id.gift_app).startAnimation(anim);

		// Errors during ad setup are swallowed, so the database step below still runs.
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

		// An IOException from createDataBase is only logged, and the helper is closed either way.
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		try {

			myDbHelper.createDataBase();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			myDbHelper.close();
		}
	}

	public void topBtn(View view) {
		switch (view.getId()) {
			case R.id.gift_app:
				// isNetworkAvailable also starts a gift download, but this check sees gift_act
				// from an earlier download, because the new task's onPostExecute cannot run until
				// this handler returns.
				if (isNetworkAvailable()) {
					if (gift_act == 1) {
						Intent i = new Intent(MainActivity.this, GiftActivity.class);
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

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	public void ButtonClick(View v) {

		// A click from any other view saves nothing new, so SecondActivity keeps the previous
		// start_pos or its default of 1.
		SharedPreferences.Editor edt = pref.edit();

		Intent i = new Intent(MainActivity.this, SecondActivity.class);

		switch (v.getId()) {

			case R.id.btnEng:

				edt.putInt("start_pos", 1);

				break;

			case R.id.btnHin:

				edt.putInt("start_pos", 2);

				break;
		}

		// commit writes synchronously, so the value is stored before SecondActivity reads it in
		// onCreate.
		edt.commit();

		startActivity(i);

	}

	@Override
	public void onBackPressed() {
		// Closes this screen with the same slide animation the other screens use.
		finish();
		super.onBackPressed();
		overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
	}

}
