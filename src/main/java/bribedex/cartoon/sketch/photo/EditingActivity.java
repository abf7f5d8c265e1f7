/*
 * Loads a picture from the gallery or the camera, runs it through one image filter at a time on a
 * GPU pipeline, and lets the user save or share the result. onCreate builds the pipeline, wires
 * every button to onClick and then starts a pick or a capture, depending on the extra the
 * launching intent carries. onActivityResult decodes the picture into scaledbitmap and wraps it as
 * input2, the pipeline source. Each filter click then detaches the previous filter through
 * ResetFilter and attaches the new one through ApplyEffect, whose BitmapOutput callback writes the
 * filtered frame into imag. Save and share read whatever bitmap imag shows at that moment, and an
 * interstitial ad is shown after the 25th applied filter and on the first save.
 */
package bribedex.cartoon.sketch.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.AmatorkaFilter;
import project.android.imageprocessing.filter.colour.ExposureFilter;
import project.android.imageprocessing.filter.colour.HighlightShadowFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.colour.MissEtikateFilter;
import project.android.imageprocessing.filter.colour.SepiaFilter;
import project.android.imageprocessing.filter.colour.SoftEleganceFilter;
import project.android.imageprocessing.filter.effect.EmbossFilter;
import project.android.imageprocessing.filter.effect.HalftoneFilter;
import project.android.imageprocessing.filter.effect.KuwaharaFilter;
import project.android.imageprocessing.filter.effect.PixellateFilter;
import project.android.imageprocessing.filter.effect.PolkaDotFilter;
import project.android.imageprocessing.filter.effect.SketchFilter;
import project.android.imageprocessing.filter.effect.ThresholdSketchFilter;
import project.android.imageprocessing.filter.processing.SobelEdgeDetectionFilter;
import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.input.ImageResourceInput;
import project.android.imageprocessing.output.BitmapOutput;
import project.android.imageprocessing.output.JPGFileEndpoint;
import project.android.imageprocessing.output.ScreenEndpoint;

/**
 * Implements View.OnClickListener so that every button and filter thumbnail registered in onCreate
 * is handled by the single onClick switch.
 */
public class EditingActivity extends Activity implements View.OnClickListener  {
    /**
     * Shows the loaded picture and, after a filter runs, the latest filtered frame; save, share
     * and cancel all read or write this view.
     */
    ImageView imag;
    private FastImageProcessingView view = null;
    private FastImageProcessingPipeline pipeline = null;
    /**
     * Pipeline source built from scaledbitmap. It stays null until a picture arrives and is
     * cleared again by the gallery button, and while it is null both apply methods return without
     * doing anything.
     */
    private GLTextureOutputRenderer input2 = null;
    private GLTextureOutputRenderer input = null;
    private ImageResourceInput imageIn = null;
    GLTextureOutputRenderer inp = null;
    BitmapOutput out = null;
    /**
     * Replaced by a new BitmapOutput on every apply call, so ResetFilter can only detach the most
     * recently created output.
     */
    BitmapOutput output = null;
    ScreenEndpoint screen = null;
    JPGFileEndpoint endpoint = null;

    AdView adView;
    AdRequest adRequest;
    Button btt,bttun;



    BasicFilter currentfilter = null;


    /**
     * Holds the active filter between clicks: each filter case stores the new filter through
     * setFilter and reads it back through getFilter, and ResetFilter uses the same getFilter to
     * find the one to detach.
     */
    FilterApply filterApply = new FilterApply();




    Activity activity;

/**
 * Counts ApplyEffect calls since the last reset; onClick shows or reloads the interstitial when it
 * reaches 25, and saves also set it back to 0.
 */
int effectCount=0;
    int limit=0;



    /**
     * Starts true and turns false only when the save branch itself shows the interstitial, so that
     * branch shows an ad at most once per activity instance.
     */
    boolean adshow=true;



    private static final int PICK_IMAGE=2,
            REQUEST_PICK_IMAGE = 1;
    Uri imageFileUri = null;
    /**
     * Serves both as the camera permission request code and as the capture request code, so
     * onRequestPermissionsResult and onActivityResult each branch on the same value.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Request code for the storage permission; a grant for it opens the image picker in
     * onRequestPermissionsResult.
     */
    private final static int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 3;



    InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.photoedit_activity);





        // The view must receive the pipeline before any renderer is added, because ApplyEffect
        // calls view.requestRender to draw pipeline frames.
        view = (FastImageProcessingView)findViewById(R.id.imageview);
        pipeline = new FastImageProcessingPipeline();
        view.setPipeline(pipeline);

        screen = new ScreenEndpoint(pipeline);





        // The same interstitial object is reused for every show, and is reloaded with adRequest
        // whenever it is needed but not yet loaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });
        adView = (AdView) findViewById(R.id.adView);
        // This one request is kept in a field and reused for the banner, the first interstitial
        // load and every later reload.
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd.loadAd(adRequest);

        sav = (ImageButton)findViewById(R.id.save);
        shre = (ImageButton)findViewById(R.id.share);
        gal = (ImageButton)findViewById(R.id.gallery);
        can=(ImageButton)findViewById(R.id.cancel);

        toonsmth = (ImageView) findViewById(R.id.toonsm);
        expo = (ImageView) findViewById(R.id.exp);
        ero = (ImageView) findViewById(R.id.ers);
        embo = (ImageView) findViewById(R.id.emb);
        shado = (ImageView) findViewById(R.id.shdw);
        colpix = (ImageView) findViewById(R.id.cpxl);
        ol=(ImageView)findViewById(R.id.oil);

        dot=(ImageView)findViewById(R.id.dt);
        com_2=(ImageView)findViewById(R.id.comic);

        pencilhatch = (ImageView) findViewById(R.id.hpencil);
        whitetexture = (ImageView) findViewById(R.id.wht);
        yellowshade=(ImageView)findViewById(R.id.yel2);
        darkyellow=(ImageView)findViewById(R.id.ypaper);
        sep=(ImageView)findViewById(R.id.spe);
        amartoka=(ImageView)findViewById(R.id.amar);
        etikate=(ImageView)findViewById(R.id.eti);
        softel=(ImageView)findViewById(R.id.elg);
        softel2=(ImageView)findViewById(R.id.elg2);
        artist=(ImageView)findViewById(R.id.artst);
        arthree=(ImageView)findViewById(R.id.artthree);
        artic=(ImageView)findViewById(R.id.artc);
        blkbrd=(ImageView)findViewById(R.id.blkboard);
        colcan=(ImageView)findViewById(R.id.colcanvas);
        colsketch=(ImageView)findViewById(R.id.colskch);
        colgne=(ImageView)findViewById(R.id.colgone);
        darcol=(ImageView)findViewById(R.id.darkcol);
        drang=(ImageView)findViewById(R.id.drawng);
        fde=(ImageView)findViewById(R.id.fade);
        cartoon=(ImageView)findViewById(R.id.toon);
        pencl=(ImageView)findViewById(R.id.pencil);
        pixl = (ImageView) findViewById(R.id.pixel);
        vign=(ImageView)findViewById(R.id.vig);

        // Every clickable view goes to this activity's onClick, which tells them apart by view id.
        sav.setOnClickListener(this);
        shre.setOnClickListener(this);
        gal.setOnClickListener(this);
        can.setOnClickListener(this);

        toonsmth.setOnClickListener(this);
        expo.setOnClickListener(this);
        ero.setOnClickListener(this);
        embo.setOnClickListener(this);
        shado.setOnClickListener(this);
        colpix.setOnClickListener(this);
        ol.setOnClickListener(this);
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


        // The launching screen passes either a "Gallery" or a "Camera" extra; if both are present
        // the gallery wins, and if neither is present no picture loads, so filter clicks do
        // nothing until the gallery button is used.
        Intent iin = getIntent();
        String gallery = iin.getStringExtra("Gallery");
        String camera = iin.getStringExtra("Camera");
        if (gallery != null) {
            SelectImage();

        }
        else if (camera != null) {

            CapturePhoto();
        }
    }
    /**
     * Opens the system image picker. On Android M and later the picker is only opened from
     * onRequestPermissionsResult, after the storage permission request comes back granted.
     */
    void SelectImage() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int status = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            // When the permission is missing and the system says a rationale should be shown, no
            // request is made, no picker opens and the screen stays empty.
            if (status != PackageManager.PERMISSION_GRANTED) {
                // Only ask when no rationale needs to be shown
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }

            } else {
                // Even with the permission already held, a request is made, and its granted result
                // reaches onRequestPermissionsResult, which opens the picker.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);

            }
        }
        else {
            // Before Android M the permission is granted at install time, so the picker opens
            // directly.
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, REQUEST_PICK_IMAGE);
        }
    }
    /**
     * Starts a camera capture, first checking the camera permission at runtime on Android M and
     * later.
     */
    void CapturePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {checkCameraPermission();
        }
        else {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        // Only the first entry of grantResults is checked, since each request asks for exactly one
        // permission; an empty array, which means the request was interrupted, counts as a denial.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                    photoPickerIntent.setType("image/*");
                    startActivityForResult(photoPickerIntent, REQUEST_PICK_IMAGE);
                }
                break;
            // The camera permission uses CAMERA_REQUEST as its request code; a denial shows a
            // toast and takes no picture.
            case CAMERA_REQUEST: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePicture();
                } else {
                    Toast.makeText(this,
                            "External write permission has not been granted, cannot saved images",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    void takePicture() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, CAMERA_REQUEST);
    }

    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA},
                CAMERA_REQUEST);
    }
    /**
     * Either captures straight away when the permission is held, or asks for it and lets
     * onRequestPermissionsResult start the capture once it is granted.
     */
    void checkCameraPermission() {
        int status = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA );

        if (status != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            takePicture();
        }
    }
    Bitmap bp;
    Bitmap scaledbitmap;
    /**
     * Static, so it is shared by every instance of this activity; only the camera branch of
     * onActivityResult sets it.
     */
    static Bitmap blend;

    /**
     * Cancelling the picker or the camera finishes the activity, leaving no picture to edit; any
     * request code not handled here goes to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    imageFileUri = data.getData();

                    // The picture is decoded twice with the same 256 by 256 target, once for the
                    // view and once for scaledbitmap, so the two may be different bitmap objects
                    // holding the same pixels.
                    imag.setImageBitmap(decodeSampledBitmapFromResource(imageFileUri
                            , 256, 256));
                    scaledbitmap = decodeSampledBitmapFromResource(imageFileUri
                            , 256, 256);

                    // Wrapping the new bitmap as input2 is what later lets ApplyEffect attach
                    // filters; no filter is attached here.
                    input2 = new ImageResourceInput(view, scaledbitmap);
                } else {

                    finish();

                }
                break;
            case PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    imageFileUri = data.getData();

                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    // Get the cursor
                    Cursor cursor = EditingActivity.this.getContentResolver().query(imageFileUri,
                            filePathColumn, null, null, null);
                    // Move to first row
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    cursor.getString(columnIndex);
                    cursor.close();
                }
                break;




            case CAMERA_REQUEST:
                if (resultCode == RESULT_OK) {

                    // The "data" extra of the capture result is read as a Bitmap. The size checks
                    // below require both sides to pass each bound, and only sizes above 1500 by
                    // 1500 are scaled down.
                    bp = (Bitmap) data.getExtras().get("data");
                    // For example, 800x700 is kept as is; 1800x1600 is halved to 900x800;
                    // 2400x1600 is quartered to 600x400; 1200x1200 and 800x1200 fall through to
                    // the inner else and are kept; 400x900 takes the outer else and is kept.
                    if (bp.getWidth()>500 && bp.getHeight()>500)
                    {
                        if (bp.getWidth()<1000 && bp.getHeight()<1000)
                        {
                            scaledbitmap=bp;
                            blend=bp;
                        }
                        else if (bp.getWidth()>1500 && bp.getHeight()>1500)
                        {
                            if (bp.getWidth()<2000 && bp.getHeight()<2000)
                            {scaledbitmap=Bitmap.createScaledBitmap(bp, bp.getWidth() / 2, bp.getHeight() / 2, false);
                                blend=scaledbitmap;
                            }
                            else {
                                scaledbitmap=Bitmap.createScaledBitmap(bp, bp.getWidth() / 4, bp.getHeight() / 4, false);
                                blend=scaledbitmap;
                            }
                        }
                        else {


                            scaledbitmap=bp;
                            blend=scaledbitmap;
                        }
                    }
                    else {
                        scaledbitmap=bp;
                        blend=scaledbitmap;
                    }

                    imag.setImageBitmap(scaledbitmap);

                    input2 = new ImageResourceInput(view, scaledbitmap);

                }
                else {

                    finish();

                }
                break;


            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Returns the largest power of two that keeps both decoded sides at or above the requested
     * size, and 1 when the image is already no bigger than that size.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Worked example for 2000x1500 with a 256 by 256 target: the halves are 1000 and 750;
            // a factor of 1 passes, giving 2; 500 and 375 pass, giving 4; 250 and 187 fail, so 4
            // is returned and the image decodes at 500x375.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Reads the picture through its Uri, as document providers and newer systems give no file path
     * for it. Each pass opens the picture afresh. A picture that cannot be opened gives null, as a
     * missing file does.
     */
    public Bitmap decodeSampledBitmapFromResource(
            Uri uri, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream allocates no pixels and only fills outWidth
        // and outHeight, which calculateInSampleSize reads.
        options.inJustDecodeBounds = true;

        try {
            InputStream bounds = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(bounds, null, options);
            bounds.close();

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;

            InputStream pixels = getContentResolver().openInputStream(uri);
            // inSampleSize is now set, so the decoder reads only every n-th pixel in each
            // direction and the returned bitmap is roughly the original size divided by that
            // factor.
            Bitmap bitmap = BitmapFactory.decodeStream(pixels, null, options);
            pixels.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    @Override
    public void onClick(View v) {

        // Each filter case runs the same three steps in a fixed order: ResetFilter detaches the
        // old filter, setFilter stores the new one, and ApplyEffect wires it to input2 and the
        // bitmap output.
        switch (v.getId()){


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
                ApplyEffect(filterApply.getFilter());
                break;

            case R.id.drawng:
                ResetFilter();
                filterApply.setFilter(new DrawingFilter());
                ApplyEffect(filterApply.getFilter());
                break;

            case R.id.darkcol:
                ResetFilter();
                filterApply.setFilter(new DarkColorFilter(this));
                ApplyEffect(filterApply.getFilter());
                break;

            case R.id.hpencil:
                ResetFilter();
                filterApply.setFilter(new PencilHatch());
                ApplyEffect(filterApply.getFilter());
                break;

            case R.id.ypaper:
                ResetFilter();
                filterApply.setFilter(new DarkYellow(this));
                ApplyEffect(filterApply.getFilter());
                break;

            case R.id.amar:
                ResetFilter();
                filterApply.setFilter(new AmatorkaFilter(this));
                ApplyEffect(filterApply.getFilter());
                break;


            case R.id.eti:
                ResetFilter();
                filterApply.setFilter(new MissEtikateFilter(this));
                ApplyEffect(filterApply.getFilter());
                break;


            case R.id.elg:
                ResetFilter();
                filterApply.setFilter(new SoftEleganceFilter(this));
                ApplyEffect(filterApply.getFilter());
                break;



            case R.id.elg2:
                ResetFilter();
                // A LookupFilter driven by a colour lookup image from the app's drawables, instead
                // of one of the preset lookup classes used in the cases above.
                filterApply.setFilter(new LookupFilter(this
                        ,R.drawable.lookup_soft_elegance_2));
                ApplyEffect(filterApply.getFilter());
                break;


            case R.id.wht:
                ResetFilter();
                filterApply.setFilter(new DarkWhiteTexture(this));
                ApplyEffect(filterApply.getFilter());
                break;


            case R.id.toonsm:
                ResetFilter();
                filterApply.setFilter(new ToonTwoFilter());
                ApplyEffect(filterApply.getFilter());
                break;









            case R.id.ers:
                ResetFilter();
                filterApply.setFilter(new HalftoneFilter(0.015f, 0.5f));
                ApplyEffect(filterApply.getFilter());
                break;


            case R.id.emb:
                ResetFilter();
                filterApply.setFilter(new EmbossFilter(1.0f));
                ApplyEffect(filterApply.getFilter());
                break;












            case R.id.yel2:
                ResetFilter();
                filterApply.setFilter(new YellowPaperShade(this));
                ApplyEffect(filterApply.getFilter());
                break;



            case R.id.spe:
                ResetFilter();
                filterApply.setFilter(new SepiaFilter());
                ApplyEffect(filterApply.getFilter());
                break;


            case R.id.colskch:
                ResetFilter();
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
                filterApply.setFilter(new PixellateFilter(0.015f, 1.0f));
                ApplyEffect(filterApply.getFilter());
                break;


            case R.id.vig:
                ResetFilter();
                filterApply.setFilter(new ColorComic(this));
                ApplyEffect(filterApply.getFilter());
                break;


            case R.id.cpxl:
                ResetFilter();
                filterApply.setFilter(new ColPixel(this));
                ApplyEffect(filterApply.getFilter());
                break;



            case R.id.colcanvas:
                ResetFilter();
                filterApply.setFilter(new ColorCanvas(this));
                ApplyEffect(filterApply.getFilter());
                break;


            case R.id.dt:
                ResetFilter();
                filterApply.setFilter(new PolkaDotFilter(0.9f, 0.02f, 1.0f));
                ApplyEffect(filterApply.getFilter());
                break;


            case R.id.comic:
                ResetFilter();
                filterApply.setFilter(new ComicFilter(this));
                ApplyEffect(filterApply.getFilter());
                break;


            case R.id.blkboard:
                ResetFilter();


             filterApply.setFilter(new SobelEdgeDetectionFilter());
                ApplyEffect(filterApply.getFilter());
                break;



            case R.id.shdw:
                ResetFilter();
                filterApply.setFilter(new HighlightShadowFilter(0f, 1f));
                ApplyEffect(filterApply.getFilter());
                break;


            case R.id.artc:
                ResetFilter();
                filterApply.setFilter(new ArtisticFilter(this));
                ApplyEffect(filterApply.getFilter());
                break;


            case R.id.exp:
                ResetFilter();
                filterApply.setFilter(new ExposureFilter(0.95f));
                ApplyEffect(filterApply.getFilter());
                break;



            case R.id.artthree:
                ResetFilter();
                filterApply.setFilter(new ArtistFilterThree(this));
                ApplyEffect(filterApply.getFilter());
                break;



            case R.id.artst:
                ResetFilter();
                filterApply.setFilter(new ArtistFilter(this));
                ApplyEffect(filterApply.getFilter());
                break;



            case R.id.oil:
                ResetFilter();
                filterApply.setFilter(new KuwaharaFilter(8));
                ApplyEffect(filterApply.getFilter());
                break;



            case R.id.save:
                // The cast assumes imag currently holds a BitmapDrawable, which is true after a
                // picture is loaded or after a filter result is set through setImageBitmap.
                Bitmap bitmap=((BitmapDrawable)imag.getDrawable()).getBitmap();





                // SaveImage runs before the toast appears, so the message reflects whether the
                // JPEG was actually written.
                Toast msg = Toast.makeText(this, SaveImage(bitmap) ? "IMAGE SAVED " : "IMAGE NOT SAVED ",
                        Toast.LENGTH_SHORT);
                msg.show();

                // Saving also sets effectCount back to 0, so a save-time ad restarts the count
                // toward the 25-filter interstitial.
                if(adshow && interstitialAd.isLoaded())
                {
                    if (effectCount>0)
                    {
                        effectCount=0;
                    }

                    interstitialAd.show();
                    adshow=false;
                }

                else if(adshow&& ! interstitialAd.isLoaded()) {
                    if (effectCount > 0) {
                        effectCount = 0;
                    }
                    interstitialAd.loadAd(adRequest);
                    StartAd(500);

                }



                break;



            case R.id.share:

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");

                ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                // Like save, this reads imag's current drawable, so whatever frame is on screen,
                // filtered or not, is what gets shared.
                Bitmap bi = ((BitmapDrawable)imag.getDrawable()).getBitmap();

                bi.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                // Every share writes the same Share1.jpg at quality 100 and replaces the previous
                // one, and sends that file. The chooser opens even when the write throws.
                File f = new File(Environment.getExternalStorageDirectory()
                        + File.separator + "Share1.jpg");

                try {
                    f.createNewFile();

                    FileOutputStream fo = new FileOutputStream(f);

                    fo.write(bytes.toByteArray());
                    fo.close();

                } catch (IOException e) {

                    e.printStackTrace();

                }

                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));

                startActivity(Intent.createChooser(share, "Share Image"));



                break;


            case R.id.gallery:

                // ResetFilter must run while input2 still points at the old source, otherwise the
                // previous filter could not be detached from it; only after that are the picture
                // and source cleared before a new pick.
                ResetFilter();
                scaledbitmap=null;
                input2=null;


                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                startActivityForResult(photoPickerIntent, REQUEST_PICK_IMAGE);


                break;


            case R.id.cancel:


                // Puts back scaledbitmap, the picture as loaded before any filter, without calling
                // ResetFilter, so the current filter wiring in the pipeline is left as it is.
                imag.setImageBitmap(scaledbitmap);



                break;











        }


        // Only ApplyEffect raises effectCount, so this fires on the click that applies the 25th
        // filter since the last reset. Saves also reset effectCount.
        if(effectCount==25 && interstitialAd.isLoaded())
        {
            interstitialAd.show();
            effectCount=0;

        }

           else if(effectCount==25 && ! interstitialAd.isLoaded()) {

                effectCount=0;
                interstitialAd.loadAd(adRequest);
                StartAd(500);

            }



    }


    /**
     * Must run before filterApply.setFilter, because it finds the previous filter through
     * getFilter() to unhook it from input2 and from the old output. Called after setFilter, it
     * would detach the new filter instead.
     */
    void ResetFilter() {

           // Rendering stays paused until the next ApplyEffect or ApplyButtonEffect calls
           // startRendering, so after the gallery button no frames render until a new filter is
           // applied.
           pipeline.pauseRendering();
        // Needs input2 to be the source the previous filter was attached to. The gallery branch
        // relies on this by calling ResetFilter before it clears input2. With no picture yet there
        // is no input2, and no filter is attached.
        if (input2 != null)
            input2.removeTarget(filterApply.getFilter());
        // Detaches the bitmap output created by the last apply call; the stale BitmapOutput is
        // then no longer fed by the old filter.
        filterApply.getFilter().removeTarget(output);



    }



    /**
     * Each call counts toward the interstitial shown once effectCount reaches 25 in onClick.
     * ApplyButtonEffect does the same wiring without counting. Both do nothing until a picture is
     * loaded.
     */
    public void ApplyEffect(BasicFilter filter) {
        // Without a loaded picture the click does not count toward effectCount and nothing is
        // attached.
        if (input2 == null)
            return;
        effectCount++;

        // input2 is added as a root renderer on every call, after ResetFilter has removed only the
        // previous filter from its targets.
        input2.addTarget(filter);
        pipeline.addRootRenderer(input2);

        pipeline.startRendering();
        view.requestRender();


        // A fresh output is created for each filter, and it is stored in the output field so that
        // the next ResetFilter can find and detach it.
        output = new BitmapOutput(new BitmapOutput.BitmapOutputCallback()
        {

            @Override
            public void bitmapCreated (final Bitmap bitmap) {

                // bitmapCreated is handed to runOnUiThread because Android only allows views to be
                // changed on the main thread.
                runOnUiThread (new Runnable () {

                    public void run () {

                        imag.setImageBitmap(bitmap);

                    }
                });
            }
        });

        // The output is attached after rendering has started, so the second requestRender below
        // asks for a frame that reaches it.
        filter.addTarget(output);

    view.requestRender();
         currentfilter = filter;
    }



    /**
     * Does the same wiring as ApplyEffect, but sends the result to the given ImageView instead of
     * imag and leaves effectCount unchanged.
     */
    public void ApplyButtonEffect(BasicFilter filter, final ImageView mview) {
        if (input2 == null)
            return;
        input2.addTarget(filter);
        pipeline.addRootRenderer(input2);

        pipeline.startRendering();

        view.requestRender();


        output = new BitmapOutput(new BitmapOutput.BitmapOutputCallback()
        {

            @Override
            public void bitmapCreated (final Bitmap bitmap) {

                runOnUiThread (new Runnable () {

                    public void run () {

                        // The mview parameter is final so that the anonymous Runnable can capture
                        // it.
                        mview.setImageBitmap(bitmap);

                    }
                });
            }
        });


        filter.addTarget(output);

        view.requestRender();

        currentfilter = filter;
    }

    public void resetFilter() {

    }

    @Override
    protected void onStop(){
        super.onStop();
        // Together with onStart, this reports the activity's visible lifetime to Google Analytics.
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);


    }



    /** Returns whether the JPEG was written whole. */
    private boolean SaveImage(Bitmap finalBitmap) {

        // Writes the bitmap as a JPEG at quality 90 into a cartoon_sketch_photo folder under
        // external storage, creating the folder when needed.
        String root = Environment.getExternalStorageDirectory().toString();


        File myDir = new File(root + "/cartoon_sketch_photo");
        myDir.mkdirs();
        Random generator = new Random();
        // The name is Image followed by a number from 0 to 9999, so two saves can pick the same
        // name; when they do, the older file is deleted and replaced.
        int n = generator.nextInt(10000);
        String fname = "Image"+ n +".jpg";
        File file = new File (myDir, fname);

        if (file.exists())
            file.delete ();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // compress returns false when encoding fails, and that value becomes the method's
            // result even though the stream is still flushed and closed.
            boolean written = finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

            // Both the broadcast and the media scan ask the media store to index the new file so
            // it shows up in the gallery; the scan callback only logs the scanned path and the
            // resulting Uri.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + myDir.getAbsolutePath())));
            MediaScannerConnection.scanFile(EditingActivity.this, new String[] { file.toString() }, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });
            return written;

        } catch (Exception e) {


            // Any exception thrown while opening or writing the file is logged and reported as not
            // saved.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Polls the interstitial: after the delay it is shown if it has loaded, polling continues
     * every 100 ms while it is still loading, and polling stops once it has neither loaded nor is
     * loading.
     */
    void StartAd(int time)
    {
        // A new Handler binds to the calling thread's looper; the callers in onClick run on the
        // main thread, so the ad is shown there.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                if(interstitialAd.isLoaded()){
                    interstitialAd.show();}
                else if (interstitialAd.isLoading())
                {
                    StartAd(100);
                }

            }
        }, time);

    }

      /**
       * Each override only calls the GroupFilter method it overrides, with no added behaviour.
       */
      public class Groups extends GroupFilter {

        @Override
        public void registerFilter(BasicFilter filter) {
            super.registerFilter(filter);
        }

        @Override
        public void registerInitialFilter(BasicFilter filter) {
            super.registerInitialFilter(filter);
        }

        @Override
        public void registerTerminalFilter(BasicFilter filter) {
            super.registerTerminalFilter(filter);
        }

    }


    /**
     * Filter thumbnails bound in onCreate; each one's view id selects a filter case in onClick.
     */
    ImageView ol,vign,toonsmth,expo,ero,embo,shado,colpix,blkbrd,com_2,dot;
    ImageView pencilhatch,whitetexture,yellowshade,darkyellow,sep,amartoka;
    ImageView softel,softel2,artist,arthree,artic,fde,darcol,drang;
    ImageView cartoon,pencl,pixl,colcan,colsketch,colgne,etikate;
    GroupFilter group;
    BasicFilter newfilter;
   ThresholdSketchFilter generic;
    /**
     * Save, share, gallery and cancel buttons, handled by the last four cases of onClick.
     */
    ImageButton sav,shre,gal,can;
    Bitmap tempp;
    Bitmap small;

    Bitmap temp;


}
