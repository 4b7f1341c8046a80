/*
 * Robolectric tests of the bridge between the game's script and the app. They cover which calls
 * wait for onReady, what each call answers, how ads fall back and throttle, the alert and toast,
 * the privacy and more-games pages, exit and logout, and the floating button. send delivers a
 * call, heard lists the scripts sent back, shown and tap inspect and close ads, and idle runs
 * simulated time. Each test starts from a reset game with the other-city IP answer.
 */
package com.cocos.game;

import static com.cocos.game.GameStart.heard;
import static com.cocos.game.GameStart.idle;
import static com.cocos.game.GameStart.send;
import static com.cocos.game.GameStart.shown;
import static com.cocos.game.GameStart.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cocos.game.login.gameLogin;
import com.cocos.game.protocol.SPUtil;
import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private AppActivity game;

    @Before
    public void setUp() {
        GameStart.reset();
        game = GameStart.start(GameStart.OTHER_CITY);
    }

    /**
     * The most recent script sent back; call it only after at least one answer, because an empty
     * list throws.
     */
    private String lastHeard() {
        List<String> scripts = heard();
        return scripts.get(scripts.size() - 1);
    }

    @Test
    public void readySendsTheChannelInfoLoadsTheAdsAndLetsCallsThrough() {
        // Before onReady the call is dropped, with no answer and no video.
        send("ADShowVideo", "coins");
        assertTrue(heard().isEmpty());
        assertTrue(shown("Reward video").isEmpty());

        send("onReady", "");
        // onReady answers exactly once, carrying the channel info with a safe size of 0.
        assertEquals(1, heard().size());
        assertTrue(lastHeard().contains("name:\"onReady\""));
        assertTrue(lastHeard().contains("\"channelName\":\"vivo\""));
        assertTrue(lastHeard().contains("\"safeSize\":0"));

        send("ADShowVideo", "coins");
        assertEquals(1, shown("Reward video").size());
    }

    @Test
    public void rewardVideoAnswersTrueWhenWatchedAndFalseWhenClosedEarly() {
        send("onReady", "");
        // Played to its full length, the video answers true under id 7.
        send("ADShowVideo", "coins");
        GameStart.idle(UnifiedVivoRewardVideoAd.PLAY_MILLIS);
        assertTrue(lastHeard().contains("name:\"ADShowVideo\", id:\"7\", Parameter:JSON.stringify(true)"));

        send("ADShowVideo", "coins");
        // Closed early by a tap, it answers false.
        tap("Reward video");
        assertTrue(lastHeard().contains("Parameter:JSON.stringify(false)"));

        int answers = heard().size();
        // A video for Supplement sends nothing back even when played through, so the answer count
        // stays the same.
        send("ADShowVideo", "Supplement");
        GameStart.idle(UnifiedVivoRewardVideoAd.PLAY_MILLIS);
        assertEquals(answers, heard().size());
    }

    @Test
    public void failedRewardLoadsToastAndRetryThreeTimes() {
        // With every load failing, the reward video is loaded four times, once plus three retries,
        // and the no-ad toast shows.
        AdStandIn.failLoads = true;
        send("onReady", "");
        GameStart.idle(1000);
        assertEquals("暂无广告，请稍后重试", ShadowToast.getTextOfLatestToast());
        int loads = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HZ_COCOS")) if (item.msg.equals("开始加载激励视频")) loads++;
        assertEquals(4, loads);
        int toasts = ShadowToast.shownToastCount();
        // Loads work again, but the next call still shows no video and adds one toast; the call
        // after it shows the video.
        AdStandIn.failLoads = false;
        send("ADShowVideo", "coins");
        assertTrue(shown("Reward video").isEmpty());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        send("ADShowVideo", "coins");
        assertEquals(1, shown("Reward video").size());
    }

    @Test
    public void operateEventsGoFixedFirstThenByOddsAndSetTheRewardRule() {
        // Three events: the first has next 1 and odds 0, the second has odds 100, and the third is
        // closed.
        AppActivity.jsbBridgeTest.initOperate("{\"tag\":[{\"type\":["
                + "{\"showType\":1,\"next\":1,\"odds\":0,\"open\":true},"
                + "{\"showType\":2,\"next\":0,\"odds\":100,\"open\":true},"
                + "{\"showType\":1,\"next\":0,\"odds\":0,\"open\":false}]}]}");
        send("onReady", "");
        send("onReqOperate", "1");
        // The first request answers with the first event, Lucky bag rain.
        assertTrue(lastHeard().contains("name:\"onReqOperate\", id:\"7\", Parameter:JSON.stringify(\"Lucky bag rain\")"));

        send("ADShowVideo", "Lucky bag rain");
        tap("Reward video");
        // For that event the video counts as watched even when tapped closed, so the answer is
        // true.
        assertTrue(lastHeard().contains("Parameter:JSON.stringify(true)"));

        send("onReqOperate", "1");
        // Later requests go by odds, and only the second event has any, so both answer Random
        // props.
        assertTrue(lastHeard().contains("JSON.stringify(\"Random props\")"));
        send("onReqOperate", "1");
        assertTrue(lastHeard().contains("JSON.stringify(\"Random props\")"));
        send("ADShowVideo", "Random props");
        tap("Reward video");
        // For Random props a video closed early answers false.
        assertTrue(lastHeard().contains("Parameter:JSON.stringify(false)"));
    }

    @Test
    public void nativeAdsFollowTheirFlagsCodesAndThrottle() {
        send("onReady", "");
        // With AD_105 off, a 105 call shows nothing.
        AppActivity.AD_105 = false;
        send("ADShowNative", "105");
        assertTrue(shown("Native ad").isEmpty());

        send("ADShowNative", "101");
        assertEquals(1, shown("Native ad").size());
        // A second 101 while one is shown adds no second ad.
        send("ADShowNative", "101");
        assertEquals(1, shown("Native ad").size());
        // 144 takes the shown native ad down.
        send("ADShowNative", "144");
        assertTrue(shown("Native ad").isEmpty());

        // 103 shows a reward video instead of a native ad.
        send("ADShowNative", "103");
        assertTrue(shown("Native ad").isEmpty());
        assertEquals(1, shown("Reward video").size());
    }

    @Test
    public void failedNativeFallsBackToTheInterstitial() {
        // Loads fail only during onReady, so the native ad has none ready and 101 falls back to an
        // interstitial.
        AdStandIn.failLoads = true;
        send("onReady", "");
        AdStandIn.failLoads = false;
        send("ADShowNative", "101");
        assertTrue(shown("Native ad").isEmpty());
        assertEquals(1, shown("Interstitial ad").size());
    }

    @Test
    public void interstitialShowsThenWaitsOutItsCooldown() {
        // Before onReady even the test call is dropped.
        send("TestADShowInterst", "");
        assertTrue(shown("Interstitial ad").isEmpty());
        send("onReady", "");
        send("TestADShowInterst", "");
        tap("Interstitial ad");
        assertTrue(shown("Interstitial ad").isEmpty());
        // Right after one closes, the next one is held back by the cooldown; moving lastClickTime
        // back by NATIVE_TIME seconds lets it show.
        send("ADShowInterst", "");
        assertTrue(shown("Interstitial ad").isEmpty());
        AppActivity.lastClickTime -= AppActivity.NATIVE_TIME * 1000;
        send("ADShowInterst", "");
        assertEquals(1, shown("Interstitial ad").size());
    }

    @Test
    public void alertShowsTheTitleWithOneButtonAndToastSkipsEmptyText() {
        // The alert takes the Parameter as its title and hides the negative button, and its
        // positive button closes it.
        send("onShowAlert", "提示");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.negtive).getVisibility());
        dialog.findViewById(R.id.positive).performClick();
        assertFalse(dialog.isShowing());

        // An empty toast is skipped, so the count stays 0.
        send("onToast", "");
        assertEquals(0, ShadowToast.shownToastCount());
        send("onToast", "你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messagesThatAreNoCallAreDropped() {
        // The first message is not JSON and the second names no call; both are logged as dropped,
        // nothing answers, and gameOpen stays false.
        JsBridge.handleMessageFromJS("onReady");
        JsBridge.handleMessageFromJS("{\"name\":\"onNothing\"}");
        GameStart.idle(100);
        assertTrue(heard().isEmpty());
        assertFalse(AppActivity.gameOpen);
        assertEquals(2, ShadowLog.getLogsForTag("HZ_COCOS").stream().filter(l -> l.msg.contains("dropped")).count());
    }

    @Test
    public void privacyPageOpensOnlyAfterReadyAndMoreGamesOpensTheChannelsPage() {
        // Before onReady the privacy page does not open.
        send("YinSiZhengCe", "");
        assertNull(shadowOf(game).getNextStartedActivity());
        send("onReady", "");
        send("YinSiZhengCe", "");
        Intent privacy = shadowOf(game).getNextStartedActivity();
        assertEquals("com.cocos.game.common.webViewActivity", privacy.getComponent().getClassName());
        // The page's only content is the WebView, loaded from the app's assets.
        assertEquals("file:///android_asset/privacy.html",
                shadowOf((android.webkit.WebView) ((ViewGroup) GameStart.launch(privacy)
                        .findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());

        // More games starts the channel's page, which stays open.
        send("onMoreExciting", "");
        Intent more = shadowOf(game).getNextStartedActivity();
        assertFalse(GameStart.launch(more).isFinishing());
    }

    @Test
    public void exitAsksToConfirmThenEndsTheGameAndLogoutClearsThePreferences() {
        // Back is consumed and, once the main loop runs, brings up the exit prompt; the game ends
        // only on its positive button.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        GameStart.idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出游戏吗？", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertFalse(game.isFinishing());
        dialog.findViewById(R.id.positive).performClick();
        assertTrue(game.isFinishing());
        // Exiting keeps the cached IP answer, while logging out and confirming clears all
        // preferences.
        assertEquals(GameStart.OTHER_CITY, SPUtil.get(game, "IP_INFO", ""));

        send("onLogout", "");
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertEquals("", SPUtil.get(game, "IP_INFO", ""));
    }

    /**
     * The floating button is the first content child that is a LinearLayout starting with an
     * ImageView; null when there is none.
     */
    private static View floatingButton() {
        ViewGroup content = AppActivity.ACT.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof LinearLayout && ((LinearLayout) child).getChildAt(0) instanceof ImageView) return child;
        }
        return null;
    }

    private static void touch(View button, int action, float x, float y) {
        // A synthetic event with zero times at the given point, handed straight to the button's
        // own handler without hit testing.
        button.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void floatingButtonOpensThePrivacyPageFollowsTheScreenInFrontAndKeepsWhereItIsDragged() {
        send("onReady", "");
        View button = floatingButton();
        // A 2 px move between down and up counts as a tap and opens the privacy page once the main
        // loop runs.
        touch(button, MotionEvent.ACTION_DOWN, 110, 110);
        touch(button, MotionEvent.ACTION_UP, 112, 110);
        idle(100);
        Intent privacy = shadowOf(game).getNextStartedActivity();
        assertEquals("com.cocos.game.common.webViewActivity", privacy.getComponent().getClassName());

        touch(button, MotionEvent.ACTION_DOWN, 110, 110);
        // A 50 by 30 px move counts as a drag, so nothing starts.
        touch(button, MotionEvent.ACTION_MOVE, 160, 140);
        touch(button, MotionEvent.ACTION_UP, 160, 140);
        assertNull(shadowOf(game).getNextStartedActivity());

        // Pausing the game takes the button off it, and the next activity to show gets the same
        // view at the dragged left margin of 150.
        new Instrumentation().callActivityOnPause(game);
        assertNull(button.getParent());
        Activity page = GameStart.launch(privacy);
        assertSame(page.findViewById(android.R.id.content), button.getParent());
        assertEquals(150, ((ViewGroup.MarginLayoutParams) button.getLayoutParams()).leftMargin);
        touch(button, MotionEvent.ACTION_UP, 160, 140);
        // Taking the button down removes it within two seconds.
        gameLogin.setBuoyClient(page, false);
        idle(2000);
        assertNull(button.getParent());

        // A fresh start puts the button back where it was dragged, 150 left and 130 top, so the
        // place outlives the activity.
        GameStart.start(GameStart.OTHER_CITY);
        ViewGroup.MarginLayoutParams place = (ViewGroup.MarginLayoutParams) floatingButton().getLayoutParams();
        assertEquals(150, place.leftMargin);
        assertEquals(130, place.topMargin);
    }
}
