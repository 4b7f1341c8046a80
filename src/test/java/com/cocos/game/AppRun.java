/*
 * A driver rather than a check: it feeds a script of bridge messages to the app under Robolectric
 * and echoes what happens. Each non-blank line goes to the bridge as if the game's script had sent
 * it. Ten seconds of simulated time then run, so delayed ads and timers fire before the next line.
 */
package com.cocos.game;

import static java.nio.charset.StandardCharsets.UTF_8;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The README's run command: starts the app with -DipInfo=FILE cached as IP_INFO, then hands each
 * line of -Dscript=FILE to JsBridge.handleMessageFromJS, SECONDS_A_LINE apart, printing the app's
 * log and each script that the bridge sends back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    static final int SECONDS_A_LINE = 10;
    /**
     * Index of the next log entry to print, so each entry is echoed only once across calls.
     */
    private int printed = 0;

    @Test
    public void run() throws Exception {
        // The file's text is trimmed so a trailing newline does not become part of the cached
        // answer.
        GameStart.start(new String(Files.readAllBytes(Paths.get(System.getProperty("ipInfo"))), UTF_8).trim());
        print();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")), UTF_8)) {
            if (line.isBlank()) continue;
            System.out.println("script> " + line);
            JsBridge.handleMessageFromJS(line);
            GameStart.idle(SECONDS_A_LINE * 1000);
            print();
        }
    }

    private void print() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; printed < logs.size(); printed++) {
            ShadowLog.LogItem item = logs.get(printed);
            if (item.tag.equals("HZ_COCOS") || item.tag.equals(Cocos2dxJavascriptJavaBridge.TAG)) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
    }
}
