/*
 * Binds the my_dialog layout's close image and web view to typed fields. The inflate overloads
 * create the layout and pass its root to bind. bind looks up ivClose, then web, and builds the
 * binding only when both exist; otherwise it throws with the name of the first missing id.
 */
package com.zenlemex.cczhhw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlemex.cczhhw.R;

public final class MyDialogBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ImageView ivClose;
   @NonNull
   public final WebView web;

   private MyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull WebView web) {
      this.rootView = rootView;
      this.ivClose = ivClose;
      this.web = web;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static MyDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static MyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false here and calling addView below keeps the layout params derived from the
      // parent while attaching only on request. A true flag with a null parent fails.
      View root = inflater.inflate(R.layout.my_dialog, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static MyDialogBinding bind(@NonNull View rootView) {
      // id is updated before each lookup so the error message reports the id that failed; if only
      // web is absent, id holds R.id.web.
      int id = R.id.ivClose;
      ImageView ivClose = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose != null) {
         id = R.id.web;
         WebView web = (WebView)ViewBindings.findChildViewById(rootView, R.id.web);
         if (web != null) {
            return new MyDialogBinding((ConstraintLayout)rootView, ivClose, web);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
