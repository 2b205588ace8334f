/*
 * Holds one gift app's name, package, icon reference and decoded icon bitmap, plus a static list
 * of such entries that is shared between screens.
 */
package v.apps.all.father.status;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class GiftData {
	String	app_name		= "";
	String	package_name	= "";
	String	app_icon		= "";
	/**
	 * Stays null until setBmp is called.
	 */
	Bitmap	bmp;

	/**
	 * One list is shared by all callers, and setArrAdListData replaces it with the list passed in.
	 */
	public static ArrayList<GiftData>	arrAdListData	= new ArrayList<>();

	/**
	 * Returns the live shared list, not a copy, so changes made by one caller are seen by every
	 * other caller.
	 */
	public static ArrayList<GiftData> getArrAdListData() {
		return arrAdListData;
	}

	public static void setArrAdListData(ArrayList<GiftData> arrAdListData) {
		GiftData.arrAdListData = arrAdListData;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}

	public String getPackage_name() {
		return package_name;
	}

	public void setPackage_name(String package_name) {
		this.package_name = package_name;
	}

	public void setApp_icon(String app_icon) {
		this.app_icon = app_icon;
	}

	public Bitmap getBmp() {
		return bmp;
	}

	public void setBmp(Bitmap bmp) {
		this.bmp = bmp;
	}
}
