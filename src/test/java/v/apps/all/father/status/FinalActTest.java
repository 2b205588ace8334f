/*
 * Drives the status reading screen the way a user reaches it under Robolectric: the main screen,
 * then English, then row 1 of the list. The tests then check that paging stops at both ends, that
 * copy, share and WhatsApp produce the right clip, toasts and intents, and what scale
 * DepthPageTran gives a page. The fixture keeps the opened FinalAct and its ViewPager for each
 * test, and the expected texts are read back from ThoughtsData's shared list.
 */
package v.apps.all.father.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FinalActTest {

	FinalAct	finalAct;
	ViewPager	pager;

	/** From the start: English, then a tap on row 1 of the list. */
	@Before
	public void openRowOne() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btnEng).performClick();
		// Each screen is built from the intent the one before it started, so the chain follows the
		// app's real navigation.
		SecondActivity second = Robolectric.buildActivity(SecondActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListView list = second.findViewById(R.id.listCategory);
		// Row 1 rather than 0, so a pager that just opens on page 0 can't pass.
		list.performItemClick(null, 1, 1);
		finalAct = Robolectric.buildActivity(FinalAct.class, shadowOf(second).getNextStartedActivity()).setup().get();
		pager = finalAct.findViewById(R.id.viewPager);
	}

	private String status(int i) {
		// Expected text comes from the list, not from literals, so the checks hold for any
		// database content.
		return ThoughtsData.getArrlist().get(i).getThoughts();
	}

	private void assertShows(int i) {
		assertEquals(i, pager.getCurrentItem());
		boolean shown = false;
		// The pager also keeps neighbouring pages as children, so the status only has to match one
		// child, in any slot.
		for (int c = 0; c < pager.getChildCount(); c++) {
			shown |= status(i).equals(((TextView) pager.getChildAt(c)).getText().toString());
		}
		assertTrue(shown);
	}

	private void click(int id) {
		finalAct.findViewById(id).performClick();
	}

	@Test
	public void readsTheTappedStatusAndPagesToEitherEnd() {
		int last = ThoughtsData.getArrlist().size() - 1;
		assertShows(1);
		click(R.id.btnNext);
		assertShows(2);
		// From page 2, last + 2 clicks overshoot the end; with 10 statuses (last 9) that is 11
		// clicks, which would reach 13 if Next were unbounded.
		for (int i = 0; i < last + 2; i++) {
			click(R.id.btnNext);
		}
		assertShows(last);
		// The same overshoot backwards checks that Prev stops at page 0.
		for (int i = 0; i < last + 2; i++) {
			click(R.id.btnPrev);
		}
		assertShows(0);
	}

	@Test
	public void copiesAndSharesTheShownStatus() {
		click(R.id.btnCopy);
		ClipboardManager clipboard = (ClipboardManager) finalAct.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(status(1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied successfully", ShadowToast.getTextOfLatestToast());

		click(R.id.btnShare);
		Intent chooser = shadowOf(finalAct).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via...", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(status(1), share.getStringExtra(Intent.EXTRA_TEXT));

		click(R.id.btnWhatsaap);
		Intent whatsapp = shadowOf(finalAct).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
		assertEquals("com.whatsapp", whatsapp.getPackage());
		assertEquals(status(1), whatsapp.getStringExtra(Intent.EXTRA_TEXT));

		// With checkActivities on, startActivity fails for intents that no activity resolves, so
		// the next WhatsApp tap takes the not-installed path.
		shadowOf(finalAct.getApplication()).checkActivities(true);
		click(R.id.btnWhatsaap);
		assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pageInViewKeepsFullScaleAndLeavingPageShrinksToHalf() {
		// The expected values fix the scale: 1 at rest, 1 + position for small left offsets (0.75
		// at -0.25), and never below 0.5 (at -0.9, where 1 + position would be 0.1).
		View page = new View(finalAct);
		DepthPageTran tran = new DepthPageTran();
		tran.transformPage(page, 0f);
		assertEquals(1f, page.getScaleX(), 0f);
		tran.transformPage(page, -0.25f);
		assertEquals(0.75f, page.getScaleX(), 0f);
		tran.transformPage(page, -0.9f);
		assertEquals(0.5f, page.getScaleX(), 0f);
	}
}
