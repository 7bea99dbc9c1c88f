/*
 * Robolectric tests that drive the car-service screens (rescue, rescue records, cars, profile,
 * feedback, settings) against the local server reached through Screens, then check both the screen
 * text and the rows that server stored. Each test signs a user in with user(), may seed server
 * data with as(), opens a screen, and acts through click() and type(). Every action that should
 * reach the server is followed by frames() or waitFor(), so that answers arrive and layout runs
 * before any assertion. Base.arguments is a static map that passes values between screens; user()
 * clears it. The "kq.server" system property picks the server address; one test points it at a
 * closed port and restores it in a finally block.
 */
package com.melnefen.kqclientcar.jobs;

import static com.melnefen.kqclientcar.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.Screens;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.ServerConstants;
import com.melnefen.kqclientcar.bean.LoginBean;
import com.melnefen.kqclientcar.db.UserDB;
import com.melnefen.kqclientcar.db.UserDBHelper;
import com.melnefen.kqclientcar.ui.Base;
import com.melnefen.kqclientcar.ui.activity.AddOnlineActivity;
import com.melnefen.kqclientcar.ui.activity.FeedBackActivity;
import com.melnefen.kqclientcar.ui.activity.GrzlActivity;
import com.melnefen.kqclientcar.ui.activity.GrzlWszlActivity;
import com.melnefen.kqclientcar.ui.activity.JyjlListActivity;
import com.melnefen.kqclientcar.ui.activity.RoodJyActivity;
import com.melnefen.kqclientcar.ui.activity.SelectCarActivity;
import com.melnefen.kqclientcar.ui.activity.SettingActivity;
import com.melnefen.kqclientcar.utils.ImageUpload;
import com.melnefen.kqclientcar.utils.PreferenceUtils;
import com.melnefen.kqclientcar.view.ShSwitchView;
import com.melnefen.kqclientcar.view.slideview.SlideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import kqserver.KqServer;

/** Rescue, rescue records, my cars, profile, feedback, settings; then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    /**
     * Signs in with a fixed password and code. When realName is given, it posts the name to
     * upUserInfo and then signs in again, so the returned LoginBean already carries the name.
     * Passing null only signs in, which tests also use to renew a session after logging out.
     */
    private static LoginBean user(String mobile, String realName) {
        Base.arguments.clear();
        LoginBean u = Screens.signIn(mobile, "abc123", "1001");
        if (realName != null) {
            as(u, "user/upUserInfo", "realName", realName);
            u = Screens.signIn(mobile, "abc123", "1001");
        }
        return u;
    }

    /** A call to the replacement as the signed-in user. */
    private static String as(LoginBean u, String path, String... kv) {
        // Two extra slots put the asign pair ahead of the caller's pairs, so kv must alternate key
        // and value. For example, as(u, "logout.do") posts a two-element array holding just asign
        // and the token.
        String[] all = new String[kv.length + 2];
        all[0] = "asign";
        all[1] = u.resultData.getAuthAsignStr();
        System.arraycopy(kv, 0, all, 2, kv.length);
        return Screens.post(path, all);
    }

    private static <T extends Activity> ActivityController<T> started(Class<T> screen) {
        // Consumes the next started-activity intent, so it must be called right after the click
        // that launches the screen, and only once per launch.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the captured intent hands its extras to the new screen, and setup() takes
        // it through create, start and resume.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        frames();
        return c;
    }

    /** Back from the screen on top: the one below restarts. */
    private static void back(ActivityController<?> below) {
        // Replays the lifecycle of the screen underneath, so that its restart and resume code runs
        // again and can show what the finished screen left behind.
        below.pause().stop().restart().resume();
        frames();
    }

    /** Lets answers arrive and frames (layout) run. */
    private static void frames() {
        // Five rounds of a 60 ms settle and a 20 ms main-looper idle, about 400 ms in all.
        // Alternating them lets background answers post to the main thread and then lets those
        // posts and layout run.
        for (int i = 0; i < 5; i++) {
            Screens.settle(60);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        frames();
    }

    /**
     * Does not pump frames; the click that follows in each test does.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }


    private static List<String> texts(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    /** The row of a list that shows the text. */
    private static View rowWith(Activity a, int list, String text) {
        // Looks only at direct children, so the row must already be laid out as a child of the
        // list view.
        ViewGroup g = (ViewGroup) a.findViewById(list);
        for (int i = 0; i < g.getChildCount(); i++) {
            if (Screens.texts(g.getChildAt(i)).contains(text)) {
                return g.getChildAt(i);
            }
        }
        // The failure message lists every text in the list, to show what was there instead.
        throw new AssertionError(text + " not in " + Screens.texts(g));
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        // Fails the test if the condition is still false after 8000 ms, then pumps frames so the
        // UI catches up.
        assertTrue(Screens.until(condition, 8000));
        frames();
    }

    private static KqServer.Row last(String table, String userId) {
        List<KqServer.Row> rows = Screens.server().table(table);
        // Walks backwards so the newest row for the user wins; null means the user has no row,
        // which several tests assert.
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).s("userId").equals(userId)) {
                return rows.get(i);
            }
        }
        return null;
    }

    /** A picture in the device's Pictures folder (where the pickers look), or elsewhere. */
    private static File picture(String name, boolean inPictures) throws Exception {
        // The Pictures folder is where the album picker finds files, while the cache dir is used
        // for an explicit content-Uri pick. mkdirs makes sure the folder exists before a 40×30 PNG
        // is written.
        File dir = inPictures ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) : App.instance.getCacheDir();
        dir.mkdirs();
        File f = new File(dir, name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    private static void located(double lat, double lng) {
        // Grants both location permissions and sets the GPS last-known fix, so a screen that reads
        // it sees exactly these coordinates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    @Test
    public void roadsideRescueWithPhotos() throws Exception {
        LoginBean u = user("13935000001", "张救援");
        // The car is registered on the server first, so the rescue form opens already filled with
        // its model and number (checked below).
        as(u, "usercar/addCar", "carModel", "奥迪A4L", "carNumber", "渝A12345", "carMileage", "3000");
        // These coordinates reappear as the map's "29.56,106.55" text and in the stored
        // coordinate.
        located(29.56, 106.55);
        picture("crash.png", true);

        RoodJyActivity rood = Screens.open(RoodJyActivity.class);
        click(rood, R.id.tv_number);
        assertEquals("010-62001119", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(rood, R.id.tv_online);
        // The user has a real name, so tapping online rescue goes straight to the form instead of
        // asking the user to complete the profile.
        ActivityController<AddOnlineActivity> c = started(AddOnlineActivity.class);
        AddOnlineActivity add = c.get();
        assertEquals("张救援", text(add, R.id.tv_name));
        assertEquals("13935000001", text(add, R.id.tv_phone));
        assertEquals("奥迪A4L", text(add, R.id.et_car_type));
        assertEquals("渝A12345", text(add, R.id.et_car_number));

        click(add, R.id.iv_location);
        Activity map = Screens.next();
        assertEquals("29.56,106.55", text(map, R.id.tv_location));
        type(map, R.id.et_address, "重庆市渝中区解放碑");
        click(map, R.id.bu_ok);
        assertTrue(map.isFinishing());
        // Restarting the form after the map screen finishes is what makes it show the address
        // typed there.
        back(c);
        assertEquals("重庆市渝中区解放碑", text(add, R.id.tv_address));

        RecyclerView recycler = (RecyclerView) add.findViewById(R.id.recycler);
        // The first recycler item opens picPop; tv_xc picks from the album, which finds crash.png
        // in Pictures, and the adapter then holds two items.
        recycler.getChildAt(0).performClick();
        add.picPop.getContentView().findViewById(R.id.tv_xc).performClick();
        frames();
        assertEquals(2, recycler.getAdapter().getItemCount());
        type(add, R.id.et_input, "发动机无法启动");
        // An empty car type is refused with a toast, and no progress dialog is left showing.
        type(add, R.id.et_car_type, "");
        click(add, R.id.bu_sub);
        waitFor(() -> "请输入车型".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        type(add, R.id.et_car_type, "奥迪A4L");
        // Logging out on the server voids the token, so this submit fails with the expired-login
        // toast. The user() call below signs in again and lets the same form submit successfully.
        as(u, "logout.do");
        click(add, R.id.bu_sub);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("登录已失效"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        user("13935000001", null);
        click(add, R.id.bu_sub);
        waitFor(() -> add.findViewById(R.id.ll_ok).getVisibility() == View.VISIBLE);
        assertTrue(texts(add).contains("提交成功，救援人员将尽快与您联系"));

        KqServer.Row r = last("roadSides", u.resultData.id);
        assertEquals("重庆市渝中区解放碑", r.s("address"));
        assertEquals("29.56,106.55", r.s("coordinate"));
        assertEquals("发动机无法启动", r.s("remark"));
        assertEquals("奥迪A4L", r.s("carModel"));
        assertEquals("渝A12345", r.s("carNumber"));
        assertTrue(r.s("remarkImgs"), r.s("remarkImgs").matches("http://127\\.0\\.0\\.1:\\d+/files/\\d+_\\d+\\.jpg"));
    }

    @Test
    public void rescueRecords() {
        LoginBean u = user("13935000002", "李记录");
        // The record is created straight through the API, with one image URL, so only the list and
        // detail screens are under test.
        as(u, "roadSide/addRoadSide", "address", "重庆市江北区观音桥", "coordinate", "29.57,106.53", "remark", "爆胎",
                "remarkImgs", Screens.server().url() + "/img/scene.png", "carModel", "帕萨特", "carNumber", "渝B54321");
        KqServer.Row r = last("roadSides", u.resultData.id);

        Activity list = Screens.open(JyjlListActivity.class);
        frames();
        View row = rowWith(list, R.id.xlv, "重庆市江北区观音桥");
        // The row's texts in order are model and number joined by two spaces, the status, the
        // address, and the server's createTime.
        assertEquals(Arrays.asList("帕萨特  渝B54321", "待处理", "重庆市江北区观音桥", r.s("createTime")), Screens.texts(row));
        row.performClick();
        Activity detal = Screens.next();
        assertEquals("记录详情", text(detal, R.id.tv_title));
        assertTrue(texts(detal).containsAll(Arrays.asList("李记录", "13935000002", "帕萨特", "渝B54321", r.s("createTime"), "重庆市江北区观音桥", "爆胎")));
        // One remarkImgs URL gives exactly one picture view in the detail screen.
        assertEquals(1, ((ViewGroup) detal.findViewById(R.id.ll_pic)).getChildCount());
    }

    @Test
    public void myCarsAddEditDelete() {
        LoginBean u = user("13935000003", null);
        // Built through a controller so back(c) can restart it after the type and plate pickers
        // finish.
        ActivityController<SelectCarActivity> c = Robolectric.buildActivity(SelectCarActivity.class).setup();
        frames();
        SelectCarActivity cars = c.get();
        assertEquals("我的车辆", text(cars, R.id.tv_title));
        assertTrue(texts(cars).contains("暂无车辆，请添加"));

        click(cars, R.id.bu_add);
        click(cars, R.id.tv_car_type);
        Activity types = Screens.next();
        frames();
        ListView lv = (ListView) types.findViewById(R.id.lv);
        View model = rowWith(types, R.id.lv, "凯美瑞");
        // Clicks the item through the ListView using its real position, so the item-click listener
        // receives the right row.
        lv.performItemClick(model, lv.getPositionForView(model), 0);
        assertTrue(types.isFinishing());
        back(c);
        assertEquals("凯美瑞", text(cars, R.id.tv_car_type));

        click(cars, R.id.tv_province);
        Activity plates = Screens.next();
        SlideView slide = (SlideView) plates.findViewById(R.id.slide);
        // The touch y equals height × 2.5 / 26, the middle of the third of 26 equal bands. With a
        // height of 520 that is y = 50, inside the 40–60 band, and the box shows C.
        slide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, slide.getHeight() * 2.5f / 26, 0));
        assertEquals("C", text(plates, R.id.tv_box));
        frames();
        TextView top = (TextView) ((RecyclerView) plates.findViewById(R.id.recycler)).getChildAt(0);
        // The top row after jumping to C carries a trailing space, so the comparison keeps it.
        assertEquals("重庆市（渝） ", top.getText().toString());
        top.performClick();
        assertTrue(plates.isFinishing());
        back(c);
        assertEquals("渝", text(cars, R.id.tv_province));

        type(cars, R.id.et_car_number, "C88888");
        type(cars, R.id.et_mileage, "12000");
        click(cars, R.id.bu_save);
        // The saved car appears as province plus number, two spaces, then the mileage with KM.
        waitFor(() -> texts(cars).contains("渝C88888  12000KM"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        KqServer.Row car = last("cars", u.resultData.id);
        assertEquals("凯美瑞|渝C88888|12000", car.s("carModel") + "|" + car.s("carNumber") + "|" + car.s("carMileage"));

        // The list row shows a longer display name than the stored model, so the row is found by
        // that name.
        rowWith(cars, R.id.lv_car, "丰田凯美瑞").findViewById(R.id.tv_edit).performClick();
        assertEquals("渝C88888", text(cars, R.id.et_car_number));
        type(cars, R.id.et_mileage, "15000");
        click(cars, R.id.bu_save);
        waitFor(() -> texts(cars).contains("渝C88888  15000KM"));
        // Editing updates the car in place: the user still has one car, and the Row fetched before
        // the edit now reads 15000.
        assertEquals(1, Screens.server().table("cars").stream().filter(x -> x.s("userId").equals(u.resultData.id)).count());
        assertEquals("15000", car.s("carMileage"));

        rowWith(cars, R.id.lv_car, "丰田凯美瑞").findViewById(R.id.tv_delete).performClick();
        waitFor(() -> texts(cars).contains("暂无车辆，请添加"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, last("cars", u.resultData.id));
    }

    @Test
    public void profileAvatarAndRealName() throws Exception {
        LoginBean u = user("13935000004", null);
        GrzlActivity g = Screens.open(GrzlActivity.class);
        assertEquals("13935000004", text(g, R.id.tv_phone));
        type(g, R.id.et_name, "王资料");
        click(g, R.id.tv_gender);
        // Item 1 of the gender dialog is the second choice; it is stored on the server as gender 2
        // (checked further down).
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("女", text(g, R.id.tv_gender));

        click(g, R.id.ll_head);
        // Tapping the head area starts a GET_CONTENT pick for a result. The test answers it with a
        // file Uri whose stream it registers with the content resolver.
        Intent pick = shadowOf(g).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File f = picture("me.png", false);
        Uri uri = Uri.fromFile(f);
        shadowOf(g.getContentResolver()).registerInputStream(uri, new FileInputStream(f));
        shadowOf(g).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        KqServer.Row su = Screens.server().user("13935000004");
        assertTrue(su.s("avatar"), su.s("avatar").matches("http://127\\.0\\.0\\.1:\\d+/files/\\d+_\\d+\\.jpg"));
        // After the avatar upload, the server row and the locally stored user both carry the same
        // uploaded URL.
        assertEquals(su.s("avatar"), new UserDBHelper(new UserDB(App.instance)).select().resultData.avatar);

        click(g, R.id.bu_save);
        waitFor(g::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王资料|2", su.s("realName") + "|" + su.s("gender"));
        // Saving also refreshes the in-memory user held by App.instance.
        assertEquals("王资料", App.instance.user.resultData.realName);

        Base.arguments.put("carType", "朗逸");
        // The screen takes carType and carNumber from Base.arguments; the typed N12345 is appended
        // to the passed prefix, giving 京N12345.
        Base.arguments.put("carNumber", "京");
        Activity w = Screens.open(GrzlWszlActivity.class);
        assertEquals("王资料", text(w, R.id.et_name));
        type(w, R.id.et_name, "王完善");
        type(w, R.id.et_car_number, "N12345");
        type(w, R.id.et_mileage, "800");
        click(w, R.id.bu_save);
        waitFor(w::isFinishing);
        assertEquals("王完善", su.s("realName"));
        KqServer.Row car = last("cars", u.resultData.id);
        assertEquals("朗逸|京N12345|800", car.s("carModel") + "|" + car.s("carNumber") + "|" + car.s("carMileage"));
    }

    @Test
    public void feedback() {
        LoginBean u = user("13935000005", null);
        Activity f = Screens.open(FeedBackActivity.class);
        click(f, R.id.bu_sub);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        // An empty submit is refused locally, before anything reaches the server.
        assertEquals(null, last("feedbacks", u.resultData.id));
        type(f, R.id.et_input, " 预约提醒能否提前一天 ");
        click(f, R.id.bu_sub);
        waitFor(f::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The surrounding spaces typed into the field are trimmed before the feedback is stored.
        assertEquals("预约提醒能否提前一天", last("feedbacks", u.resultData.id).s("content"));
    }

    @Test
    public void settingsHelpAbout() {
        user("13935000006", null);
        // Creates one server message for this user; its id is what read_item must later hold.
        String msg = Screens.server().sendMessage("13935000006", "您的爱车保养已完成").s("id");
        SettingActivity s = Screens.open(SettingActivity.class);
        assertEquals("V1.0", text(s, R.id.tv_version));
        ShSwitchView messages = (ShSwitchView) s.findViewById(R.id.switch_view_messaage);
        ShSwitchView push = (ShSwitchView) s.findViewById(R.id.switch_view_notiy);
        // Both switches start on when no preference is saved.
        assertTrue(messages.isOn() && push.isOn());
        click(s, R.id.switch_view_notiy);
        click(s, R.id.switch_view_messaage);
        // Turning each switch off writes false under isNotiy and isMessage.
        assertFalse(PreferenceUtils.getPrefBoolean(s, "isNotiy", true) || PreferenceUtils.getPrefBoolean(s, "isMessage", true));
        click(s, R.id.switch_view_messaage);
        // Turning messages back on fetches messages, records the newest id under read_item, and
        // counts one message read.
        waitFor(() -> msg.equals(PreferenceUtils.getPrefString(s, "read_item", "")));
        assertTrue(PreferenceUtils.getPrefBoolean(s, "isMessage", false));
        assertEquals(1, PreferenceUtils.getPrefInt(s, "read_message_total", 0));
        // A freshly opened settings screen reads isNotiy back from preferences and shows push as
        // off.
        assertFalse(((ShSwitchView) Screens.open(SettingActivity.class).findViewById(R.id.switch_view_notiy)).isOn());

        click(s, R.id.ll_help);
        Activity help = Screens.next();
        assertEquals("帮助中心", text(help, R.id.tv_title));
        click(help, R.id.ll_jf_question);
        Activity list = Screens.next();
        assertEquals("积分问题", text(list, R.id.tv_title));
        assertTrue(texts(list).containsAll(Arrays.asList("如何获得积分？", "积分有什么用？")));

        click(s, R.id.ll_ablout_me);
        Activity about = Screens.next();
        assertEquals("关于我们", text(about, R.id.tv_title));
        assertTrue(texts(about).contains("4S店车主服务平台：预约保养、在线支付、道路救援、积分商城、技术答疑"));
    }

    @Test
    public void rescueRefusesMissingFieldsAndGoesOnWhenPhotosFail() throws Exception {
        LoginBean u = user("13935000011", null);
        RoodJyActivity rood = Screens.open(RoodJyActivity.class);
        click(rood, R.id.tv_online);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // A user without a real name is stopped with a dialog instead of reaching the form.
        assertEquals("您还未填写真实姓名，请先完善个人资料", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button opens the profile screen.
        assertEquals(GrzlActivity.class.getName(), shadowOf(rood).getNextStartedActivity().getComponent().getClassName());

        user("13935000011", "赵规则");
        click(rood, R.id.tv_online);
        ActivityController<AddOnlineActivity> c = started(AddOnlineActivity.class);
        AddOnlineActivity add = c.get();
        // No location was set in this test, so the address field shows the location-failure hint.
        assertEquals("定位失败", ((EditText) add.findViewById(R.id.tv_address)).getHint().toString());
        type(add, R.id.tv_address, "");
        // Each step holds the expected toast, the car type and the car number. The address was
        // cleared, so the third step fails on the address; after each refusal the submit button
        // stays enabled.
        String[][] steps = {{"请输入车型", "", ""}, {"请输入车牌号", "别克 君威", ""}, {"请输入救援地址", "别克 君威", "渝C00001"}};
        for (String[] step : steps) {
            type(add, R.id.et_car_type, step[1]);
            type(add, R.id.et_car_number, step[2]);
            click(add, R.id.bu_sub);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            assertTrue(add.findViewById(R.id.bu_sub).isEnabled());
        }
        click(add, R.id.iv_location);
        Activity map = Screens.next();
        click(map, R.id.bu_ok);
        assertEquals("请输入救援地址", ShadowToast.getTextOfLatestToast());
        // An empty address on the map is refused and the map stays open.
        assertFalse(map.isFinishing());
        type(map, R.id.et_address, "重庆市沙坪坝区三峡广场");
        click(map, R.id.bu_ok);
        back(c);
        // None of the refused submits stored a record.
        assertEquals(null, last("roadSides", u.resultData.id));

        picture("lost.png", true);
        ((RecyclerView) add.findViewById(R.id.recycler)).getChildAt(0).performClick();
        add.picPop.getContentView().findViewById(R.id.tv_xc).performClick();
        int closed;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so uploads sent to it fail.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // The server address is pointed at the closed port only while the upload runs.
        System.setProperty("kq.server", "http://127.0.0.1:" + closed);
        try {
            add.findViewById(R.id.bu_sub).performClick();
            // Waits up to 8000 ms until the form's handler has a what-0 message queued, meaning
            // the upload has reported back, before the finally block restores the address.
            for (long end = System.currentTimeMillis() + 8000; !add.handler.hasMessages(0) && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
            }
        } finally {
            System.setProperty("kq.server", Screens.server().url());
        }
        waitFor(() -> add.findViewById(R.id.ll_ok).getVisibility() == View.VISIBLE);
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        KqServer.Row r = last("roadSides", u.resultData.id);
        // The record is still stored after the failed upload: the address and number are kept and
        // remarkImgs is empty.
        assertEquals("重庆市沙坪坝区三峡广场||渝C00001", r.s("address") + "|" + r.s("remarkImgs") + "|" + r.s("carNumber"));
    }

    @Test
    public void carsRefuseMissingFieldsAndReturnTheChosenCar() {
        LoginBean u = user("13935000012", null);
        SelectCarActivity cars = Screens.open(SelectCarActivity.class);
        click(cars, R.id.bu_add);
        click(cars, R.id.bu_save);
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        ((TextView) cars.findViewById(R.id.tv_car_type)).setText("朗逸");
        click(cars, R.id.bu_save);
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        assertEquals(null, last("cars", u.resultData.id));

        as(u, "usercar/addCar", "carModel", "卡罗拉", "carNumber", "沪A00001", "carMileage", "100");
        // With type set to select, the car screen acts as a picker titled for choosing a car.
        Base.arguments.put("type", "select");
        SelectCarActivity pick = Screens.open(SelectCarActivity.class);
        frames();
        assertEquals("选择车辆", text(pick, R.id.tv_title));
        ListView lv = (ListView) pick.findViewById(R.id.lv_car);
        View row = rowWith(pick, R.id.lv_car, "丰田卡罗拉");
        lv.performItemClick(row, lv.getPositionForView(row), 0);
        assertTrue(pick.isFinishing());
        String id = last("cars", u.resultData.id).s("id");
        // Picking a row finishes the screen and leaves the car's id, model, number and mileage in
        // Base.arguments for the caller.
        assertEquals(id + "|卡罗拉|沪A00001|100", Base.arguments.get("carId") + "|" + Base.arguments.get("carModel") + "|"
                + Base.arguments.get("carNumber") + "|" + Base.arguments.get("carMileage"));
    }

    @Test
    public void profileRefusesMissingFieldsAndReportsAFailedUpload() {
        LoginBean u = user("13935000013", null);
        GrzlActivity g = Screens.open(GrzlActivity.class);
        click(g, R.id.bu_save);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        // A refused save leaves the profile screen open.
        assertFalse(g.isFinishing());

        click(g, R.id.ll_head);
        Intent pick = shadowOf(g).getNextStartedActivityForResult().intent;
        Uri uri = Uri.parse("content://media/external/images/1");
        // A stream that throws on its first read makes the avatar upload report failure.
        shadowOf(g.getContentResolver()).registerInputStream(uri, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("unreadable");
            }
        });
        shadowOf(g).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> "头像上传失败".equals(ShadowToast.getTextOfLatestToast()));
        List<Integer> answers = new java.util.ArrayList<>();
        // Calls the uploader directly with a failing stream; idling the main looper delivers its
        // answer, which must be exactly one message with arg1 2.
        new ImageUpload().uploadFile(ServerConstants.UPLOAD_AVATAR, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("unreadable");
            }
        }, new Handler(Looper.getMainLooper(), m -> answers.add(m.arg1)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Collections.singletonList(2), answers);

        Activity w = Screens.open(GrzlWszlActivity.class);
        // Each step holds the expected toast, the name and the car type. An empty car number fails
        // last, and nothing reaches the server.
        String[][] steps = {{"请输入真实姓名", "", ""}, {"请选择车型", "孙完善", ""}, {"请输入车牌号", "孙完善", "朗逸"}};
        for (String[] step : steps) {
            type(w, R.id.et_name, step[1]);
            ((TextView) w.findViewById(R.id.tv_car_type)).setText(step[2]);
            click(w, R.id.bu_save);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
        }
        KqServer.Row su = Screens.server().user("13935000013");
        // Both fields are empty strings, so neither an avatar nor a real name was saved, and no
        // car row was added.
        assertEquals("", su.s("avatar") + su.s("realName"));
        assertEquals(null, last("cars", u.resultData.id));
    }
}
