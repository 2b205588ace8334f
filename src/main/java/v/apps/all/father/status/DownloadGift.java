/*
 * Background task that posts the app's package name to the gift endpoint and parses the returned
 * JSON app list into GiftData objects, downloading an icon bitmap for each app. It hands the list
 * to GiftData. On the main thread it then copies the outcome from success into
 * MainActivity.gift_act. The gift buttons of the three activities check that flag before opening
 * GiftActivity. doInBackground returns null, so results travel only through this shared static
 * state.
 */
package v.apps.all.father.status;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadGift extends AsyncTask<String, Void, Bitmap> {

	/**
	 * Set to 1 only when the server reports success and no IOException or JSONException follows;
	 * such an exception resets it to 0, even partway through the list.
	 */
	int	success	= 0;

	ArrayList<GiftData>	arr_gift	= new ArrayList<GiftData>();

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Bitmap doInBackground(String... params) {

		// params[0] is the caller's package name, sent as the pid form field.
		String packege_n = params[0];
		String json_url = Constant.ME_GIFT;

		HttpClient httpclient = new DefaultHttpClient();

		HttpPost httppost = new HttpPost(json_url);

		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);

			nameValuePairs.add(new BasicNameValuePair("pid", packege_n));

			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response = httpclient.execute(httppost);

			String result = EntityUtils.toString(response.getEntity());
			JSONObject jsonObject = new JSONObject(result);

			success = jsonObject.getInt("success");

			if (success == 1) {

				JSONArray jsonArray = jsonObject.getJSONArray("app_list");

				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject jsonApp = jsonArray.getJSONObject(i);

					String app_name = jsonApp.getString("app_name");
					String package_name = jsonApp.getString("package_name");
					String app_icon = jsonApp.getString("icon_url");

					GiftData gift_data = new GiftData();

					gift_data.setApp_name(app_name);
					gift_data.setPackage_name(package_name);
					gift_data.setApp_icon(app_icon);

					Bitmap bitmap;
					// Each app's icon is downloaded in turn, blocking this background thread;
					// decodeStream yields null for bytes that are not an image, and that null is
					// stored as the bitmap.
					try (InputStream icon = new URL(app_icon).openStream()) {
						bitmap = BitmapFactory.decodeStream(icon);
					}

					gift_data.setBmp(bitmap);

					arr_gift.add(gift_data);

					// The list is handed over after each add, so a failure on a later row leaves
					// the earlier rows already passed to GiftData.
					GiftData.setArrAdListData(arr_gift);

				}

			}

		} catch (IOException | JSONException e) {
			success = 0;
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Bitmap result) {

		// Runs on the main thread once the download ends; gift_act becomes 1 whenever success was
		// 1, even if app_list was empty.
		MainActivity.gift_act = success == 1 ? 1 : 0;

	}
}
