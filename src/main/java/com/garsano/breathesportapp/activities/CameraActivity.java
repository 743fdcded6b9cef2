/*
 * Shows a live camera preview and lets the user capture, retake, accept or cancel a picture,
 * switch cameras, or pick one from the gallery, through listener objects attached in onCreate. The
 * camera opens in onCreate, is released in onPause and is reopened in onResume when it was
 * released, so only the foreground activity holds it. The static fields isBackground and imageFile
 * carry the caller's choice and the output file to other code: getOutputFile names the file
 * background.jpg or avatar.jpg according to isBackground. A gallery pick is handed back to the
 * caller as this activity's result.
 */
package com.garsano.breathesportapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.utils.CameraPreview;
import com.localytics.android.Localytics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraActivity extends Activity {

    Camera camera;
    /**
     * Defaults to 1 and is set in onCreate from the camera count; openCamera uses whatever value
     * it holds at that moment.
     */
    int cameraId = 1;

    CameraPreview cameraPreview;

    static String TAG = "CameraActivity";

    /**
     * Static, so all instances share the reference; openCamera looks it up again in the current
     * layout each time.
     */
    private static FrameLayout cameraPreviewContainer;
    private LinearLayout cameraButtons, acceptButtons;

    private ImageButton captureButton, undoButton, acceptButton;
    private ImageButton cancelButton, switchCameraButton, galleryButton;
    ImageView takenPictureView;
    /**
     * Set by getOutputFile, which resets it to null at the start of each call, so it holds the
     * last file created or null.
     */
    static File imageFile;
    /**
     * Taken from the launching intent's "background" extra; getOutputFile reads it to choose the
     * file name.
     */
    static boolean isBackground;

    /**
     * Used as the gallery request code and also as the result code handed back to the caller.
     */
    static int REQUEST_GALLERY = 3;
    /**
     * The camera's picture callback is a CommentPostSuccessListener that receives this activity.
     */
    Camera.PictureCallback pictureCallback = new CommentPostSuccessListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.camera_activity);

        cameraButtons = (LinearLayout) findViewById(R.id.ll_camera_button);
        acceptButtons = (LinearLayout) findViewById(R.id.ll_accept_picture);

        captureButton = (ImageButton) findViewById(R.id.button_capture);
        undoButton = (ImageButton) findViewById(R.id.imageButtonUndo);
        acceptButton = (ImageButton) findViewById(R.id.imageButtonAccept);
        cancelButton = (ImageButton) findViewById(R.id.imageButtonCancel);
        switchCameraButton = (ImageButton) findViewById(R.id.button_switch_camera);
        galleryButton = (ImageButton) findViewById(R.id.button_gallery);
        takenPictureView = (ImageView) findViewById(R.id.imageViewTakenPicture);


        Bundle extras = getIntent().getExtras();
        // Without extras nothing is wired: the camera is not opened and no button gets a listener.
        if (extras != null) {
            isBackground = extras.getBoolean("background");
            if (hasCamera(getApplicationContext())) {
                // Use camera 1 when the device has more than one camera, otherwise camera 0.
                int numberOfCameras = Camera.getNumberOfCameras();
                if (numberOfCameras > 1) {
                    cameraId = 1;
                } else {
                    cameraId = 0;
                }
                openCamera();
            }

            captureButton.setOnClickListener(new CaptureClickListener(this));
            undoButton.setOnClickListener(new RetakeClickListener(this));
            cancelButton.setOnClickListener(new DeletePhotoClickListener(this));
            acceptButton.setOnClickListener(new ConfirmPhotoClickListener(this));
            switchCameraButton.setOnClickListener(new SwitchCameraClickListener(this));
            galleryButton.setOnClickListener(new PickPhotoClickListener(this));
        }

    }

    /**
     * Check if this device has a camera
     */
    private boolean hasCamera(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return true;
        } else {
            return false;
        }
    }

    private void openCamera() {
        camera = openCameraById(cameraId);
        //Create a new preview from the camera instance, and place it in the frame layout so the user can see the preview.
        cameraPreview = new CameraPreview(this, camera);
        cameraPreviewContainer = (FrameLayout) findViewById(R.id.camera_preview);
        // Clearing the container first means reopening, e.g. after returning from the gallery,
        // leaves a single preview view.
        cameraPreviewContainer.removeAllViews();
        cameraPreviewContainer.addView(cameraPreview);
    }

    /**
     * Returns null instead of throwing when the camera cannot be opened, for example when it is
     * already in use; the reason is only logged.
     */
    public static Camera openCameraById(int id) {
        Camera cam = null;
        Log.i("", "Camera number = " + id);
        try {
            cam = Camera.open(id);
        } catch (Exception e) {
            Log.i(TAG, "Error : " + e.getMessage());
        }
        return cam;
    }

    /**
     * Create a File for saving an image
     */
    static File getOutputFile(int type) {
        // Files go into a GarsaNo folder in the public Pictures directory, which is created when
        // it is missing; a failed mkdirs returns null.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "GarsaNo");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        imageFile = null;
        Log.i("", "isBackground : " + isBackground);
        // Only type 1 yields a file; any other type returns null. Each capture of the same kind
        // reuses one fixed path, either background.jpg or avatar.jpg.
        if (type == 1) {
            if (isBackground == true)
                imageFile = new File(mediaStorageDir.getPath() + File.separator + "background" + ".jpg");
            else
                imageFile = new File(mediaStorageDir.getPath() + File.separator + "avatar" + ".jpg");
            mediaFile = imageFile;
        } else {
            return null;
        }

        return mediaFile;
    }


    /**
     * Returns null when the file does not exist; BitmapFactory may also return null for a file it
     * cannot decode.
     */
    static Bitmap decodeImage(File file) {
        if (file.exists()) {
            Bitmap image = BitmapFactory.decodeFile(file.getAbsolutePath());
            return image;
        } else {
            return null;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here frees the camera for other apps; onResume reopens it because camera is
        // then null.
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GarsaNoApplication application = GarsaNoApplication.getInstance();
        application.analytics.a("", "Camera");
        // Localytics
        Localytics.openSession();
        Localytics.tagScreen("Camera");

        if (camera == null) {
            openCamera();
        }
    }

    /**
     * Shows the live preview with the capture buttons; showPictureControls sets each of the same
     * four views to the opposite visibility.
     */
    public void showCameraControls() {
        acceptButtons.setVisibility(View.GONE);
        takenPictureView.setVisibility(View.GONE);
        cameraButtons.setVisibility(View.VISIBLE);
        cameraPreviewContainer.setVisibility(View.VISIBLE);
    }

    public void showPictureControls() {
        acceptButtons.setVisibility(View.VISIBLE);
        takenPictureView.setVisibility(View.VISIBLE);
        cameraButtons.setVisibility(View.GONE);
        cameraPreviewContainer.setVisibility(View.GONE);
    }

    /**
     * Stop the camera
     */
    public void releaseCamera() {
        // The null check makes repeated calls harmless, and setting camera to null tells onResume
        // to reopen it.
        if (camera != null) {
            camera.stopPreview();
            camera.release(); // release the camera for other applications
            camera = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only gallery results are handled. A pick finishes this activity with the picked data,
        // and a cancel reopens the camera that was released in onPause while the gallery was
        // shown.
        if (requestCode == REQUEST_GALLERY) {
            Log.i(TAG, "Choose Before send image from gallery");
            if (Activity.RESULT_OK == resultCode) {
                setResult(REQUEST_GALLERY, data);
                finish();
            } else {
                openCamera();
            }
        }
    }
}
