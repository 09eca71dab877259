/*
 * Records payment events in a local SQLite table, one row per call holding the event name, pay
 * type, product ID, count and a millisecond timestamp.
 */
package com.ck.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ck.sdk.CKSDK;

/**
 * 支付事件记录在ck_event.db的ck_event表中
 */
public class CkEventTool {

	public static void setPayStart(String payType, long productId, int count) {
		insert("pay_start", payType, productId, count);
	}

	public static void setPaySuccess(String payType, long productId, int count) {
		insert("pay_success", payType, productId, count);
	}

	private static void insert(String event, String payType, long productId, int count) {
		// Each insert opens a fresh helper and database and closes it afterwards; the context
		// comes from CKSDK, so init must have set it.
		SQLiteDatabase db = new EventDbHelper(CKSDK.getInstance().getContext()).getWritableDatabase();
		// Values go in as bind arguments, so pay type strings need no quoting.
		db.execSQL("INSERT INTO ck_event (event, pay_type, product_id, count, time) VALUES (?, ?, ?, ?, ?)",
				new Object[] { event, payType, productId, count, System.currentTimeMillis() });
		db.close();
	}

	private static class EventDbHelper extends SQLiteOpenHelper {

		EventDbHelper(Context context) {
			// Version 1 with an empty onUpgrade: the table is created only when the database file
			// does not exist yet.
			super(context, "ck_event.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE ck_event (_id INTEGER PRIMARY KEY AUTOINCREMENT, event TEXT, pay_type TEXT,"
					+ " product_id INTEGER, count INTEGER, time INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
