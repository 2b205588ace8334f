/*
 * Installs a prebuilt SQLite database shipped in the assets into the app's database folder and
 * opens it read-only. createDataBase must run before openDataBase, because opening reads the
 * copied file; close releases whatever openDataBase last opened.
 */
package v.apps.all.father.status;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHelper {

	private static final String	DB_NAME	= "father_status.db";

	private final Context			myContext;

	private SQLiteDatabase			myDataBase;

	public DataBaseHelper(Context context) {
		myContext = context;
	}

	/**
	 * Copies the status database from the assets into the app's database folder, once.
	 */
	public void createDataBase() throws IOException {
		File dbFile = myContext.getDatabasePath(DB_NAME);
		// An installed file is kept as is, so a later asset never replaces it.
		if (dbFile.exists()) {
			return;
		}
		// The databases folder may not exist yet, and FileOutputStream needs it.
		dbFile.getParentFile().mkdirs();
		try (InputStream in = myContext.getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(dbFile)) {
			byte[] buffer = new byte[1024];
			int length;
			// Copies 1 KB at a time until read signals end of stream; try-with-resources closes
			// both streams even if a write throws.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		}
	}

	public SQLiteDatabase openDataBase() {
		myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
		return myDataBase;
	}

	public void close() {
		if (myDataBase != null) {
			myDataBase.close();
		}
	}
}
