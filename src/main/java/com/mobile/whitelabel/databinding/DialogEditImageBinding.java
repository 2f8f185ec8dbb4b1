/*
 * Inflates the dialog_edit_image layout and checks six children: four text views (camera, delete,
 * library, video) and two plain views (view_photo_camera and view_video). The short inflate
 * overload delegates with a null parent and no attachment. On success the binding keeps the root
 * and the two plain views, exposed under different field names. The four text views must exist but
 * are not kept.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class DialogEditImageBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * This holds the view found under R.id.view_photo_camera; the field name differs from the id.
   */
  public final View photoCameraView;

  /**
   * This holds the view found under R.id.view_video.
   */
  public final View videoView;

  /**
   * The constructor only stores its arguments; inflate passes views that were checked to be
   * non-null.
   */
  public DialogEditImageBinding(LinearLayout rootView, View photoCameraView, View videoView) {
    this.rootView = rootView;
    this.photoCameraView = photoCameraView;
    this.videoView = videoView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent is used for layout params only; attachment happens in the next step.
    View root = inflater.inflate(R.layout.dialog_edit_image, parent, false);
    // Setting attachToParent to true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    // The six lookups run in a fixed order (camera, delete, library, video, view_photo_camera,
    // view_video), and the first null one sets the reported id. For example, a layout lacking both
    // library and view_video reports library.
    missingId: {
      id = R.id.camera;      TextView camera = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.delete;      TextView delete = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.library;      TextView library = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (library == null) {
        break missingId;
      }

      id = R.id.video;      TextView video = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (video == null) {
        break missingId;
      }

      // This child is taken as a plain View with no cast, so any view type with this id passes the
      // check.
      id = R.id.view_photo_camera;      View viewPhotoCamera = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (viewPhotoCamera == null) {
        break missingId;
      }

      id = R.id.view_video;      View viewVideo = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (viewVideo == null) {
        break missingId;
      }

      // Only viewPhotoCamera and viewVideo are passed on with the root. The root must be a
      // LinearLayout.
      return new DialogEditImageBinding((LinearLayout) root, viewPhotoCamera, viewVideo);
    }
    // Reached only through a break from one of the six checks.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
