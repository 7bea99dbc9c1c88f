package com.melnefen.kqclientcar;

import android.app.Activity;
import android.view.View;

import com.melnefen.kqclientcar.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): launches MainActivity with App against the backend replacement, follows the
 * screens the app opens, then prints the screen reached with its visible texts and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend replacement: " + Screens.server().url());
        Activity screen = Screens.open(MainActivity.class);
        // Each screen may start another; the loop keeps the last one started, so the screen
        // printed and pictured is where that chain stops.
        for (Activity next = Screens.next(); next != null; next = Screens.next()) {
            screen = next;
        }
        // The decor view covers the whole window, so the texts and the picture include everything
        // the activity shows.
        View root = screen.getWindow().getDecorView();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        for (String text : Screens.texts(root)) {
            System.out.println("  " + text);
        }
        File png = new File("target/start.png");
        Screens.png(root, png);
        System.out.println("picture: " + png.getAbsolutePath());
    }
}
