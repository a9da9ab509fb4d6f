/*
 * Binds the activity_main layout's image view, logout text, map and list views to typed fields so
 * callers avoid repeated id lookups. Either inflate overload builds the layout and passes its root
 * to bind. bind resolves each child by id in a fixed order and builds the binding only when all
 * four are present; otherwise it throws, naming the first absent id. The fields are final, so a
 * binding stays tied to one inflated view tree.
 */
package com.zenlemex.cczhhw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.zenlemex.cczhhw.R;

public final class ActivityMainBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final AppCompatImageView image;
   @NonNull
   public final TextView logOut;
   @NonNull
   public final MapView map;
   @NonNull
   public final RecyclerView rvList;

   private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image, @NonNull TextView logOut, @NonNull MapView map, @NonNull RecyclerView rvList) {
      this.rootView = rootView;
      this.image = image;
      this.logOut = logOut;
      this.map = map;
      this.rvList = rvList;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false lets the parent supply layout params without adding
      // the view. Adding happens below only on request, so a true flag needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_main, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityMainBinding bind(@NonNull View rootView) {
      // id always holds the last id sought, so after a failed lookup it names the missing view;
      // for example, if map is absent, id holds R.id.map.
      int id = R.id.image;
      AppCompatImageView image = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.image);
      if (image != null) {
         id = R.id.logOut;
         TextView logOut = (TextView)ViewBindings.findChildViewById(rootView, R.id.logOut);
         if (logOut != null) {
            id = R.id.map;
            MapView map = (MapView)ViewBindings.findChildViewById(rootView, R.id.map);
            if (map != null) {
               id = R.id.rv_list;
               RecyclerView rvList = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.rv_list);
               if (rvList != null) {
                  // The root view must be a ConstraintLayout, or this cast throws a
                  // ClassCastException.
                  return new ActivityMainBinding((ConstraintLayout)rootView, image, logOut, map, rvList);
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
