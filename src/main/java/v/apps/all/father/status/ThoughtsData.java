/*
 * Holds one text string per item; the static list is shared app-wide, and setArrlist swaps in the
 * given list object rather than copying it.
 */
package v.apps.all.father.status;

import java.util.ArrayList;

public class ThoughtsData {
	String thoughts = "";

	public static ArrayList<ThoughtsData> alist = new ArrayList<>();

	public static ArrayList<ThoughtsData> getArrlist() {
		return alist;
	}

	public static void setArrlist(ArrayList<ThoughtsData> alist) {
		ThoughtsData.alist = alist;
	}

	public String getThoughts() {
		return thoughts;
	}

	public void setThoughts(String thoughts) {
		this.thoughts = thoughts;
	}
}
