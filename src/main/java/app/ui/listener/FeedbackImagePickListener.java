/*
 * Handles taps on the feedback image grid. It acts only on the last position, and only while the
 * list holds fewer than 9 entries. If read-storage permission is missing, it requests it with code
 * 1002. Otherwise it opens the system image picker with code 1001. The platform returns both
 * results to the activity under these request codes.
 */
package app.ui.listener;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cyrivo.blsmy01.mvp.ui.FeedbackActivity;

public final class FeedbackImagePickListener implements AdapterView.OnItemClickListener {
    public final FeedbackActivity activity;

    public FeedbackImagePickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // only the trailing "add" item opens the picker, up to 9 images
        if (position != activity.imagePaths.size() - 1 || activity.imagePaths.size() >= 9) {
            // For example, with 4 entries only position 3 passes this check. With 9 entries, every
            // tap returns here.
            return;
        }
        boolean hasReadStoragePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!hasReadStoragePermission) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // This click ends after the request is sent. The picker is not opened in the same
                // tap.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1002);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            activity.startActivityForResult(intent, 1001);
        }
    }
}
