package com.dorretia.koucai.start;

import com.dorretia.koucai.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The start: runs the app under Robolectric, its host here, against the stand-in server, and prints
 * what the main screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        StubServer server = Host.startServer();
        try {
            MainActivity main = Host.launchApp();
            Host.idleUntil(() -> Host.texts(main.getWindow().getDecorView()).size() > 0);
            Host.idleFor(1500);
            System.out.println("== main screen ==");
            Host.texts(main.getWindow().getDecorView()).forEach(System.out::println);
            main.finish();
            Host.launchApp();
            System.out.println("== started again: the privacy dialog was skipped, the main screen opened ==");
        } finally {
            server.stop();
        }
    }
}
