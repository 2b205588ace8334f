/*
 * Holds static settings shared across the app: the banner and interstitial ad unit IDs and three
 * server URLs, of which DownloadGift posts to ME_GIFT.
 */
package v.apps.all.father.status;

public class Constant {

	public static String	app_name				= "";

	public static String BANNER_AD_PUB_ID = "ca-app-pub-0000000000000000/0000000000";
	public static String INTRESTITIAL_AD_PUB_ID = "ca-app-pub-0000000000000000/1111111111";
	public static String ME_LIST = "http://status-ads.example/api/get_status_ad_list.php";
	public static String ME_MAIN = "http://status-ads.example/api/get_status_ad.php";

	public static String ME_GIFT = "http://status-ads.example/api/get_status_ad_gift.php";
}
