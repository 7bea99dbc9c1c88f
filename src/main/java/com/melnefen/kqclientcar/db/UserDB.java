/*
 * SQLiteOpenHelper for the user.db file, which holds one table, _user, used as a local copy of the
 * logged-in user's profile. The public column-name constants are what UserDBHelper uses to build
 * ContentValues. The table is created on the first getReadableDatabase or getWritableDatabase
 * call. The column order in the create statement sets the cursor positions that
 * UserDBHelper.select reads by index.
 */
package com.melnefen.kqclientcar.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserDB extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices that already have the
     * file at the old version.
     */
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_NAME = "_user";
    private static final String DATABASE_NAME = "user.db";

    /**
     * The first column, so it is cursor index 0, which UserDBHelper reads with getString(0) and
     * getInt(0).
     */
    public static final String ID = "_id";
    public static final String LOGINNAME = "_loginName";
    public static final String GREETING = "_greeting";
    public static final String QUESTION = "_question";
    public static final String ANSWER = "_answer";
    public static final String PROVICE = "_province";
    public static final String CITY = "_city";
    public static final String AREA = "_area";
    public static final String REALNAME = "_realName";
    public static final String CARDNO = "_cardno";
    public static final String ISREALNAMEAUTH = "_isRealnameAuth";
    public static final String INTEGRAL = "_integral";
    public static final String INTEGRANUM = "_integralNum";
    public static final String STATUS = "_status";
    public static final String GENDER = "_gender";
    public static final String JPUSHID = "_jpushId";
    public static final String AVATAR = "_avatar";
    public static final String SAID = "_saId";
    public static final String SHOPID = "_shopId";
    /**
     * Column 19 in creation order; UserDBHelper.select parses it from that position as JSON.
     */
    public static final String ASIGN = "_asign";
    /**
     * Column 20, the last non-spare column; select reads packerNum from index 20.
     */
    public static final String PACKERNUM = "_packerNum";

    /**
     * Spare columns, not read or written yet.
     */
    public static final String TEMP1 = "_temp1";
    public static final String TEMP2 = "_temp2";
    public static final String TEMP3 = "_temp3";
    public static final String TEMP4 = "_temp4";
    public static final String TEMP5 = "_temp5";


    /**
     * Builds the helper only; the file is opened or created on the first database request.
     */
    public UserDB(Context context) {
        //CursorFactory设置为null,使用默认值
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //数据库第一次被创建时onCreate会被调用
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The order below sets the cursor indices: 0 _id, 1 loginName, up to 19 asign and 20
        // packerNum. Inserting a column in the middle shifts every later index that select reads.
        // SQLite does not enforce the varchar(20) length, so longer strings are still stored.
        String sql = "create table " +
                TABLE_NAME + "(" + ID + " integer primary key autoincrement," +
                LOGINNAME + "  varchar(20)," +//登陆名
                GREETING + " varchar(20)," +//称呼
                QUESTION + " varchar(20)," +//问题
                ANSWER + " varchar(20)," +//答案
                PROVICE + " varchar(20)," + //省
                CITY + " varchar(20)," + //市
                AREA + " varchar(20)," + //地区
                REALNAME + " varchar(20)," + //真实名字
                CARDNO + "  varchar(20)," + //卡号
                ISREALNAMEAUTH + " integer," + //是否真实认证
                INTEGRAL + " integer," +
                INTEGRANUM + " integer," +//积分
                STATUS + " integer," + //状态
                GENDER + " integer ," + //性别
                JPUSHID + " varchar(20)," +//极光推送ID
                AVATAR + " varchar(20)," + //头像
                SAID + " integer," +
                SHOPID + " integer," +
                ASIGN + " varchar(20)," +
                PACKERNUM + " integer," +

                TEMP1 + " varchar(20)," +
                TEMP2 + " varchar(20)," +
                TEMP3 + " varchar(20)," +
                TEMP4 + " varchar(20)," +
                TEMP5 + " varchar(20))";
        // Runs only when the file is first created; editing this statement does not change tables
        // already on a device unless DATABASE_VERSION is raised.
        db.execSQL(sql);
    }

    //当数据库升级时onUpgrade会被调用
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //Person表增加一列other
        db.execSQL("ALTER TABLE person ADD COLUMN other STRING");
    }
}
