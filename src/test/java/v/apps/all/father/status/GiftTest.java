/*
 * Checks the gift button against a local HTTP gift service under Robolectric. With a network, the
 * first tap starts the download and shows a wait toast, and a second tap opens GiftActivity with
 * every listed app, an icon and a store link. Without a network only a toast appears. Each test
 * starts the service on a free port and points Constant.ME_GIFT at it, and afterwards drains the
 * downloads before stopping it.
 */
package v.apps.all.father.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import giftservice.GiftServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiftTest {

	/**
	 * The folder holds apps.txt and the icon files the service serves; the test also reads
	 * apps.txt to know which apps to expect.
	 */
	static final File	DATA	= new File("stubs/giftservice");

	HttpServer			server;
	MainActivity		main;

	@Before
	public void startGiftService() throws Exception {
		// Port 0 lets the system choose a free port, which getAddress reports back.
		server = GiftServer.start(0, DATA);
		Constant.ME_GIFT = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/get_status_ad_gift.php";
		// Static fields outlive a single test in the same JVM, so this one is reset before
		// MainActivity is built.
		MainActivity.gift_act = 0;
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void stopGiftService() throws Exception {
		// Draining first lets queued downloads finish while the server still answers.
		finishDownloads();
		server.stop(0);
	}

	/** Waits for the downloads that the gift button started, then runs what they post. */
	private void finishDownloads() throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs tasks one at a time in order, so this countdown runs only after
		// every task queued before it; the 10-second wait limits the time lost to a stuck
		// download.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		done.await(10, TimeUnit.SECONDS);
		// Work the tasks posted back to the main looper runs only when the paused looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void giftButtonFetchesTheAppsThenOpensThem() throws Exception {
		main.findViewById(R.id.gift_app).performClick();
		assertEquals("Please check after 30 seconds...", ShadowToast.getTextOfLatestToast());
		finishDownloads();

		main.findViewById(R.id.gift_app).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		GiftActivity gift = Robolectric.buildActivity(GiftActivity.class, started).setup().get();
		GridView grid = gift.findViewById(R.id.gridGift);
		List<String> apps = Files.readAllLines(new File(DATA, "apps.txt").toPath());
		assertEquals(apps.size(), grid.getAdapter().getCount());
		ImageView icon = grid.getAdapter().getView(0, null, grid).findViewById(R.id.appicon);
		assertNotNull(((BitmapDrawable) icon.getDrawable()).getBitmap());

		grid.performItemClick(null, 0, 0);
		Intent store = shadowOf(gift).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// Lines in apps.txt are tab-separated, with the package name in column 1.
		assertEquals("market://details?id=" + apps.get(0).split("\t")[1], store.getDataString());
	}

	@Test
	public void giftButtonWithoutNetworkSaysSo() {
		// A null active network makes the app see itself as offline.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		main.findViewById(R.id.gift_app).performClick();
		assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
	}
}
