// Stand-in for the channel's sign-in and more-games service, which is not rebuilt here: a screen
// that signs in at once (started for its result, it answers RESULT_OK), or shows the more-games
// page, which back closes.
package com.vivo.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ChannelActivity extends Activity {
    private static final String MORE_GAMES = "moreGames";

    public static void login(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChannelActivity.class), requestCode);
    }

    public static void moreGames(Activity activity) {
        activity.startActivity(new Intent(activity, ChannelActivity.class).putExtra(MORE_GAMES, true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(MORE_GAMES, false)) {
            TextView page = new TextView(this);
            page.setText("More games");
            page.setGravity(Gravity.CENTER);
            setContentView(page);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }
}
