package com.melnefen.kqclientcar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.LoginBean;
import com.melnefen.kqclientcar.db.UserDB;
import com.melnefen.kqclientcar.db.UserDBHelper;
import com.melnefen.kqclientcar.utils.Md5;
import com.melnefen.kqclientcar.utils.PreferenceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import kqserver.KqServer;

/** Test support: the backend replacement, the main looper, screens and what they show. */
public final class Screens {
    /**
     * Shared by every test in the JVM. It is started on first use and never stopped here.
     */
    private static KqServer server;

    private Screens() {
    }

    /** The backend replacement on 127.0.0.1, started once; kq.server points the app at it. */
    public static KqServer server() {
        // kq.server is set only here, so it stays unset until the first call.
        if (server == null) {
            server = KqServer.start();
            System.setProperty("kq.server", server.url());
        }
        return server;
    }

    /** Form POST to the backend replacement at the path (e.g. "login.do"); the raw JSON answer. */
    public static String post(String path, String... keyValues) {
        try {
            StringBuilder body = new StringBuilder();
            // keyValues alternate key and value; an odd count throws
            // ArrayIndexOutOfBoundsException. Only the values are URL-encoded.
            for (int i = 0; i < keyValues.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server().url() + "/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.toString().getBytes("UTF-8"));
            // A status of 400 or above makes getInputStream throw an IOException, which is
            // reported as an AssertionError.
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                return in.useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A user registered at the shop and logged in, as LoginFragment leaves it: App.instance.user, UserDB and the
     * saved password. The backend's other calls then act as this user.
     */
    public static LoginBean signIn(String mobile, String password, String shopId) {
        // The password is MD5-hashed twice. The same hash goes to register, to login and to the
        // saved preference.
        String hash = Md5.GetMD5Code(Md5.GetMD5Code(password));
        // Registers only unknown numbers, so repeated calls just log in again.
        if (server().user(mobile) == null) {
            post("getRegCode.do", "mobile", mobile, "shopId", shopId);
            // Uses the code the backend replacement recorded for the number, so no SMS is
            // involved.
            post("register.do", "loginName", mobile, "passWord", hash, "shopId", shopId, "code", server().smsCode(mobile), "clientId", "1", "referee", "");
        }
        LoginBean user = HttpManager.gson.fromJson(post("login.do", "loginName", mobile, "passWord", hash, "clientId", "1", "shopId", ""), LoginBean.class);
        // "0" is success. Any other errCode fails the test with the backend's message.
        if (!"0".equals(user.errCode)) {
            throw new AssertionError(user.errMsg);
        }
        App.instance.user = user;
        new UserDBHelper(new UserDB(App.instance)).saveOrUpdate(user);
        PreferenceUtils.setPrefString(App.instance, "loginPwd", hash);
        return user;
    }

    /** Runs the main looper until the condition holds (answers from the backend arrive on other threads). */
    public static boolean until(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Runs queued main-thread work, which is where the answers are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // Checked after the condition, so the condition is tried at least once even when
            // millis is 0.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // Restores the interrupt flag and gives up.
                return false;
            }
        }
    }

    /** Lets pending answers arrive for a while, then waits (5 s at most) until the app's requests are all answered. */
    public static void settle(long millis) {
        // The condition is never true, so this only pumps the looper for millis.
        until(() -> false, millis);
        until(Screens::answered, 5000);
    }

    /** True when every request the app sent has had its answer handled: Volley keeps a request in its queue until then. */
    public static boolean answered() {
        boolean[] open = {false};
        // The filter returns false, so nothing is cancelled. cancelAll only serves to visit each
        // queued request.
        HttpManager.queues.cancelAll(request -> {
            open[0] = true;
            return false;
        });
        return !open[0];
    }

    public static <T extends Activity> T open(Class<T> screen) {
        // setup() takes the screen through create, start and resume and makes it visible.
        T activity = Robolectric.buildActivity(screen).setup().get();
        settle(300);
        return activity;
    }

    /** Opens the screen that the app started last, as Android would; null when none was started. */
    public static Activity next() {
        ActivityController<? extends Activity> started = started();
        return started == null ? null : started.get();
    }

    /** As next(), with the screen's controller, to take it through its lifecycle. */
    public static ActivityController<? extends Activity> started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Skips intents with no component, since they name no class to build.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Built with the intent, so the screen receives its extras.
            ActivityController<? extends Activity> started = Robolectric.buildActivity(screen, intent).setup();
            settle(300);
            return started;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Every request the app queued for the API went over https (kq.server points them at the backend replacement). */
    public static void secure(String api) {
        boolean sent = false;
        for (StringRequest request : HttpManager.nets) {
            if (request.getUrl().contains(api)) {
                sent = true;
                // trim() lets spaces around the URL pass.
                assertTrue(request.getUrl(), request.getUrl().trim().startsWith("https://"));
            }
        }
        // Also fails when no request to the API was queued.
        assertTrue(api, sent);
    }

    /** The text of the TextView with the id. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The texts of the visible TextViews (buttons and inputs included), top to bottom. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Only the visibility flag is checked. Children of invisible or gone views are skipped
        // too; covered or off-screen views are not.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text == null || text.length() == 0) {
                // An empty text falls back to the hint, so empty inputs report their hint.
                text = ((TextView) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the view into a PNG file. */
    public static void png(View view, File file) throws IOException {
        // At least 1×1, because createBitmap rejects zero sizes, as for a view that was never laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The result of mkdirs is ignored. If it fails, the FileOutputStream below throws.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
