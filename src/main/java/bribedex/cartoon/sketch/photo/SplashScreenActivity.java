/*
 * Shows the splash layout for two seconds, then opens MainActivity and closes itself. Before the
 * delay starts, it checks whether a companion package is installed and records that in shared
 * preferences. The check runs synchronously in onCreate, so the flag is already written when the
 * delayed runnable reads it.
 */
package bribedex.cartoon.sketch.photo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

public class SplashScreenActivity extends Activity
{
    /**
     * Delay in milliseconds before the runnable below launches MainActivity.
     */
    private static int SPLASH_TIME_OUT = 2000;
    SplashView gifView;
     boolean paper = false;
   String PREFS_NAME = "CARTOON_SKETCH_PHOTO_CAMERA";
    SharedPreferences  pref ;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen_activity);
          pref = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
          editor = pref.edit();
        if(pref.contains("PaperArtist")){
        }
        this.appInstalledOrNot("bribedex.paper.artist.photoeditor");
        gifView = (SplashView) findViewById(R.id.splashview);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {

                Intent i = new Intent(SplashScreenActivity.this, MainActivity.class);
                // Reads the stored preference rather than the paper field, so a true saved on any
                // earlier launch still counts; a missing or false flag adds the NotInstalled
                // extra.
                if(!pref.getBoolean("PaperArtist", false))
                    i.putExtra("NotInstalled","NotInstalled");
                startActivity(i);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
    private boolean appInstalledOrNot(String s) {
        PackageManager p = getPackageManager();
        try {
            // Throws NameNotFoundException for an absent package, which skips the write below;
            // nothing ever stores false, so an earlier true stays in place.
            p.getPackageInfo(s, PackageManager.GET_ACTIVITIES);
            editor.putBoolean("PaperArtist", true);
            editor.commit();
            paper = true;
        } catch (PackageManager.NameNotFoundException e) {
            paper =  false;
        }
        return paper;
    }
}
