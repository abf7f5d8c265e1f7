/*
 * Shows a live camera preview through a GPU image-processing pipeline, lets the user switch the
 * effect applied to it, and saves the filtered frame. onCreate builds the chain camera input →
 * current filter → screen endpoint. filterApply holds the single filter in use, and every effect
 * button swaps it with the same three steps: ResetFilter detaches the old filter, setFilter stores
 * the new one, and ApplyEffect links it back in and restarts rendering. The capture button plays a
 * shutter sound and hangs a JPG endpoint off the current filter, so the saved frame carries the
 * active effect. Lifecycle callbacks pause and resume the camera input and report start and stop
 * to analytics.
 */
package bribedex.cartoon.sketch.photo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;

import effects.ArtistFilterThree;
import effects.ArtisticFilter;
import effects.CartoonFilter;
import effects.ColPixel;
import effects.ColorCanvas;
import effects.ColorComic;
import effects.ColorGoneFilter;
import effects.ColorSketch;
import effects.DarkColorFilter;
import effects.DarkWhiteTexture;
import effects.DarkYellow;
import effects.DrawingFilter;
import effects.FadeFilter;
import effects.PencilHatch;
import effects.ToonTwoFilter;
import effects.YellowPaperShade;

import filters.ArtistFilter;
import filters.ComicFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.colour.AmatorkaFilter;
import project.android.imageprocessing.filter.colour.ExposureFilter;
import project.android.imageprocessing.filter.colour.HighlightShadowFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.colour.MissEtikateFilter;
import project.android.imageprocessing.filter.colour.SepiaFilter;
import project.android.imageprocessing.filter.colour.SoftEleganceFilter;
import project.android.imageprocessing.filter.effect.EmbossFilter;
import project.android.imageprocessing.filter.effect.HalftoneFilter;
import project.android.imageprocessing.filter.effect.PixellateFilter;
import project.android.imageprocessing.filter.effect.PolkaDotFilter;
import project.android.imageprocessing.filter.effect.SketchFilter;
import project.android.imageprocessing.filter.processing.SharpenFilter;
import project.android.imageprocessing.filter.processing.SobelEdgeDetectionFilter;
import project.android.imageprocessing.input.CameraPreviewInput;
import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.output.JPGFileEndpoint;
import project.android.imageprocessing.output.ScreenEndpoint;

public class CameraActivity extends Activity implements View.OnClickListener {
    MediaPlayer mediaPlayer;
    public static Bitmap photo;
    /**
     * view is the GL surface the pipeline draws into; screenEndpoint renders the output of
     * whichever filter is linked to it onto that surface.
     */
    FastImageProcessingView view;
    FastImageProcessingPipeline pipeline;
    /**
     * Declared as the base renderer type, but onCreate assigns it a CameraPreviewInput and nothing
     * else assigns it, which is what lets onPause and onResume cast it back.
     */
    GLTextureOutputRenderer input;
    ScreenEndpoint screenEndpoint;
    /**
     * Stays null until the first capture, then the same instance is reused for every later
     * capture.
     */
    JPGFileEndpoint endpoint;
    /**
     * Effect and capture buttons; all of them report to this activity, and onClick tells them
     * apart by view id.
     */
    ImageView pixl, imag, smthtoon, pencl, cartoon, pencilhatch, vign, dot, com_2, ol, ero, embo, shado, colpix, capture, expo, whitetexture, darkyellow, yellowshade, sep, amartoka, etikate, softel, softel2;
    ImageView artist, arthree, artic, blkbrd, colcan, colsketch, colgne, darcol, drang, fde;

    /**
     * Holds the one filter currently between the camera input and the screen; ResetFilter and
     * ApplyEffect both read it, so it must always name the filter that is actually linked.
     */
    FilterApply filterApply = new FilterApply();
    /**
     * Request code that onActivityResult matches before treating a result as a camera photo.
     */
    private static final int CAMERA_REQUEST = 1888;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.camera_activity);

        // The pipeline is created first because both the screen endpoint and the view take it, and
        // the view must have its pipeline before the camera input is built on top of it.
        pipeline = new FastImageProcessingPipeline();
        screenEndpoint = new ScreenEndpoint(pipeline);
        view = (FastImageProcessingView) findViewById(R.id.imageview);
        view.setPipeline(pipeline);
        // The camera input is tied to this view, so the preview frames feed the same pipeline the
        // view renders.
        input = new CameraPreviewInput(view, this);

        smthtoon = (ImageView) findViewById(R.id.toonsm);
        capture = (ImageView) findViewById(R.id.cam);
        expo = (ImageView) findViewById(R.id.exp);
        ero = (ImageView) findViewById(R.id.ers);
        embo = (ImageView) findViewById(R.id.emb);
        shado = (ImageView) findViewById(R.id.shdw);
        colpix = (ImageView) findViewById(R.id.cpxl);
        dot = (ImageView) findViewById(R.id.dt);
        com_2 = (ImageView) findViewById(R.id.comic);
        pencilhatch = (ImageView) findViewById(R.id.hpencil);
        whitetexture = (ImageView) findViewById(R.id.wht);
        yellowshade = (ImageView) findViewById(R.id.yel2);
        darkyellow = (ImageView) findViewById(R.id.ypaper);
        sep = (ImageView) findViewById(R.id.spe);
        amartoka = (ImageView) findViewById(R.id.amar);
        etikate = (ImageView) findViewById(R.id.eti);
        softel = (ImageView) findViewById(R.id.elg);
        softel2 = (ImageView) findViewById(R.id.elg2);
        artist = (ImageView) findViewById(R.id.artst);
        arthree = (ImageView) findViewById(R.id.artthree);
        artic = (ImageView) findViewById(R.id.artc);
        blkbrd = (ImageView) findViewById(R.id.blkboard);
        colcan = (ImageView) findViewById(R.id.colcanvas);
        colsketch = (ImageView) findViewById(R.id.colskch);
        colgne = (ImageView) findViewById(R.id.colgone);
        darcol = (ImageView) findViewById(R.id.darkcol);
        drang = (ImageView) findViewById(R.id.drawng);
        fde = (ImageView) findViewById(R.id.fade);
        cartoon = (ImageView) findViewById(R.id.toon);
        pencl = (ImageView) findViewById(R.id.pencil);
        pixl = (ImageView) findViewById(R.id.pixel);
        vign = (ImageView) findViewById(R.id.vig);

        // Every button is given this activity as its listener, so adding a new effect needs both a
        // listener line here and a case in onClick.
        capture.setOnClickListener(this);
        expo.setOnClickListener(this);
        // adding all buttons listners to block for effect

        ero.setOnClickListener(this);
        embo.setOnClickListener(this);
        shado.setOnClickListener(this);
        colpix.setOnClickListener(this);
        dot.setOnClickListener(this);
        com_2.setOnClickListener(this);
        imag = (ImageView) findViewById(R.id.img);
        pixl.setOnClickListener(this);
        vign.setOnClickListener(this);
        pencilhatch.setOnClickListener(this);
        whitetexture.setOnClickListener(this);
        yellowshade.setOnClickListener(this);
        darkyellow.setOnClickListener(this);
        sep.setOnClickListener(this);
        amartoka.setOnClickListener(this);
        etikate.setOnClickListener(this);
        softel2.setOnClickListener(this);
        softel.setOnClickListener(this);

        artist.setOnClickListener(this);
        arthree.setOnClickListener(this);
        artic.setOnClickListener(this);
        blkbrd.setOnClickListener(this);

        colcan.setOnClickListener(this);
        colsketch.setOnClickListener(this);
        colgne.setOnClickListener(this);
        darcol.setOnClickListener(this);
        drang.setOnClickListener(this);
        fde.setOnClickListener(this);
        cartoon.setOnClickListener(this);
        pencl.setOnClickListener(this);
        smthtoon.setOnClickListener(this);


        // At this point filterApply still holds the NoFilter it was constructed with, so this
        // detaches that placeholder before the starting effect is set.
        ResetFilter();
        // Sharpen at 0.1 is the starting effect, so the preview runs through a real filter from
        // the first frame instead of the placeholder.
        filterApply.setFilter(new SharpenFilter(0.1f));
        ApplyEffect(filterApply.getFilter());

    }  // on create

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for CAMERA_REQUEST is handled; a cancelled result or any other
        // request code is ignored.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {

            // The photo arrives as a Bitmap under the "data" extra, and SaveImage writes it to
            // disk.
            Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");

            SaveImage(imageBitmap);
        }
    }

    private void SaveImage(Bitmap finalBitmap) {

        // Saves into the same cartoon_sketch_photo folder on external storage that the capture
        // endpoint and MainActivity use.
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/cartoon_sketch_photo");
        // mkdirs creates the folder and any missing parents; its result is not checked, so a
        // failure shows up only when the stream is opened below.
        myDir.mkdirs();
        Random generator = new Random();
        // The name is "Image" plus a random number from 0 to 9999, for example n = 42 gives
        // Image42.jpg, so names can repeat across saves.
        int n = generator.nextInt(10000);
        String fname = "Image" + n + ".jpg";
        File file = new File(myDir, fname);
        // On a repeated name the earlier file is deleted and replaced, so a clash overwrites an
        // older picture instead of failing.
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Written as JPEG at quality 90 and then flushed and closed before the media scans
            // below are asked to read it.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            // Asks the media scanner to look at the whole folder so the gallery notices the new
            // file.
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + myDir.getAbsolutePath())));

            // Also scans the single file directly; the callback only logs the scanned path and the
            // URI it was given.
            MediaScannerConnection.scanFile(this,
                    new String[]{file.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });
        } catch (Exception e) {
            // Any failure while writing or scanning is printed and swallowed, so the caller gets
            // no signal and the user sees no message.
            e.printStackTrace();


        }
    }

    private void takePicture() {
        // Passes whatever filter is current, so the saved frame has the same effect as the preview
        // at the moment of the press.
        picture(filterApply.getFilter());
    }

    /**
     * Adds the endpoint, made on the first capture, as a second target of the current filter, next
     * to the screen endpoint, and raises the static takeshot flag. The frame is then written from
     * the filter's output, so the effect is included. The toast appears at once, before any frame
     * has been written.
     */
    void picture(BasicFilter filter) {
        if (endpoint == null)
            endpoint = new JPGFileEndpoint(this, true, Environment.getExternalStorageDirectory().getAbsolutePath() + "/cartoon_sketch_photo/Image", false);
        JPGFileEndpoint.takeshot = true;
        // The endpoint goes onto the filter that is current at capture time; after an effect
        // change the next capture adds the same endpoint to the new filter too.
        filter.addTarget(endpoint);
        Toast msg = Toast.makeText(this, "IMAGE SAVED to path" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/cartoon_sketch_photo/Image", Toast.LENGTH_SHORT);
        msg.show();
    }

    @Override
    public void onClick(final View v) {
        // Apart from the capture button, every case follows the same pattern: ResetFilter, then
        // setFilter with a new instance, then ApplyEffect.
        switch (v.getId()) {
            // The shutter sound starts first and plays on its own player, so it does not wait for
            // or depend on the save.
            case R.id.cam: {
                ShutterSound();
                takePicture();
            }
            break;
            // ResetFilter must come before setFilter because it detaches the filter filterApply
            // holds right now; in the other order the new, unlinked filter would be removed and
            // the old one would stay on the camera input.
            case R.id.toon:
                ResetFilter();
                filterApply.setFilter(new CartoonFilter());
                ApplyEffect(filterApply.getFilter());
                break;

            case R.id.pencil:
                ResetFilter();
                filterApply.setFilter(new SketchFilter());
                ApplyEffect(filterApply.getFilter());
                break;

            case R.id.fade:
                ResetFilter();
                filterApply.setFilter(new FadeFilter(this));
                filterApply.setFilter(new FadeFilter(this));
                ApplyEffect(filterApply.getFilter());
                break;

            case R.id.drawng:
                ResetFilter();
                filterApply.setFilter(new DrawingFilter());
                ApplyEffect(filterApply.getFilter());
                break;
            case R.id.darkcol:// Adding filter in dark filter
                ResetFilter();
                filterApply.setFilter(new DarkColorFilter(this));
                ApplyEffect(filterApply.getFilter());
                break;
            case R.id.hpencil:// applying pencil hatch filter
                ResetFilter();
                filterApply.setFilter(new PencilHatch());
                ApplyEffect(filterApply.getFilter());
                break;
            case R.id.ypaper: // adding   filter
                ResetFilter();
                filterApply.setFilter(new DarkYellow(this));
                ApplyEffect(filterApply.getFilter());
                break;
            case R.id.amar://  adding amatoraka filter
                ResetFilter();
                filterApply.setFilter(new AmatorkaFilter(this));
                ApplyEffect(filterApply.getFilter());
                break;
            case R.id.eti://  adding etikate filter
                ResetFilter();
                filterApply.setFilter(new MissEtikateFilter(this));
                ApplyEffect(filterApply.getFilter());
                break;
            case R.id.elg:// applying filter
                ResetFilter();
                filterApply.setFilter(new SoftEleganceFilter(this));
                ApplyEffect(filterApply.getFilter());
                break;
            case R.id.elg2:// applying  filter
                ResetFilter();
                // No dedicated class is used here: the generic lookup filter is built with a
                // second lookup-table drawable.
                filterApply.setFilter(new LookupFilter(this, R.drawable.lookup_soft_elegance_2));
                ApplyEffect(filterApply.getFilter());
                break;
            case R.id.wht://adding   filter
                ResetFilter();
                filterApply.setFilter(new DarkWhiteTexture(this));
                ApplyEffect(filterApply.getFilter());
                break;
            case R.id.toonsm:// applying toon filter
                ResetFilter();
                filterApply.setFilter(new ToonTwoFilter());
                ApplyEffect(filterApply.getFilter());
                break;
            case R.id.ers://applying   filter
                ResetFilter();
                // Filters built from plain numbers have their look fixed at construction, so
                // changing this effect means changing these literal arguments.
                filterApply.setFilter(new HalftoneFilter(0.015f, 0.5f));
                ApplyEffect(filterApply.getFilter());
                break;

            case R.id.emb:
                ResetFilter();
                filterApply.setFilter(new EmbossFilter(1.0f));
                ApplyEffect(filterApply.getFilter());
                break;
            case R.id.yel2: // applying filter
                ResetFilter();
                filterApply.setFilter(new YellowPaperShade(this));
                ApplyEffect(filterApply.getFilter());
                break;

            case R.id.spe://applying filter
                ResetFilter();
                filterApply.setFilter(new SepiaFilter());
                ApplyEffect(filterApply.getFilter());
                break;
            case R.id.colskch:
                ResetFilter();
                // Filters constructed with this receive the activity as a context; the ones built
                // from numbers alone take none.
                filterApply.setFilter(new ColorSketch(this));
                ApplyEffect(filterApply.getFilter());
                break;
            case R.id.colgone:
                ResetFilter();
                filterApply.setFilter(new ColorGoneFilter(this));
                ApplyEffect(filterApply.getFilter());

                break;

            case R.id.pixel:
                ResetFilter();
                filterApply.setFilter(new PixellateFilter(0.015f, 1f));
                ApplyEffect(filterApply.getFilter());

                break;
            case R.id.vig:// applying filter
                ResetFilter();
                filterApply.setFilter(new ColorComic(this));
                ApplyEffect(filterApply.getFilter());
                break;

            case R.id.cpxl: // applying filter
                ResetFilter();
                filterApply.setFilter(new ColPixel(this));
                ApplyEffect(filterApply.getFilter());
                break;
            case R.id.colcanvas: //applying filter
                ResetFilter();
                filterApply.setFilter(new ColorCanvas(this));
                ApplyEffect(filterApply.getFilter());
                break;

            case R.id.dt: //applying filter
                ResetFilter();
                filterApply.setFilter(new PolkaDotFilter(0.9f, 0.02f, 1.0f));
                ApplyEffect(filterApply.getFilter());
                break;
            case R.id.comic://applying filter
                ResetFilter();
                filterApply.setFilter(new ComicFilter(this));
                ApplyEffect(filterApply.getFilter());
                break;
            case R.id.blkboard:// applying filter
                ResetFilter();
                // The blackboard button is wired to Sobel edge detection.
                filterApply.setFilter(new SobelEdgeDetectionFilter());
                ApplyEffect(filterApply.getFilter());
                break;

            case R.id.shdw: // applying  filter

                ResetFilter();
                filterApply.setFilter(new HighlightShadowFilter(0.0f, 1.0f));
                ApplyEffect(filterApply.getFilter());
                break;

            case R.id.artc: // applying artistic filter
                ResetFilter();
                filterApply.setFilter(new ArtisticFilter(this));
                ApplyEffect(filterApply.getFilter());
                break;
            case R.id.exp: // applying filter
                ResetFilter();
                filterApply.setFilter(new ExposureFilter(0.95f));
                ApplyEffect(filterApply.getFilter());
                break;
            case R.id.artthree: // applying  filter
                ResetFilter();
                filterApply.setFilter(new ArtistFilterThree(this));
                ApplyEffect(filterApply.getFilter());

                break;
            case R.id.artst: //applying filter
                ResetFilter();
                filterApply.setFilter(new ArtistFilter(this));
                ApplyEffect(filterApply.getFilter());
                break;


        }// end of switch
    }

    /**
     * Rendering is paused first so the chain is changed while no frames are drawn; ApplyEffect
     * starts it again.
     */
    void ResetFilter() {
        pipeline.pauseRendering();
        // Only the link from the camera input to the filter is removed; the filter's own link to
        // the screen endpoint, and any capture endpoint on it, stay in place.
        input.removeTarget(filterApply.getFilter());

    }

    /**
     * Links the chain from the output end backwards: filter to screen, then input to filter, then
     * registers the input as a root, so rendering only starts once the whole path exists.
     */
    public void ApplyEffect(BasicFilter filter) {
        filter.addTarget(screenEndpoint);
        input.addTarget(filter);
        // The camera input is the root the pipeline renders from; without it, starting the
        // pipeline would draw nothing.
        pipeline.addRootRenderer(input);
        pipeline.startRendering();
        // Asks the view for a frame right away instead of waiting for the next camera update.
        view.requestRender();
    }

    /**
     * Creates a new player on each press, released once it has played. The field keeps only the
     * most recent one.
     */
    void ShutterSound() {
        mediaPlayer = MediaPlayer.create(CameraActivity.this,
                R.raw.shuttersfx);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mediaPlayer.start();
    }


    @Override
    public void onBackPressed() {
        // Back closes this screen directly and returns to whatever started it.
        finish();

    }


    private int getScreenOrientation() {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation;
        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && height > width ||
                (rotation == Surface.ROTATION_90
                        || rotation == Surface.ROTATION_270) && width > height) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:

                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        }
        // if the device's natural orientation is landscape or if the device
        // is square:
        else {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:

                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }
        return orientation;
    }


    /** The camera is let go while the screen is away, and taken again when it returns. */
    @Override
    protected void onPause() {
        super.onPause();
        ((CameraPreviewInput) input).onPause();
    }

    @Override
    protected void onResume() {
        // The cast holds because input is only ever assigned a CameraPreviewInput in onCreate;
        // resuming it here pairs with the onPause call above.
        super.onResume();
        ((CameraPreviewInput) input).onResume();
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
}
