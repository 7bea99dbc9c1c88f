/*
 * Keeps the logged-in user's LoginBean in the _user table of a UserDB and reads it back, treating
 * the table as holding one user. saveOrUpdate calls loadId to find the last existing row, then
 * updates that row, or inserts one if the table is empty. select rebuilds a LoginBean from the
 * last row by column position, decoding the asign column with Gson. clear empties the table, so
 * the next save inserts a fresh row.
 */
package com.melnefen.kqclientcar.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.LoginBean;

public class UserDBHelper {
    private UserDB helper;

    public UserDBHelper(UserDB helper) {
        this.helper = helper;
    }

    /**
     * Returns true only if a row was written. A null bean or null resultData returns false without
     * opening the database.
     */
    public boolean saveOrUpdate(LoginBean bean) {
        long itemNum = -1;
        if (bean != null && bean.resultData != null) {
            SQLiteDatabase database = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // Runs before any write: a non-null id selects the update branch, null selects insert.
            String _id = loadId();
            if (_id != null) {
                values.put(UserDB.LOGINNAME, bean.resultData.loginName);
                values.put(UserDB.GREETING, bean.resultData.greeting);
                values.put(UserDB.QUESTION, bean.resultData.question);
                values.put(UserDB.ANSWER, bean.resultData.answer);
                values.put(UserDB.PROVICE, bean.resultData.province);
                values.put(UserDB.CITY, bean.resultData.city);
                values.put(UserDB.AREA, bean.resultData.area);
                values.put(UserDB.REALNAME, bean.resultData.realName);
                values.put(UserDB.CARDNO, bean.resultData.cardno);
                values.put(UserDB.ISREALNAMEAUTH, bean.resultData.isRealnameAuth);
                values.put(UserDB.INTEGRAL, bean.resultData.integral);
                values.put(UserDB.INTEGRANUM, bean.resultData.integralNum);
                values.put(UserDB.STATUS, bean.resultData.status);
                values.put(UserDB.GENDER, bean.resultData.gender);
                values.put(UserDB.JPUSHID, bean.resultData.jpushId);
                values.put(UserDB.AVATAR, bean.resultData.avatar);
                values.put(UserDB.SAID, bean.resultData.saId);
                values.put(UserDB.SHOPID, bean.resultData.shopId);
                // Stored as the string from getAuthAsignStr; select turns it back into
                // LoginBean.AuthAsign with Gson, so this string must be in a form that parser
                // accepts.
                values.put(UserDB.ASIGN, bean.resultData.getAuthAsignStr());
                values.put(UserDB.PACKERNUM, bean.resultData.packerNum);
                String[] whereArgs = {_id};
                // Updates only the row whose _id loadId found. For example, if the last row has
                // _id 3, whereArgs is {"3"} and update returns 1 when that row exists.
                itemNum = database.update(UserDB.TABLE_NAME, values, UserDB.ID + "=?", whereArgs);
            } else {
                // Puts the same fields as the update branch; _id is left for autoincrement to
                // assign.
                values.put(UserDB.LOGINNAME, bean.resultData.loginName);
                values.put(UserDB.GREETING, bean.resultData.greeting);
                values.put(UserDB.QUESTION, bean.resultData.question);
                values.put(UserDB.ANSWER, bean.resultData.answer);
                values.put(UserDB.PROVICE, bean.resultData.province);
                values.put(UserDB.CITY, bean.resultData.city);
                values.put(UserDB.AREA, bean.resultData.area);
                values.put(UserDB.REALNAME, bean.resultData.realName);
                values.put(UserDB.CARDNO, bean.resultData.cardno);
                values.put(UserDB.ISREALNAMEAUTH, bean.resultData.isRealnameAuth);
                values.put(UserDB.INTEGRAL, bean.resultData.integral);
                values.put(UserDB.INTEGRANUM, bean.resultData.integralNum);
                values.put(UserDB.STATUS, bean.resultData.status);
                values.put(UserDB.GENDER, bean.resultData.gender);
                values.put(UserDB.JPUSHID, bean.resultData.jpushId);
                values.put(UserDB.AVATAR, bean.resultData.avatar);
                values.put(UserDB.SAID, bean.resultData.saId);
                values.put(UserDB.SHOPID, bean.resultData.shopId);
                values.put(UserDB.PACKERNUM, bean.resultData.packerNum);
                values.put(UserDB.ASIGN, bean.resultData.getAuthAsignStr());
                itemNum = database.insert(UserDB.TABLE_NAME, null, values);
            }
            // Closes the connection taken above; the helper opens a new one on the next request.
            database.close();
        }
        // itemNum is the number of updated rows, or the new row id (or -1 on failure) from insert,
        // so any value above 0 means success.
        return itemNum > 0;
    }

    /**
     * Reads every row and keeps the _id of the last one; an empty table returns null. Column 0 is
     * _id because the null projection returns columns in table order.
     */
    private String loadId() {
        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor cursor = database.query(UserDB.TABLE_NAME, null, null, null, null, null, null);
        String _id = null;
        while (cursor.moveToNext()) {
            _id = cursor.getString(0);
        }
        cursor.close();
        return _id;
    }

    /**
     * Returns null when the table is empty. If several rows exist, each pass overwrites loginBean,
     * so the last row wins.
     */
    public LoginBean select() {
        LoginBean loginBean = null;
        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor cursor = database.query(UserDB.TABLE_NAME, null, null, null, null
                , null, null);
        while (cursor.moveToNext()) {
            loginBean = new LoginBean();
            LoginBean.ResultDataBean bean = new LoginBean.ResultDataBean();
            // Reads _id as an int and concatenates it, so row id 5 becomes "5".
            bean.id = "" + cursor.getInt(0);
            bean.loginName = cursor.getString(1);
            bean.greeting = cursor.getString(2);
            bean.question = cursor.getString(3);
            bean.answer = cursor.getString(4);
            bean.province = cursor.getString(5);
            bean.city = cursor.getString(6);
            bean.area = cursor.getString(7);
            bean.realName = cursor.getString(8);
            bean.cardno = cursor.getString(9);
            bean.isRealnameAuth = cursor.getString(10);
            bean.integral = cursor.getString(11);
            bean.integralNum = cursor.getString(12);
            bean.status = cursor.getString(13);
            bean.gender = cursor.getString(14);
            bean.jpushId = cursor.getString(15);
            bean.avatar = cursor.getString(16);
            bean.saId = cursor.getString(17);
            bean.shopId = cursor.getString(18);
            // Index 20 is read before index 19 here; the indices follow the column order in
            // UserDB.onCreate, not the order of these statements.
            bean.packerNum = cursor.getString(20);
            // Gson returns null for a null input string, so a row saved without asign gives a null
            // asign.
            bean.asign = HttpManager.gson.fromJson(cursor.getString(19), LoginBean.AuthAsign.class);
            loginBean.resultData = bean;
        }
        cursor.close();
        database.close();
        return loginBean;
    }

    /**
     * Deletes every row, after which select returns null and the next saveOrUpdate inserts. The
     * connection is left open.
     */
    public void clear() {
        SQLiteDatabase database = helper.getReadableDatabase();
        database.delete(UserDB.TABLE_NAME, null, null);
    }
}
