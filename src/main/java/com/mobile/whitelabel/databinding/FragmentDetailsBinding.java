/*
 * Holds typed references to the views of the fragment_details layout, so callers reach them
 * through fields instead of repeated lookups. The three-argument inflate inflates the layout,
 * attaches it to a parent if asked, then looks up each required id in a fixed order. On the first
 * miss it stops and throws with that id's resource name. When every lookup succeeds, the found
 * views and the bindings built for four included layouts go to the constructor, which stores them
 * in public final fields. getRoot returns the inflated root for the caller to place in its view
 * tree.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.hrskrs.instadotlib.InstaDotView;
import com.nex3z.flowlayout.FlowLayout;
import com.tenantcloud.tenant.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Immutable once built: every field is final and set exactly once in the constructor, so a binding
 * instance always points at the views of the single inflation that created it. A new inflate call
 * yields a separate tree and a separate binding.
 */
public final class FragmentDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. The inflate path casts the inflated root to
   * RelativeLayout, so the layout's root element must be that type or inflation fails with a
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView allAmenities;

  @NonNull
  public final TextView allFeatures;

  @NonNull
  public final FlowLayout amenitiesHolder;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton applyInvitation;

  @NonNull
  public final MaterialButton applyNowBackStyle;

  @NonNull
  public final MaterialButton applyNowDefaultStyle;

  @NonNull
  public final TextView available;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bath;

  @NonNull
  public final TextView beds;

  @NonNull
  public final MaterialButton buttonDirections;

  @NonNull
  public final LinearLayout buttonHolder;

  @NonNull
  public final TextView chat;

  @NonNull
  public final LinearLayout chatHolder;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final TextView contact;

  @NonNull
  public final FrameLayout contactHolder;

  @NonNull
  public final CoordinatorLayout contentHolder;

  @NonNull
  public final TextView descriptionFirstPart;

  @NonNull
  public final TextView descriptionSecondPart;

  @NonNull
  public final InstaDotView dots;

  /**
   * Binding object for the view found under the id empty_meda_item, not a raw view. The inflate
   * path builds it directly from that single view instead of calling a bind method.
   */
  @NonNull
  public final ItemImagePropertyBinding emptyMediaItem;

  @NonNull
  public final ExpandableLayout expandableDescription;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final FlowLayout featuresHolder;

  /**
   * Typed as plain View, so the lookup that fills it needs no cast and accepts whatever view class
   * carries the gradient id.
   */
  @NonNull
  public final View gradient;

  @NonNull
  public final CircleImageView imageAvatar;

  /**
   * Binding for the included layout under the info_block id, produced by
   * LayoutInfoPanelBinding.bind, so its own inner views are reached through this object rather
   * than through fields here.
   */
  @NonNull
  public final LayoutInfoPanelBinding infoBlock;

  @NonNull
  public final TextView listedByName;

  @NonNull
  public final TextView mapAddress;

  @NonNull
  public final ImageView mapSnapshot;

  @NonNull
  public final TextView pets;

  @NonNull
  public final LinearLayout polices;

  @NonNull
  public final TextView price;

  /**
   * Binding for the included layout under the progress id, built with ProgressSmallBinding.bind on
   * the found view.
   */
  @NonNull
  public final ProgressSmallBinding progress;

  @NonNull
  public final LinearLayout propertyAmenitiesHolder;

  @NonNull
  public final LinearLayout propertyFeaturesHolder;

  @NonNull
  public final TextView readAll;

  @NonNull
  public final TextView reportListing;

  @NonNull
  public final MaterialButton requestATour;

  @NonNull
  public final TextView ribbon;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MaterialButton sendMessage;

  @NonNull
  public final ImageView share;

  /**
   * Binding for the included layout under the shimmer id, built with
   * DetailsShimmerPlaceholderBinding.bind on the found view.
   */
  @NonNull
  public final DetailsShimmerPlaceholderBinding shimmer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  public FragmentDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView additionalInfo,
      @NonNull TextView address, @NonNull TextView allAmenities, @NonNull TextView allFeatures,
      @NonNull FlowLayout amenitiesHolder, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton applyInvitation, @NonNull MaterialButton applyNowBackStyle,
      @NonNull MaterialButton applyNowDefaultStyle, @NonNull TextView available,
      @NonNull ImageView back, @NonNull TextView bath, @NonNull TextView beds,
      @NonNull MaterialButton buttonDirections, @NonNull LinearLayout buttonHolder,
      @NonNull TextView chat, @NonNull LinearLayout chatHolder,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull TextView contact,
      @NonNull FrameLayout contactHolder, @NonNull CoordinatorLayout contentHolder,
      @NonNull TextView descriptionFirstPart, @NonNull TextView descriptionSecondPart,
      @NonNull InstaDotView dots, @NonNull ItemImagePropertyBinding emptyMediaItem,
      @NonNull ExpandableLayout expandableDescription, @NonNull ImageView favorite,
      @NonNull FlowLayout featuresHolder, @NonNull View gradient,
      @NonNull CircleImageView imageAvatar, @NonNull LayoutInfoPanelBinding infoBlock,
      @NonNull TextView listedByName, @NonNull TextView mapAddress, @NonNull ImageView mapSnapshot,
      @NonNull TextView pets, @NonNull LinearLayout polices, @NonNull TextView price,
      @NonNull ProgressSmallBinding progress, @NonNull LinearLayout propertyAmenitiesHolder,
      @NonNull LinearLayout propertyFeaturesHolder, @NonNull TextView readAll,
      @NonNull TextView reportListing, @NonNull MaterialButton requestATour,
      @NonNull TextView ribbon, @NonNull NestedScrollView scroll,
      @NonNull MaterialButton sendMessage, @NonNull ImageView share,
      @NonNull DetailsShimmerPlaceholderBinding shimmer, @NonNull TextView title,
      @NonNull ViewPager viewPager) {
    // Assignment order has no effect on behaviour, since each field is independent and nothing
    // reads them until construction ends.
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.address = address;
    this.allAmenities = allAmenities;
    this.allFeatures = allFeatures;
    this.amenitiesHolder = amenitiesHolder;
    this.appbar = appbar;
    this.applyInvitation = applyInvitation;
    this.applyNowBackStyle = applyNowBackStyle;
    this.applyNowDefaultStyle = applyNowDefaultStyle;
    this.available = available;
    this.back = back;
    this.bath = bath;
    this.beds = beds;
    this.buttonDirections = buttonDirections;
    this.buttonHolder = buttonHolder;
    this.chat = chat;
    this.chatHolder = chatHolder;
    this.collapsingLayout = collapsingLayout;
    this.contact = contact;
    this.contactHolder = contactHolder;
    this.contentHolder = contentHolder;
    this.descriptionFirstPart = descriptionFirstPart;
    this.descriptionSecondPart = descriptionSecondPart;
    this.dots = dots;
    this.emptyMediaItem = emptyMediaItem;
    this.expandableDescription = expandableDescription;
    this.favorite = favorite;
    this.featuresHolder = featuresHolder;
    this.gradient = gradient;
    this.imageAvatar = imageAvatar;
    this.infoBlock = infoBlock;
    this.listedByName = listedByName;
    this.mapAddress = mapAddress;
    this.mapSnapshot = mapSnapshot;
    this.pets = pets;
    this.polices = polices;
    this.price = price;
    this.progress = progress;
    this.propertyAmenitiesHolder = propertyAmenitiesHolder;
    this.propertyFeaturesHolder = propertyFeaturesHolder;
    this.readAll = readAll;
    this.reportListing = reportListing;
    this.requestATour = requestATour;
    this.ribbon = ribbon;
    this.scroll = scroll;
    this.sendMessage = sendMessage;
    this.share = share;
    this.shimmer = shimmer;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same RelativeLayout instance on every call; it is the view a caller hands to the
    // framework as the screen's content.
    return rootView;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no parent layout params and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater so the inflater only uses the parent to build layout
    // params for the root and never attaches it itself. The binding must keep the root, not the
    // parent, and must finish its lookups before deciding on attachment.
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    // Attaching happens before the lookups. If a required view is then missing, the exception is
    // thrown with the root already added to the parent. Passing true with a null parent fails here
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // throw at its end, with id still holding the failing identifier. Only the successful path
    // returns from inside the block.
    missingId: {
      // Ids are checked in the order written here, which is alphabetical by resource name. If both
      // address and title were missing, the exception would name address, because it is checked
      // first and the block is left at once.
      id = R.id.additional_info;
      // ViewBindings.findChildViewById searches the views inside root for this id. Casting a null
      // result is legal in Java, so the cast can come before the null check. A view that exists
      // but has another class throws ClassCastException instead of taking the missing-view path.
      TextView additionalInfo = (TextView) ViewBindings.findChildViewById(root, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = (TextView) ViewBindings.findChildViewById(root, id);
      if (address == null) {
        break missingId;
      }

      // Some lookups fill locals that are never passed to the constructor, such as this one, the
      // amenity label and the toolbar. They still count as required: if any of them is absent,
      // inflate throws just as for a stored view.
      id = R.id.address_holder;
      LinearLayout addressHolder = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (addressHolder == null) {
        break missingId;
      }

      id = R.id.all_amenities;
      TextView allAmenities = (TextView) ViewBindings.findChildViewById(root, id);
      if (allAmenities == null) {
        break missingId;
      }

      id = R.id.all_features;
      TextView allFeatures = (TextView) ViewBindings.findChildViewById(root, id);
      if (allFeatures == null) {
        break missingId;
      }

      id = R.id.amenities_holder;
      FlowLayout amenitiesHolder = (FlowLayout) ViewBindings.findChildViewById(root, id);
      if (amenitiesHolder == null) {
        break missingId;
      }

      id = R.id.amenity_label;
      TextView amenityLabel = (TextView) ViewBindings.findChildViewById(root, id);
      if (amenityLabel == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(root, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.apply_invitation;
      MaterialButton applyInvitation = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (applyInvitation == null) {
        break missingId;
      }

      id = R.id.apply_now_back_style;
      MaterialButton applyNowBackStyle = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (applyNowBackStyle == null) {
        break missingId;
      }

      id = R.id.apply_now_default_style;
      MaterialButton applyNowDefaultStyle = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (applyNowDefaultStyle == null) {
        break missingId;
      }

      id = R.id.available;
      TextView available = (TextView) ViewBindings.findChildViewById(root, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(root, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bath;
      TextView bath = (TextView) ViewBindings.findChildViewById(root, id);
      if (bath == null) {
        break missingId;
      }

      id = R.id.beds;
      TextView beds = (TextView) ViewBindings.findChildViewById(root, id);
      if (beds == null) {
        break missingId;
      }

      id = R.id.button_directions;
      MaterialButton buttonDirections = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (buttonDirections == null) {
        break missingId;
      }

      id = R.id.button_holder;
      LinearLayout buttonHolder = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.chat;
      TextView chat = (TextView) ViewBindings.findChildViewById(root, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chat_holder;
      LinearLayout chatHolder = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (chatHolder == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(root, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.communication_holder;
      LinearLayout communicationHolder = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (communicationHolder == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = (TextView) ViewBindings.findChildViewById(root, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contact_holder;
      FrameLayout contactHolder = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (contactHolder == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_holder;
      CoordinatorLayout contentHolder = (CoordinatorLayout) ViewBindings.findChildViewById(root, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.description_first_part;
      TextView descriptionFirstPart = (TextView) ViewBindings.findChildViewById(root, id);
      if (descriptionFirstPart == null) {
        break missingId;
      }

      id = R.id.description_header;
      TextView descriptionHeader = (TextView) ViewBindings.findChildViewById(root, id);
      if (descriptionHeader == null) {
        break missingId;
      }

      id = R.id.description_second_part;
      TextView descriptionSecondPart = (TextView) ViewBindings.findChildViewById(root, id);
      if (descriptionSecondPart == null) {
        break missingId;
      }

      id = R.id.descriptions_holder;
      LinearLayout descriptionsHolder = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (descriptionsHolder == null) {
        break missingId;
      }

      id = R.id.dots;
      InstaDotView dots = (InstaDotView) ViewBindings.findChildViewById(root, id);
      if (dots == null) {
        break missingId;
      }

      // This included view is fetched as a plain View first, so the null check runs before any
      // cast to a narrower type.
      id = R.id.empty_meda_item;
      View emptyMedaItem = ViewBindings.findChildViewById(root, id);
      if (emptyMedaItem == null) {
        break missingId;
      }
      // The view under empty_meda_item is treated as an ImageView, which requires the included
      // layout's root to be an image view. A different root class throws ClassCastException here.
      ImageView emptyMedaImage = (ImageView) emptyMedaItem;
      // The same image view is passed as both constructor arguments, so one view serves as the
      // nested binding's root and as its inner image reference.
      ItemImagePropertyBinding binding_emptyMediaItem =
          new ItemImagePropertyBinding(emptyMedaImage, emptyMedaImage);

      id = R.id.expandable_description;
      ExpandableLayout expandableDescription = (ExpandableLayout) ViewBindings.findChildViewById(root, id);
      if (expandableDescription == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = (ImageView) ViewBindings.findChildViewById(root, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.features_holder;
      FlowLayout featuresHolder = (FlowLayout) ViewBindings.findChildViewById(root, id);
      if (featuresHolder == null) {
        break missingId;
      }

      id = R.id.gradient;
      // No cast is applied here because the gradient field is declared as plain View.
      View gradient = ViewBindings.findChildViewById(root, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      CircleImageView imageAvatar = (CircleImageView) ViewBindings.findChildViewById(root, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_holder;
      LinearLayout imageHolder = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (imageHolder == null) {
        break missingId;
      }

      // Included layouts are looked up by the id set on their include tag and then handed to their
      // own binding class.
      id = R.id.info_block;
      View infoBlock = ViewBindings.findChildViewById(root, id);
      if (infoBlock == null) {
        break missingId;
      }
      // The nested bind call receives the already found view; any check of its inner views happens
      // inside LayoutInfoPanelBinding, not in this method.
      LayoutInfoPanelBinding binding_infoBlock = LayoutInfoPanelBinding.bind(infoBlock);

      id = R.id.listed_by_holder;
      LinearLayout listedByHolder = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (listedByHolder == null) {
        break missingId;
      }

      id = R.id.listed_by_name;
      TextView listedByName = (TextView) ViewBindings.findChildViewById(root, id);
      if (listedByName == null) {
        break missingId;
      }

      id = R.id.map_address;
      TextView mapAddress = (TextView) ViewBindings.findChildViewById(root, id);
      if (mapAddress == null) {
        break missingId;
      }

      id = R.id.map_holder;
      LinearLayout mapHolder = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (mapHolder == null) {
        break missingId;
      }

      id = R.id.map_snapshot;
      ImageView mapSnapshot = (ImageView) ViewBindings.findChildViewById(root, id);
      if (mapSnapshot == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      LinearLayout navigationContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.pets;
      TextView pets = (TextView) ViewBindings.findChildViewById(root, id);
      if (pets == null) {
        break missingId;
      }

      id = R.id.polices;
      LinearLayout polices = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (polices == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(root, id);
      if (price == null) {
        break missingId;
      }

      // Looked up as a plain View so the null check can send a missing include to the shared throw
      // before the nested binding is built.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(root, id);
      if (progress == null) {
        break missingId;
      }
      // Built right after its lookup and before the later ids are checked. If a later id is
      // missing, this nested binding is discarded along with the rest.
      ProgressSmallBinding binding_progress = ProgressSmallBinding.bind(progress);

      id = R.id.property_amenities_holder;
      LinearLayout propertyAmenitiesHolder = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (propertyAmenitiesHolder == null) {
        break missingId;
      }

      id = R.id.property_features_holder;
      LinearLayout propertyFeaturesHolder = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (propertyFeaturesHolder == null) {
        break missingId;
      }

      id = R.id.property_label;
      TextView propertyLabel = (TextView) ViewBindings.findChildViewById(root, id);
      if (propertyLabel == null) {
        break missingId;
      }

      id = R.id.read_all;
      TextView readAll = (TextView) ViewBindings.findChildViewById(root, id);
      if (readAll == null) {
        break missingId;
      }

      id = R.id.report_listing;
      TextView reportListing = (TextView) ViewBindings.findChildViewById(root, id);
      if (reportListing == null) {
        break missingId;
      }

      id = R.id.report_listing_header;
      TextView reportListingHeader = (TextView) ViewBindings.findChildViewById(root, id);
      if (reportListingHeader == null) {
        break missingId;
      }

      id = R.id.report_listing_holder;
      LinearLayout reportListingHolder = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (reportListingHolder == null) {
        break missingId;
      }

      id = R.id.request_a_tour;
      MaterialButton requestATour = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (requestATour == null) {
        break missingId;
      }

      id = R.id.ribbon;
      TextView ribbon = (TextView) ViewBindings.findChildViewById(root, id);
      if (ribbon == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(root, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.send_message;
      MaterialButton sendMessage = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = (ImageView) ViewBindings.findChildViewById(root, id);
      if (share == null) {
        break missingId;
      }

      // Same pattern as the other includes: find the included view, check it, then wrap it in its
      // own binding type.
      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(root, id);
      if (shimmer == null) {
        break missingId;
      }
      // The shimmer binding ends up in the shimmer field, so callers reach the placeholder's inner
      // views through it.
      DetailsShimmerPlaceholderBinding binding_shimmer = DetailsShimmerPlaceholderBinding.bind(shimmer);

      id = R.id.status_layout;
      LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The Toolbar cast requires the view under this id to be the AppCompat toolbar class
      // imported above. A framework Toolbar with the same id would fail the cast.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last lookup in the chain; reaching the line after its null check means every required id
      // was found.
      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Since many share a type, such
      // as several TextViews, swapping two of them would still compile but bind the wrong views to
      // fields. The root cast here is the point where a non-RelativeLayout root fails.
      return new FragmentDetailsBinding((RelativeLayout) root, additionalInfo, address,
          allAmenities, allFeatures, amenitiesHolder, appbar, applyInvitation, applyNowBackStyle,
          applyNowDefaultStyle, available, back, bath, beds, buttonDirections, buttonHolder, chat,
          chatHolder, collapsingLayout, contact, contactHolder, contentHolder, descriptionFirstPart,
          descriptionSecondPart, dots, binding_emptyMediaItem, expandableDescription, favorite,
          featuresHolder, gradient, imageAvatar, binding_infoBlock, listedByName, mapAddress,
          mapSnapshot, pets, polices, price, binding_progress, propertyAmenitiesHolder,
          propertyFeaturesHolder, readAll, reportListing, requestATour, ribbon, scroll, sendMessage,
          share, binding_shimmer, title, viewPager);
    }
    // Only reached after a break, so id holds the identifier of the first lookup that returned
    // null. getResourceName turns it into a readable name of the form package:id/name for the
    // message.
    String missingId = root.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, rather than
    // returning null or a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
