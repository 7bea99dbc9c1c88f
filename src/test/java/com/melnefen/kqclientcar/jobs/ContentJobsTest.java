/*
 * Robolectric tests of chat, technical Q&A, news and activity pages, the message centre and push
 * routing, then HttpManager's callbacks and MyReceiver. Each test signs in through Screens and
 * drives screens with click, which fails if no listener handled the click and then runs the main
 * looper. It waits with waitShows or waitToast, which poll for up to 5000 ms. It then checks
 * KqServer tables, JMessage conversations or started intents. Base.arguments is cleared before
 * each test, since screens read their inputs from it and push routing writes into it.
 */
package com.melnefen.kqclientcar.jobs;

import static com.melnefen.kqclientcar.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.Screens;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.app.ServerConstants;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.LoginBean;
import com.melnefen.kqclientcar.receiver.MyReceiver;
import com.melnefen.kqclientcar.ui.Base;
import com.melnefen.kqclientcar.ui.activity.ChatActivity;
import com.melnefen.kqclientcar.ui.activity.ExerciseActivity;
import com.melnefen.kqclientcar.ui.activity.ExerciseDetailsActivity;
import com.melnefen.kqclientcar.ui.activity.FwGwDetalActivity;
import com.melnefen.kqclientcar.ui.activity.MainActivity;
import com.melnefen.kqclientcar.ui.activity.MessageDetalActivity;
import com.melnefen.kqclientcar.ui.activity.MessageListActivity;
import com.melnefen.kqclientcar.ui.activity.QuestionDetailsActivity;
import com.melnefen.kqclientcar.ui.activity.ShopDetalActivity;
import com.melnefen.kqclientcar.ui.activity.TechnicalAnswerActivity;
import com.melnefen.kqclientcar.ui.activity.V1BespokeDetalActivity;
import com.melnefen.kqclientcar.ui.activity.V2CardDiscountActivity;
import com.melnefen.kqclientcar.utils.JMessageUtils;
import com.melnefen.kqclientcar.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.model.Message;
import imageselect.activity.FolderListActivity;
import kqserver.KqServer;

/** Chat, Q&A, news and activities, messages, push; then HttpManager and MyReceiver. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1100dp")
public class ContentJobsTest {
    /**
     * The Robolectric application, used for broadcasts, system services and preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void clearArguments() {
        Base.arguments.clear();
    }

    @Test
    public void chatWithTheAdvisor() throws Exception {
        LoginBean me = Screens.signIn("13950000020", "abc123", "1001");
        // Logs the JMessage client in as this user before any chat screen opens.
        JMessageUtils.Login(me.resultData.loginName);
        // Storage is needed for the picked picture and voice file, audio for recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Activity sa = Screens.open(FwGwDetalActivity.class);
        waitShows(sa, "王磊");
        click(sa.findViewById(R.id.bu_message));
        Activity chat = Screens.next();
        assertEquals(ChatActivity.class, chat.getClass());
        assertEquals("王磊", text(chat, R.id.tv_title));
        // Counted before sending, so the checks below look only at the four messages this test
        // adds.
        int before = JMessageClient.getSingleConversation("13900001011", null).getAllMessage().size();

        ((EditText) chat.findViewById(R.id.input)).setText("明天上午能做保养吗");
        click(chat.findViewById(R.id.send));
        Screens.settle(200);

        click(chat.findViewById(R.id.iv_pic));
        click(chat.findViewById(R.id.iv_picture));
        // Writes a small PNG into the public Pictures folder so the picker has one image to offer.
        File pic = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dash.png");
        pic.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Replays the picker launch: the intent the chat started for a result opens
        // FolderListActivity, the first grid item is ticked, its first Button confirms, and the
        // result is handed back to the chat.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(FolderListActivity.class, pick).setup().get();
        ((GridView) find(picker, GridView.class::isInstance)).performItemClick(null, 0, 0);
        click(find(picker, Button.class::isInstance));
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.settle(200);

        // Switches the input bar to voice mode.
        click(((View) chat.findViewById(R.id.input).getParent()).findViewById(R.id.iv_sound));
        View sound = chat.findViewById(R.id.sound);
        // Pressing starts recording; the recorder's file then gets an AMR file header so a voice
        // file exists to send.
        sound.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Object recorder = field(chat, "mAudioRecoderUtils");
        try (FileOutputStream out = new FileOutputStream((String) field(recorder, "filePath"))) {
            out.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        }
        // Both wall-clock and looper time pass over a second before release, so the clip counts as
        // long enough.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        sound.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Screens.settle(200);

        JMessageClient.receiveTextMessage("13900001011", "可以，九点到店");
        Screens.settle(300);

        List<Message> all = JMessageClient.getSingleConversation("13900001011", null).getAllMessage();
        // Text, picture, voice and the received reply, in that order.
        assertEquals(before + 4, all.size());
        List<Message> talk = all.subList(before, before + 4);
        assertEquals("明天上午能做保养吗", ((TextContent) talk.get(0).getContent()).getText());
        assertEquals("image", talk.get(1).getContentType().name());
        int seconds = ((VoiceContent) talk.get(2).getContent()).getDuration();
        assertEquals("receive", talk.get(3).getDirect().name());
        ListView list = chat.findViewById(R.id.listview);
        assertEquals(before + 4, list.getCount());
        String rows = String.join("|", Screens.texts(list));
        // The voice row shows its seconds followed by a space and a quote mark, just before the
        // reply row.
        assertTrue(rows, rows.contains("明天上午能做保养吗|") && rows.contains("|" + seconds + " \"|可以，九点到店"));
        // The picture row is third from last among the drawn rows.
        View image = list.getChildAt(list.getChildCount() - 3).findViewById(R.id.iv_content);
        assertTrue(image.getVisibility() == View.VISIBLE && ((ImageView) image).getDrawable() != null);

        // playing the clip again releases the player of the time before
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(((VoiceContent) talk.get(2).getContent()).getLocalPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        View voice = list.getChildAt(list.getChildCount() - 2).findViewById(R.id.ll_sound);
        click(voice);
        MediaPlayer first = (MediaPlayer) field(chat, "player");
        click(voice);
        // The second play released the first player, which is now in END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void technicalQuestionsAndAnswers() {
        // Sets the real name on both the server row and the signed-in bean, so answers by this
        // user show 陈晨.
        LoginBean me = named(Screens.signIn("13950000032", "abc123", "1001"), "陈晨");
        String question = "冷车启动时发动机异响怎么办？";
        Activity qa = Screens.open(TechnicalAnswerActivity.class);
        click(qa.findViewById(R.id.tv_click));
        Activity ask = Screens.next();
        ((EditText) ask.findViewById(R.id.et_tw_)).setText(question);
        ((EditText) ask.findViewById(R.id.et_input)).setText("99999999999");
        click(ask.findViewById(R.id.bu_fb));
        assertEquals("请输入正确的悬赏积分", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.et_input)).setText("");
        click(ask.findViewById(R.id.bu_fb));
        waitToast("发布成功");
        // The newest asks row is the question just published.
        KqServer.Row asked = last(Screens.server().table("asks"));
        assertEquals(question, asked.s("content"));
        assertEquals(me.resultData.id, asked.s("askUserId"));

        Activity browse = Screens.next();
        assertEquals(TechnicalAnswerActivity.class, browse.getClass());
        waitShows(browse, question);
        ListView all = (ListView) find(browse.findViewById(R.id.vp_pager), ListView.class::isInstance);
        View mine = row(all, question);
        all.performItemClick(mine, all.getPositionForView(mine), 0);
        Activity detail = Screens.next();
        waitShows(detail, question, "0人回答");

        // The server adds an answer from user 11, shown as 王磊, next to the one typed below, giving
        // two answers.
        Screens.server().answer(asked.s("id"), "11", "可能是液压挺杆缺油，建议到店检查");
        ((EditText) detail.findViewById(R.id.et_answer)).setText("我也遇到过，换机油后好了");
        click(detail.findViewById(R.id.bu_send));
        waitShows(detail, "2人回答", "我也遇到过，换机油后好了");
        ViewGroup answers = detail.findViewById(R.id.ll_answer);
        // Adopting 王磊's answer marks only that row adopted, hides its adopt button and records the
        // adopter on the server row.
        click(row(answers, "王磊").findViewById(R.id.tv_adopt));
        waitShows(detail, "已采纳");
        assertEquals(View.VISIBLE, row(answers, "王磊").findViewById(R.id.tv_adopted).getVisibility());
        assertEquals(View.GONE, row(answers, "王磊").findViewById(R.id.tv_adopt).getVisibility());
        assertEquals(View.GONE, row(answers, "陈晨").findViewById(R.id.tv_adopted).getVisibility());
        assertEquals("1", asked.s("isAnswerOk"));
        assertEquals("11", asked.s("answerUserId"));
        assertEquals(2, Integer.parseInt(asked.s("answerSum")));

        // pulled down, the list drops its rows at once; the adopted question's row, recycled for one
        // with a picture and no answer, shows the picture and the reward's own colour
        Screens.post("ask/addAsk", "asign", me.resultData.getAuthAsignStr(), "content", "刹车片多久换一次？", "pic", "/img/pad.png", "isAnonymity", "2", "isReward", "2");
        pull(all);
        // Right after the pull the list's count already matches the adapter, as the rows are
        // dropped at once.
        assertEquals(all.getAdapter().getCount(), all.getCount());
        waitShows(browse, "刹车片多久换一次？");
        // Asks the adapter for the new question's row with the adopted question's row as
        // convertView, to check that reused views reset picture visibility and reward colour.
        View recycled = all.getAdapter().getView(all.getPositionForView(row(all, "刹车片多久换一次？")), row(all, question), all);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.iv_pic).getVisibility());
        assertEquals(0xFFF5A623, ((TextView) recycled.findViewById(R.id.tv_isreward)).getCurrentTextColor());
    }

    @Test
    public void newsAndActivities() {
        LoginBean me = named(Screens.signIn("13950000033", "abc123", "1001"), "刘洋");
        String site = Screens.server().url();
        // Banner 1 opens as news: title 资讯详情, no sign-up button, and the web view loads the given
        // url.
        Activity news = openBanner("1", site + "/p/1", "2");
        assertEquals("资讯详情", text(news, R.id.tv_title));
        assertEquals(View.GONE, news.findViewById(R.id.tv_click).getVisibility());
        assertEquals(site + "/p/1", shadowOf((WebView) news.findViewById(R.id.wv)).getLastLoadedUrl());

        Activity event = openBanner("2", site + "/p/2", "2");
        assertEquals("活动详情", text(event, R.id.tv_title));
        TextView signUp = event.findViewById(R.id.tv_click);
        // Signing up for banner 2 turns the button into a disabled 已参与 and adds an entries row for
        // this user.
        click(signUp);
        waitToast("报名成功");
        assertEquals("已参与", signUp.getText().toString());
        assertFalse(signUp.isEnabled());
        boolean entered = false;
        for (KqServer.Row e : Screens.server().table("entries")) {
            entered |= e.s("bannerId").equals("2") && e.s("userId").equals(me.resultData.id);
        }
        assertTrue(entered);

        Activity mine = Screens.open(ExerciseActivity.class);
        waitShows(mine, "春季免费检测活动");
        // The activity centre lists activities only, not news.
        assertFalse(shows(mine, "五一期间营业时间调整通知"));
        ListView list = mine.findViewById(R.id.lv_exercise_center);
        pull(list);
        assertEquals(list.getAdapter().getCount(), list.getCount());
        waitShows(mine, "春季免费检测活动");
        int next = LocalDate.now().getYear() + 1;
        // daysOfTwo counts whole days from today to the given time; checked against the days to
        // next 1 January, e.g. 1 when today is 31 December.
        assertEquals(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(next, 1, 1)), ((ExerciseActivity) mine).daysOfTwo(null, next + "-01-01 00:00:00"));
        View row = row(list, "春季免费检测活动");
        list.performItemClick(row, list.getPositionForView(row), 0);
        Activity again = Screens.next();
        assertEquals(site + "/p/2", shadowOf((WebView) again.findViewById(R.id.wv)).getLastLoadedUrl());
        // Reopened from the list, the page remembers the sign-up.
        assertEquals("已参与", text(again, R.id.tv_click));
    }

    /** Opens a banner's page as the find page does. */
    private static Activity openBanner(String id, String url, String isSignUp) {
        KqServer.Row banner = null;
        for (KqServer.Row b : Screens.server().table("banners")) {
            // Keeps the last row with the id; with no match banner stays null and the next line
            // throws.
            banner = b.s("id").equals(id) ? b : banner;
        }
        // The four values the details screen reads from Base.arguments.
        Base.arguments.put("type", banner.s("type"));
        Base.arguments.put("url", url);
        Base.arguments.put("bannerId", id);
        Base.arguments.put("isSignUp", isSignUp);
        return Screens.open(ExerciseDetailsActivity.class);
    }

    @Test
    public void messages() {
        LoginBean me = Screens.signIn("13950000034", "abc123", "1001");
        List<KqServer.Row> sent = new ArrayList<>();
        // Ten messages A to J, sent in order.
        for (char c = 'A'; c <= 'J'; c++) {
            sent.add(Screens.server().sendMessage(me.resultData.loginName, "到店保养提醒" + c));
        }
        ActivityController<MessageListActivity> screen = Robolectric.buildActivity(MessageListActivity.class).setup();
        Activity list = screen.get();
        // The first page reaches down to C; 查看更多 loads the rest, down to A.
        waitShows(list, "到店保养提醒C");
        assertFalse(shows(list, "到店保养提醒B"));
        click(find(list, v -> v instanceof TextView && ((TextView) v).getText().toString().equals("查看更多")));
        waitShows(list, "到店保养提醒A");
        ListView rows = list.findViewById(R.id.xli);
        View a = row(rows, "到店保养提醒A");
        // A is unread, so its red dot shows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_read_red).getVisibility());

        click(a.findViewById(R.id.v_click));
        // The list is paused and stopped as it would be under the detail screen, then resumed
        // after the detail closes.
        screen.pause().stop();
        Activity detail = Screens.next();
        assertEquals(MessageDetalActivity.class, detail.getClass());
        assertEquals("到店保养提醒A", text(detail, R.id.tv_content));
        assertTrue(shows(detail, sent.get(0).s("createTime")));
        detail.finish();
        screen.restart().resume();
        assertEquals(rows.getAdapter().getCount(), rows.getCount());
        // Resuming reloads only the first page, so J shows again and A is gone; the adapter and
        // list counts already match before the reload.
        assertTrue(Screens.until(() -> shows(list, "到店保养提醒J") && !shows(list, "到店保养提醒A"), 5000));

        // Edit, mark all read, then edit again to tick J and delete it.
        click(list.findViewById(R.id.tv_edit));
        click(list.findViewById(R.id.tv_all_read));
        click(list.findViewById(R.id.tv_edit));
        click(row(rows, "到店保养提醒J").findViewById(R.id.rb_check));
        click(list.findViewById(R.id.tv_delete));
        waitToast("删除成功");
        assertFalse(shows(list, "到店保养提醒J"));

        click(row(rows, "到店保养提醒I").findViewById(R.id.v_click));
        Activity detailI = Screens.next();
        ShadowToast.reset();
        // Deleting from the detail screen closes it, leaving eight messages on the server.
        click(detailI.findViewById(R.id.iv_delete));
        waitToast("删除成功");
        assertTrue(detailI.isFinishing());
        List<String> left = new ArrayList<>();
        for (KqServer.Row m : Screens.server().table("messages")) {
            if (m.s("userId").equals(me.resultData.id)) {
                left.add(m.s("content"));
            }
        }
        assertEquals(8, left.size());
        assertFalse(left.contains("到店保养提醒J") || left.contains("到店保养提醒I"));
        click(list.findViewById(R.id.ib_close));

        // the read mark of A (not loaded when all were marked read) is kept
        Activity reopened = Screens.open(MessageListActivity.class);
        waitShows(reopened, "到店保养提醒A");
        ListView again = reopened.findViewById(R.id.xli);
        assertEquals(View.GONE, row(again, "到店保养提醒A").findViewById(R.id.iv_read_red).getVisibility());
        assertEquals(View.VISIBLE, row(again, "到店保养提醒B").findViewById(R.id.iv_read_red).getVisibility());
        // The stored read total equals the eight messages left.
        assertEquals(8, PreferenceUtils.getPrefInt(app, "read_message_total", 0));

        // a tick left with done is not deleted later; after select-all a tap unticks its row
        click(reopened.findViewById(R.id.tv_edit));
        // H is ticked and editing ended with tv_ok; a new edit session ticks only G, so H survives
        // the delete.
        click(row(again, "到店保养提醒H").findViewById(R.id.rb_check));
        click(reopened.findViewById(R.id.tv_ok));
        click(reopened.findViewById(R.id.tv_edit));
        click(row(again, "到店保养提醒G").findViewById(R.id.rb_check));
        ShadowToast.reset();
        click(reopened.findViewById(R.id.tv_delete));
        waitToast("删除成功");
        assertTrue(messagesOf(me).contains("到店保养提醒H") && !messagesOf(me).contains("到店保养提醒G"));
        click(reopened.findViewById(R.id.tv_edit));
        // Select all, then unticking F leaves every other row ticked, so only F survives.
        click(reopened.findViewById(R.id.all_check));
        click(row(again, "到店保养提醒F").findViewById(R.id.rb_check));
        assertFalse(((RadioButton) row(again, "到店保养提醒F").findViewById(R.id.rb_check)).isChecked());
        ShadowToast.reset();
        click(reopened.findViewById(R.id.tv_delete));
        waitToast("删除成功");
        assertEquals(Collections.singletonList("到店保养提醒F"), messagesOf(me));
    }

    private static List<String> messagesOf(LoginBean me) {
        // Contents of this user's messages on the server, in table order.
        List<String> left = new ArrayList<>();
        for (KqServer.Row m : Screens.server().table("messages")) {
            if (m.s("userId").equals(me.resultData.id)) {
                left.add(m.s("content"));
            }
        }
        return left;
    }

    @Test
    public void openTheRightScreenFromAPush() {
        LoginBean me = Screens.signIn("13950000041", "abc123", "1001");
        Screens.post("ask/addAsk", "asign", me.resultData.getAuthAsignStr(), "content", "轮胎多久换一次？", "isAnonymity", "2", "isReward", "2");
        KqServer.Row ask = last(Screens.server().table("asks"));
        // The package is set so the manifest-declared receiver gets the broadcast; the extra names
        // the question and type ask.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"id\":\"" + ask.s("id") + "\",\"type\":\"ask\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Activity screen = Screens.next();
        assertEquals(QuestionDetailsActivity.class, screen.getClass());
        waitShows(screen, "轮胎多久换一次？", "0人回答");
        // Opening the question from the push counts one view on the server.
        assertEquals("1", ask.s("browseSum"));
    }

    @Test
    public void httpManagerAnswersAndIsSuccee() {
        LoginBean me = Screens.signIn("13950000090", "abc123", "1001");
        List<BaseBean> got = new ArrayList<>();
        // Collects every callback in order; the assertions below count on one callback per
        // request.
        HttpManager.Requester requester = got::add;
        Map<String, String> out = new HashMap<>();
        out.put("url", ServerConstants.GET_USER_INFO);
        HttpManager.post(out, LoginBean.class, requester);
        assertTrue(Screens.until(() -> got.size() == 1, 5000));
        assertTrue(got.get(0).isSuccee);
        assertEquals(ServerConstants.GET_USER_INFO, got.get(0).requestSucceeUrl);
        assertEquals(me.resultData.id, ((LoginBean) got.get(0)).resultData.id);
        assertTrue(HttpManager.isSuccee(got.get(0)));
        // post adds version A1.0 into the caller's own map.
        assertEquals("A1.0", out.get("version"));
        List<BaseBean> fetched = new ArrayList<>();
        Map<String, String> query = new HashMap<>();
        query.put("url", ServerConstants.GET_USER_INFO);
        HttpManager.get(query, LoginBean.class, fetched::add);
        assertTrue(Screens.until(() -> fetched.size() == 1, 5000));
        assertTrue(HttpManager.isSuccee(fetched.get(0)));
        assertEquals(me.resultData.id, ((LoginBean) fetched.get(0)).resultData.id);
        query.put("url", " http://api.example:9090/p/1");
        HttpManager.post(query, LoginBean.class, fetched::add);
        assertTrue(Screens.until(() -> fetched.size() == 2, 5000));
        // The url with a leading space is reported as not successful.
        assertFalse(fetched.get(1).isSuccee);

        App.instance.user = null;
        out.remove("asign");
        HttpManager.post(out, LoginBean.class, requester);
        assertTrue(Screens.until(() -> got.size() == 2, 5000));
        assertTrue(got.get(1).isSuccee);
        // With no user and no asign, the reply arrives (isSuccee true) but HttpManager.isSuccee
        // rejects it and asks the user to sign in again.
        assertFalse(HttpManager.isSuccee(got.get(1)));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());

        String server = System.getProperty("kq.server");
        // Points requests at port 1, where nothing listens, so the call fails; the old value is
        // restored in finally.
        System.setProperty("kq.server", "http://127.0.0.1:1");
        try {
            HttpManager.post(out, LoginBean.class, requester);
            assertTrue(Screens.until(() -> got.size() == 3, 8000));
        } finally {
            System.setProperty("kq.server", server);
        }
        assertFalse(got.get(2).isSuccee);
        assertEquals(ServerConstants.GET_USER_INFO, got.get(2).requestSucceeUrl);
        assertFalse(HttpManager.isSuccee(got.get(2)));
        // The failure toast ends with two spaces.
        assertEquals("请求失败  ", ShadowToast.getTextOfLatestToast());

        // With no network, post calls back at once without a request, so the count is checked
        // without waiting.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        HttpManager.post(out, LoginBean.class, requester);
        assertEquals("当前无网络连接，请设置网络", ShadowToast.getTextOfLatestToast());
        assertEquals(4, got.size());
        assertEquals("当前无网络连接", got.get(3).errorInfo);
        assertFalse(HttpManager.isSuccee(got.get(3)));
        assertFalse(HttpManager.isSuccee(null));
    }

    @Test
    public void pushRoutingByType() {
        // Each row is push type, expected screen (null for none) and the argument key that must
        // carry the id.
        Object[][] routes = {{"order", V1BespokeDetalActivity.class, "orderId"}, {"ask", QuestionDetailsActivity.class, "id"},
                {"expireRemind", V2CardDiscountActivity.class, null}, {"activity", ExerciseDetailsActivity.class, "bannerId"},
                {"information", ExerciseDetailsActivity.class, "bannerId"}, {"mall", ShopDetalActivity.class, "id"},
                {"sys", MessageListActivity.class, null}, {"other", null, null}};
        // Fakes this app's process and its top task as MainActivity; the loop runs each type with
        // the app in the foreground, then cached.
        ActivityManager.RunningAppProcessInfo me = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        ActivityManager.RunningTaskInfo mine = new ActivityManager.RunningTaskInfo();
        mine.topActivity = new ComponentName(app, MainActivity.class);
        for (boolean background : new boolean[]{false, true}) {
            me.importance = background ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED : ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(me));
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(mine));
            for (Object[] route : routes) {
                Base.arguments.clear();
                push("{\"id\":\"77\",\"type\":\"" + route[0] + "\"}");
                if (route[1] != null) {
                    Intent next = started();
                    assertEquals(route[0] + "", ((Class<?>) route[1]).getName(), next.getComponent().getClassName());
                    // Every routed screen is started in a new task with CLEAR_TOP.
                    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
                    // Base.arguments holds exactly the id under the expected key, or nothing for
                    // types without one.
                    assertEquals(route[2] == null ? Collections.emptyMap() : Collections.singletonMap(route[2], "77"), Base.arguments);
                }
                // With the app in the background, MainActivity is started as well, after the
                // routed screen, even for type other.
                if (background) {
                    assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
                }
                // Nothing else may be started for this push.
                assertNull(started());
            }
        }
        // A push without id, a non-JSON extra and a null extra start no screen.
        push("{\"type\":\"ask\"}");
        push("not json");
        push(null);
        assertNull(started());
    }

    private void push(String extra) {
        // Calls the receiver directly, skipping broadcast dispatch, so routing runs at once.
        new MyReceiver().onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extra));
    }

    private Intent started() {
        // Pops the next started intent; null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static LoginBean named(LoginBean me, String name) {
        Screens.server().user(me.resultData.loginName).put("realName", name);
        me.resultData.realName = name;
        return me;
    }

    private static KqServer.Row last(List<KqServer.Row> rows) {
        return rows.get(rows.size() - 1);
    }

    /** The list's row (direct child) that shows the text. */
    private static View row(ViewGroup list, String text) {
        // Checks direct children only, so only drawn rows are found; texts are joined with | so a
        // match may span two views.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join("|", Screens.texts(list.getChildAt(i))).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + Screens.texts(list));
    }


    private static void waitToast(String text) {
        // Polls first, then asserts, so a failure shows the latest toast.
        Screens.until(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Waits until the screen shows all the texts; fails with what it shows. */
    private static void waitShows(Activity a, String... texts) {
        boolean ok = Screens.until(() -> {
            for (String t : texts) {
                if (!shows(a, t)) {
                    return false;
                }
            }
            return true;
        }, 5000);
        assertTrue(String.join("|", Screens.texts(a.getWindow().getDecorView())), ok);
    }

    private static boolean shows(Activity a, String s) {
        return String.join("|", Screens.texts(a.getWindow().getDecorView())).contains(s);
    }

    /** Pulls the list down past its header, as a refresh. */
    private static void pull(View list) {
        // Down at the top, drag 400 pixels down, release.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 400, 0));
    }

    private static void click(View v) {
        // Fails when no click listener handled the view, then runs the main looper so the click's
        // work completes.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(Activity a, Predicate<View> p) {
        return find(a.getWindow().getDecorView(), p);
    }

    /** The first view (depth first) that fits. */
    private static View find(View v, Predicate<View> p) {
        // Checks the view itself before its children, so the first match in depth-first order
        // wins; null when none fits.
        if (p.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), p);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Object field(Object o, String name) throws Exception {
        // Looks only at fields declared on the object's own class, not inherited ones.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
