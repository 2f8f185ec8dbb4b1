/*
 * Inflates fragment_home, whose root is a SwipeRefreshLayout, and binds its content area, fragment
 * container, greeting section and offline stub. inflate checks five required ids in order and
 * binds the greeting child through its own binding class. It then returns a new instance or throws
 * with the name of the first missing id. The root is stored twice, as rootView and as
 * swipeRefreshLayout, so both fields point at the same object.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.mobile.whitelabel.custom.StubView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LayoutGreetingsBinding greeting;

  @NonNull
  public final StubView offline;

  /**
   * Same object as rootView; inflate fills both from the one root view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull LinearLayout content,
      @NonNull FrameLayout fragmentContainer, @NonNull LayoutGreetingsBinding greeting,
      @NonNull StubView offline, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.content = content;
    this.fragmentContainer = fragmentContainer;
    this.greeting = greeting;
    this.offline = offline;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.explore_city;
      // The animation view must exist, or inflation stops here with explore_city's name.
      LottieAnimationView exploreCity = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (exploreCity == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.greeting;
      View greeting = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (greeting == null) {
        break missingId;
      }
      LayoutGreetingsBinding binding_greeting = LayoutGreetingsBinding.bind(greeting);

      id = R.id.offline;
      // The cast to StubView holds only while the layout declares offline with that type;
      // otherwise it throws ClassCastException.
      StubView offline = (StubView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (offline == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the refresh layout; the cast throws
      // ClassCastException if the layout's top element is of another type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) root;

      return new FragmentHomeBinding((SwipeRefreshLayout) root, content, fragmentContainer,
          binding_greeting, offline, swipeRefreshLayout);
    }
    // Reached only through break, with id holding the first of the five checked ids that was
    // absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
