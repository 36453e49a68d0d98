/*
 * Copies SQLite database files out of the app's assets into a package-specific directory on first
 * use, then opens them and caches them by name. A single instance per process is created by init
 * and fetched with getInstance, so init must run first. A SharedPreferences flag for each database
 * name records that its copy finished.
 */
package com.norlaro.android.windcalendar.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class AssetsDatabaseManager {

	/**
	 * %s is replaced with the app's package name.
	 */
	private static String databaseDirFormat = "/data/data/%s/database";

	private static String assetsDatabaseName = "AssetsDatabase";
	/**
	 * Stays null until init is called.
	 */
	private static AssetsDatabaseManager instance = null;
	private Map<String, SQLiteDatabase> openedDatabases = new HashMap<String, SQLiteDatabase>();
	private Context context = null;

	private AssetsDatabaseManager(Context context)
	{
		this.context = context;
	}

	/**
	 * @return AssetsDatabaseManager
	 */
	public static AssetsDatabaseManager getInstance()
	{
		// Returns null if init has not run.
		return instance;
	}

	public static void init(Context context)
	{
		// Only the first call creates the instance, and later contexts are ignored.
		if(instance == null)
			instance = new AssetsDatabaseManager(context);
	}

	/**
	 * @param assetsFile
	 * @param file
	 * @return whether successfully to copy file
	 */
	private boolean copyAsset(String assetsFile, String file) {
		InputStream input = null;
		OutputStream output = null;
		try {

			input = context.getAssets().open(assetsFile);
			output = new FileOutputStream(file);

			// Copies in 1 KB chunks until read stops returning positive counts. A 2500-byte asset,
			// for example, is written as 1024, 1024 and 452 bytes.
			byte[] buf = new byte[1024];
			int length = 0;

			while((length = input.read(buf)) > 0) {
				output.write(buf, 0, length);
			}

			input.close();
			output.close();
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			// Closes whichever streams were opened before the failure and returns false.
			try {
				if(input != null) input.close();
				if(output != null) output.close();
			} catch (Exception closeError) {
				closeError.printStackTrace();
			}
		}

		return false;
	}

	/**
	 *
	 * @return database dir
	 */
	private String getDatabaseDir() {
		return String.format(databaseDirFormat, context.getApplicationInfo().packageName);
	}

	/**
	 *
	 * @param databaseName
	 * @return database path
	 */
	private String getDatabasePath(String databaseName) {
		return getDatabaseDir() + "/" + databaseName;
	}

	/**
	 * @param databaseName
	 * @return SQLiteDatabase
	 * @description open a database that in assets directory
	 */
	public SQLiteDatabase openDatabase(String databaseName) {
		// A name already opened returns the cached handle without touching disk.
		if(openedDatabases.get(databaseName) != null) {
			return openedDatabases.get(databaseName);
		}

		if(context == null) {
			return null;
		}

		String databaseFilename = getDatabasePath(databaseName);

		File dir = new File(getDatabaseDir());
		File dbfile = new File(databaseFilename);
		SharedPreferences sharedPreferences = context.getSharedPreferences(AssetsDatabaseManager.class.toString(), Context.MODE_PRIVATE);
		// The copy runs when the flag is missing or the file is gone. The flag is written only
		// after a successful copy, so a failed copy is retried on the next call.
		if(!sharedPreferences.getBoolean(databaseName, false) ||
				!dbfile.exists()) {

			// Returns null when the directory is absent and cannot be created.
			if(!dir.exists() && !dir.mkdirs()) return null;

			// The database name doubles as the asset file name.
			if(copyAsset(databaseName, databaseFilename)) {
				sharedPreferences.edit().putBoolean(databaseName, true).commit();
			} else {
				return null;
			}
		}

		// NO_LOCALIZED_COLLATORS skips setting up the localized collator.
		SQLiteDatabase database = SQLiteDatabase.openDatabase(databaseFilename, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		// Only a non-null handle is cached.
		if(database != null) {
			openedDatabases.put(databaseName, database);
		}

		return database;
	}
}
