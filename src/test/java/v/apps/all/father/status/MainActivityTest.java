/*
 * Checks the start screen: its buttons and banner, the database copied on first start, the options
 * menu and what back does. Then, for each language button, it checks that the category list shows
 * exactly the rows of that language's table, in order, compared against a direct query on the
 * installed database.
 */
package v.apps.all.father.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsTheMainScreenAndInstallsTheDatabase() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertEquals(View.VISIBLE, main.findViewById(R.id.btnEng).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.btnHin).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.gift_app).getVisibility());
		assertTrue(((ViewGroup) main.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
		// The file exists only after the asset copy, so this shows that setup installed the
		// database.
		assertTrue(main.getDatabasePath("father_status.db").isFile());
		assertTrue(main.onCreateOptionsMenu(new RoboMenu(main)));

		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void eachLanguageButtonListsItsTable() {
		assertListShows(R.id.btnEng, "father_status");
		assertListShows(R.id.btnHin, "father0");
	}

	/**
	 * Each call builds a fresh MainActivity, so one button's navigation can't affect the other's.
	 */
	private void assertListShows(int button, String table) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(button).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		SecondActivity second = Robolectric.buildActivity(SecondActivity.class, started).setup().get();

		ListView list = second.findViewById(R.id.listCategory);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("father_status.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery("select name from " + table, null);
		// An empty table would let the count and order checks pass with nothing compared.
		assertTrue(c.getCount() > 0);
		assertEquals(c.getCount(), list.getAdapter().getCount());
		// Matching the child count too checks that every row was laid out as a view, not just
		// counted by the adapter.
		assertEquals(c.getCount(), list.getChildCount());
		// The cursor and the adapter position advance together, so row i must match item i.
		for (int i = 0; c.moveToNext(); i++) {
			assertEquals(c.getString(0), ((ThoughtsData) list.getAdapter().getItem(i)).getThoughts());
		}
		db.close();

		second.onBackPressed();
		assertTrue(second.isFinishing());
	}
}
