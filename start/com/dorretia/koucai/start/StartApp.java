/*
 * Runs the app once as a JUnit test under Robolectric against the StubServer and prints the main
 * screen's texts. It then launches again to see whether the privacy dialog is asked a second time,
 * and the server stops in finally.
 */
package com.dorretia.koucai.start;

import com.dorretia.koucai.activity.MainActivity;
import com.dorretia.koucai.utils.SettingUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
            // Read before launchApp, which agrees in the dialog and so stores the consent.
            boolean asked = !SettingUtils.isAgreePrivacy();
            MainActivity main = Host.launchApp();
            System.out.println("== privacy dialog shown: " + asked + ", consent stored: " + SettingUtils.isAgreePrivacy() + " ==");
            Host.idleUntil(() -> Host.texts(main.getWindow().getDecorView()).size() > 0);
            Host.idleFor(1500);
            System.out.println("== main screen ==");
            Host.texts(main.getWindow().getDecorView()).forEach(System.out::println);
            main.finish();
            // Counted before the second launch so the printed difference holds only the dialogs
            // that launch showed.
            int dialogs = ShadowDialog.getShownDialogs().size();
            Host.launchApp();
            System.out.println("== started again: dialogs shown this time: "
                    + (ShadowDialog.getShownDialogs().size() - dialogs) + "; the main screen opened ==");
        } finally {
            server.stop();
        }
    }
}
