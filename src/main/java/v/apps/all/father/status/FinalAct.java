/*
 * Full-screen pager that shows one quote at a time from the list SecondActivity stored in
 * ThoughtsData, starting at the index passed in the pos extra. intPos tracks the visible page.
 * Both swipes and the prev/next buttons keep it current, and the share, copy and WhatsApp actions
 * read the quote at that index. The screen also loads a banner ad and an interstitial that shows
 * as soon as it loads. Its gift button starts a DownloadGift task and opens GiftActivity when
 * MainActivity.gift_act is 1.
 */
package v.apps.all.father.status;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FinalAct extends Activity {

	CustomPagerAdapter	mCustomPagerAdapter;
	ViewPager					mViewPager;

	TextView					txt;

	/**
	 * Index from the pos extra; read only in onCreate.
	 */
	int								intposition	= 0;
	/**
	 * Index of the page currently shown; the button handlers read and move it, and onPageSelected
	 * overwrites it after a swipe.
	 */
	int								intPos			= 0;

	ArrayList<ThoughtsData>	arr_t	= new ArrayList<ThoughtsData>();

	private InterstitialAd		interstitial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.finalact);

		// Pulses the gift button from half to full opacity and back, 300 ms each way after a 150
		// ms start delay, without end.
		Animation anim = new AlphaAnimation(0.5f, 1.0f);
		anim.setInterpolator(new AccelerateInterpolator());
		anim.setStartOffset(150);
		anim.setDuration(300);
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.REVERSE);

		findViewById(R.id.gift_app).startAnimation(anim);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Any failure while creating or loading ads is swallowed, so the pager below is still set
		// up.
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

			// The interstitial is shown the moment it finishes loading, interrupting whatever the
			// user is doing on this screen.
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

		intposition = getIntent().getIntExtra("pos", 0);
		intPos = intposition;

		// This is the list SecondActivity.fillData stored, and the pos extra indexes into it.
		arr_t = ThoughtsData.getArrlist();

		mCustomPagerAdapter = new CustomPagerAdapter(this, arr_t);
		mViewPager = findViewById(R.id.viewPager);
		// If the transformer cannot be installed, the error is ignored and the pager works without
		// the animation.
		try {

			mViewPager.setPageTransformer(true, new DepthPageTran());

		} catch (Exception e) {

		}
		mViewPager.setAdapter(mCustomPagerAdapter);

		// Must come after setAdapter, because the pager has no pages to move to before an adapter
		// is set.
		mViewPager.setCurrentItem(intPos);

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Keeps intPos equal to the shown page, so the buttons act on the quote the user
				// sees.
				intPos = position;
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	/**
	 * Each action except prev and next reads arr_t.get(intPos), so the handler expects the list to
	 * be non-empty.
	 */
	public void onClickButton(View v) {

		switch (v.getId()) {

			case R.id.btnPrev:

				// Stops at the first page; at intPos 0 nothing happens.
				if (intPos > 0) {
					intPos = intPos - 1;
					mViewPager.setCurrentItem(intPos);
				}

				break;

			case R.id.btnWhatsaap:

				Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
				whatsappIntent.setType("text/plain");
				// Targets only the WhatsApp package; if it is not installed, startActivity throws
				// ActivityNotFoundException and a toast is shown instead.
				whatsappIntent.setPackage("com.whatsapp");

				whatsappIntent.putExtra(Intent.EXTRA_TEXT, arr_t.get(intPos).getThoughts());
				try {
					startActivity(whatsappIntent);
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
				}

				break;

			case R.id.btnCopy:

				// The clipboard API depends on the version: below Honeycomb the older text-only
				// android.text.ClipboardManager is used, otherwise a plain-text ClipData.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					try {
						ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						clipboard.setText(arr_t.get(intPos).getThoughts());
					} catch (Exception e) {

					}

					Toast.makeText(FinalAct.this, "Copied successfully", Toast.LENGTH_SHORT).show();

				} else {
					android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					ClipData clip = ClipData.newPlainText("label", arr_t.get(intPos).getThoughts());
					clipboard.setPrimaryClip(clip);

					Toast.makeText(FinalAct.this, "Copied successfully", Toast.LENGTH_SHORT).show();
				}

				break;

			case R.id.btnShare:

				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, arr_t.get(intPos).getThoughts());
				// The chooser lets the user pick any app that accepts plain text.
				startActivity(Intent.createChooser(sharingIntent, "Share via..."));

				break;

			case R.id.btnNext:

				// Stops at the last page: with 5 quotes, intPos 4 is not below 4, so it stays put.
				if (intPos < arr_t.size() - 1) {
					intPos = intPos + 1;
					mViewPager.setCurrentItem(intPos);
				}

				break;
		}

	}

	public void topBtn(View view) {
		switch (view.getId()) {
			case R.id.gift_app:
				if (isNetworkAvailable()) {
					// The download that isNetworkAvailable just started cannot update gift_act
					// yet, because its onPostExecute runs later on this same main thread. The flag
					// therefore comes from an earlier download, and a first tap with no finished
					// download shows the wait toast.
					if (MainActivity.gift_act == 1) {
						Intent i = new Intent(FinalAct.this, GiftActivity.class);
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

		// A new task starts on every tap, even offline; if its request throws, gift_act is set
		// back to 0.
		DownloadGift download_gift = new DownloadGift();

		download_gift.execute(getApplicationContext().getPackageName());

		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, hence the null check.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	public void onBackPressed() {
		// Closes this screen and slides it out with the same animation used when opening
		// GiftActivity.
		finish();
		super.onBackPressed();
		overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
	}

}
