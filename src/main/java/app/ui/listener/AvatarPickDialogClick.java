/*
 * Handles the choice made in the avatar dialog: item 0 launches a gallery picker, item 1 launches
 * the camera into a new temp file, and any other index does nothing. Each path starts an activity
 * for result on the fragment, with request code 100 for the gallery and 101 for the camera, so the
 * fragment's result handling can tell them apart by that code. For the camera, the file path is
 * stored in the fragment's currentPhotoPath before launch, because the camera writes to the given
 * URI rather than returning the image location.
 */
package app.ui.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

import java.io.File;

// ===== 头像 =====
public final class AvatarPickDialogClick implements DialogInterface.OnClickListener {
        private final UserCenterFragment fragment;

        public AvatarPickDialogClick(UserCenterFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
                UserCenterFragment a = this.fragment;
                // Index 0 takes the gallery branch below and index 1 the camera branch; any other
                // index falls through with no action.
                if (i != 0) {
                        if (i == 1) {
                                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                                Context context = null;
                                // Only proceeds when some installed app can handle the capture
                                // intent; otherwise a toast reports that no camera app was found
                                // and no file is created.
                                if (intent.resolveActivity(a.requireContext().getPackageManager()) != null) {
                                        try {
                                                // The file goes into the app-specific external
                                                // Pictures directory, and createTempFile makes a new
                                                // uniquely named file for each capture.
                                                File photoFile = File.createTempFile("avatar_", ".jpg", a.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                                                a.currentPhotoPath = photoFile.getAbsolutePath();
                                                // The camera app receives a content URI from
                                                // FileProvider instead of a raw path, passed as the
                                                // output extra so it writes the full image there.
                                                intent.putExtra("output", FileProvider.getUriForFile(a.requireContext(), "com.cyrivo.blsmy01.fileprovider", photoFile));
                                                a.startActivityForResult(intent, 101);
                                        } catch (Exception e) {
                                                e.printStackTrace();
                                                context = a.requireContext();
                                                i = R.string.create_camera_file_failed;
                                                Toast.makeText(context, a.getString(i), Toast.LENGTH_SHORT).show();
                                        }
                                } else {
                                        context = a.requireContext();
                                        i = R.string.camera_app_not_found;
                                        Toast.makeText(context, a.getString(i), Toast.LENGTH_SHORT).show();
                                }
                        }
                } else {
                        // Gallery picker over external images, restricted to image MIME types.
                        Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent2.setType("image/*");
                        a.startActivityForResult(intent2, 100);
                }
        }
}
