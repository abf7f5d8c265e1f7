/*
 * Entry screen with a photo button and a camera button, each opening the editing or camera screen,
 * plus a cross-promotion panel that can slide in over them. When the launching intent carries a
 * NotInstalled extra, the toolbar is hidden and the panel animates in. The end of that animation
 * moves click handling from the two main buttons to the panel's download and cancel controls, and
 * the closing animation moves it back. isvisible tracks which of the two states is active, so back
 * either closes the panel or, otherwise, offers an exit interstitial before the default back
 * action. onCreate also makes sure the shared picture folder exists on external storage.
 */
package bribedex.cartoon.sketch.photo;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.appbrain.AdId;
import com.appbrain.AppBrain;
import com.appbrain.InterstitialBuilder;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.io.File;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, Animation.AnimationListener {
    Animation in, out;
    /**
     * True only from the end of the slide-in animation until the end of the slide-out animation;
     * onBackPressed reads it to decide what back does.
     */
    boolean isvisible = false;
    Button vid, pic, downld;
    Toolbar toolbar;
    private Tracker mTracker;
    LinearLayout cancel;
    RelativeLayout crosspromotion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppBrain.init(this);
        setContentView(R.layout.activity_main);
        crosspromotion = (RelativeLayout) findViewById(R.id.crosspromotion);
        downld = (Button) findViewById(R.id.download);

        Intent intent = getIntent();
        Analytics application = (Analytics) getApplication();
        mTracker = application.getDefaultTracker();

        // Creates the same cartoon_sketch_photo folder that the camera screen saves into, and only
        // when it is missing or is not a directory.
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/cartoon_sketch_photo");
        if (!myDir.exists() || !myDir.isDirectory()) {
            myDir.mkdirs();
        }


        cancel = (LinearLayout) findViewById(R.id.cancelbutton);
        vid = (Button) findViewById(R.id.video);
        pic = (Button) findViewById(R.id.photo);

        vid.setOnClickListener(MainActivity.this);
        pic.setOnClickListener(MainActivity.this);
        // cross-promotion slide animations
        in = AnimationUtils.loadAnimation(this,
                R.anim.move_left_to_right_linear);
        out = AnimationUtils.loadAnimation(this,
                R.anim.move_right_to_left_linear);
        // Both animations report to this activity, and onAnimationEnd tells them apart by
        // comparing the instance with in and out.
        in.setAnimationListener(this);  //Animation Listner added
        out.setAnimationListener(this); // animation listner added
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        if (toolbar != null) {
            toolbar.setTitleTextColor(Color.WHITE);
            toolbar.setTitleTextAppearance(this.getApplicationContext(), R.style.ToolbarTitle);
            setSupportActionBar(toolbar);

        }
        String notinstall = intent.getStringExtra("NotInstalled");

        // Any non-null value counts here; the content of the extra is never read.
        if (notinstall != null) {
            toolbar.setVisibility(View.INVISIBLE);
            crosspromotion.setVisibility(View.VISIBLE);
            crosspromotion.startAnimation(in);
        } else {
            // Without the extra, the panel is not shown and the two main buttons are made visible
            // and clickable.
            vid.setVisibility(View.VISIBLE);
            pic.setVisibility(View.VISIBLE);
            vid.setOnClickListener(MainActivity.this);
            pic.setOnClickListener(MainActivity.this);

        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photo:
                // The photo button opens the editing screen with a "Gallery" extra, where key and
                // value are the same string.
                Intent gallery = new Intent(MainActivity.this, EditingActivity.class);
                gallery.putExtra("Gallery", "Gallery");
                startActivity(gallery);
                break;

            case R.id.video:
                // From API 23 on, the camera button also goes to the editing screen, with a
                // "Camera" extra; on older versions it opens CameraActivity directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent camera = new Intent(MainActivity.this, EditingActivity.class);
                    camera.putExtra("Camera", "Camera");
                    startActivity(camera);
                } else {
                    Intent camera = new Intent(this, CameraActivity.class);
                    camera.putExtra("Camera", "Camera");
                    startActivity(camera);
                }
                break;

            case R.id.cancelbutton:
                // Cancel only starts the slide-out; the buttons are switched back once that
                // animation ends.
                crosspromotion.startAnimation(out);
                break;
            case R.id.download:
                // Opens the store listing through a market URI with ACTION_VIEW.
                String url = "market://details?id=example.crosspromo.app&hl=en";
                Intent market = new Intent(Intent.ACTION_VIEW);
                market.setData(Uri.parse(url));
                startActivity(market);
                break;

        }

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation anim) {
        // After the slide-in, the main buttons lose their listeners so taps under the panel open
        // nothing, and the panel's download and cancel controls start responding.
        if (anim == in) {
            vid.setOnClickListener(null);
            pic.setOnClickListener(null);
            downld.setOnClickListener(this);
            cancel.setOnClickListener(this);
            isvisible = true;
        } else if (anim == out) {
            // After the slide-out, the toolbar comes back, the panel controls stop responding, and
            // the main buttons are made clickable and visible again.
            toolbar.setVisibility(View.VISIBLE);
            downld.setOnClickListener(null);
            cancel.setOnClickListener(null);
            vid.setOnClickListener(this);
            pic.setOnClickListener(this);
            vid.setVisibility(View.VISIBLE);
            pic.setVisibility(View.VISIBLE);
            isvisible = false;

        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onBackPressed() {
        // While the panel is showing, back slides it out instead of leaving the screen.
        if (isvisible) {   // check if crosspromotion showing
            crosspromotion.startAnimation(out);
        } else {
            {
                // show reports whether an exit ad was displayed; the default back handling runs
                // only when none was shown, and otherwise setFinishOnExit ends the activity.
                if (!InterstitialBuilder.create()
                        .setAdId(AdId.EXIT)
                        .setFinishOnExit(this)  // to finish activity on exit, if shown
                        .show(this)) {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Google Analytics Code
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    protected void onStart() {
        // Reports the visible start to analytics; onStop reports the matching stop.
        super.onStart();

        // Google Analytics Code
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Google Analytics Code
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    protected void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }


}
