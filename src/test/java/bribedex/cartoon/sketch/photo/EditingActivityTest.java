/*
 * Checks the editor under Robolectric: once the matching permission is granted, a picture from the
 * gallery picker or the camera is scaled, shown and wired in as the filter input, and each effect
 * tile replaces the filter and shows the graph's result. The helpers pickedPicture, shown,
 * receivesFrames and TILES are shared with the camera screen's test. Other cases cover sample-size
 * choice, cancel, save, share, the interstitial on every 25th effect and picking again, reading
 * the private input2 field through ReflectionHelpers.
 */
package bribedex.cartoon.sketch.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.output.BitmapOutput;

@RunWith(RobolectricTestRunner.class)
public class EditingActivityTest {
    /**
     * Effect tile ids shared with the camera screen's test; the editor's tile test appends
     * R.id.oil to these, so oil is clicked only in the editor.
     */
    static final int[] TILES = {R.id.toon, R.id.pencil, R.id.fade, R.id.drawng, R.id.darkcol,
            R.id.hpencil, R.id.ypaper, R.id.amar, R.id.eti, R.id.elg, R.id.elg2, R.id.wht, R.id.toonsm,
            R.id.ers, R.id.emb, R.id.yel2, R.id.spe, R.id.colskch, R.id.colgone, R.id.pixel, R.id.vig,
            R.id.cpxl, R.id.colcanvas, R.id.dt, R.id.comic, R.id.blkboard, R.id.shdw, R.id.artc,
            R.id.exp, R.id.artthree, R.id.artst};

    /**
     * The extra's key and value are the same word, Gallery or Camera, matching what the start
     * screen's test expects; setup runs create through resume.
     */
    private static EditingActivity editor(String extra) {
        return Robolectric.buildActivity(EditingActivity.class, new Intent().putExtra(extra, extra)).setup().get();
    }

    /** Opens the editor from the Photo button, grants the storage permission and picks a width x height picture. */
    static EditingActivity pickedPicture(int width, int height) throws IOException {
        EditingActivity activity = editor("Gallery");
        // The Photo route must first ask for storage read permission; the test delivers the grant
        // by calling the callback itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        answerPicker(activity, width, height);
        return activity;
    }

    private static void answerPicker(EditingActivity activity, int width, int height) throws IOException {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals("image/*", picker.getType());
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 40, 90));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        // A document provider's Uri: it opens the picture and has no file path to query.
        Uri picked = Uri.parse("content://picked/1");
        // The supplier builds a new stream on every open, so the activity may read the picture
        // more than once, each read starting at the first byte.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picked,
                () -> new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
    }

    static Bitmap shown(EditingActivity activity) {
        return ((BitmapDrawable) activity.imag.getDrawable()).getBitmap();
    }

    private static GLTextureOutputRenderer input(EditingActivity activity) {
        // The tests read the private input2 to see whether a picture is wired in as the filter
        // input, null meaning none.
        return ReflectionHelpers.getField(activity, "input2");
    }

    /** Whether frames from the editor's input still reach the filter. */
    static boolean receivesFrames(BasicFilter filter, Runnable frame) {
        // A one-element array, because the lambda can't assign a local; it flips only if the
        // probe's callback runs during frame.run().
        boolean[] reached = {false};
        BitmapOutput probe = new BitmapOutput(bitmap -> reached[0] = true);
        filter.addTarget(probe);
        frame.run();
        // The probe is removed again so the filter's targets are as they were for the next check.
        filter.removeTarget(probe);
        return reached[0];
    }

    private static List<String> startedActions(Activity activity) {
        List<String> actions = new ArrayList<>();
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            actions.add(started.getAction());
        }
        return actions;
    }

    private static void click(EditingActivity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
    }

    @Test
    public void pickedFileIsDecodedAtSampledSizeAndBecomesTheFilterInput() throws IOException {
        EditingActivity activity = pickedPicture(1000, 800);

        // 1000x800 is decoded at sample size 2, giving 500x400; the shown bitmap is a separate
        // object from scaledbitmap, though both are 500 wide.
        assertEquals(500, shown(activity).getWidth());
        assertEquals(400, shown(activity).getHeight());
        assertNotSame(activity.scaledbitmap, shown(activity));
        assertEquals(500, activity.scaledbitmap.getWidth());
        assertNotNull(input(activity));
    }

    @Test
    public void withoutAPictureEffectTapsDoNothingAndGalleryPicksOne() throws IOException {
        // Built with no extra, so no picture is loaded and a toon tap must leave the image view
        // empty.
        EditingActivity activity = Robolectric.buildActivity(EditingActivity.class).setup().get();

        click(activity, R.id.toon);
        assertNull(activity.imag.getDrawable());

        click(activity, R.id.gallery);
        answerPicker(activity, 200, 100);
        assertEquals(200, shown(activity).getWidth());
    }

    @Test
    public void sampleSizeIsTheLargestPowerOfTwoKeepingTheRequestedSize() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Each row is width, height and expected sample size for a 256x256 request: 1000x800 at 2
        // gives 500x400 while 4 would give 250x200, 4000x3000 at 8 gives 500x375, 512x512 at 2
        // gives 256x256, and 256x600 stays at 1 since halving makes it 128 wide.
        int[][] cases = {{200, 100, 1}, {1000, 800, 2}, {4000, 3000, 8}, {256, 600, 1}, {512, 512, 2}};
        for (int[] c : cases) {
            options.outWidth = c[0];
            options.outHeight = c[1];
            assertEquals(c[0] + "x" + c[1], c[2], EditingActivity.calculateInSampleSize(options, 256, 256));
        }
    }

    @Test
    public void grantedCameraCapturesAtOnceAndItsPictureBecomesTheFilterInput() {
        // Granting CAMERA on the application before setup lets the editor start capture at once,
        // without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        EditingActivity activity = editor("Camera");

        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(1600, 1800, Bitmap.Config.ARGB_8888)));

        assertEquals(800, shown(activity).getWidth());
        assertEquals(900, shown(activity).getHeight());
        assertNotNull(input(activity));
    }

    @Test
    public void cameraPermissionIsAskedAndADenialShowsTheToast() {
        EditingActivity activity = editor("Camera");
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        assertFalse(startedActions(activity).contains(MediaStore.ACTION_IMAGE_CAPTURE));

        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("External write permission has not been granted, cannot saved images",
                ShadowToast.getTextOfLatestToast());
        assertFalse(startedActions(activity).contains(MediaStore.ACTION_IMAGE_CAPTURE));

        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(startedActions(activity).contains(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    @Test
    public void cameraPicturesAreKeptHalvedOrQuarteredBySize() {
        EditingActivity activity = editor("Camera");
        // Rows are taken width, taken height, kept width, kept height: 800x800, 1200x1200 and the
        // tall 400x3000 stay whole, 1600x1800 is halved and 2400x2400 quartered.
        int[][] cases = {{800, 800, 800, 800}, {1200, 1200, 1200, 1200}, {400, 3000, 400, 3000},
                {1600, 1800, 800, 900}, {2400, 2400, 600, 600}};
        for (int[] c : cases) {
            Bitmap taken = Bitmap.createBitmap(c[0], c[1], Bitmap.Config.ARGB_8888);
            // 1888 is the capture request code the activity answers; the same activity takes each
            // result in turn.
            activity.onActivityResult(1888, Activity.RESULT_OK, new Intent().putExtra("data", taken));
            assertEquals(c[0] + "x" + c[1], c[2], activity.scaledbitmap.getWidth());
            assertEquals(c[0] + "x" + c[1], c[3], activity.scaledbitmap.getHeight());
            // The static EditingActivity.blend must hold the same bitmap object as scaledbitmap
            // after every result.
            assertSame(activity.scaledbitmap, EditingActivity.blend);
        }
    }

    @Test
    public void cancelledPickOrCaptureClosesTheEditor() {
        EditingActivity picking = editor("Gallery");
        // 1 is the pick's request code; a cancelled result with null data must finish the editor
        // on either route.
        picking.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertTrue(picking.isFinishing());

        EditingActivity capturing = editor("Camera");
        capturing.onActivityResult(1888, Activity.RESULT_CANCELED, null);
        assertTrue(capturing.isFinishing());
    }

    @Test
    public void everyEffectTileUnhooksTheOldFilterAndShowsTheNewGraphsResult() throws IOException {
        EditingActivity activity = pickedPicture(300, 300);
        FastImageProcessingView view = activity.findViewById(R.id.imageview);
        // Copies TILES and appends R.id.oil so that every editor tile is clicked once in one loop.
        int[] tiles = new int[TILES.length + 1];
        System.arraycopy(TILES, 0, tiles, 0, TILES.length);
        tiles[TILES.length] = R.id.oil;
        for (int tile : tiles) {
            BasicFilter old = activity.filterApply.getFilter();
            // Clearing the drawable means shown() below reads only what this tap produced; without
            // it, a stale bitmap from the previous tile could pass.
            activity.imag.setImageDrawable(null);

            click(activity, tile);

            String name = activity.getResources().getResourceEntryName(tile);
            assertNotSame(name, old, activity.filterApply.getFilter());
            // requestRender on the processing view drives a frame through the graph; the old
            // filter must get none, and the new one must get one.
            assertFalse(name, receivesFrames(old, view::requestRender));
            assertTrue(name, receivesFrames(activity.filterApply.getFilter(), view::requestRender));
            assertNotSame(name, activity.scaledbitmap, shown(activity));
            // Expects the shown result to be a new bitmap whose pixel at (10,10) equals the
            // unfiltered picture's pixel there.
            assertEquals(name, activity.scaledbitmap.getPixel(10, 10), shown(activity).getPixel(10, 10));
        }
    }

    @Test
    public void everyTwentyFifthEffectOffersTheInterstitial() throws IOException {
        EditingActivity activity = pickedPicture(300, 300);
        // Counts the ad log lines already present after picking, so only lines added by the taps
        // are compared.
        int loads = ShadowLog.getLogsForTag("Ads").size();
        for (int n = 1; n < 25; n++) {
            click(activity, R.id.spe);
        }
        // 24 taps on one tile raise effectCount to 24 and log no ad; the 25th resets it to 0 and
        // logs one line.
        assertEquals(24, activity.effectCount);
        assertEquals(loads, ShadowLog.getLogsForTag("Ads").size());

        click(activity, R.id.spe);

        assertEquals(0, activity.effectCount);
        assertEquals(loads + 1, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void cancelShowsTheUnfilteredPictureAgain() throws IOException {
        EditingActivity activity = pickedPicture(300, 300);
        click(activity, R.id.toon);
        // After an effect the shown bitmap is the filtered one; cancel must show the scaledbitmap
        // object itself again.
        assertNotSame(activity.scaledbitmap, shown(activity));

        click(activity, R.id.cancel);

        assertSame(activity.scaledbitmap, shown(activity));
    }

    @Test
    public void saveWritesTheShownPictureAsJpegAndAsksForAScan() throws IOException {
        EditingActivity activity = pickedPicture(300, 300);
        click(activity, R.id.toon);
        int loads = ShadowLog.getLogsForTag("Ads").size();

        click(activity, R.id.save);

        // Exactly one file must be in the picture folder, named Image plus one to four digits with
        // a .jpg ending.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "cartoon_sketch_photo").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Image\\d{1,4}\\.jpg"));
        try (FileInputStream in = new FileInputStream(saved[0])) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so this checks the bytes are JPEG
            // whatever the name says.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        assertEquals(300, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        // The saved path must go both to the media scanner connection and, as the first broadcast,
        // to a scan-file intent.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertEquals("IMAGE SAVED ", ShadowToast.getTextOfLatestToast());
        assertEquals(loads + 1, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void saveThatCannotWriteDoesNotSayItSaved() throws IOException {
        EditingActivity activity = pickedPicture(300, 300);
        // A plain file where the folder should be makes the write fail, which must bring the
        // not-saved toast.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "cartoon_sketch_photo").createNewFile());

        click(activity, R.id.save);

        assertEquals("IMAGE NOT SAVED ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWritesShare1AndOpensAJpegChooser() throws IOException {
        EditingActivity activity = pickedPicture(300, 300);

        click(activity, R.id.share);

        // The share copy is written to Share1.jpg at the storage root, not in the picture folder,
        // and must not be empty.
        File shared = new File(Environment.getExternalStorageDirectory(), "Share1.jpg");
        assertTrue(shared.length() > 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void galleryUnhooksTheFilterClearsTheInputAndPicksAgain() throws IOException {
        EditingActivity activity = pickedPicture(300, 300);
        click(activity, R.id.toon);
        BasicFilter filter = activity.filterApply.getFilter();
        GLTextureOutputRenderer oldInput = input(activity);

        click(activity, R.id.gallery);

        // oldInput.drawFrame pushes a frame from the previous input; after the gallery tap that
        // frame must no longer reach the filter.
        assertFalse(receivesFrames(filter, oldInput::drawFrame));
        assertNull(input(activity));
        // Both the input and scaledbitmap are dropped before the new pick is answered.
        assertNull(activity.scaledbitmap);
        answerPicker(activity, 200, 100);
        assertEquals(200, shown(activity).getWidth());
        assertNotNull(input(activity));
    }
}
