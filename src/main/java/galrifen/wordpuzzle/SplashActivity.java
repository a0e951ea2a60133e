package galrifen.wordpuzzle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import galrifen.wordpuzzle.objects.GameSession;

public class SplashActivity extends BaseActivity {
    Handler handler;
    Runnable r;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loadControl();
        loadData();
    }

    @Override
    protected void loadControl() {
        super.loadControl();
        handler = new Handler();
        r = new Runnable() {

            @Override
            public void run() {
                GameSession session = new GameSession();
                session.prepare(R.raw.wordlistsample, SplashActivity.this);
                finish();
                startActivity(new Intent(SplashActivity.this, MenuActivity.class));
            }
        };
        // After 8000 ms the word list is loaded on the main thread and the menu opens. The splash
        // finishes first, so back won't return to it. Closing the splash before then cancels it.
        handler.postDelayed(r, 8000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(r);
    }

    @Override
    protected void loadData() {
        super.loadData();

    }
}
