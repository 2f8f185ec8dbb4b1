/*
 * Inflates the gallery layout and exposes its root LinearLayout, a RecyclerView and a
 * MaterialToolbar as final fields. The three-argument inflate does the work: it inflates without
 * attaching, adds the root to the parent on request, then looks up each required child in a fixed
 * order. It returns a binding only when every lookup succeeds, and otherwise throws naming the
 * first id that was not found.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentDetailGalleryBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView mediaList;

    @NonNull
    public final MaterialToolbar topToolbar;

    /**
     * Stores the views exactly as given; the inflate path passes them in only after each lookup
     * has returned non-null.
     */
    public FragmentDetailGalleryBinding( @NonNull LinearLayout root, @NonNull RecyclerView mediaList, @NonNull MaterialToolbar topToolbar )
    {
        this.root = root;
        this.mediaList = mediaList;
        this.topToolbar = topToolbar;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return root;
    }

    @NonNull
    public static FragmentDetailGalleryBinding inflate( @NonNull LayoutInflater inflater )
    {
        // A null parent with false builds the view without parent layout params and leaves it
        // detached for the caller to place.
        return inflate( inflater, null, false );
    }

    @NonNull
    public static FragmentDetailGalleryBinding inflate( @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent )
    {
        // Inflating with attach false and then adding by hand keeps the returned view as the
        // layout root itself; parent must be non-null whenever attachToParent is true, because
        // addView is called on it.
        View root = inflater.inflate( R.layout.fragment_detail_gallery, parent, false );
        if( attachToParent )
        {
            parent.addView( root );
        }

        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        missingId:
        {
            id = R.id.list_media;
            RecyclerView mediaList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( mediaList == null )
                break missingId;

            id = R.id.top_toolbar;
            MaterialToolbar topToolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( topToolbar == null )
                break missingId;

            // The cast requires the layout's top element to be a LinearLayout, otherwise a
            // ClassCastException is thrown here.
            return new FragmentDetailGalleryBinding( (LinearLayout) root, mediaList, topToolbar );
        }
        // Only a break reaches this line, so id is the lookup that came back null; for example, if
        // list_media is found but top_toolbar is not, the message names top_toolbar.
        String missingId = root.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
