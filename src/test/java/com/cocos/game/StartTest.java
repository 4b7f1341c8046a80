package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cocos.game.AdView.SplashActivity;
import com.cocos.game.common.InfoData;
import com.cocos.game.login.gameLogin;
import com.cocos.game.protocol.SPUtil;
import com.sun.net.httpserver.HttpServer;
import com.vivo.mobilead.unified.base.AdStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Robolectric builds the manifest's application class, so the cast holds only while the
     * manifest names MyApplication.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        GameStart.reset();
    }

    @Test
    public void launcherLeadsThroughAdviceAndSignInToTheGame() {
        AppActivity game = GameStart.start(GameStart.OTHER_CITY);
        assertSame(game, AppActivity.ACT);
        assertEquals(GameStart.OTHER_CITY, app.getIpName());
        assertTrue(AppActivity.videoReplace);
    }

    /**
     * A null intent makes Robolectric supply a default one, so the extra "open" is absent.
     */
    private SplashActivity splash(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * Consumes the next started intent, so a second call on the same activity looks at a later
     * start; true only for AdviceActivity.
     */
    private boolean movedOn(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(AdviceActivity.class.getName());
    }

    @Test
    public void splashMovesOnWhenItsAdEndsOrFails() {
        SplashActivity timeOver = splash(null);
        GameStart.idle(4000);
        assertFalse(movedOn(timeOver));
        GameStart.idle(1000);
        assertTrue(movedOn(timeOver));

        SplashActivity skipped = splash(null);
        // 100 ms lets the load's answer run and put the placeholder in the container as its first
        // child.
        GameStart.idle(100);
        ViewGroup container = skipped.findViewById(R.id.container_splash_ad_view);
        // A click on the placeholder reports a click, then a skip, which must move on at once
        // without any waiting.
        container.getChildAt(0).performClick();
        assertTrue(movedOn(skipped));

        // setUp clears this flag again before the next test.
        AdStandIn.failLoads = true;
        SplashActivity failed = splash(null);
        GameStart.idle(100);
        assertTrue(movedOn(failed));
    }

    @Test
    public void splashKeepsBackAndOnlyClosesWhenOpenedForTime() {
        SplashActivity splash = splash(null);
        // Back is consumed by onKeyDown, and onBackPressed leaves the splash open.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        SplashActivity forTime = splash(new Intent().putExtra("open", "time"));
        // Both splashes time over during these 5000 ms: the one opened for time just finishes, the
        // plain one moves on.
        GameStart.idle(5000);
        assertTrue(forTime.isFinishing());
        assertTrue(movedOn(splash));
        assertFalse(movedOn(forTime));
    }

    @Test
    public void comingBackToTheSplashMovesOn() {
        // The restart from the stopped state must alone move on, with no timer run.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().restart().get();
        assertTrue(movedOn(splash));
    }

    @Test
    public void missingPermissionsAreAskedForThenTheAdIsFetchedOrSettingsOpened() {
        // At P the runtime permission path runs; the finally block sets the level back to 35.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
            SplashActivity splash = splash(null);
            ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
            assertEquals(100, request.requestCode);
            GameStart.idle(100);
            ViewGroup container = splash.findViewById(R.id.container_splash_ad_view);
            // With READ_PHONE_STATE denied no ad is fetched, even after the load delay.
            assertEquals(0, container.getChildCount());

            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            // Granting and delivering the result under request code 100 fetches the ad, seen as
            // one child 100 ms later.
            splash.onRequestPermissionsResult(100, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            GameStart.idle(100);
            assertEquals(1, container.getChildCount());

            shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
            SplashActivity refused = splash(null);
            // A denied answer opens the app's details settings and finishes the splash.
            refused.onRequestPermissionsResult(100, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(refused).getNextStartedActivity().getAction());
            assertTrue(refused.isFinishing());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void signInAnswerOpensTheGameAfterASecondAndCancelAsksAgain() {
        // Cached IP answer first, so AdviceActivity's start works from it.
        SPUtil.put(app, "IP_INFO", GameStart.OTHER_CITY);
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        assertNotNull(((ImageView) advice.findViewById(R.id.ageImage)).getDrawable());
        ShadowActivity shadow = shadowOf(advice);
        Intent signIn = shadow.getNextStartedActivity();
        // Started and started-for-result are kept in separate queues, so reading both sees the
        // same sign-in start once each.
        assertEquals(gameLogin.LOGIN_REQUEST, shadow.getNextStartedActivityForResult().requestCode);

        // A cancelled sign-in starts the same sign-in screen again.
        shadow.receiveResult(signIn, Activity.RESULT_CANCELED, null);
        Intent again = shadow.getNextStartedActivity();
        assertEquals(signIn.getComponent(), again.getComponent());

        shadow.receiveResult(again, Activity.RESULT_OK, null);
        // After RESULT_OK the game is not started at 900 ms but is by 1000 ms, and the advice
        // screen finishes.
        GameStart.idle(900);
        assertNull(shadow.getNextStartedActivity());
        GameStart.idle(100);
        assertEquals(AppActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(advice.isFinishing());
    }

    @Test
    public void ipLookUpIsCachedOnlyWhenItsCodeIsOneAndABrokenAnswerIsDropped() throws Exception {
        SPUtil.put(app, "IP_INFO", GameStart.OTHER_CITY);
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        String[] answer = new String[1];
        // Port 0 takes a free port; answer is a one-slot array so the handler reads whatever
        // answer the test last set.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = answer[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            for (String broken : new String[]{"", "not JSON"}) {
                answer[0] = broken;
                advice.getData(url);
                // getData needs real time for its request, then idle(0) runs whatever it posted to
                // the main looper.
                Thread.sleep(500);
                GameStart.idle(0);
            }
            // An empty body or text that is not JSON leaves the cached answer in place.
            assertEquals(GameStart.OTHER_CITY, app.getIpName());

            SPUtil.clear(app);
            answer[0] = "{\"city\":\"西宁市\"}";
            advice.getData(url);
            awaitIpName(answer[0]);
            // An answer without code 1 becomes the current IP name but is not stored under
            // IP_INFO.
            assertEquals("", SPUtil.get(app, "IP_INFO", ""));

            answer[0] = "{\"code\":1,\"data\":{\"city\":\"北京市\"}}";
            advice.getData(url);
            awaitIpName(answer[0]);
            // With code 1 the whole answer string is cached as IP_INFO.
            assertEquals(answer[0], SPUtil.get(app, "IP_INFO", ""));
        } finally {
            server.stop(0);
        }
    }

    private void awaitIpName(String expected) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 s of real time, running posted work each pass.
        for (int i = 0; i < 100 && !expected.equals(app.getIpName()); i++) {
            Thread.sleep(50);
            GameStart.idle(0);
        }
        assertEquals(expected, app.getIpName());
    }

    @Test
    public void ipStrategyHoldsOnWeekdaysInShieldedCitiesOrWithoutIp() {
        // Uses the real calendar, so the expected results change with the day the test runs.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        boolean weekday = day != Calendar.SATURDAY && day != Calendar.SUNDAY;
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        // Shielded cities, with or without a code field, and an empty answer follow the weekday;
        // OTHER_CITY and an answer with code 0 never do.
        app.setIpName("{\"code\":1,\"data\":{\"city\":\"北京市\"}}");
        assertEquals(weekday, InfoData.getIpName(activity));
        app.setIpName("{\"city\":\"深圳市\"}");
        assertEquals(weekday, InfoData.getIpName(activity));
        app.setIpName(GameStart.OTHER_CITY);
        assertFalse(InfoData.getIpName(activity));
        app.setIpName("{\"code\":0}");
        assertFalse(InfoData.getIpName(activity));
        app.setIpName("");
        assertEquals(weekday, InfoData.getIpName(activity));
    }
}
